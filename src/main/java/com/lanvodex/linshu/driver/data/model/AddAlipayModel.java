/*
 * Binds the driver's Alipay account, checks bank card details, and looks up bank branch info, each
 * reporting back to a DataListener. bindAlipay goes through the shared
 * CommonTransformer/CommonObserver pipeline like the other models. The other two use rawApiService
 * with Retrofit enqueue callbacks and so handle the HTTP status themselves. In those callbacks,
 * each request ends in one call to either successInfo or failInfo.
 */
package com.lanvodex.linshu.driver.data.model;

import com.lanvodex.linshu.driver.DriverApplication;
import com.lanvodex.linshu.driver.common.Constant;
import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.data.entity.DriverWallet;
import com.lanvodex.linshu.driver.data.entity.ValidateBankCardRes;
import com.lanvodex.linshu.driver.data.entity.params.DriverWalletParams;
import com.lanvodex.linshu.driver.data.network.exception.ApiException;
import com.lanvodex.linshu.driver.data.network.observer.CommonObserver;
import com.lanvodex.linshu.driver.data.network.transformer.CommonTransformer;
import com.lanvodex.linshu.driver.utils.BeanUtils;
import com.lanvodex.linshu.driver.utils.SPUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddAlipayModel extends BaseModel {
    //绑定支付宝账号
    public void bindAlipay(DriverWalletParams driverWalletParams, final DataListener<DriverWallet> listener){
        // The params bean is converted to a map here, so the request carries whatever entries
        // BeanUtils.beanToMap produces from it rather than the bean itself.
        apiService.bindAlipay(BeanUtils.beanToMap(driverWalletParams))
                .compose(new CommonTransformer<DriverWallet>())
                .subscribe(new CommonObserver<DriverWallet>(DriverApplication.getContext()) {
                    @Override
                    public void onNext(DriverWallet driverWallet) {
                        listener.successInfo(driverWallet);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        listener.failInfo(e.message);
                    }
                });
    }

    //银行卡信息有效性验证接口
    public void validateCardInfo(String cardNo,String name,String idCardNo,Boolean useONE,final DataListener<ValidateBankCardRes> listener){
        // Uses the raw service with a plain callback, so none of the common transform or error
        // handling applies; a non-2xx reply and a connection failure go to failInfo.
        rawApiService.validateCardInfo(cardNo,name,idCardNo,useONE).enqueue(new Callback<ValidateBankCardRes>() {
            @Override
            public void onResponse(Call<ValidateBankCardRes> call, Response<ValidateBankCardRes> response) {
                // isSuccessful is false for any status outside 200 to 299. On that path only the
                // HTTP reason phrase reaches failInfo, and the body is not read.
                if (!response.isSuccessful()) {
                    listener.failInfo(response.message());
                    return;
                }
                // Even on success, body() can be null, e.g. for a 204 reply, and that null is
                // passed to the listener as is.
                listener.successInfo(response.body());
            }

            @Override
            public void onFailure(Call<ValidateBankCardRes> call, Throwable t) {
                //连接失败
                System.out.println("连接失败");
                // Network errors and bodies that fail to convert both arrive here, and the
                // listener gets this fixed text instead of the Throwable's message.
                listener.failInfo("连接失败");
            }
        });
    }
    //银行编号、省级行政代码、市级行政代码查询银行分支行信息
    public void queryBranchBankInfo(String bankCode,String cityCode,final DataListener<String> listener){
        // The token is read from SPUtils at each call, so the most recently stored token is the
        // one sent with this request.
        String token = (String) SPUtils.get(Constant.TOKEN, "");
        rawApiService.queryBranchBankInfo(token,bankCode,cityCode).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!response.isSuccessful()) {
                    // Status and failure handling match validateCardInfo. On success the listener
                    // receives the raw response String, unparsed.
                    listener.failInfo(response.message());
                    return;
                }
                listener.successInfo(response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                //连接失败
                System.out.println("连接失败");
                listener.failInfo("连接失败");
            }
        });
    }
}
