/*
 * Backs the contract screen with two queries. The driver's signing record comes from
 * ContractModel, and the driver's details come from CertificationModel, through the same call
 * CertificationPresenter makes. Only the signing query shows a loading dialog. The details query
 * is silent and reports only success.
 */
package com.lanvodex.linshu.driver.presenter;

import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.base.BasePresenter;
import com.lanvodex.linshu.driver.contract.ContractContract;
import com.lanvodex.linshu.driver.data.entity.Driver;
import com.lanvodex.linshu.driver.data.entity.DriverContract;
import com.lanvodex.linshu.driver.data.model.CertificationModel;
import com.lanvodex.linshu.driver.data.model.ContractModel;
import com.lanvodex.linshu.driver.ui.activity.ContractActivity;

public class ContractPresenter extends BasePresenter<ContractActivity>
        implements ContractContract.Presenter {

    private ContractModel contractModel = new ContractModel();

    private CertificationModel certificationModel = new CertificationModel();

    /**
     * 查询用户签约信息
     */
    @Override
    public void queryDriverContract() {
        // This is a plain dialog with no texts. Both branches close it, so it does not stay open
        // after the callback.
        getIView().showLoadingDialog();
        contractModel.queryDriverContract(new BaseModel.DataListener<DriverContract>() {
            @Override
            public void successInfo(DriverContract driverContract) {
                getIView().closeLoadingDialog();
                getIView().queryDriverContractSuccess(driverContract);
            }

            @Override
            public void failInfo(String msg) {
                // Failure only closes the dialog; msg is not shown to the driver.
                getIView().closeLoadingDialog();
            }
        });
    }

    /**
     * 查询司机详情
     */
    @Override
    public void queryDriverDetails() {
        // No dialog and an empty failInfo here, so the view learns only of a successful load.
        certificationModel.queryDriverDetails(new BaseModel.DataListener<Driver>() {
            @Override
            public void successInfo(Driver driver) {
                getIView().queryDriverDetailsSuccess(driver);
            }

            @Override
            public void failInfo(String msg) {

            }
        });
    }
}
