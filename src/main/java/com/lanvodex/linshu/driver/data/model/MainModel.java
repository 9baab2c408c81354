/*
 * Reports a driver login record to the server through the inherited apiService. The server's
 * string reply, or the error message, is handed to the caller's listener.
 */
package com.lanvodex.linshu.driver.data.model;

import com.lanvodex.linshu.driver.DriverApplication;
import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.data.entity.DriverLoginLog;
import com.lanvodex.linshu.driver.data.network.exception.ApiException;
import com.lanvodex.linshu.driver.data.network.observer.CommonObserver;
import com.lanvodex.linshu.driver.data.network.transformer.CommonTransformer;

public class MainModel extends BaseModel {

    /**
     * The log object is sent exactly as given, with nothing filled in or checked here, so the
     * caller must set its fields first.
     */
    public void addDriverLoginLog(final DriverLoginLog driverLoginLog, final DataListener<String> listener) {
        apiService.addDriverLoginLog(driverLoginLog)
                .compose(new CommonTransformer<String>())
                .subscribe(new CommonObserver<String>(DriverApplication.getContext()) {
                    @Override
                    public void onNext(String s) {
                        listener.successInfo(s);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // The observer's own error handling runs before the listener is told of
                        // the failure.
                        super.onError(ex);
                        listener.failInfo(ex.message);
                    }
                });
    }

}
