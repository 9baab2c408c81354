/*
 * Connects WithdrawAccountActivity to its layout. The constructor looks up five views by id under
 * the given root, which is the decor view for the one-argument constructor, and stores them in the
 * activity's fields. tv_edit_bank and ly_add_bank are both fields and click targets, with
 * debounced listeners that call editBank and addBank. unbind clears every field and both
 * listeners, and a second call throws IllegalStateException.
 */
package com.lanvodex.linshu.driver.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvodex.linshu.driver.R;

public class WithdrawAccountActivity_ViewBinding implements Unbinder {
  private WithdrawAccountActivity target;

  private View editBankClick;

  private View addBankClick;

  public WithdrawAccountActivity_ViewBinding(WithdrawAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawAccountActivity_ViewBinding(final WithdrawAccountActivity target, View source) {
    this.target = target;

    View view;
    target.tvNoBind = Utils.findRequiredViewAsType(source, R.id.tv_no_bind, "field 'tvNoBind'", TextView.class);
    target.rlBankAccount = Utils.findRequiredViewAsType(source, R.id.rl_bank_account, "field 'rlBankAccount'", RelativeLayout.class);
    target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'tvBankAccount'", TextView.class);
    // The view is found once as a plain View and then cast, so one lookup serves both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tv_edit_bank, "field 'tvEditBank' and method 'editBank'");
    target.tvEditBank = Utils.castView(view, R.id.tv_edit_bank, "field 'tvEditBank'", TextView.class);
    editBankClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.editBank(clicked);
      }
    });
    // Same pattern as the edit view. The add row's view is kept so that unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.ly_add_bank, "field 'lyAddBank' and method 'addBank'");
    target.lyAddBank = Utils.castView(view, R.id.ly_add_bank, "field 'lyAddBank'", LinearLayout.class);
    addBankClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addBank(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind call fail on the check above.
    this.target = null;

    target.tvNoBind = null;
    target.rlBankAccount = null;
    target.tvBankAccount = null;
    target.tvEditBank = null;
    target.lyAddBank = null;

    // Both listeners are removed, so neither view keeps a reference to the activity after unbind.
    editBankClick.setOnClickListener(null);
    editBankClick = null;
    addBankClick.setOnClickListener(null);
    addBankClick = null;
  }
}
