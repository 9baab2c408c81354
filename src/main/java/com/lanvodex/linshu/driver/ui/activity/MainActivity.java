package com.lanvodex.linshu.driver.ui.activity;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.base.BaseActivity;
import com.lanvodex.linshu.driver.common.Constant;
import com.lanvodex.linshu.driver.contract.MainContract;
import com.lanvodex.linshu.driver.data.entity.ApkBean;
import com.lanvodex.linshu.driver.data.entity.Driver;
import com.lanvodex.linshu.driver.data.entity.DriverContract;
import com.lanvodex.linshu.driver.data.entity.DriverLoginLog;
import com.lanvodex.linshu.driver.data.entity.DriverWallet;
import com.lanvodex.linshu.driver.data.entity.MessageCount;
import com.lanvodex.linshu.driver.data.entity.PreapplyBean;
import com.lanvodex.linshu.driver.data.entity.ResultList;
import com.lanvodex.linshu.driver.data.entity.Vehicle;
import com.lanvodex.linshu.driver.data.entity.Waybill;
import com.lanvodex.linshu.driver.presenter.MainPresenter;
import com.lanvodex.linshu.driver.ui.fragment.UpdateApkFragment;
import com.lanvodex.linshu.driver.ui.fragment.WaybillTabsFragment;
import com.lanvodex.linshu.driver.ui.fragment.MessageFragment;
import com.lanvodex.linshu.driver.ui.fragment.UserFragment;
import com.lanvodex.linshu.driver.utils.AppInfo;
import com.lanvodex.linshu.driver.utils.LogUtils;
import com.lanvodex.linshu.driver.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 首页: the bottom tabs (waybills, messages, me) and the start-up queries that refresh the cached
 * driver, vehicles, contract, wallet and area names.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    public static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Holds the application context, not the activity, so keeping it in a static field does not
     * keep a finished screen alive. It is null until initView has run once.
     */
    private static Context context;

    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.tv_unread)
    TextView tvUnread;

    /** One fragment per tab, in the order of rg_tab's buttons. */
    private final List<Fragment> tabFragments = new ArrayList<>();

    /**
     * The application context, for the background services that run after this screen started.
     */
    public static Context getContext() {
        // Null until a MainActivity has run initView.
        return context;
    }

    @Override
    protected MainPresenter loadPresenter() {
        return new MainPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        context = getApplicationContext();
        setActionBarIsVisible(false);
        // The order must match rg_tab's buttons, since a checked button is mapped to a fragment by
        // its child position.
        tabFragments.add(new WaybillTabsFragment());
        tabFragments.add(new MessageFragment()); // 消息 (rb_message)
        tabFragments.add(new UserFragment()); // 我的 (rb_user)
        // The checked id is turned into its child index. An id not found in the group gives -1,
        // which showTab ignores.
        rgTab.setOnCheckedChangeListener((group, checkedId) -> showTab(group.indexOfChild(group.findViewById(checkedId))));
        showTab(0);
    }

    @Override
    protected void initData() {
        mPresenter.queryArea();
        // Only queryDriverContractSuccess closes this dialog in this class.
        showLoadingDialog();
        mPresenter.queryDriverContract();
        mPresenter.queryDriverDetails();
        mPresenter.queryVehicleList();
        mPresenter.queryDriverWallet();
        mPresenter.queryUnReadMessageCount();
        mPresenter.queryInTransitWaybillList(this);
        mPresenter.queryApkUpdateStatus(AppInfo.getVersionCode(this));
        mPresenter.merchPreapply();
        mPresenter.addDriverLoginLog(loginLog());
    }

    private void showTab(int index) {
        // Rejects the -1 from an unknown checked id, and any index past the fragment list.
        if (index < 0 || index >= tabFragments.size()) {
            return;
        }
        // hidden tabs stay added, so their requests in flight still find their views
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hide every tab already added, then show the chosen one, or add it on first selection.
        // Tabs are added lazily.
        for (Fragment fragment : tabFragments) {
            if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        Fragment tab = tabFragments.get(index);
        if (tab.isAdded()) {
            transaction.show(tab);
        } else {
            transaction.add(R.id.fl_content, tab);
        }
        transaction.commit();
    }

    private DriverLoginLog loginLog() {
        DriverLoginLog log = new DriverLoginLog();
        // When no driver is cached the phone stays unset; the log is still sent.
        Driver driver = SPUtils.getObject(Constant.DRIVER, Driver.class);
        if (driver != null) {
            log.setDriverPhone(driver.getDriverPhone());
        }
        log.setPhoneModel(Build.MODEL);
        log.setSystemVersion(Build.VERSION.RELEASE);
        log.setAppVersion(AppInfo.getVersionName(this));
        return log;
    }

    @Override
    public void queryDriverContractSuccess(DriverContract driverContract) {
        closeLoadingDialog();
    }

    @Override
    public void queryAreaSuccess(Map<String, String> areaMap) {
        SPUtils.putObject(Constant.CITYSDATA, areaMap);
    }

    /**
     * With no waybill cached for the track upload, the first one in transit is cached.
     */
    @Override
    public void queryInTransitWaybillListSuccess(ResultList<Waybill> waybills) {
        // An existing cached waybill is never replaced here. The first in-transit waybill is
        // cached only when none is cached and the list is non-empty.
        if (SPUtils.getObject(Constant.UPLOADWAYBILLLIST, Waybill.class) == null
                && waybills.getList() != null && !waybills.getList().isEmpty()) {
            SPUtils.putObject(Constant.UPLOADWAYBILLLIST, waybills.getList().get(0));
        }
    }

    @Override
    public void queryDriverWalletSuccess(DriverWallet driverWallet) {
        SPUtils.putObject(Constant.DRIVERWALLET, driverWallet);
    }

    @Override
    public void queryUnReadMessageCountSuccess(MessageCount unReadMessageCount) {
        Integer count = unReadMessageCount.getCount();
        // Null or 0 hides the badge; 1 to 99 show the number and 100 or more show "99+".
        if (count != null && count > 0) {
            tvUnread.setText(count > 99 ? "99+" : String.valueOf(count));
            tvUnread.setVisibility(View.VISIBLE);
        } else {
            tvUnread.setVisibility(View.GONE);
        }
    }

    @Override
    public void queryVehicleListSuccess(List<Vehicle> vehicles) {
        // CertificationModel has cached the list under "vheicleList"
    }

    @Override
    public void queryDriverDetailsSuccess(Driver driver) {
        // CertificationModel has cached the driver under "driver"
    }

    @Override
    public void queryApkUpdateStatusSuccess(ApkBean apkBean) {
        // Only update status 1 opens the update dialog; any other status leaves the screen as it
        // is.
        if (apkBean != null && apkBean.getUpdateStatus() == 1) {
            UpdateApkFragment.newInstance(apkBean).show(getSupportFragmentManager(), UpdateApkFragment.class.getSimpleName());
        }
    }

    @Override
    public void merchPreapplySuccess(PreapplyBean preapplyBean) {
        LogUtils.i(TAG, "merchPreapply: " + preapplyBean.getPreapplyStatus());
    }

    @Override
    public void addDriverLoginLogSuccess(String result) {
        LogUtils.i(TAG, "addDriverLoginLog: " + result);
    }

    @Override
    public void addDriverLoginLogFail(String error) {
        LogUtils.e(TAG, "addDriverLoginLog: " + error);
    }
}
