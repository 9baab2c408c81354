/*
 * Creates a waybill from scanned parameters through the inherited apiService. The server's string
 * reply, or the error message, is handed to the caller's listener.
 */
package com.lanvodex.linshu.driver.data.model;

import com.lanvodex.linshu.driver.DriverApplication;
import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.data.entity.params.WaybillParams;
import com.lanvodex.linshu.driver.data.network.exception.ApiException;
import com.lanvodex.linshu.driver.data.network.observer.CommonObserver;
import com.lanvodex.linshu.driver.data.network.transformer.CommonTransformer;

public class TakeOrderModel extends BaseModel {

    /**
     * The parameters go unchanged to the scanCreate endpoint. Nothing is stored locally on
     * success.
     */
    public void scanCreate(WaybillParams waybillParams, final DataListener<String> dataListener) {
        apiService.scanCreate(waybillParams).compose(new CommonTransformer<String>())
                .subscribe(new CommonObserver<String>(DriverApplication.getContext()) {
                    @Override
                    public void onNext(String s) {
                        dataListener.successInfo(s);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        dataListener.failInfo(ex.message);
                    }
                });
    }
}
