/*
 * Login screen: it binds its views with ButterKnife and passes phone and code input to a
 * LoginPresenter, which reports back through the LoginContract.View callbacks. If the presenter
 * reports an existing login, it goes straight to MainActivity. Otherwise it unticks the agreement
 * checkbox and may show a blocking privacy dialog. Login is only sent while that checkbox is
 * ticked. Agreeing in the dialog ticks the box and stores a flag in SPUtils so the dialog is not
 * shown again.
 */
package com.lanvodex.linshu.driver.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.base.BaseActivity;
import com.lanvodex.linshu.driver.contract.LoginContract;
import com.lanvodex.linshu.driver.data.entity.LoginBean;
import com.lanvodex.linshu.driver.presenter.LoginPresenter;
import com.lanvodex.linshu.driver.utils.CDTimerUtils;
import com.lanvodex.linshu.driver.utils.SPUtils;
import com.lanvodex.linshu.driver.utils.ToastUtils;
import com.lanvodex.linshu.driver.utils.ValidationUtils;

/**
 * 登录页面
 */

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    /**
     * These fields are filled by LoginActivity_ViewBinding when ButterKnife.bind runs in initData,
     * and are null after unbinding.
     */
    @BindView(R.id.input_phone)
    EditText inputPhone;
    @BindView(R.id.input_valid_code)
    EditText inputValidCode;
    @BindView(R.id.btn_valid_code)
    TextView textBtnValidCode;
    @BindView(R.id.ck_protocol)
    CheckBox ckProtocol;

    @Override
    protected LoginPresenter loadPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // enterMain also finishes this activity, so a logged-in user never sees the dialog in the
        // else branch.
        if (mPresenter.logged()) {  //已登录状态，直接进入MainActivity
            enterMain();
        } else {
            ckProtocol.setChecked(false);//判断初始化是要勾选用户协议，默认为未勾选
            isShowPrivacyWindow();// 判断弹出隐私政策窗口  默认弹出window窗口
        }
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
    }

    /**
     * Fires on user taps and on the setChecked calls in initView and the privacy dialog; the body
     * is empty, so login reads the checked state itself when it runs.
     */
    @OnCheckedChanged(R.id.ck_protocol)
    public void checkPolicy(CheckBox ck, boolean checked) {  //当checkBox状态改变的时候
    }

    @OnClick(R.id.btn_login)
    public void login(View view) {   //点击登录按钮
        if (ckProtocol.isChecked()) {  //判断用户协议是否勾选，勾选才可登录触发login()
            mPresenter.login(getPhone(), getValidCode());
        } else {  //未勾选弹窗提示：请勾选xxx
            ToastUtils.showBottomShort("请勾选页面下方“我已阅读《用户协议》及《隐私政策》”");
        }

    }

    @OnClick(R.id.btn_valid_code)
    public void sendValidCode(View view) {
        mPresenter.sendValidCode(getPhone());
    }

    //登录页面的协议：点击弹出变提示框
    @OnClick(R.id.tv_protocol)
    public void onClickProtocol(View view) {
        showProtocol();
    }

    //登录页面的隐私政策：点击弹出变提示框
    @OnClick(R.id.tv_privacy)
    public void onClickPrivacy(View view) {
        showPrivacy();
    }

    @Override
    public String getPhone() {
        // Leading and trailing spaces are removed, so " 123 " yields "123" and an all-space field
        // yields "", which checkNull treats as empty.
        return inputPhone.getText().toString().trim();
    }

    @Override
    public String getValidCode() {
        return inputValidCode.getText().toString().trim();
    }

    @Override
    public void loginSuccess(LoginBean result) {   //登录成功，进入MainActivity
        enterMain();
    }

    @Override
    public void loginFail(String message) {  //登录失败，提示错误信息
        ToastUtils.showBottomShort(message);
    }

    @Override
    public void sendValidSuccess(String message) {  //验证码发送成功，触发倒计时
        // Each successful send starts a new timer on the code button, given 60 * 1000 = 60000 and
        // 1000 as its two durations.
        new CDTimerUtils(textBtnValidCode, 60 * 1000L, 1000L).start();
    }

    @Override
    public void sendValidFail(String message) {  //验证码发送失败，提示错误信息
        ToastUtils.showBottomShort(message);
    }

    //验证是否为空或者格式是否正确
    public boolean checkNull() {
        if (TextUtils.isEmpty(getPhone())) {  //是否为空
            inputPhone.setError("手机号不能为空");
        } else if (!ValidationUtils.isMobile(getPhone())) {  //格式是否正确
            inputPhone.setError("请输入正确的手机号");
        } else if (TextUtils.isEmpty(getValidCode())) {   //验证码是否为空
            inputValidCode.setError("验证码不能为空");
        } else {
            return false;
        }
        return true;
    }

    //验证手机号是否为空或者格式是否正确
    public boolean checkPhoneNull() {
        if (TextUtils.isEmpty(getPhone())) {  //是否为空
            inputPhone.setError("手机号不能为空");
        } else if (!ValidationUtils.isMobile(getPhone())) {  //格式是否正确
            inputPhone.setError("请输入正确的手机号");
        } else {
            return false;
        }
        return true;
    }

    /**
     * finish() removes the login screen from the back stack, so pressing back in MainActivity does
     * not return here.
     */
    protected void enterMain() {  //跳转到MainActivity
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }


    //弹出用户协议的提示框
    private void showProtocol() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getText(R.string.protocol_info));
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming stores firstInstalled as true in SPUtils and then closes the dialog.
                SPUtils.put("firstInstalled", true);
            }
        });
        builder.create();
        builder.show();
    }

    //弹出隐私政策的提示框
    private void showPrivacy() {
        // The dialog hosts a WebView. The plain WebViewClient keeps page navigation inside that
        // WebView rather than handing links to a browser.
        View view = this.getLayoutInflater().inflate(R.layout.activity_contract_info, null);
        WebView webView = view.findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient());
        String url = "https://static.example/privacy/app-privacy.htm";
        webView.loadUrl(url);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SPUtils.put("firstInstalled", true);
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * 根据 privacyWindowShow 判断是否弹出隐私政策窗口
     * true 弹出窗口 ；false 不做处理
     */
    private void isShowPrivacyWindow() {

        // The flag defaults to true, so a fresh install shows the dialog. The cast expects the
        // stored value to be a Boolean.
        if ((boolean) SPUtils.get("privacyWindowShow", true)) {
            String noAgree = getResources().getString(R.string.disagree);
            new AlertDialog.Builder(LoginActivity.this)
                    .setView(R.layout.fragment_privacy_window_dialog)   //加入布局window
                    .setPositiveButton("同意并继续", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // 点击“同意并继续后：不在弹出，复选框设置为true”
                            SPUtils.put("privacyWindowShow", false);
                            // The box is ticked only in this session. Later launches skip the
                            // dialog, and initView leaves the box unticked.
                            ckProtocol.setChecked(true);
                        }
                    })
                    .setNegativeButton(Html.fromHtml(noAgree), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining closes the login screen, so the user cannot get past it
                            // without agreeing.
                            LoginActivity.this.finish();
                        }
                    }).show().setCancelable(false);
        }
    }
}
