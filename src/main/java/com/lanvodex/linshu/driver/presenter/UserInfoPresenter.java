/*
 * Serves the user tab with three independent requests that fetch the user, the driver's average
 * score and the driver details. Each request hands its result to UserFragment on success and
 * ignores failure. User data comes from UserInfoModel and driver details from CertificationModel.
 */
package com.lanvodex.linshu.driver.presenter;

import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.base.BasePresenter;
import com.lanvodex.linshu.driver.contract.UserInfoContract;
import com.lanvodex.linshu.driver.data.entity.Driver;
import com.lanvodex.linshu.driver.data.entity.EvaluateDetail;
import com.lanvodex.linshu.driver.data.entity.User;
import com.lanvodex.linshu.driver.data.model.CertificationModel;
import com.lanvodex.linshu.driver.data.model.UserInfoModel;
import com.lanvodex.linshu.driver.ui.fragment.UserFragment;

/**
 * 用户信息
 */
public class UserInfoPresenter extends BasePresenter<UserFragment> implements UserInfoContract.Presenter {

    private UserInfoModel userInfoModel;
    private CertificationModel certificationModel;

    public UserInfoPresenter() {
        userInfoModel = new UserInfoModel();
        certificationModel = new CertificationModel();
    }

    @Override
    public void queryUserInfo() {
        // The User is passed on unchanged; a failed request leaves the fragment without a
        // callback.
        userInfoModel.queryUserInfo(new BaseModel.DataListener<User>() {
            @Override
            public void successInfo(User user) {
                UserInfoPresenter.this.getIView().queryUserInfoSuccess(user);
            }

            @Override
            public void failInfo(String error) {

            }
        });
    }

    @Override
    public void queryAverageScore(Long driverId) {
        userInfoModel.queryAverageScore(driverId, new BaseModel.DataListener<EvaluateDetail>() {
            @Override
            public void successInfo(EvaluateDetail evaluateDetail) {
                // Only the detail field of the EvaluateDetail is handed on, not the whole object.
                UserInfoPresenter.this.getIView().queryAverageScoreSuccess(evaluateDetail.getDetail());
            }

            @Override
            public void failInfo(String error) {

            }
        });
    }

    @Override
    public void queryDriverDetails() {
        // Same driver-details request the home presenter makes, through this presenter's own
        // CertificationModel instance.
        certificationModel.queryDriverDetails(new BaseModel.DataListener<Driver>() {
            @Override
            public void successInfo(Driver driver) {
                UserInfoPresenter.this.getIView().queryDriverDetailsSuccess(driver);
            }

            @Override
            public void failInfo(String err) {

            }
        });
    }

}
