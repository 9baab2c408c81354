/*
 * Records the unloading of a vehicle for a waybill on the server. The updated Waybill, or the
 * error message, is handed to the caller's listener.
 */
package com.lanvodex.linshu.driver.data.model;

import com.lanvodex.linshu.driver.DriverApplication;
import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.data.entity.Waybill;
import com.lanvodex.linshu.driver.data.network.exception.ApiException;
import com.lanvodex.linshu.driver.data.network.observer.CommonObserver;
import com.lanvodex.linshu.driver.data.network.transformer.CommonTransformer;

import java.util.Map;

public class WaybillUnloadAmountModel extends BaseModel {

    /**
     * The map is sent unchanged. The raw listener receives the returned Waybill untyped.
     */
    public void unloadVehicle(Map<String, Object> map, final DataListener dataListener) {
        apiService.unloadVehicle(map).compose(new CommonTransformer<Waybill>())
                .subscribe(new CommonObserver<Waybill>(DriverApplication.getContext()) {
                    @Override
                    public void onNext(Waybill waybill) {
                        dataListener.successInfo(waybill);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        dataListener.failInfo(ex.message);
                    }
                });
    }
}
