/*
 * Fetches a waybill's details by id and submits changes to its electronic receipt. Both calls
 * return a Waybill through the caller's DataListener, or the ApiException's message on failure.
 */
package com.lanvodex.linshu.driver.data.model;

import com.lanvodex.linshu.driver.DriverApplication;
import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.data.entity.Waybill;
import com.lanvodex.linshu.driver.data.network.exception.ApiException;
import com.lanvodex.linshu.driver.data.network.observer.CommonObserver;
import com.lanvodex.linshu.driver.data.network.transformer.CommonTransformer;

import java.util.Map;

public class WaybillDetailsModel extends BaseModel {

    /**
     * The id is passed unchanged, and the listener is typed, so it receives the Waybill directly.
     */
    public void queryWaybillDetails(Long id, final DataListener<Waybill> dataListener) {
        apiService.queryWaybillDetails(id).compose(new CommonTransformer<Waybill>())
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

    /**
     * The map is sent as is, so its keys must match what the server expects. The reply is typed
     * Waybill, but the raw listener receives it as an untyped object.
     */
    public void modifyElectronicalReceipt(final Map<String, Object> map, final DataListener dataListener) {
        apiService.modifyElectronicalReceipt(map).compose(new CommonTransformer<Waybill>())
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
