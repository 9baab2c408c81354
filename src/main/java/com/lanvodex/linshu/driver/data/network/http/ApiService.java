/*
 * Declares the driver app's HTTP calls for Retrofit; HttpClient.create builds the implementation,
 * resolving each path against UrlHelper.BASE_URL. Every method returns an Observable of the
 * HttpResult envelope, which the models pass through CommonTransformer to unwrap the data and turn
 * a code other than 200 into an ApiException. @Query values go into the URL and a null one is left
 * out. @QueryMap maps become the query string. Gson writes @Body objects as JSON, since the
 * Scalars converter handles only strings and primitives.
 */
package com.lanvodex.linshu.driver.data.network.http;

import com.lanvodex.linshu.driver.data.entity.ApkBean;
import com.lanvodex.linshu.driver.data.entity.Driver;
import com.lanvodex.linshu.driver.data.entity.DriverContract;
import com.lanvodex.linshu.driver.data.entity.DriverLoginLog;
import com.lanvodex.linshu.driver.data.entity.DriverWallet;
import com.lanvodex.linshu.driver.data.entity.EvaluateDetail;
import com.lanvodex.linshu.driver.data.entity.DriverWithdrawalLog;
import com.lanvodex.linshu.driver.data.entity.LoginBean;
import com.lanvodex.linshu.driver.data.entity.LoginUserBean;
import com.lanvodex.linshu.driver.data.entity.MessageBean;
import com.lanvodex.linshu.driver.data.entity.MessageCount;
import com.lanvodex.linshu.driver.data.entity.PreapplyBean;
import com.lanvodex.linshu.driver.data.entity.ResultList;
import com.lanvodex.linshu.driver.data.entity.SysDicItem;
import com.lanvodex.linshu.driver.data.entity.Suggestion;
import com.lanvodex.linshu.driver.data.entity.Vehicle;
import com.lanvodex.linshu.driver.data.entity.Waybill;
import com.lanvodex.linshu.driver.data.entity.WaybillFee;
import com.lanvodex.linshu.driver.data.entity.Withdrawal;
import com.lanvodex.linshu.driver.data.entity.WaybillPlan;
import com.lanvodex.linshu.driver.data.entity.params.RangeParams;
import com.lanvodex.linshu.driver.data.entity.params.WaybillParams;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 司机端接口; every answer comes wrapped in HttpResult.
 */
public interface ApiService {

    @POST("login/sendValidCode")
    Observable<HttpResult<String>> sendValidCode(@Query("phone") String phone);

    /**
     * Same as sendValidCode with an added type query; a null type is left out of the URL.
     */
    @POST("login/sendValidCodeForAlipay")
    Observable<HttpResult<String>> sendValidCodeForAlipay(@Query("phone") String phone, @Query("type") String type);

    /**
     * LoginUserBean is sent as a JSON body, and Gson skips its null fields.
     */
    @POST("login")
    Observable<HttpResult<LoginBean>> login(@Body LoginUserBean loginUserBean);

    @GET("driver/contract")
    Observable<HttpResult<DriverContract>> queryDriverContract();

    @GET("driver/details")
    Observable<HttpResult<Driver>> queryDriverDetails();

    @GET("vehicle/list")
    Observable<HttpResult<List<Vehicle>>> queryVehicleList();

    @GET("wallet")
    Observable<HttpResult<DriverWallet>> queryDriverWallet();

    @POST("wallet/merchPreapply")
    Observable<HttpResult<PreapplyBean>> merchPreapply();

    @GET("message/unReadCount")
    Observable<HttpResult<MessageCount>> queryUnReadMessageCount();

    @GET("waybill/list")
    Observable<HttpResult<ResultList<Waybill>>> queryWaybillList(@QueryMap Map<String, Object> params);

    /**
     * versionCode is a boxed Long; a null one drops the parameter from the URL.
     */
    @GET("apk/updateStatus")
    Observable<HttpResult<ApkBean>> queryApkUpdateStatus(@Query("versionCode") Long versionCode);

    @POST("driver/loginLog")
    Observable<HttpResult<String>> addDriverLoginLog(@Body DriverLoginLog driverLoginLog);

    // 我的 (me tab): ratings
    @GET("evaluate/averageScore")
    Observable<HttpResult<EvaluateDetail>> queryAverageScore(@Query("id") Long id);

    // waybills: details, receipts, plans, taking an order
    @GET("waybill/details")
    Observable<HttpResult<Waybill>> queryWaybillDetails(@Query("waybillId") Long waybillId);

    /**
     * A free map body, so Gson writes whatever keys the caller puts in; the answer carries a whole
     * Waybill.
     */
    @POST("waybill/modifyElectronicalReceipt")
    Observable<HttpResult<Waybill>> modifyElectronicalReceipt(@Body Map<String, Object> params);

    @GET("waybillPlan/details")
    Observable<HttpResult<WaybillPlan>> queryWaybillPlan(@Query("waybillNo") String waybillNo);

