/*
 * Binds WithdrawListFragment's refresh layout and list view out of its inflated layout, and sets
 * them to null again on unbind.
 */
package com.lanvodex.linshu.driver.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvodex.linshu.driver.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WithdrawListFragment_ViewBinding implements Unbinder {
  private WithdrawListFragment target;

  @UiThread
  public WithdrawListFragment_ViewBinding(WithdrawListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is missing or of another type; the quoted field
    // name is used in that error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.withdrawRecyclerview = Utils.findRequiredViewAsType(source, R.id.withdraw_recyclerview, "field 'withdrawRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawListFragment target = this.target;
    // target is cleared by the first unbind, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these cleared, the fragment holds no views from a destroyed layout.
    target.smartRefreshLayout = null;
    target.withdrawRecyclerview = null;
  }
}
