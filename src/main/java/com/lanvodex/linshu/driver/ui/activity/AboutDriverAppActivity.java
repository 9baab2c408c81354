/*
 * Shows the About screen: app version name, a support phone number and whether an update exists.
 * On start it shows the version name, reads the phone number from the layout text and asks the
 * presenter for update status using the current version code. The reply is kept in apkBean, which
 * sets the update badge and decides what tapping the version row does. Tapping the phone row dials
 * the stored number.
 */
package com.lanvodex.linshu.driver.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.base.BaseActivity;
import com.lanvodex.linshu.driver.contract.AboutAppDriverContract;
import com.lanvodex.linshu.driver.data.entity.ApkBean;
import com.lanvodex.linshu.driver.presenter.AboutAppDriverPresenter;
import com.lanvodex.linshu.driver.ui.fragment.UpdateApkFragment;
import com.lanvodex.linshu.driver.utils.AppInfo;
import com.lanvodex.linshu.driver.utils.PhoneUtils;
import com.lanvodex.linshu.driver.utils.ToastUtils;

/**
 * @Description: 用于司机app关于
 */
public class AboutDriverAppActivity extends BaseActivity<AboutAppDriverPresenter> implements AboutAppDriverContract.View {
    private static final String TAG = AboutDriverAppActivity.class.getSimpleName();

    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;
    @BindView(R.id.tv_service_mobile)
    TextView tvServiceMobile;
    @BindView(R.id.tv_update)
    TextView tvUpdate;

    private String serviceMobile;
    /**
     * Stays null until a reply arrives, and may be set back to null by an empty reply.
     */
    private ApkBean apkBean; // 最新版本信息

    @Override
    protected AboutAppDriverPresenter loadPresenter() {
        return new AboutAppDriverPresenter();
    }

    @Override
    protected void initView() {
        setTitle(R.string.title_about_driver);
        setActionBarIsVisible(true);
    }

    @Override
    protected void initData() {
        tvVersionCode.setText(AppInfo.getVersionName(this));

        // The number is taken from the layout's text, so changing it there changes who is called.
        serviceMobile = tvServiceMobile.getText().toString().trim();
        mPresenter.queryApkUpdateStatus(AppInfo.getVersionCode(this));
    }

    @OnClick(R.id.ly_version)
    public void checkVersion(View view){
        if (apkBean == null) {
            // 版本信息尚未查到，再查一次
            mPresenter.queryApkUpdateStatus(AppInfo.getVersionCode(this));
        } else if (apkBean.getUpdateStatus() == 1) {
            // Status 1 opens the update dialog with the fetched version details, tagged by the
            // fragment's class name.
            UpdateApkFragment.newInstance(apkBean).show(getSupportFragmentManager(), UpdateApkFragment.class.getSimpleName());
        } else {
            ToastUtils.showShort("已是最新版");
        }
    }

    @OnClick(R.id.ly_service_mobile)
    public void callServiceMobile(View view){
        PhoneUtils.getInstance().makeCallPhone(serviceMobile, this);
    }

    @Override
    public void queryApkUpdateStatusSuccess(ApkBean bean) {
        // A null reply is stored too, so the next tap on the version row queries again.
        this.apkBean = bean;

        // 更新状态为1表示有新版本
        if (bean != null && bean.getUpdateStatus() == 1) {
            tvUpdate.setVisibility(View.VISIBLE);
        } else {
            tvUpdate.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_driver_app;
    }
}
