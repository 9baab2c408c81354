/*
 * Drives the login screen. It can send a verification code to a phone and log in with a phone and
 * code. Each of these is guarded by a view-side empty check and wrapped in a loading dialog.
 * logged() asks LoginModel directly and returns at once, with no view callback.
 */
package com.lanvodex.linshu.driver.presenter;

import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.base.BasePresenter;
import com.lanvodex.linshu.driver.contract.LoginContract;
import com.lanvodex.linshu.driver.data.entity.LoginBean;
import com.lanvodex.linshu.driver.data.model.LoginModel;
import com.lanvodex.linshu.driver.data.model.SendValidCodeModel;
import com.lanvodex.linshu.driver.ui.activity.LoginActivity;

public class LoginPresenter extends BasePresenter<LoginActivity>
        implements LoginContract.Presenter {

    private LoginModel loginModel = new LoginModel();

    private SendValidCodeModel sendValidCodeModel = new SendValidCodeModel();

    /**
     * 登陆
     */
    @Override
    public void login(String phone,String validCode) {
        // The request is sent only when checkNull returns false. When it returns true the call
        // returns without a dialog or request.
        if(!getIView().checkNull()){
            getIView().showLoadingDialog("登录中","登录成功","登录失败");
            loginModel.login(phone,validCode, new BaseModel.DataListener<LoginBean>() {
                @Override
                public void successInfo(LoginBean loginBean) {
                    // The dialog moves to its success state before the view receives the
                    // LoginBean, and the failure branch below follows the same order.
                    getIView().loadSuccessDialog();
                    getIView().loginSuccess(loginBean);
                }
                @Override
                public void failInfo(String msg) {
                    getIView().loadFailedDialog();
                    getIView().loginFail(msg);
                }
            });
        }
    }


    /**
     * 发送验证码
     */
    @Override
    public void sendValidCode(String phone) {
        // Only checkPhoneNull guards this call, so a code can be requested while the code field is
        // still empty.
        if(!getIView().checkPhoneNull()){
            getIView().showLoadingDialog("发送验证码","发送成功","发送失败");
            sendValidCodeModel.sendValidCode(phone, new BaseModel.DataListener<String>() {
                @Override
                public void successInfo(String msg) {
                    getIView().loadSuccessDialog();
                    getIView().sendValidSuccess(msg);
                }

                @Override
                public void failInfo(String msg) {
                    getIView().loadFailedDialog();
                    getIView().sendValidFail(msg);
                }
            });
        }
    }


    /**
     * 是否已登录
     */
    @Override
    public boolean logged() {
        // This is a synchronous pass-through: the answer comes from LoginModel and not from any
        // request callback.
        return loginModel.logged();
    }
}
