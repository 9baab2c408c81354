/*
 * Runs a withdrawal as two requests. createWithdraw asks the server to send an SMS code to the
 * driver's phone. confirmWithdraw then posts the Withdrawal with that phone, the amount in fen and
 * the code the driver typed, so it only makes sense after createWithdraw. Both answers are
 * strings, unwrapped by CommonTransformer and delivered on the main thread.
 */
package com.lanvodex.linshu.driver.data.model;

import com.lanvodex.linshu.driver.DriverApplication;
import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.data.entity.Withdrawal;
import com.lanvodex.linshu.driver.data.network.exception.ApiException;
import com.lanvodex.linshu.driver.data.network.observer.CommonObserver;
import com.lanvodex.linshu.driver.data.network.transformer.CommonTransformer;

public class WithdrawModel extends BaseModel {

    /**
     * 提现申请: the server sends an SMS code to the phone and answers with the message id.
     */
    public void createWithdraw(String driverPhone, final DataListener<String> listener) {
        apiService.createWithdraw(driverPhone)
                .compose(new CommonTransformer<String>())
                .subscribe(new CommonObserver<String>(DriverApplication.getContext()) {
                    @Override
                    public void onNext(String msgId) {
                        // A 200 answer without data arrives here as an empty string, because
                        // CommonTransformer replaces null data with "".
                        listener.successInfo(msgId);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        listener.failInfo(ex.message);
                    }
                });
    }

    /**
     * 确认提现 with the amount (分) and the SMS code.
     */
    public void confirmWithdraw(Withdrawal withdrawal, final DataListener<String> listener) {
        // Gson writes the Withdrawal as the JSON body and skips its null fields; a totalAmount of
        // 10000 stands for 100.00 yuan.
        apiService.confirmWithdraw(withdrawal)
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
