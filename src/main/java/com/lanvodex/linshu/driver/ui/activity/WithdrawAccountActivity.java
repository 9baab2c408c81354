/*
 * Shows the driver's withdrawal account taken from the "driverWallet" extra and lets the driver
 * add or edit a bank account in AddBankActivity. initViewData puts the screen in one of two
 * states: an account row with the account text, or an unbound notice with an add row. When
 * AddBankActivity returns code 1002 for request 1001, the returned wallet redraws the screen and
 * is passed on to this screen's caller with the same 1002 code. No presenter is used.
 */
package com.lanvodex.linshu.driver.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.base.BaseActivity;
import com.lanvodex.linshu.driver.base.BasePresenter;
import com.lanvodex.linshu.driver.data.entity.DriverWallet;

public class WithdrawAccountActivity extends BaseActivity {

    @BindView(R.id.tv_no_bind)
    TextView tvNoBind;
    @BindView(R.id.rl_bank_account)
    RelativeLayout rlBankAccount;
    @BindView(R.id.tv_bank_account)
    TextView tvBankAccount;
    @BindView(R.id.tv_edit_bank)
    TextView tvEditBank;
    @BindView(R.id.ly_add_bank)
    LinearLayout lyAddBank;

    private DriverWallet driverWallet;

    /**
     * 初始化我的Presenter
     *
     * @return
     */
    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("提现账户");
        setActionBarIsVisible(true);
    }

    @Override
    protected void initData() {
        driverWallet = (DriverWallet) getIntent().getSerializableExtra("driverWallet");
        initViewData(driverWallet);
    }

    /**
     * The order of the checks decides what is shown: an Alipay account wins over a bank card.
     * Example: a wallet with only a card number shows that number in the account row, and a null
     * wallet or one with both values empty shows the unbound notice and the add row.
     */
    private void initViewData(DriverWallet driverWallet) {
        // A bound Alipay account is shown in the account row, as a bound card is below.
        if (driverWallet != null && !TextUtils.isEmpty(driverWallet.getDriverAlipayAccount())) {
            tvNoBind.setVisibility(View.GONE);
            rlBankAccount.setVisibility(View.VISIBLE);
            lyAddBank.setVisibility(View.GONE);
            tvBankAccount.setText(driverWallet.getDriverAlipayAccount());
        } else if (driverWallet != null && !TextUtils.isEmpty(driverWallet.getDriverBankCardNoSelf())) {
            tvNoBind.setVisibility(View.GONE);
            rlBankAccount.setVisibility(View.VISIBLE);
            lyAddBank.setVisibility(View.GONE);
            tvBankAccount.setText(driverWallet.getDriverBankCardNoSelf());
        } else {
            tvNoBind.setVisibility(View.VISIBLE);
            lyAddBank.setVisibility(View.VISIBLE);
            rlBankAccount.setVisibility(View.GONE);
        }

    }


    @OnClick(R.id.ly_add_bank)
    public void addBank(View view) {
        Intent intent = new Intent(this, AddBankActivity.class);
        // Request code 1001 is the one onActivityResult checks, together with result code 1002.
        startActivityForResult(intent, 1001);
    }

    @OnClick(R.id.tv_edit_bank)
    public void editBank(View view) {
        Intent intent = new Intent(this, AddBankActivity.class);
        // Edit passes the current wallet to AddBankActivity, while add passes none.
        intent.putExtra("driverWallet", driverWallet);
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. The returned intent is expected to carry a "driverWallet" extra.
        if (requestCode == 1001 && resultCode == 1002) {
            driverWallet = (DriverWallet) data.getSerializableExtra("driverWallet");
            initViewData(driverWallet);
            Intent intent = new Intent();
            intent.putExtra("driverWallet", driverWallet);
            // The result is set without finishing, so the caller receives it when the user leaves
            // this screen.
            setResult(1002, intent);
        }
    }

    /**
     * 获得布局ID
     *
     * @return
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_account;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Writes lifecycle events to standard output only.
        System.out.println("onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("onResume");
    }
}
