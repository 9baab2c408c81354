/*
 * Sends the vehicle's position to the server and asks it to restart location tracking for a
 * waybill, each through the inherited apiService. Each call is wrapped by CommonTransformer and
 * subscribed with a CommonObserver built on the application context. The server's string reply
 * goes to the listener's successInfo, and an ApiException goes first to the observer's own onError
 * and then, as its message, to failInfo.
 */
package com.lanvodex.linshu.driver.data.model;

import com.lanvodex.linshu.driver.DriverApplication;
import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.data.entity.UploadPoint;
import com.lanvodex.linshu.driver.data.network.exception.ApiException;
import com.lanvodex.linshu.driver.data.network.observer.CommonObserver;
import com.lanvodex.linshu.driver.data.network.transformer.CommonTransformer;

/**
 * 小车定位
 */
public class LocationModel extends BaseModel {

    public void uploadPoint(UploadPoint point, final DataListener<String> listener) {
        // The point's fields are passed as separate arguments in this order: entity name,
        // latitude, longitude, location time and input coordinate type. The point must not be
        // null, since its getters are called before any request is made.
        apiService.uploadPoint(point.getEntity_name(),
                point.getLatitude(), point.getLongitude(), point.getLoc_time(), point.getCoord_type_input())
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

    /**
     * The waybill is named by both its id and its number, and both are handed to the service
     * unchanged.
     */
    public void restartLocation(Long waybillId, String waybillNo, final DataListener<String> listener) {
        apiService.restartLocation(waybillId, waybillNo)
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
