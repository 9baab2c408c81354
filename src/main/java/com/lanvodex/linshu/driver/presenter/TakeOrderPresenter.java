/*
 * Creates a waybill from a scan through TakeOrderModel: it shows the activity's loading dialog,
 * closes it on either outcome before reporting, and on success also stores the vehicle number
 * under LASTTAKEORDERSVEHICLE in shared preferences.
 */
package com.lanvodex.linshu.driver.presenter;

import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.base.BasePresenter;
import com.lanvodex.linshu.driver.common.Constant;
import com.lanvodex.linshu.driver.contract.TakeOrderContract;
import com.lanvodex.linshu.driver.data.entity.params.WaybillParams;
import com.lanvodex.linshu.driver.data.model.TakeOrderModel;
import com.lanvodex.linshu.driver.ui.activity.TakeOrderActivity;
import com.lanvodex.linshu.driver.utils.SPUtils;

/**
 * 接单
 */
public class TakeOrderPresenter extends BasePresenter<TakeOrderActivity> implements TakeOrderContract.Presenter {

    private TakeOrderModel takeOrderModel;

    public TakeOrderPresenter() {
        takeOrderModel = new TakeOrderModel();
    }

    @Override
    public void scanCreate(WaybillParams params) {
        getIView().showLoadingDialog();
        takeOrderModel.scanCreate(params, new BaseModel.DataListener<String>() {
            @Override
            public void successInfo(String s) {
                getIView().closeLoadingDialog();
                getIView().scanCreateSuccess(s);
                // The vehicle number is saved only after success, so a failed scan leaves any
                // earlier stored number in place; params is the same object passed in and is read
                // when the reply arrives.
                SPUtils.put(Constant.LASTTAKEORDERSVEHICLE, params.getVehicleNum());
            }

            @Override
            public void failInfo(String err) {
                getIView().closeLoadingDialog();
                getIView().scanCreateFail(err);
            }
        });
    }
}
