/*
 * Binds an Alipay account to the driver's wallet. On start the account field is filled from the
 * wallet passed in the intent, and the driver name comes from stored preferences and cannot be
 * edited. The bind button sends the account with no user id. The handler reads an authorization
 * result and, on success, binds again with a user id. A successful bind returns the updated wallet
 * to the caller with result code 1002 and closes; a failed bind shows the server text cut before
 * ",userId".
 */
package com.lanvodex.linshu.driver.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.base.BaseActivity;
import com.lanvodex.linshu.driver.contract.AddAlipayContract;
import com.lanvodex.linshu.driver.data.entity.AuthResult;
import com.lanvodex.linshu.driver.data.entity.Driver;
import com.lanvodex.linshu.driver.data.entity.DriverWallet;
import com.lanvodex.linshu.driver.presenter.AddAlipayPresenter;
import com.lanvodex.linshu.driver.utils.LogUtils;
import com.lanvodex.linshu.driver.utils.SPUtils;
import com.lanvodex.linshu.driver.utils.ToastUtils;

import java.util.Map;

public class AddAlipayActivity extends BaseActivity<AddAlipayPresenter> implements AddAlipayContract.View {
    public static final String TAG = AddAlipayActivity.class.getSimpleName();

    // sdk返回码
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Value of msg.what that the handler treats as an authorization result; SDK_PAY_FLAG messages
     * are ignored.
     */
    private static final int SDK_AUTH_FLAG = 2;

    @BindView(R.id.ed_driver_name)
    EditText edDriverName;
    @BindView(R.id.ed_alipay_account)
    EditText edAlipayAccount;

    private DriverWallet driverWallet;
    private String authInfo;
    private boolean isAuth = false;

    @Override
    protected AddAlipayPresenter loadPresenter() {
        return new AddAlipayPresenter();
    }

    @Override
    protected void initView() {
        setTitle("绑定支付宝");
        setActionBarIsVisible(true);
    }

    @Override
    protected void initData() {
        // The extra may be absent; initViewData then leaves the account field empty.
        driverWallet = (DriverWallet) getIntent().getSerializableExtra("driverWallet");
        initViewData(driverWallet);

        // A driver must be stored under "driver", or reading the name fails.
        Driver driver = SPUtils.getObject("driver", Driver.class);
        edDriverName.setText(driver.getDriverName());
        edDriverName.setEnabled(false);
    }

    @OnClick(R.id.btn_bind_alipay)
    public void bindAlipay(View view){
        // A null second argument means the bind is sent without an Alipay user id.
        mPresenter.bindAlipay(getAlipayAccount(), null);
    }

    private void initViewData(DriverWallet dw) {
        // An existing account is shown only when the wallet and its account are both present.
        if (dw != null && dw.getDriverAlipayAccount() != null) {
            edAlipayAccount.setText(dw.getDriverAlipayAccount());
        }
    }

    @Override
    public String getAlipayAccount() {
        return edAlipayAccount.getText().toString().trim();
    }

    @Override
    public boolean checkBindNull() {
        if (TextUtils.isEmpty(getAlipayAccount())) {
            ToastUtils.showShort("请填写支付宝账号");
            return true;
        }
        return false;
    }

    @Override
    public void sendValidCodeFail(String error) {
        ToastUtils.showBottomShort(error);
    }

    @Override
    public void bindAlipaySuccess(DriverWallet dw) {
        ToastUtils.showBottomShort("保存成功");

        Intent intent = new Intent();
        intent.putExtra("driverWallet", dw);
        // The wallet goes back under "driverWallet", the same key read in initData, and the caller
        // sees result code 1002.
        setResult(1002, intent);
        finish();
    }

    @Override
    public void bindAlipayFail(String error) {
        // Everything from the first ",userId" is dropped, so "bind failed,userId:7" is shown as
        // "bind failed".
        if (error.contains(",userId")) error = error.split(",userId")[0];
        ToastUtils.showBottomShort(error);
    }

    @Override
    public void queryAuthInfoSuccess(String authInfo) {
        // The auth info is only logged; nothing else on this screen uses it.
        LogUtils.e(TAG, authInfo);
    }

    private void alipayAuth() {
    }

    /**
     * 处理支付宝授权结果
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    break;
                case SDK_AUTH_FLAG: {
                    // msg.obj must be a Map of strings, or the unchecked cast fails when the
                    // result is read.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        mPresenter.bindAlipay(getAlipayAccount(), "ALIPAY_USER_ID_PLACEHOLDER");
                    } else if (TextUtils.equals(resultStatus, "4000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.showBottomShort("系统异常");
                    } else if (TextUtils.equals(resultStatus, "6001") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.showBottomShort("用户中途取消");
                    } else if (TextUtils.equals(resultStatus, "6002") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.showBottomShort("网络连接出错");
                    } else if (TextUtils.equals(authResult.getResultCode(), "1005")) {
                        ToastUtils.showBottomShort("账户已冻结，如有疑问，请联系支付宝技术支持");
                    } else if (TextUtils.equals(authResult.getResultCode(), "202")) {
                        ToastUtils.showBottomShort("系统异常，请稍后再试或联系支付宝技术支持");
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_alipay;
    }
}
