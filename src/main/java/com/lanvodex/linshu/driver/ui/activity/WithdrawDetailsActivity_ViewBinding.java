/*
 * Looks up the eight detail TextViews of WithdrawDetailsActivity by id in the given root, or in
 * the window's decor view through the one-argument constructor. On unbind it sets each field back
 * to null.
 */
package com.lanvodex.linshu.driver.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvodex.linshu.driver.R;

/**
 * Binds the withdrawal log's text views.
 */
public class WithdrawDetailsActivity_ViewBinding implements Unbinder {
  private WithdrawDetailsActivity target;

  public WithdrawDetailsActivity_ViewBinding(WithdrawDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails fast: a missing id or a view of another type throws at bind time, and the
   * message names the field.
   */
  public WithdrawDetailsActivity_ViewBinding(final WithdrawDetailsActivity target, View source) {
    this.target = target;

    target.tvWithdrawCode = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_code, "field 'tvWithdrawCode'", TextView.class);
    target.tvWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_amount, "field 'tvWithdrawAmount'", TextView.class);
    target.tvWithdrawStatus = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_status, "field 'tvWithdrawStatus'", TextView.class);
    target.tvWithdrawTime = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_time, "field 'tvWithdrawTime'", TextView.class);
    target.tvWithdrawFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_finish_time, "field 'tvWithdrawFinishTime'", TextView.class);
    target.tvWithdrawBalance = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_balance, "field 'tvWithdrawBalance'", TextView.class);
    target.tvWithdrawAccount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_account, "field 'tvWithdrawAccount'", TextView.class);
    target.tvWithdrawRemark = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_remark, "field 'tvWithdrawRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawDetailsActivity target = this.target;
    // The target is cleared before the fields, so calling unbind twice throws instead of touching
    // a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above must be nulled here too, so adding a view means adding a line in
    // both places.
    target.tvWithdrawCode = null;
    target.tvWithdrawAmount = null;
    target.tvWithdrawStatus = null;
    target.tvWithdrawTime = null;
    target.tvWithdrawFinishTime = null;
    target.tvWithdrawBalance = null;
    target.tvWithdrawAccount = null;
    target.tvWithdrawRemark = null;
  }
}
