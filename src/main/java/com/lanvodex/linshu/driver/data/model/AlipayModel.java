/*
 * Fetches auth info as a String through the shared CommonTransformer/CommonObserver pipeline and
 * passes it to the listener. On error, the base observer's own onError runs first, and then the
 * error message goes to failInfo.
 */
package com.lanvodex.linshu.driver.data.model;

import com.lanvodex.linshu.driver.DriverApplication;
import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.data.network.exception.ApiException;
import com.lanvodex.linshu.driver.data.network.observer.CommonObserver;
import com.lanvodex.linshu.driver.data.network.transformer.CommonTransformer;

public class AlipayModel extends BaseModel {
    public void queryAuthInfo(final DataListener<String> listener){
        apiService.queryAuthInfo()
                .compose(new CommonTransformer<String>())
                .subscribe(new CommonObserver<String>(DriverApplication.getContext()) {
                    @Override
                    public void onNext(String authInfo) {
                        listener.successInfo(authInfo);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        listener.failInfo(e.message);
                    }
                });
    }
}
