/*
 * Renders one withdrawal record: a status title, the amount converted by MoneyUtils.parseYun with
 * a minus sign in front, the withdrawal time, and the remaining balance.
 */
package com.lanvodex.linshu.driver.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.data.entity.DriverWithdrawalLog;
import com.lanvodex.linshu.driver.utils.DateUtils;
import com.lanvodex.linshu.driver.utils.MoneyUtils;

public class WithdrawListAdapter extends BaseQuickAdapter<DriverWithdrawalLog, BaseViewHolder> {

    public WithdrawListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * For null values: an amount shows "0.00" with no minus sign or 元, a balance shows "0.00" with
     * no 余额 label, and a time shows blank.
     */
    @Override
    protected void convert(BaseViewHolder helper, DriverWithdrawalLog item) {

        // Status 1 reads as success and 2 as failure (DriverWithdrawalLog); any other value shows as in progress.
        helper.setText(R.id.tv_withdraw_item_title,item.getWithdrawalStatus() == 1 ? "提现成功" : item
                .getWithdrawalStatus() == 2 ? "提现失败" : "提现中")
        .setText(R.id.tv_withdrawal_amount,item.getWithdrawalAmount()==null?"0.00":"-"+ MoneyUtils.parseYun(item.getWithdrawalAmount())+"元")
        .setText(R.id.tv_withdrawal_time,item.getWithdrawalTime()==null?"":DateUtils.convertToString(item.getWithdrawalTime(), "yyyy-MM-dd HH:mm:ss"))
        .setText(R.id.tv_balance,item.getWithdrawalBalanceAmount() != null ? "余额"+MoneyUtils.parseYun(item.getWithdrawalBalanceAmount()):"0.00");

    }
}
