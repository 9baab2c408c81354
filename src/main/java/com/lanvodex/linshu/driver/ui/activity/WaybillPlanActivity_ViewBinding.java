/*
 * Connects WaybillPlanActivity's annotated view fields and take-order click handler to real views.
 * The constructor looks up each view by id under the given root, throwing if one is missing or of
 * the wrong type, and routes button taps to takeOrder through a debouncing listener. unbind clears
 * those fields and the click listener, and may be called only once.
 */
package com.lanvodex.linshu.driver.ui.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvodex.linshu.driver.R;

public class WaybillPlanActivity_ViewBinding implements Unbinder {
  private WaybillPlanActivity target;

  private View takeOrderView;

  public WaybillPlanActivity_ViewBinding(WaybillPlanActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public WaybillPlanActivity_ViewBinding(final WaybillPlanActivity target, View source) {
    this.target = target;

    View view;
    target.orginAddress = Utils.findRequiredViewAsType(source, R.id.orgin_address, "field 'orginAddress'", TextView.class);
    target.receiveAddress = Utils.findRequiredViewAsType(source, R.id.receive_address, "field 'receiveAddress'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsAmount = Utils.findRequiredViewAsType(source, R.id.goods_amount, "field 'goodsAmount'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.tvDamageRate = Utils.findRequiredViewAsType(source, R.id.tv_damage_rate, "field 'tvDamageRate'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_take_order, "method 'takeOrder'");
    takeOrderView = view;
    // The debouncing listener drops rapid repeat taps, so takeOrder is not run twice in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.takeOrder(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WaybillPlanActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orginAddress = null;
    target.receiveAddress = null;
    target.goodsName = null;
    target.goodsAmount = null;
    target.goodsPrice = null;
    target.remark = null;
    target.tvDamageRate = null;
    target.scrollView = null;

    // Removing the listener drops the reference to target held by the anonymous click listener.
    takeOrderView.setOnClickListener(null);
    takeOrderView = null;
  }
}
