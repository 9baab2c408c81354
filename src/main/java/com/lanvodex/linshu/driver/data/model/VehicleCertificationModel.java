/*
 * Submits vehicle certification data and asks the server to OCR a vehicle license image. Both use
 * the inherited apiService through CommonTransformer and a CommonObserver on the application
 * context. A successful reply goes to the listener's successInfo, and a failure goes to failInfo
 * as the ApiException's message after the observer's own onError.
 */
package com.lanvodex.linshu.driver.data.model;

import com.lanvodex.linshu.driver.DriverApplication;
import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.data.entity.Vehicle;
import com.lanvodex.linshu.driver.data.network.exception.ApiException;
import com.lanvodex.linshu.driver.data.network.observer.CommonObserver;
import com.lanvodex.linshu.driver.data.network.transformer.CommonTransformer;

/**
 * 车辆认证
 */
public class VehicleCertificationModel extends BaseModel {

    /**
     * The whole Vehicle is sent. The listener receives the Vehicle the server returns rather than
     * the one passed in.
     */
    public void editVehicle(Vehicle vehicle, final DataListener<Vehicle> listener) {
        apiService.editVehicle(vehicle)
                .compose(new CommonTransformer<Vehicle>())
                .subscribe(new CommonObserver<Vehicle>(DriverApplication.getContext()) {
                    @Override
                    public void onNext(Vehicle data) {
                        listener.successInfo(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        listener.failInfo(ex.message);
                    }
                });

    }

    /**
     * Asks the server to read a vehicle license image by OCR. The image is given by its uploaded
     * URL and the side of the license it shows.
     */
    public void queryOcrVehicleLicenseDetails(String imageUrl, String side, final DataListener<String> listener) {
        // The image URL and side are forwarded as given. The OCR result comes back to the listener
        // as a plain string for the caller to interpret.
        apiService.queryOcrVehicleLicenseDetails(imageUrl, side)
                .compose(new CommonTransformer<String>())
                .subscribe(new CommonObserver<String>(DriverApplication.getContext()) {
                    @Override
                    public void onNext(String s) {
                        listener.successInfo(s);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        listener.failInfo(ex.message);
                    }
                });
    }
}
