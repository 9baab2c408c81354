/*
 * Binds the activity's views and its submit button by id, and reverses the binding on unbind. The
 * constructor looks up each required view, failing if one is absent, and attaches a debounced
 * click to the button that calls loadAmount. unbind nulls the activity's fields and removes the
 * listener; a second call throws.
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

public class WaybillLoadAmountActivity_ViewBinding implements Unbinder {
  private WaybillLoadAmountActivity target;

  /**
   * The button is kept so unbind can detach its listener.
   */
  private View btnLoadAmount;

  public WaybillLoadAmountActivity_ViewBinding(WaybillLoadAmountActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public WaybillLoadAmountActivity_ViewBinding(final WaybillLoadAmountActivity target, View source) {
    this.target = target;

    View view;
    target.tvWaybillCode = Utils.findRequiredViewAsType(source, R.id.tv_waybill_code, "field 'tvWaybillCode'", TextView.class);
    target.tvOrginProvince = Utils.findRequiredViewAsType(source, R.id.tv_orgin_province, "field 'tvOrginProvince'", TextView.class);
    target.tvOrginCity = Utils.findRequiredViewAsType(source, R.id.tv_orgin_city, "field 'tvOrginCity'", TextView.class);
    target.tvDestinationProvince = Utils.findRequiredViewAsType(source, R.id.tv_destination_province, "field 'tvDestinationProvince'", TextView.class);
    target.tvDestinationCity = Utils.findRequiredViewAsType(source, R.id.tv_destination_city, "field 'tvDestinationCity'", TextView.class);
    target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
    target.tvGoodsUnit = Utils.findRequiredViewAsType(source, R.id.tv_goods_unit, "field 'tvGoodsUnit'", TextView.class);
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.ry_im_elec, "field 'imageRecyclerView'", RecyclerView.class);
    target.atTextAmount = Utils.findRequiredViewAsType(source, R.id.at_text_amount, "field 'atTextAmount'", AutoCompleteTextView.class);
    // The error text names the target method, loadAmount.
    view = Utils.findRequiredView(source, R.id.btn_load_amount, "method 'loadAmount'");
    btnLoadAmount = view;
    // The debouncing listener drops rapid repeat clicks, which keeps one tap from submitting
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadAmount(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaybillLoadAmountActivity target = this.target;
    // Clearing target first marks the binding as released, so a repeated unbind hits this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWaybillCode = null;
    target.tvOrginProvince = null;
    target.tvOrginCity = null;
    target.tvDestinationProvince = null;
    target.tvDestinationCity = null;
    target.tvGoodsInfo = null;
    target.tvGoodsUnit = null;
    target.imageRecyclerView = null;
    target.atTextAmount = null;

    btnLoadAmount.setOnClickListener(null);
    btnLoadAmount = null;
  }
}
