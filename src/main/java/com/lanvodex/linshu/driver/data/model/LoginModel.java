/*
 * Logs a driver in with a phone number and SMS code, and keeps the resulting session in SPUtils
 * storage. The logged() method later reads the flag that a successful login writes.
 */
package com.lanvodex.linshu.driver.data.model;

import com.lanvodex.linshu.driver.DriverApplication;
import com.lanvodex.linshu.driver.common.Constant;
import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.data.entity.LoginBean;
import com.lanvodex.linshu.driver.data.entity.LoginUserBean;
import com.lanvodex.linshu.driver.data.network.exception.ApiException;
import com.lanvodex.linshu.driver.data.network.observer.CommonObserver;
import com.lanvodex.linshu.driver.data.network.transformer.CommonTransformer;
import com.lanvodex.linshu.driver.utils.SPUtils;

public class LoginModel extends BaseModel {

    public void login(String phone, String validCode, final DataListener dataListener) {
        // The phone number and code are wrapped in one LoginUserBean, and that bean is the single
        // argument sent to the login call.
        LoginUserBean loginUserBean = new LoginUserBean();
        loginUserBean.setPhone(phone);
        loginUserBean.setValidCode(validCode);

        apiService.login(loginUserBean)
                .compose(new CommonTransformer<LoginBean>())
                .subscribe(new CommonObserver<LoginBean>(DriverApplication.getContext()) {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        // On success the token, user, driver and driver contract are stored before
                        // LOGGED is set to true. Only after that is the listener told, so a
                        // listener that reads storage already sees the new session.
                        SPUtils.put(Constant.TOKEN, loginBean.getToken());
                        SPUtils.putObject(Constant.USER, loginBean.getUser());
                        SPUtils.putObject(Constant.DRIVER, loginBean.getDriver());
                        SPUtils.putObject(Constant.DRIVERCONTRACT, loginBean.getDriverContract());
                        SPUtils.put(Constant.LOGGED, true);
                        dataListener.successInfo(loginBean);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        // On failure nothing is written to storage, so the values from any earlier
                        // login stay as they were.
                        dataListener.failInfo(ex.message);
                    }
                });
    }

    public boolean logged() {
        // The stored value is cast to Boolean. Until a login has stored the flag, the default
        // false is returned.
        return (Boolean) SPUtils.get(Constant.LOGGED, false);
    }
}
