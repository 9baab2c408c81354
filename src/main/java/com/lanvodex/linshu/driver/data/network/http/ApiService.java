package com.lanvodex.linshu.driver.data.network.http;

import com.lanvodex.linshu.driver.data.entity.ApkBean;
import com.lanvodex.linshu.driver.data.entity.Driver;
import com.lanvodex.linshu.driver.data.entity.DriverContract;
import com.lanvodex.linshu.driver.data.entity.DriverLoginLog;
import com.lanvodex.linshu.driver.data.entity.DriverWallet;
import com.lanvodex.linshu.driver.data.entity.EvaluateDetail;
import com.lanvodex.linshu.driver.data.entity.LoginBean;
import com.lanvodex.linshu.driver.data.entity.LoginUserBean;
import com.lanvodex.linshu.driver.data.entity.MessageCount;
import com.lanvodex.linshu.driver.data.entity.PreapplyBean;
import com.lanvodex.linshu.driver.data.entity.ResultList;
import com.lanvodex.linshu.driver.data.entity.Vehicle;
import com.lanvodex.linshu.driver.data.entity.Waybill;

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

    @POST("login/sendValidCodeForAlipay")
    Observable<HttpResult<String>> sendValidCodeForAlipay(@Query("phone") String phone, @Query("type") String type);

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

    @GET("apk/updateStatus")
    Observable<HttpResult<ApkBean>> queryApkUpdateStatus(@Query("versionCode") Long versionCode);

    @POST("driver/loginLog")
    Observable<HttpResult<String>> addDriverLoginLog(@Body DriverLoginLog driverLoginLog);

    // 我的 (me tab): ratings
    @GET("evaluate/averageScore")
    Observable<HttpResult<EvaluateDetail>> queryAverageScore(@Query("id") Long id);
}
