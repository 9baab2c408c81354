/*
 * Loads the driver's wallet for the wallet activity and shows a loading dialog while the request
 * runs. Success hands the wallet to the activity, and failure shows the message as a toast.
 */
package com.lanvodex.linshu.driver.presenter;

import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.base.BasePresenter;
import com.lanvodex.linshu.driver.contract.WalletContract;
import com.lanvodex.linshu.driver.data.entity.DriverWallet;
import com.lanvodex.linshu.driver.data.model.WalletModel;
import com.lanvodex.linshu.driver.ui.activity.WalletActivity;
import com.lanvodex.linshu.driver.utils.ToastUtils;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

public class WalletPresenter extends BasePresenter<WalletActivity> implements WalletContract.Presenter {
    private WalletModel walletModel = new WalletModel();

    @Override
    public void queryDriverWallet() {
        // Each call builds a new dialog with the activity as its context. It is final so the
        // listener can close it, and it is closed on both paths before the result or toast, so no
        // dialog outlives the request.
        final LoadingDialog ld = new LoadingDialog(getIView());
        ld.show();
        walletModel.queryDriverWallet(new BaseModel.DataListener<DriverWallet>() {
            @Override
            public void successInfo(DriverWallet driverWallet) {
                ld.close();
                getIView().queryDriverWalletSuccess(driverWallet);
            }

            @Override
            public void failInfo(String message) {
                ld.close();
                ToastUtils.showShort(message);
            }
        });
    }
}
