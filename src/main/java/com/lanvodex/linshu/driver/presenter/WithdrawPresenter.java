/*
 * Runs a two-step withdrawal. createWithdraw checks the balance and asks the server to send a
 * verification code to the driver's phone, handing back a message id. confirmWithdraw checks the
 * balance and the entered code again, fills the withdrawal with the stored driver's phone, the
 * amount in cents and the code, and submits it. The code entered in the second step comes from the
 * first, so createWithdraw must succeed before confirmWithdraw can pass.
 */
package com.lanvodex.linshu.driver.presenter;

import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.base.BasePresenter;
import com.lanvodex.linshu.driver.common.Constant;
import com.lanvodex.linshu.driver.contract.WithdrawContract;
import com.lanvodex.linshu.driver.data.entity.Driver;
import com.lanvodex.linshu.driver.data.entity.Withdrawal;
import com.lanvodex.linshu.driver.data.model.WithdrawModel;
import com.lanvodex.linshu.driver.ui.activity.WithdrawActivity;
import com.lanvodex.linshu.driver.utils.SPUtils;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

public class WithdrawPresenter extends BasePresenter<WithdrawActivity> implements WithdrawContract.Presenter {

    private WithdrawModel withdrawModel;

    public WithdrawPresenter() {
        withdrawModel = new WithdrawModel();
    }

    @Override
    public void createWithdraw(String driverPhone) {
        // checkAvailableBalance returns true when the balance check fails, which stops the request
        // before any dialog is shown.
        if (getIView().checkAvailableBalance()) {
            return;
        }

        getIView().showLoadingDialog("发送验证码", "发送成功", "发送失败");
        withdrawModel.createWithdraw(driverPhone, new BaseModel.DataListener<String>() {
            @Override
            public void successInfo(String msgId) {
                getIView().loadSuccessDialog();
                getIView().createWithdrawSuccess(msgId);
            }
            @Override
            public void failInfo(String error) {
                getIView().loadFailedDialog();
                getIView().createWithdrawFail(error);
            }
        });
    }

    @Override
    public void confirmWithdraw(Withdrawal withdrawal) {
        // Both checks run again here, because the amount or code may have changed since the code
        // was sent.
        if (getIView().checkAvailableBalance() || getIView().checkValidCodeNull()) {
            return;
        }
        // The driver must already be saved under Constant.DRIVER; a missing entry gives null and
        // fails when its phone is read.
        Driver driver = SPUtils.getObject(Constant.DRIVER, Driver.class);
        // 金额转换为分，四舍五入避免浮点误差
        long amount = Math.round(Double.parseDouble(getIView().getWithdrawalAmount()) * 100);

        withdrawal.setPhone(driver.getDriverPhone());
        withdrawal.setTotalAmount(amount);
        withdrawal.setSmsCode(getIView().getValidCode());

        // Shown while the request runs; it is closed or marked failed when the result comes back.
        LoadingDialog ld = new LoadingDialog(getIView());
        ld.show();
        withdrawModel.confirmWithdraw(withdrawal, new BaseModel.DataListener<String>() {
            @Override
            public void successInfo(String msg) {
                // On success the dialog is closed; on failure it is marked failed and left for the
                // view to handle.
                ld.close();
                getIView().confirmWithdrawSuccess();
            }
            @Override
            public void failInfo(String error) {
                ld.loadFailed();
                getIView().confirmWithdrawFail(error);
            }
        });
    }
}
