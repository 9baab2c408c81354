/*
 * Shows a centered dialog that lets a driver open a wallet, with three panels: the open form, an
 * in-progress panel and a failure panel. A DriverWallet passed through newInstance is read back in
 * initData, and initViewData picks the panel from its enter status. A successful openWallet shows
 * the in-progress panel and schedules a status query. Each query result goes back through
 * queryWalletSuccess into initViewData, so while the status stays 1 the dialog polls every 3
 * seconds until the status changes or the view is destroyed. The back key and the back and cancel
 * buttons finish the host activity instead of only closing the dialog.
 */
package com.lanvodex.linshu.driver.ui.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.base.BaseDialogFragment;
import com.lanvodex.linshu.driver.contract.WalletOpenContract;
import com.lanvodex.linshu.driver.data.entity.Driver;
import com.lanvodex.linshu.driver.data.entity.DriverWallet;
import com.lanvodex.linshu.driver.data.model.WalletOpenModel;
import com.lanvodex.linshu.driver.presenter.WalletOpenPresenter;
import com.lanvodex.linshu.driver.utils.CDTimerUtils;
import com.lanvodex.linshu.driver.utils.SPUtils;
import com.lanvodex.linshu.driver.utils.ToastUtils;
import com.luck.picture.lib.tools.ScreenUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 钱包开通
 */

public class WalletOpenFragment extends BaseDialogFragment<WalletOpenPresenter> implements WalletOpenContract.View {

    public static final String TAG = WalletOpenModel.class.getSimpleName();

    @BindView(R.id.ed_valid_code)
    EditText edValidCode;
    @BindView(R.id.ed_driver_phone)
    EditText edDriverPhone;
    @BindView(R.id.btn_valid_code)
    TextView btnValidCode;
    @BindView(R.id.ly_open_wallet)
    LinearLayout lyOpenWallet;
    @BindView(R.id.ly_opening_wallet)
    LinearLayout lyOpeningWallet;
    @BindView(R.id.ly_open_wallet_fail)
    LinearLayout lyOpenWalletFail;
    @BindView(R.id.tv_fail_info)
    TextView tvFailInfo;

