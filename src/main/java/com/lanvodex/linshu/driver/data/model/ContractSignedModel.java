/*
 * Sends a call to add the driver's contract, which takes no arguments, through the shared
 * CommonTransformer/CommonObserver pipeline. It relays the server's String result or the error
 * message to the listener, and unlike ContractModel it caches nothing.
 */
package com.lanvodex.linshu.driver.data.model;

import com.lanvodex.linshu.driver.DriverApplication;
import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.data.network.exception.ApiException;
import com.lanvodex.linshu.driver.data.network.observer.CommonObserver;
import com.lanvodex.linshu.driver.data.network.transformer.CommonTransformer;

public class ContractSignedModel extends BaseModel {
    
    public void addDriverContract(final DataListener<String> listener){
        apiService.addDriverContract()
                .compose(new CommonTransformer<String>())
                .subscribe(new CommonObserver<String>(DriverApplication.getContext()) {
                    @Override
                    public void onNext(String result) {
                        listener.successInfo(result);
                    }
                    @Override
                    protected void onError(ApiException e) {
                        // The base observer's onError runs before failInfo receives the message.
                        super.onError(e);
                        listener.failInfo(e.message);
                    }
                });
    }
}
