/*
 * Looks up the five fields by id and wires the two buttons to sendValidCode and withdraw through
 * debouncing listeners. It keeps each button view so unbind can detach its listener. The send-code
 * view is both a field and a click source; the confirm button is only a click source.
 */
package com.lanvodex.linshu.driver.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvodex.linshu.driver.R;

/**
 * Binds the withdrawal form, the send-code button and the confirm button.
 */
public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * Kept only so unbind can remove the listener from the same view.
   */
  private View btnValidCodeView;

  private View btnWithdrawView;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.tvAvailableBalance = Utils.findRequiredViewAsType(source, R.id.tv_available_balance, "field 'tvAvailableBalance'", TextView.class);
    target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'tvBankAccount'", TextView.class);
    target.edWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.ed_withdrawal_amount, "field 'edWithdrawalAmount'", EditText.class);
    target.edValidCode = Utils.findRequiredViewAsType(source, R.id.ed_valid_code, "field 'edValidCode'", EditText.class);
    // Found once as a plain View and then cast, so a missing id or a view that is not a TextView
    // throws here.
    view = Utils.findRequiredView(source, R.id.btn_valid_code, "field 'btnValidCode' and method 'sendValidCode'");
    target.btnValidCode = Utils.castView(view, R.id.btn_valid_code, "field 'btnValidCode'", TextView.class);
    btnValidCodeView = view;
    // The debouncing listener drops a second tap that arrives before the first one's reset is
    // posted, so a quick double tap sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendValidCode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "method 'withdraw'");
    btnWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAvailableBalance = null;
    target.tvBankAccount = null;
    target.edWithdrawalAmount = null;
    target.edValidCode = null;
    target.btnValidCode = null;

    // Listeners are removed as well as fields, so a late tap cannot reach the finished activity.
    btnValidCodeView.setOnClickListener(null);
    btnValidCodeView = null;

    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
  }
}
