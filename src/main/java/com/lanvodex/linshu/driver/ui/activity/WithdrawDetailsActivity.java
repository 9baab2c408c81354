/*
 * Fills eight text views from one DriverWithdrawalLog carried in the Intent under
 * Constant.DRIVERWITHDRAWALLOG. Amounts are converted through MoneyUtils and timestamps are
 * formatted to a date-time pattern. The presenter is created, but initData makes no call on it.
 */
package com.lanvodex.linshu.driver.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.base.BaseActivity;
import com.lanvodex.linshu.driver.common.Constant;
import com.lanvodex.linshu.driver.contract.WithdrawDetailsContract;
import com.lanvodex.linshu.driver.data.entity.DriverWithdrawalLog;
import com.lanvodex.linshu.driver.presenter.WithdrawDetailsPresenter;
import com.lanvodex.linshu.driver.utils.DateUtils;
import com.lanvodex.linshu.driver.utils.MoneyUtils;

/**
 * 提现详情: shows the withdrawal log the list hands over; nothing is asked of the server.
 */
public class WithdrawDetailsActivity extends BaseActivity<WithdrawDetailsPresenter> implements WithdrawDetailsContract.View {

    @BindView(R.id.tv_withdraw_code)
    TextView tvWithdrawCode;
    @BindView(R.id.tv_withdraw_amount)
    TextView tvWithdrawAmount;
    @BindView(R.id.tv_withdraw_status)
    TextView tvWithdrawStatus;
    @BindView(R.id.tv_withdraw_time)
    TextView tvWithdrawTime;
    @BindView(R.id.tv_withdraw_finish_time)
    TextView tvWithdrawFinishTime;
    @BindView(R.id.tv_withdraw_balance)
    TextView tvWithdrawBalance;
    @BindView(R.id.tv_withdraw_account)
    TextView tvWithdrawAccount;
    @BindView(R.id.tv_withdraw_remark)
    TextView tvWithdrawRemark;

    @Override
    protected WithdrawDetailsPresenter loadPresenter() {
        return new WithdrawDetailsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_details;
    }

    @Override
    protected void initView() {
        setTitle("提现详情");
        setActionBarIsVisible(true);
    }

    @Override
    protected void initData() {
        DriverWithdrawalLog log = (DriverWithdrawalLog) getIntent().getSerializableExtra(Constant.DRIVERWITHDRAWALLOG);
        tvWithdrawCode.setText(log.getWithdrawalCode());
        // A null amount shows the fixed text 0.00; any other value shows parseYun's text followed
        // by 元.
        tvWithdrawAmount.setText(log.getWithdrawalAmount() == null ? "0.00" : MoneyUtils.parseYun(log.getWithdrawalAmount()) + "元");
        // 0 待审核, 1 审核成功, 2 审核失败
        Integer status = log.getWithdrawalStatus();
        // Null and 0 both read as in progress and 1 as success; any other value, 2 or unknown,
        // reads as failure.
        tvWithdrawStatus.setText(status == null || status == 0 ? "提现中" : status == 1 ? "提现成功" : "提现失败");
        tvWithdrawTime.setText(time(log.getWithdrawalTime()));
        tvWithdrawFinishTime.setText(time(log.getWithdrawalFinishTime()));
        // The balance field follows the same null-to-0.00 rule as the amount.
        tvWithdrawBalance.setText(log.getWithdrawalBalanceAmount() == null ? "0.00" : MoneyUtils.parseYun(log.getWithdrawalBalanceAmount()) + "元");
        tvWithdrawAccount.setText(log.getWithdrawalAlipayAccount());
        tvWithdrawRemark.setText(log.getWithdrawalRemark());
    }

    /**
     * A null timestamp gives an empty string; any other is formatted with the pattern yyyy-MM-dd
     * HH:mm:ss.
     */
    private static String time(Long time) {
        return time == null ? "" : DateUtils.convertToString(time, "yyyy-MM-dd HH:mm:ss");
    }
}
