/*
 * Runs the wallet opening flow: sending a verification code to a mobile number, opening the wallet
 * with the code the user typed, and reading the driver's wallet. Each request goes to its own
 * model, and the result returns to the fragment through getIView(). openWallet first asks the view
 * whether the code field is empty and sends nothing if it is, so the input check belongs to the
 * view.
 */
package com.lanvodex.linshu.driver.presenter;

import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.base.BasePresenter;
import com.lanvodex.linshu.driver.contract.WalletOpenContract;
import com.lanvodex.linshu.driver.data.entity.DriverWallet;
import com.lanvodex.linshu.driver.data.model.SendValidCodeModel;
import com.lanvodex.linshu.driver.data.model.WalletModel;
import com.lanvodex.linshu.driver.data.model.WalletOpenModel;
import com.lanvodex.linshu.driver.ui.fragment.WalletOpenFragment;

public class WalletOpenPresenter extends BasePresenter<WalletOpenFragment>
        implements WalletOpenContract.Presenter {
    private WalletOpenModel walletOpenModel = new WalletOpenModel();
    private SendValidCodeModel sendValidCodeModel = new SendValidCodeModel();
    private WalletModel walletModel = new WalletModel();

    @Override
    public void sendValidCode(String mobileNumber) {
        getIView().showLoadingDialog("发送验证码", "发送成功", "发送失败");
        // The fixed code "04" is passed to the model unchanged with every request.
        sendValidCodeModel.sendValidCodeForAlipay(mobileNumber, "04",
                new BaseModel.DataListener<String>() {
                    @Override
                    public void successInfo(String str) {
                        getIView().loadSuccessDialog();
                        getIView().sendValidCodeSuccess(str);
                    }

                    @Override
                    public void failInfo(String message) {
                        getIView().loadFailedDialog();
                        getIView().sendValidCodeFail(message);
                    }
                });
    }

    @Override
    public void openWallet(String validCode) {
        // When checkValidCodeNull returns true the method stops before any dialog is shown, so no
        // dialog is left open.
        if (!getIView().checkValidCodeNull()) {
            // No success text is given here, and success ends with closeLoadingDialog instead of
            // loadSuccessDialog. Failure still calls loadFailedDialog with the failure text.
            getIView().showLoadingDialog("钱包开通中", null, "开通失败");
            walletOpenModel.openWallet(validCode, new BaseModel.DataListener<String>() {
                @Override
                public void successInfo(String str) {
                    getIView().closeLoadingDialog();
                    getIView().openWalletSuccess(str);
                }

                @Override
                public void failInfo(String message) {
                    getIView().loadFailedDialog();
                    getIView().openWalletFail(message);
                }
            });
        }
    }

    @Override
    public void queryWallet() {
        walletModel.queryDriverWallet(new BaseModel.DataListener<DriverWallet>() {
            @Override
            public void successInfo(DriverWallet driverWallet) {
                getIView().queryWalletSuccess(driverWallet);
            }

            @Override
            public void failInfo(String message) {

            }
        });
    }
}
