/*
 * Connects the add-account screen to two models. AddAlipayModel saves the account and user id as a
 * DriverWalletParams, and AlipayModel fetches an authorization info string. Saving runs inside a
 * loading dialog and reports success or failure to the view. queryAuthInfo shows no dialog and
 * reports only success.
 */
package com.lanvodex.linshu.driver.presenter;

import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.base.BasePresenter;
import com.lanvodex.linshu.driver.contract.AddAlipayContract;
import com.lanvodex.linshu.driver.data.entity.DriverWallet;
import com.lanvodex.linshu.driver.data.entity.params.DriverWalletParams;
import com.lanvodex.linshu.driver.data.model.AddAlipayModel;
import com.lanvodex.linshu.driver.data.model.AlipayModel;
import com.lanvodex.linshu.driver.ui.activity.AddAlipayActivity;

public class AddAlipayPresenter extends BasePresenter<AddAlipayActivity>
        implements AddAlipayContract.Presenter {

    private AddAlipayModel addAlipayModel = new AddAlipayModel();

    private AlipayModel alipayModel = new AlipayModel();

    @Override
    public void bindAlipay(String alipayAccount, String aliUserId) {
        // The request is sent only when the view reports the account filled; otherwise nothing
        // happens.
        if(!getIView().checkBindNull()){
            // A fresh params object carries just these two values; its other fields are not set
            // here.
            DriverWalletParams params = new DriverWalletParams();
            params.setDriverAlipayAccount(alipayAccount);
            params.setAliUserId(aliUserId);
            getIView().showLoadingDialog("保存中","保存成功","保存失败");
            addAlipayModel.bindAlipay(params, new BaseModel.DataListener<DriverWallet>() {
                @Override
                public void successInfo(DriverWallet bean) {
                    // In both branches the dialog is resolved first, and then the view's own
                    // handler receives the result or message.
                    getIView().loadSuccessDialog();
                    getIView().bindAlipaySuccess(bean);
                }

                @Override
                public void failInfo(String msg) {
                    getIView().loadFailedDialog();
                    getIView().bindAlipayFail(msg);
                }
            });
        }
    }

    /**
     * 查询支付宝授权信息
     */
    @Override
    public void queryAuthInfo() {
        // No empty check or dialog guards this query. Because failInfo does nothing, a failed
        // query leaves the view as it was.
        alipayModel.queryAuthInfo(new BaseModel.DataListener<String>() {
            @Override
            public void successInfo(String msg) {
                getIView().queryAuthInfoSuccess(msg);
            }

            @Override
            public void failInfo(String msg) {

            }
        });
    }
}
