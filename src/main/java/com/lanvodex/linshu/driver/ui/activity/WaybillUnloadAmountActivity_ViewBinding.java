/*
 * Connects WaybillUnloadAmountActivity to its layout. The constructor looks up nine views by id
 * under the given root and stores them in the activity's fields. The one-argument constructor uses
 * the window's decor view as the root. It also puts a debounced click listener on the confirm
 * button that calls unloadAmount. unbind clears those fields and the listener, and may run only
 * once.
 */
package com.lanvodex.linshu.driver.ui.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvodex.linshu.driver.R;

public class WaybillUnloadAmountActivity_ViewBinding implements Unbinder {
  private WaybillUnloadAmountActivity target;

  private View unloadAmountView;

  public WaybillUnloadAmountActivity_ViewBinding(WaybillUnloadAmountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaybillUnloadAmountActivity_ViewBinding(final WaybillUnloadAmountActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the view is missing or has another type, so a layout change
    // shows up when the screen opens.
    target.tvWaybillCode = Utils.findRequiredViewAsType(source, R.id.tv_waybill_code, "field 'tvWaybillCode'", TextView.class);
    target.tvOrginProvince = Utils.findRequiredViewAsType(source, R.id.tv_orgin_province, "field 'tvOrginProvince'", TextView.class);
    target.tvOrginCity = Utils.findRequiredViewAsType(source, R.id.tv_orgin_city, "field 'tvOrginCity'", TextView.class);
    target.tvDestinationProvince = Utils.findRequiredViewAsType(source, R.id.tv_destination_province, "field 'tvDestinationProvince'", TextView.class);
    target.tvDestinationCity = Utils.findRequiredViewAsType(source, R.id.tv_destination_city, "field 'tvDestinationCity'", TextView.class);
    target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
    target.tvGoodsUnit = Utils.findRequiredViewAsType(source, R.id.tv_goods_unit, "field 'tvGoodsUnit'", TextView.class);
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.ry_im_elec, "field 'imageRecyclerView'", RecyclerView.class);
    target.atTextUnloadAmount = Utils.findRequiredViewAsType(source, R.id.at_text_unload_amount, "field 'atTextUnloadAmount'", AutoCompleteTextView.class);
    // The button is not stored in a field of the activity. It is kept here only so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_unload_amount, "method 'unloadAmount'");
    unloadAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.unloadAmount(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WaybillUnloadAmountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call hits the check above and throws
    // IllegalStateException.
    this.target = null;

    target.tvWaybillCode = null;
    target.tvOrginProvince = null;
    target.tvOrginCity = null;
    target.tvDestinationProvince = null;
    target.tvDestinationCity = null;
    target.tvGoodsInfo = null;
    target.tvGoodsUnit = null;
    target.imageRecyclerView = null;
    target.atTextUnloadAmount = null;

    // Removing the listener means the button no longer refers to the activity through the
    // anonymous listener.
    unloadAmountView.setOnClickListener(null);
    unloadAmountView = null;
  }
}
