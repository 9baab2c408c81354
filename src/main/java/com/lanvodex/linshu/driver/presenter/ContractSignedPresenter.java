/*
 * Signs the driver's contract through ContractSignedModel without taking any input from the view,
 * inside a loading dialog that ends as success or failure.
 */
package com.lanvodex.linshu.driver.presenter;

import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.base.BasePresenter;
import com.lanvodex.linshu.driver.contract.ContractSignedContract;
import com.lanvodex.linshu.driver.data.model.ContractSignedModel;
import com.lanvodex.linshu.driver.ui.activity.ContractSignedActivity;

public class ContractSignedPresenter extends BasePresenter<ContractSignedActivity>
        implements ContractSignedContract.Presenter {

    private ContractSignedModel contractSignedModel = new ContractSignedModel();

    /**
     * 添加用户签约信息
     */
    @Override
    public void addDriverContract() {
        getIView().showLoadingDialog("签订中...","签订成功", "签订失败");
        contractSignedModel.addDriverContract(new BaseModel.DataListener<String>() {
            @Override
            public void successInfo(String msg) {
                // Each branch resolves the dialog before forwarding msg, so the view's handler
                // runs after the dialog has changed state.
                getIView().loadSuccessDialog();
                getIView().addDriverContractSuccess(msg);
            }

            @Override
            public void failInfo(String msg) {
                getIView().loadFailedDialog();
                getIView().addDriverContractFail(msg);
            }
        });
    }
}
