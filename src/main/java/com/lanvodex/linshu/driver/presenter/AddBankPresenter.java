/*
 * Drives the add-bank-card screen with a single AddAlipayModel: saving the card, validating a card
 * number against a name and ID number, and looking up branch banks. Each call first asks the
 * view's checkNull and sends nothing when it returns true. The three calls give different
 * feedback. Saving shows a dialog that ends in success or failure, validation shows none, and the
 * branch lookup closes its dialog without a success state.
 */
package com.lanvodex.linshu.driver.presenter;

import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.base.BasePresenter;
import com.lanvodex.linshu.driver.contract.AddBankContract;
import com.lanvodex.linshu.driver.data.entity.DriverWallet;
import com.lanvodex.linshu.driver.data.entity.ValidateBankCardRes;
import com.lanvodex.linshu.driver.data.entity.params.DriverWalletParams;
import com.lanvodex.linshu.driver.data.model.AddAlipayModel;
import com.lanvodex.linshu.driver.ui.activity.AddBankActivity;

public class AddBankPresenter extends BasePresenter<AddBankActivity>
        implements AddBankContract.Presenter {

    private AddAlipayModel addAlipayModel = new AddAlipayModel();
    /**
     * 绑定银行卡
     *
     * @param params 绑定银行卡参数
     */
    @Override
    public void bindBank(DriverWalletParams params) {
        // params is built by the caller and sent as is; no field is filled in here.
        if(!getIView().checkNull()){
            getIView().showLoadingDialog("保存中","保存成功","保存失败");
            addAlipayModel.bindAlipay(params, new BaseModel.DataListener<DriverWallet>() {
                @Override
                public void successInfo(DriverWallet bean) {
                    // The dialog changes state before bindBankSuccess or bindBankFail runs, so the
                    // view handler sees the dialog already resolved.
                    getIView().loadSuccessDialog();
                    getIView().bindBankSuccess(bean);
                }

                @Override
                public void failInfo(String msg) {
                    getIView().loadFailedDialog();
                    getIView().bindBankFail(msg);
                }
            });
        }
    }

    /**
     * 验证银行卡信息
     *
     * @param cardNo   卡号
     * @param realName 姓名
     * @param idCard   身份证号
     * @param checked  是否勾选
     */
    @Override
    public void validateCardInfo(String cardNo, String realName, String idCard, Boolean checked) {
        if(!getIView().checkNull()) {
            // No loading dialog is shown; a failed check reaches the view as no result.
            addAlipayModel.validateCardInfo(cardNo, realName, idCard, checked, new BaseModel.DataListener<ValidateBankCardRes>() {
                @Override
                public void successInfo(ValidateBankCardRes bean) {
                    getIView().getValidateCardInfo(bean);
                }

                @Override
                public void failInfo(String msg) {
                    getIView().getValidateCardInfo(null);
                }
            });
        }
    }

    /**
     * 查询支行信息
     *
     * @param bankCode    开户行
     * @param cityCode    开户城市
     */
    @Override
    public void queryBranchBankInfo(String bankCode, String cityCode) {
        // This uses the same checkNull guard as saving and validation, so a branch query is sent
        // only when that check returns false.
        if(!getIView().checkNull()) {
            getIView().showLoadingDialog("查询中","查询成功","查询失败");
            addAlipayModel.queryBranchBankInfo(bankCode, cityCode, new BaseModel.DataListener<String>() {
                @Override
                public void successInfo(String msg) {
                    // On success the dialog is just closed, not moved to its success state, and
                    // then the raw string is handed to the view.
                    getIView().closeLoadingDialog();
                    getIView().getBranchBankInfo(msg);
                }

                @Override
                public void failInfo(String msg) {
                    // On failure only the dialog changes; msg is not passed to the view.
                    getIView().loadFailedDialog();
                }
            });
        }
    }
}