    @POST("waybillPlan/checkInRange")
    Observable<HttpResult<String>> checkInRange(@Body RangeParams rangeParams);

    @POST("waybill/scanCreate")
    Observable<HttpResult<String>> scanCreate(@Body WaybillParams waybillParams);

    // 装卸车与轨迹 (trips)
    @POST("waybill/loadVehicle")
    Observable<HttpResult<Waybill>> loadVehicle(@Body Map<String, Object> map);

    /**
     * loadVehicle and unloadVehicle both take a free map body and answer with a Waybill.
     */
    @POST("waybill/unloadVehicle")
    Observable<HttpResult<Waybill>> unloadVehicle(@Body Map<String, Object> map);

    /**
     * All five values go as query parameters even though the method is POST. The two doubles and
     * the long are primitives, so they are always present, and locTime is sent in whatever unit
     * the caller uses.
     */
    @POST("location/uploadPoint")
    Observable<HttpResult<String>> uploadPoint(@Query("entity_name") String entityName, @Query("latitude") double latitude,
                                               @Query("longitude") double longitude, @Query("loc_time") long locTime,
                                               @Query("coord_type_input") String coordTypeInput);

    /**
     * Both parameters are boxed; a null one is left out of the query.
     */
    @POST("location/restart")
    Observable<HttpResult<String>> restartLocation(@Query("waybillId") Long waybillId, @Query("waybillNo") String waybillNo);
    // 认证：司机、车辆、挂车
    @POST("driver/edit")
    Observable<HttpResult<String>> editDriver(@Body Driver driver);

    /**
     * Unlike editDriver, which answers with a String, this call answers with a Vehicle.
     */
    @POST("vehicle/edit")
    Observable<HttpResult<Vehicle>> editVehicle(@Body Vehicle vehicle);

    @GET("sysDicItem/list")
    Observable<HttpResult<List<SysDicItem>>> querySysDicItemList(@Query("dicCode") String dicCode);

    /**
     * The three OCR calls share one shape: an image URL and a side go in, and plain String data
     * comes back for the caller to read.
     */
    @GET("ocr/idCard")
    Observable<HttpResult<String>> queryOcrIdCardDetails(@Query("imageUrl") String imageUrl, @Query("side") String side);

    @GET("ocr/driverLicense")
    Observable<HttpResult<String>> queryOcrDriverLicenseDetails(@Query("imageUrl") String imageUrl, @Query("side") String side);

    @GET("ocr/vehicleLicense")
    Observable<HttpResult<String>> queryOcrVehicleLicenseDetails(@Query("imageUrl") String imageUrl, @Query("side") String side);

    // wallet
    @POST("wallet/open")
    Observable<HttpResult<String>> openWallet(@Query("validCode") String validCode);

    /**
     * Posts a free map body to wallet/bindAccount and answers with the DriverWallet.
     */
    @POST("wallet/bindAccount")
    Observable<HttpResult<DriverWallet>> bindAlipay(@Body Map<String, Object> params);

    @GET("wallet/alipayAuthInfo")
    Observable<HttpResult<String>> queryAuthInfo();

    /**
     * Follows the same map rules as waybill/list; each entry is a WaybillFee with realPayment in
     * fen.
     */
    @GET("wallet/incomeList")
    Observable<HttpResult<ResultList<WaybillFee>>> queryWaybillIncomeList(@QueryMap Map<String, Object> params);

    @GET("wallet/withdrawalLogList")
    Observable<HttpResult<ResultList<DriverWithdrawalLog>>> queryDriverWithdrawalLogList(@QueryMap Map<String, Object> params);

    /**
     * phone travels as a query parameter on a POST; the String data is the id that WithdrawModel
     * passes on before confirmWithdraw.
     */
    @POST("wallet/createWithdraw")
    Observable<HttpResult<String>> createWithdraw(@Query("phone") String phone);

    /**
     * The Withdrawal body carries phone, totalAmount in fen and smsCode, and Gson leaves null
     * fields out of it.
     */
    @POST("wallet/confirmWithdraw")
    Observable<HttpResult<String>> confirmWithdraw(@Body Withdrawal withdrawal);
    // 运输合同
    @POST("driver/contract")
    Observable<HttpResult<String>> addDriverContract();

    // 消息
    @GET("message/list")
    Observable<HttpResult<ResultList<MessageBean>>> queryMessageList(@QueryMap Map<String, Object> params);

    @POST("message/readAll")
    Observable<HttpResult<MessageCount>> readAllMessage(@Query("msgType") Short msgType);

    // 投诉建议
    @GET("suggestion/list")
    Observable<HttpResult<ResultList<Suggestion>>> querySuggestionList(@QueryMap Map<String, Object> params);

    /**
     * A free map body, so Gson writes whatever keys the caller puts in.
     */
    @POST("suggestion")
    Observable<HttpResult<String>> addSuggestion(@Body Map<String, Object> params);
}
