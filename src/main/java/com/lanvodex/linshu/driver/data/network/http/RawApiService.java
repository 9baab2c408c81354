package com.lanvodex.linshu.driver.data.network.http;

import com.lanvodex.linshu.driver.data.entity.ValidateBankCardRes;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Calls answered as plain retrofit2.Call, outside CommonTransformer; the bank-card calls come here.
 */
public interface RawApiService {
    // wallet
    /** The answer is the check itself, not wrapped in HttpResult. */
    @GET("bank/validateCardInfo")
    Call<ValidateBankCardRes> validateCardInfo(@Query("cardNo") String cardNo, @Query("name") String name,
                                               @Query("idCardNo") String idCardNo, @Query("useONE") Boolean useONE);

    /** The branches as the server's own JSON text, read by the caller. */
    @GET("bank/branchInfo")
    Call<String> queryBranchBankInfo(@Query("token") String token, @Query("bankCode") String bankCode,
                                     @Query("cityCode") String cityCode);
}
