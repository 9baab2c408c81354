/*
 * Connects WaybillFeeFragment's refresh layout and list fields to its inflated layout. A missing
 * view or a view of the wrong type fails in the constructor.
 */
package com.lanvodex.linshu.driver.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvodex.linshu.driver.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WaybillFeeFragment_ViewBinding implements Unbinder {
  private WaybillFeeFragment target;

  public WaybillFeeFragment_ViewBinding(WaybillFeeFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.waybillFeeRecyclerView = Utils.findRequiredViewAsType(source, R.id.waybill_fee_recyclerview, "field 'waybillFeeRecyclerView'", RecyclerView.class);
  }

  /**
   * A second call throws because target is already null. Otherwise it clears both view fields so
   * the fragment stops holding the old views.
   */
  @Override
  public void unbind() {
    WaybillFeeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.waybillFeeRecyclerView = null;
  }
}
