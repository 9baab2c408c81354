package com.lanvodex.linshu.driver.data.model;

import com.lanvodex.linshu.driver.DriverApplication;
import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.data.network.exception.ApiException;
import com.lanvodex.linshu.driver.data.network.observer.CommonObserver;
import com.lanvodex.linshu.driver.data.network.transformer.CommonTransformer;

public class SendValidCodeModel extends BaseModel {

    /**
     * Requests a verification code for login by phone.
     */
    public void sendValidCode(String phone, final DataListener listener) {
        apiService.sendValidCode(phone)
                .compose(new CommonTransformer<String>())
                .subscribe(new CommonObserver<String>(DriverApplication.getContext()) {
                    @Override
                    public void onNext(String s) {
                        listener.successInfo(s);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // Failures reach the listener as a message after the base observer's own
                        // handling.
                        super.onError(ex);
                        listener.failInfo(ex.message);
                    }
                });
    }

    /**
     * Requests a verification code tied to both a phone and an Alipay account, used when binding
     * that account.
     */
    public void sendValidCodeForAlipay(String phone, String alipayAccount, final DataListener<String> listener) {
        apiService.sendValidCodeForAlipay(phone, alipayAccount)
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
