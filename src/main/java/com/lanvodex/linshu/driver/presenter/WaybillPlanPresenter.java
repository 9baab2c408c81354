/*
 * Supports the waybill plan activity: loading one plan, loading the area map and asking the server
 * whether a position lies within range. The plan query wraps a loading dialog that is closed
 * before either result reaches the view. checkInRange passes the server's string or failure
 * message to the view unchanged, so the view decides what to do with the answer.
 */
package com.lanvodex.linshu.driver.presenter;

import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.base.BasePresenter;
import com.lanvodex.linshu.driver.contract.WaybillPlanContract;
import com.lanvodex.linshu.driver.data.entity.WaybillPlan;
import com.lanvodex.linshu.driver.data.entity.params.RangeParams;
import com.lanvodex.linshu.driver.data.model.AreaModel;
import com.lanvodex.linshu.driver.data.model.WaybillPlanModel;
import com.lanvodex.linshu.driver.ui.activity.WaybillPlanActivity;

import java.util.Map;

public class WaybillPlanPresenter extends BasePresenter<WaybillPlanActivity>
        implements WaybillPlanContract.Presenter {
    private WaybillPlanModel waybillPlanModel = new WaybillPlanModel();
    private AreaModel areaModel = new AreaModel();

    @Override
    public void queryWaybillPlanDetails(String waybillPlanId) {
        getIView().showLoadingDialog();
        waybillPlanModel.queryWaybillPlan(waybillPlanId, new BaseModel.DataListener<WaybillPlan>() {
            @Override
            public void successInfo(WaybillPlan waybillPlan) {
                getIView().closeLoadingDialog();
                getIView().queryWaybillPlanDetailsSuccess(waybillPlan);
            }

            @Override
            public void failInfo(String message) {
                getIView().closeLoadingDialog();
                getIView().queryWaybillPlanDetailsFail(message);
            }
        });
    }

    @Override
    public void queryArea() {
        areaModel.queryAreas(new BaseModel.DataListener<Map<String, String>>() {
            @Override
            public void successInfo(Map<String, String> map) {
                getIView().queryAreaSuccess(map);
            }

            @Override
            public void failInfo(String message) {

            }
        });
    }

    @Override
    public void checkInRange(RangeParams params) {
        // No dialog is shown for the range check, and failure goes to checkInRangeFail rather than
        // a toast, so the view decides how to present it.
        waybillPlanModel.checkInRange(params, new BaseModel.DataListener<String>() {
            @Override
            public void successInfo(String str) {
                getIView().checkInRangeSuccess(str);
            }

            @Override
            public void failInfo(String message) {
                getIView().checkInRangeFail(message);
            }
        });
    }
}
