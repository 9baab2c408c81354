/*
 * Supplies the current user from local storage and fetches the driver's average evaluation score
 * from the server. Both results reach the caller through the DataListener.
 */
package com.lanvodex.linshu.driver.data.model;

import com.lanvodex.linshu.driver.DriverApplication;
import com.lanvodex.linshu.driver.common.Constant;
import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.data.entity.Driver;
import com.lanvodex.linshu.driver.data.entity.EvaluateDetail;
import com.lanvodex.linshu.driver.data.entity.User;
import com.lanvodex.linshu.driver.data.network.exception.ApiException;
import com.lanvodex.linshu.driver.data.network.observer.CommonObserver;
import com.lanvodex.linshu.driver.data.network.transformer.CommonTransformer;
import com.lanvodex.linshu.driver.utils.SPUtils;

public class UserInfoModel extends BaseModel {

    public void queryUserInfo(final DataListener dataListener) {
        // The user and driver are read from the USER and DRIVER entries that login stores. No
        // network call is made.
        User user = SPUtils.getObject(Constant.USER, User.class);
        Driver driver = SPUtils.getObject(Constant.DRIVER, Driver.class);
        // When no user is stored, neither successInfo nor failInfo is called, so a caller waiting
        // for a reply gets none.
        if (user != null) {
            if (driver != null) {
                // The returned user's real name is overwritten with the driver's name. The change
                // is not written back to storage here.
                user.setRealName(driver.getDriverName());
            }
            dataListener.successInfo(user);
        }
    }

    public void queryAverageScore(Long id, final DataListener dataListener) {
        // The id is passed unchanged, and the EvaluateDetail reply goes to the listener.
        apiService.queryAverageScore(id)
                .compose(new CommonTransformer<EvaluateDetail>())
                .subscribe(new CommonObserver<EvaluateDetail>(DriverApplication.getContext()) {
                    @Override
                    public void onNext(EvaluateDetail evaluateDetail) {
                        dataListener.successInfo(evaluateDetail);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        dataListener.failInfo(ex.message);
                    }
                });
    }

}
