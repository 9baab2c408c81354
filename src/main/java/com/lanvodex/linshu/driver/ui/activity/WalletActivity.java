/*
 * Shows the driver's wallet. On start it asks the presenter for the wallet, and the answer comes
 * back through queryDriverWalletSuccess, which stores the wallet, shows the balance and opens the
 * wallet-opening dialog when needed. The stored wallet is passed to the account-binding and
 * withdrawal screens, both started with request code 1001. Their result either replaces the stored
 * wallet (1002) or re-runs the query (1003).
 */
package com.lanvodex.linshu.driver.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.base.BaseActivity;
import com.lanvodex.linshu.driver.contract.WalletContract;
import com.lanvodex.linshu.driver.data.entity.DriverWallet;
import com.lanvodex.linshu.driver.presenter.WalletPresenter;
import com.lanvodex.linshu.driver.ui.fragment.WalletOpenFragment;
import com.lanvodex.linshu.driver.utils.MoneyUtils;
import com.lanvodex.linshu.driver.utils.ToastUtils;

public class WalletActivity extends BaseActivity<WalletPresenter> implements WalletContract.View {

    @BindView(R.id.tv_balance)
    TextView tvBalance;

    /**
     * Null until the first query answer arrives; withdraw relies on this to ignore early taps.
     */
    private DriverWallet driverWallet;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected WalletPresenter loadPresenter() {
        return new WalletPresenter();
    }

    @Override
    protected void initView() {
        setTitle("我的钱包");
        setActionBarIsVisible(true);
    }

    @Override
    protected void initData() {
        initViewData();
    }

    private void initViewData() {
        // The answer comes back through queryDriverWalletSuccess. This method is reused to refresh
        // after result code 1003.
        mPresenter.queryDriverWallet();
    }

    @OnClick(R.id.ly_alipay_bind)
    public void alipayBind(View view) {
        Intent intent = new Intent(this, WithdrawAccountActivity.class);
        // The wallet travels as a Serializable extra, the same way onActivityResult reads it back.
        // Before the query answers, it is null.
        intent.putExtra("driverWallet", driverWallet);
        // Both child screens use 1001, so onActivityResult treats their results the same way.
        startActivityForResult(intent, 1001);
    }

    @OnClick(R.id.ly_pay_details)
    public void payDetails(View view) {
        startActivity(new Intent(this, IncomePayDetailsActivity.class));
    }

    @OnClick(R.id.dt_withdraw)
    public void withdraw(View view){
        // Nothing happens until the wallet query has returned. A withdrawal needs a bound card
        // number; when none is set the user is told to bind an account first.
        if (driverWallet == null) {
            return;
        }
        if(TextUtils.isEmpty(driverWallet.getDriverBankCardNoSelf())){
            ToastUtils.showBottomShort("请先绑定提现账户");
            return;
        }
        Intent intent = new Intent(this, WithdrawActivity.class);
        intent.putExtra("driverWallet", driverWallet);
        startActivityForResult(intent, 1001);

    }

    @Override
    public void queryDriverWalletSuccess(DriverWallet driverWallet) {
        this.driverWallet = driverWallet;
        // A missing balance shows as "0.00". Otherwise the raw value goes through
        // MoneyUtils.parseYun for display.
        tvBalance.setText(driverWallet.getAbcBalance() == null?"0.00":MoneyUtils.parseYun(driverWallet.getAbcBalance()));
        // 钱包未开通(2为已开通)时在此界面上开通；开通框的返回和取消关闭此界面
        if (!Integer.valueOf(2).equals(driverWallet.getDriverEnterStatus())
                && getSupportFragmentManager().findFragmentByTag(WalletOpenFragment.TAG) == null) {
            // The tag lookup keeps a repeat query, for example after result 1003, from stacking a
            // second dialog over one already showing. A null status also counts as not opened,
            // because equals is called on the constant.
            WalletOpenFragment.newInstance(driverWallet).show(getSupportFragmentManager(), WalletOpenFragment.TAG);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            switch (resultCode) {
                case 1002:
                    // Result 1002 swaps in the wallet returned by the child screen without
                    // redrawing the balance. This path needs a non-null data intent carrying the
                    // extra.
                    driverWallet = (DriverWallet) data.getSerializableExtra("driverWallet");
                    break;
                case 1003:
                    // 1003 queries again, refreshing both the balance and the stored wallet. Any
                    // other result code, including a cancel, changes nothing.
                    initViewData();
                    break;
            }
        }
    }
}
