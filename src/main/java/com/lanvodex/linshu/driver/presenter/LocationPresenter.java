/*
 * Sends location data through LocationModel without any view. It does not extend BasePresenter, so
 * results are only written to the log under TAG. uploadPoint logs both success and failure text,
 * while restartLocation logs only success and drops a failure.
 */
package com.lanvodex.linshu.driver.presenter;

import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.data.entity.UploadPoint;
import com.lanvodex.linshu.driver.data.model.LocationModel;
import com.lanvodex.linshu.driver.utils.LogUtils;

public class LocationPresenter {

    /**
     * This is the log tag, taken from the class's simple name.
     */
    public static final String TAG = LocationPresenter.class.getSimpleName();

    private LocationModel locationModel = new LocationModel();

    public void uploadPoint(UploadPoint uploadPoint) {
        locationModel.uploadPoint(uploadPoint, new BaseModel.DataListener<String>() {
            @Override
            public void successInfo(String msg) {
                LogUtils.i(TAG,msg);
            }

            @Override
            public void failInfo(String msg) {
                LogUtils.i(TAG,msg);
            }
        });

    }

    public void restartLocation(Long waybillId, String waybillNo) {
        // waybillId and waybillNo go to the model unchanged; nothing is returned to the caller.
        locationModel.restartLocation(waybillId, waybillNo, new BaseModel.DataListener<String>() {
            @Override
            public void successInfo(String msg) {
                LogUtils.i(TAG,msg);
            }
            @Override
            public void failInfo(String msg) {

            }
        });
    }
}
