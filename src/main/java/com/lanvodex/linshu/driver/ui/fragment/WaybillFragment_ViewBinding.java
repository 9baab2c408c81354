/*
 * Binds WaybillFragment's refresh layout and list view out of its inflated layout, and sets them
 * to null again on unbind.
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

public class WaybillFragment_ViewBinding implements Unbinder {
  private WaybillFragment target;

  @UiThread
  public WaybillFragment_ViewBinding(WaybillFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type; the quoted field
    // name goes into that error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.waybillRecyclerView = Utils.findRequiredViewAsType(source, R.id.waybill_recyclerview, "field 'waybillRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaybillFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's null check on smartRefreshLayout stops late RxBus events from
    // touching the view.
    target.smartRefreshLayout = null;
    target.waybillRecyclerView = null;
  }
}
