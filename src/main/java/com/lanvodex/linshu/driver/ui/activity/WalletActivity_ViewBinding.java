/*
 * Connects WalletActivity to its layout. tvBalance is filled in, and the account-binding row, the
 * payment-details row and the withdraw button each get a debounced click listener that calls the
 * matching activity method with the tapped view. unbind clears the field and detaches all three
 * listeners, and may run only once.
 */
package com.lanvodex.linshu.driver.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvodex.linshu.driver.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View lyAlipayBindView;

  private View lyPayDetailsView;

  private View dtWithdrawView;

  public WalletActivity_ViewBinding(WalletActivity target) {
    // The decor view is the search root, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a TextView.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ly_alipay_bind, "method 'alipayBind'");
    lyAlipayBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alipayBind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_pay_details, "method 'payDetails'");
    lyPayDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payDetails(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dt_withdraw, "method 'withdraw'");
    dtWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;

    // Clearing the listeners releases the anonymous instances, which hold the activity through the
    // captured final target.
    lyAlipayBindView.setOnClickListener(null);
    lyAlipayBindView = null;

    lyPayDetailsView.setOnClickListener(null);
    lyPayDetailsView = null;

    dtWithdrawView.setOnClickListener(null);
    dtWithdrawView = null;
  }
}
