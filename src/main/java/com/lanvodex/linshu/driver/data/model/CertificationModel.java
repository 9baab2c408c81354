/*
 * Loads the logged-in driver's details and the vehicle list from the server, storing each in
 * SPUtils before passing it to the listener. Because the cache is written before successInfo, code
 * run by the listener already sees the new value. Both calls use the shared
 * CommonTransformer/CommonObserver pipeline. On error the cache is left untouched, and the message
 * goes to failInfo after the base observer's onError.
 */
package com.lanvodex.linshu.driver.data.model;

import com.lanvodex.linshu.driver.DriverApplication;
import com.lanvodex.linshu.driver.common.Constant;
import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.data.entity.Driver;
import com.lanvodex.linshu.driver.data.entity.Vehicle;
import com.lanvodex.linshu.driver.data.network.exception.ApiException;
import com.lanvodex.linshu.driver.data.network.observer.CommonObserver;
import com.lanvodex.linshu.driver.data.network.transformer.CommonTransformer;
import com.lanvodex.linshu.driver.utils.SPUtils;

import java.util.List;

public class CertificationModel extends BaseModel {
    //获取当前登录人
    public void queryDriverDetails(final DataListener listener){
        apiService.queryDriverDetails()
                .compose(new CommonTransformer<Driver>())
                .subscribe(new CommonObserver<Driver>(DriverApplication.getContext()) {
                    @Override
                    public void onNext(Driver driver) {
                        // Writing under Constant.DRIVER replaces any driver stored there earlier.
                        SPUtils.putObject(Constant.DRIVER,driver);
                        listener.successInfo(driver);
                    }
                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        listener.failInfo(e.message);
                    }
                });
    }
    
    //获取当前车辆信息
    public void queryVehicleList(final DataListener<List<Vehicle>> listener){
        apiService.queryVehicleList()
                .compose(new CommonTransformer<List<Vehicle>>())
                .subscribe(new CommonObserver<List<Vehicle>>(DriverApplication.getContext()) {
                    @Override
                    public void onNext(List<Vehicle> vehicleList) {
                        // Whatever list arrives, including an empty one, replaces the list stored
                        // under Constant.VEHICLELIST.
                        SPUtils.putObject(Constant.VEHICLELIST,vehicleList);
                        listener.successInfo(vehicleList);
                    }
                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        listener.failInfo(e.message);
                    }
                });
    }
}
