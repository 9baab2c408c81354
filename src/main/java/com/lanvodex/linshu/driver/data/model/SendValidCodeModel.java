/*
 * Asks the server to send an SMS verification code to a phone, either for a general purpose or for
 * a purpose named by a type string. Both methods return the server's string reply, or the error
 * message, through the listener.
 */
package com.lanvodex.linshu.driver.data.model;

import com.lanvodex.linshu.driver.DriverApplication;
import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.data.network.exception.ApiException;
import com.lanvodex.linshu.driver.data.network.observer.CommonObserver;
import com.lanvodex.linshu.driver.data.network.transformer.CommonTransformer;

public class SendValidCodeModel extends BaseModel {

    /**
     * The listener here is a raw DataListener, so the string reply reaches it untyped.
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
                        super.onError(ex);
                        listener.failInfo(ex.message);
                    }
                });
    }

    /**
     * Requests a verification code for the phone; type tells the server what the code is for, as
     * when the wallet is opened.
     */
    public void sendValidCodeForAlipay(String phone, String type, final DataListener<String> listener) {
        // This method differs from sendValidCode only in the endpoint it calls and the extra type
        // argument. It handles the reply in the same way.
        apiService.sendValidCodeForAlipay(phone, type)
                .compose(new CommonTransformer<String>())
                .subscribe(new CommonObserver<String>(DriverApplication.getContext()) {
                    @Override
                    public void onNext(String s) {
                        listener.successInfo(s);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // The observer's onError runs first, and then the listener receives only
                        // the exception's message.
                        super.onError(ex);
                        listener.failInfo(ex.message);
                    }
                });
    }
}
