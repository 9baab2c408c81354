/*
 * Opens the driver's wallet on the server with an SMS code. The server's string reply, or the
 * error message, is handed to the caller's listener.
 */
package com.lanvodex.linshu.driver.data.model;

import com.lanvodex.linshu.driver.DriverApplication;
import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.data.network.exception.ApiException;
import com.lanvodex.linshu.driver.data.network.observer.CommonObserver;
import com.lanvodex.linshu.driver.data.network.transformer.CommonTransformer;

public class WalletOpenModel extends BaseModel {

    /**
     * Opens the wallet with the SMS code sent for it.
     */
    public void openWallet(String validCode, final DataListener<String> listener) {
        // Only the code is sent. Requesting the code itself is done separately, through
        // SendValidCodeModel.sendValidCodeForAlipay.
        apiService.openWallet(validCode)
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