    /**
     * Holds the wallet read from the arguments; queryWalletSuccess passes its own parameter on and
     * leaves this field as it was.
     */
    DriverWallet driverWallet;
    /**
     * Each timeTask call replaces this with the newest timer, so onDestroyView disposes only the
     * latest one.
     */
    private Disposable walletQueryTimer;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet_open;
    }

    /**
     * Runs on every start and resizes the window each time: for example a 1080 px wide screen
     * gives 1080 * 0.88 = 950.4, cast down to 950 px.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //居中显示
        params.gravity = Gravity.CENTER;
        //参数设置
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = (int) (ScreenUtils.getScreenWidth(getActivity()) * 0.88);
        window.setAttributes(params);
        //设置背景透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * The "driverWallet" key must match the one initData reads.
     */
    public static WalletOpenFragment newInstance(DriverWallet driverWallet) {
        WalletOpenFragment walletOpenFragment = new WalletOpenFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("driverWallet",driverWallet);
        walletOpenFragment.setArguments(bundle);
        return walletOpenFragment;
    }

    @Override
    protected WalletOpenPresenter loadPresenter() {
        return new WalletOpenPresenter();
    }

    /**
     * Returning true for the back key consumes it, so the dialog never gets its own dismiss; any
     * other key returns false and keeps its default handling.
     */
    @Override
    protected void initView() {
        //监听返回键
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    getActivity().finish();
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Expects a Driver stored under "driver"; this prefilled phone is the value validCode
        // later trims and sends.
        edDriverPhone.setText(SPUtils.getObject("driver", Driver.class).getDriverPhone());
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // With no arguments no panel is chosen, and the layout's default visibility stays.
        if(bundle !=null){
            driverWallet = (DriverWallet)bundle.getSerializable("driverWallet");
            initViewData(driverWallet);
        }
    }

    /**
     * Status 0 shows the form, 1 shows in-progress and schedules a query, 2 closes the dialog with
     * a success toast, and 3 shows the failure panel with the remark. Any other value or a null
     * wallet leaves the panels unchanged.
     */
    private void initViewData(DriverWallet driverWallet){
        if(driverWallet!=null){
            switch (driverWallet.getDriverEnterStatus()){
                case 0:
                    lyOpenWallet.setVisibility(View.VISIBLE);
                    lyOpeningWallet.setVisibility(View.GONE);
                    lyOpenWalletFail.setVisibility(View.GONE);
                    break;
                case 1:
                    lyOpenWallet.setVisibility(View.GONE);
                    lyOpeningWallet.setVisibility(View.VISIBLE);
                    lyOpenWalletFail.setVisibility(View.GONE);

                    timeTask();

                    break;
                case 2:
                    dismiss();
                    ToastUtils.showBottomShort("开通成功");
                    break;
                case 3:
                    lyOpenWallet.setVisibility(View.GONE);
                    lyOpeningWallet.setVisibility(View.GONE);
                    lyOpenWalletFail.setVisibility(View.VISIBLE);
                    tvFailInfo.setText("失败原因：" + driverWallet.getDriverEnterRemark());
                    break;
            }
        }
    }

    /**
     * The code is only sent to the number currently in the phone field, not to the stored one.
     */
    @OnClick(R.id.btn_valid_code)
    public void validCode() {
        String driverPhone = edDriverPhone.getText().toString().trim();
        mPresenter.sendValidCode(driverPhone);
    }

    /**
     * Back and cancel share this handler.
     */
    @OnClick({R.id.btn_back, R.id.btn_cancel})
    public void btnBack(View view) {
        getActivity().finish();
    }

    @OnClick(R.id.btn_sure)
    public void btnSure(View view) {
        mPresenter.openWallet(getValidCode());
    }

    /**
     * Shows the same panels as status 0, so a driver can retry from the failure panel.
     */
    @OnClick(R.id.btn_open)
    public void btnOpen(View view){
        lyOpenWallet.setVisibility(View.VISIBLE);
        lyOpeningWallet.setVisibility(View.GONE);
        lyOpenWalletFail.setVisibility(View.GONE);
    }

    @Override
    public void sendValidCodeSuccess(String result) {
        // A new 60000 ms countdown with 1000 ms ticks, so 60 steps, starts on btnValidCode after
        // each successful send.
        new CDTimerUtils(btnValidCode, 60000, 1000).start();
    }

    @Override
    public void sendValidCodeFail(String error) {
        ToastUtils.showBottomShort(error);
    }

    /**
     * Matches status 1 of initViewData, including the delayed status query.
     */
    @Override
    public void openWalletSuccess(String result) {
        lyOpenWallet.setVisibility(View.GONE);
        lyOpeningWallet.setVisibility(View.VISIBLE);
        lyOpenWalletFail.setVisibility(View.GONE);

        timeTask();
    }

    @Override
    public void openWalletFail(String error) {
        ToastUtils.showBottomShort(error);
    }

    @Override
    public String getValidCode() {
        return edValidCode.getText().toString().trim();
    }

    /**
     * Returns true when the code is missing, after showing a prompt toast.
     */
    @Override
    public boolean checkValidCodeNull() {
        if (TextUtils.isEmpty(getValidCode())) {
            ToastUtils.showBottomShort("请输入短信验证码");
            return true;
        }
        return false;
    }

    /**
     * Passing the result back into initViewData closes the polling loop, because status 1 calls
     * timeTask again.
     */
    @Override
    public void queryWalletSuccess(DriverWallet driverWallet) {
        if(driverWallet!=null){
            initViewData(driverWallet);
        }
    }

    /**
     * One-shot 3 second delay before querying the wallet status; onDestroyView disposes it, so it
     * does not fire once the dialog is gone.
     */
    private void timeTask(){
        // Observable.timer emits on RxJava's computation scheduler, and there is no observeOn, so
        // queryWallet is called off the main thread.
        walletQueryTimer = Observable.timer(3, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                mPresenter.queryWallet();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The dispose comes before super so a pending query cannot fire against a view that is
        // being torn down.
        if (walletQueryTimer != null) {
            walletQueryTimer.dispose();
        }
        super.onDestroyView();
    }
}
