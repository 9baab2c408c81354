/*
 * Runs a two-step withdrawal. The send-code button asks the presenter to start a withdrawal for
 * the stored driver's phone, and the confirm button hands over to the presenter. Through
 * WithdrawContract.View the screen exposes check and getter methods for the presenter to read the
 * amount and the SMS code. Balance and card text come from a DriverWallet passed in the launching
 * Intent. Balances are held in hundredths of a yuan, which is why the amount check multiplies the
 * entered yuan by 100.
 */
package com.lanvodex.linshu.driver.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.base.BaseActivity;
import com.lanvodex.linshu.driver.contract.WithdrawContract;
import com.lanvodex.linshu.driver.data.entity.Driver;
import com.lanvodex.linshu.driver.data.entity.DriverWallet;
import com.lanvodex.linshu.driver.data.entity.Withdrawal;
import com.lanvodex.linshu.driver.presenter.WithdrawPresenter;
import com.lanvodex.linshu.driver.utils.CDTimerUtils;
import com.lanvodex.linshu.driver.utils.MoneyUtils;
import com.lanvodex.linshu.driver.utils.SPUtils;
import com.lanvodex.linshu.driver.utils.ToastUtils;

/**
 * 提现 to the bound card: an SMS code is asked for, then the amount is confirmed with it.
 * Returns 1003, so the wallet asks the server for its balance again.
 */
public class WithdrawActivity extends BaseActivity<WithdrawPresenter> implements WithdrawContract.View {

    @BindView(R.id.tv_available_balance)
    TextView tvAvailableBalance;
    @BindView(R.id.tv_bank_account)
    TextView tvBankAccount;
    @BindView(R.id.ed_withdrawal_amount)
    EditText edWithdrawalAmount;
    @BindView(R.id.ed_valid_code)
    EditText edValidCode;
    @BindView(R.id.btn_valid_code)
    TextView btnValidCode;

    /**
     * Set once in initData from the Intent, then read by balance() for both the display and the
     * amount check.
     */
    private DriverWallet driverWallet;

    @Override
    protected WithdrawPresenter loadPresenter() {
        return new WithdrawPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initView() {
        setTitle("提现");
        setActionBarIsVisible(true);
    }

    @Override
    protected void initData() {
        driverWallet = (DriverWallet) getIntent().getSerializableExtra("driverWallet");
        tvAvailableBalance.setText("可提现余额 " + MoneyUtils.parseYun(balance()) + " 元");
        // The bank name and a trailing space are put before the card number only when a bank name
        // is present.
        tvBankAccount.setText((driverWallet.getDriverOpenBankName() == null ? "" : driverWallet.getDriverOpenBankName() + " ")
                + driverWallet.getDriverBankCardNoSelf());
    }

    /**
     * Returns the balance in hundredths of a yuan and counts a null balance as zero, so a wallet
     * with no balance refuses every amount.
     */
    private long balance() {
        return driverWallet.getAbcBalance() == null ? 0 : driverWallet.getAbcBalance();
    }

    @OnClick(R.id.btn_valid_code)
    public void sendValidCode(View view) {
        // The phone number comes from the driver object saved under the key "driver".
        mPresenter.createWithdraw(SPUtils.getObject("driver", Driver.class).getDriverPhone());
    }

    @OnClick(R.id.btn_withdraw)
    public void withdraw(View view) {
        mPresenter.confirmWithdraw(new Withdrawal());
    }

    /**
     * True when the amount is missing, not above zero or above the balance.
     */
    @Override
    public boolean checkAvailableBalance() {
        String amount = getWithdrawalAmount();
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.showBottomShort("请输入提现金额");
            return true;
        }
        // Text that is not a number is treated as 0, so it gets the not-above-zero message instead
        // of throwing.
        double yuan;
        try {
            yuan = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            yuan = 0;
        }
        // Yuan are rounded to hundredths before comparing. 0.004 becomes 0 and is refused, while
        // 12.3 becomes 1230 and passes only if balance() is at least 1230.
        if (Math.round(yuan * 100) <= 0) {
            ToastUtils.showBottomShort("请输入正确的提现金额");
            return true;
        }
        if (Math.round(yuan * 100) > balance()) {
            ToastUtils.showBottomShort("提现金额不能大于可提现余额");
            return true;
        }
        return false;
    }

    @Override
    public String getWithdrawalAmount() {
        return edWithdrawalAmount.getText().toString().trim();
    }

    @Override
    public void createWithdrawSuccess(String result) {
        new CDTimerUtils(btnValidCode, 60000, 1000).start();
    }

    @Override
    public void createWithdrawFail(String errMessage) {
        ToastUtils.showBottomShort(errMessage);
    }

    @Override
    public String getValidCode() {
        return edValidCode.getText().toString().trim();
    }

    /**
     * Returns true when the code is empty, in the same sense as checkAvailableBalance, where true
     * means stop.
     */
    @Override
    public boolean checkValidCodeNull() {
        if (TextUtils.isEmpty(getValidCode())) {
            ToastUtils.showBottomShort("请输入短信验证码");
            return true;
        }
        return false;
    }

    @Override
    public void confirmWithdrawSuccess() {
        ToastUtils.showBottomShort("提现申请已提交");
        setResult(1003);
        finish();
    }

    @Override
    public void confirmWithdrawFail(String errMessage) {
        ToastUtils.showBottomShort(errMessage);
    }
}
