/*
 * Reads the driver's wallet and starts the pre-application, each as one apiService call unwrapped
 * by CommonTransformer and answered through a CommonObserver on the main thread. The two methods
 * share no state and can be called in any order. Each ends either in successInfo with the
 * unwrapped data or in failInfo with the error message.
 */
package com.lanvodex.linshu.driver.data.model;

import com.lanvodex.linshu.driver.DriverApplication;
import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.data.entity.DriverWallet;
import com.lanvodex.linshu.driver.data.entity.PreapplyBean;
import com.lanvodex.linshu.driver.data.network.exception.ApiException;
import com.lanvodex.linshu.driver.data.network.observer.CommonObserver;
import com.lanvodex.linshu.driver.data.network.transformer.CommonTransformer;

public class WalletModel extends BaseModel {

    /**
     * 查询司机钱包
     */
    public void queryDriverWallet(final DataListener<DriverWallet> listener) {
        // Sends no parameters of its own; the DriverWallet from the answer is passed on as it is.
        apiService.queryDriverWallet()
                .compose(new CommonTransformer<DriverWallet>())
                .subscribe(new CommonObserver<DriverWallet>(DriverApplication.getContext()) {
                    @Override
                    public void onNext(DriverWallet driverWallet) {
                        listener.successInfo(driverWallet);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        listener.failInfo(ex.message);
                    }
                });
    }

    /**
     * 微企秒批预申请
     */
    public void merchPreapply(final DataListener<PreapplyBean> listener) {
        // A POST with no body and no query parameters; the PreapplyBean from the answer goes to
        // the listener unchanged.
        apiService.merchPreapply()
                .compose(new CommonTransformer<PreapplyBean>())
                .subscribe(new CommonObserver<PreapplyBean>(DriverApplication.getContext()) {
                    @Override
                    public void onNext(PreapplyBean preapplyBean) {
                        listener.successInfo(preapplyBean);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        listener.failInfo(ex.message);
                    }
                });
    }
}
