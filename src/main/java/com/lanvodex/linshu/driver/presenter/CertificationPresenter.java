/*
 * Loads the driver's details and the vehicle list through CertificationModel in two independent
 * calls and passes each result to the view. Neither call shows a dialog, and both failInfo bodies
 * are empty, so the view hears only of successes.
 */
package com.lanvodex.linshu.driver.presenter;

import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.base.BasePresenter;
import com.lanvodex.linshu.driver.contract.CertificationContract;
import com.lanvodex.linshu.driver.data.entity.Driver;
import com.lanvodex.linshu.driver.data.entity.Vehicle;
import com.lanvodex.linshu.driver.data.model.CertificationModel;
import com.lanvodex.linshu.driver.ui.activity.CertificationActivity;

import java.util.List;

public class CertificationPresenter extends BasePresenter<CertificationActivity>
        implements CertificationContract.Presenter {

    private CertificationModel certificationModel = new CertificationModel();

    /**
     * 查询司机详情
     */
    @Override
    public void queryDriverDetails() {
        // This shares no state with queryVehicleList, so the two may be called in either order or
        // together.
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

    /**
     * 查询车辆列表
     */
    @Override
    public void queryVehicleList() {
        certificationModel.queryVehicleList(new BaseModel.DataListener<List<Vehicle>>() {
            @Override
            public void successInfo(List<Vehicle> vehicles) {
                // The list goes to the view exactly as the model delivers it.
                getIView().queryVehicleListSuccess(vehicles);
            }

            @Override
            public void failInfo(String msg) {

            }
        });
    }
}
