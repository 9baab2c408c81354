/*
 * Covers phone login: the view supplies the phone number and the validation code, and the
 * presenter sends the code and logs in. logged() returns a boolean directly, while the other
 * presenter calls return void and report through the view callbacks.
 */
package com.lanvodex.linshu.driver.contract;

import com.lanvodex.linshu.driver.data.entity.LoginBean;

public interface LoginContract {

    interface View {

        String getPhone();

        String getValidCode();

        void sendValidSuccess(String result);

        void sendValidFail(String error);

        void loginSuccess(LoginBean loginBean);

        void loginFail(String error);

    }


    interface Presenter {

        void sendValidCode(String phoneNo);

        void login(String phoneNo, String validCode);

        boolean logged();

    }
}
