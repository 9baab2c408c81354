/*
 * Records the loading of a vehicle for a waybill on the server. The updated Waybill, or the error
 * message, is handed to the caller's listener.
 */
package com.lanvodex.linshu.driver.data.model;

import com.lanvodex.linshu.driver.DriverApplication;
import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.data.entity.Waybill;
import com.lanvodex.linshu.driver.data.network.exception.ApiException;
import com.lanvodex.linshu.driver.data.network.observer.CommonObserver;
import com.lanvodex.linshu.driver.data.network.transformer.CommonTransformer;
import com.lanvodex.linshu.driver.ui.activity.WaybillLoadAmountActivity;

import java.util.Map;

public class WaybillLoadAmountModel extends BaseModel {

    private final String TAG = WaybillLoadAmountActivity.class.getSimpleName();

    /**
     * The map is forwarded unchanged, so the caller chooses its keys. The listener is raw, so it
     * receives the Waybill untyped.
     */
    public void loadVehicle(final Map<String, Object> map, final DataListener dataListener) {
        apiService.loadVehicle(map).compose(new CommonTransformer<Waybill>())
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
