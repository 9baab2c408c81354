/*
 * Binds the take-order screen's views into TakeOrderActivity's fields and sends their events to
 * its methods, using ButterKnife's lookup helpers. The constructor fills six fields, attaches a
 * text watcher to the vehicle-number input and a debounced click listener to the take-order
 * button. unbind reverses all of it and may run only once, after which neither listener reaches
 * the activity.
 */
package com.lanvodex.linshu.driver.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvodex.linshu.driver.R;

public class TakeOrderActivity_ViewBinding implements Unbinder {
  private TakeOrderActivity target;

  /**
   * The view is kept next to its watcher so that unbind can detach the exact instance that was
   * added.
   */
  private View edVehicleNumView;
  private TextWatcher edVehicleNumTextWatcher;

  private View btnTakeOrderView;

  public TakeOrderActivity_ViewBinding(TakeOrderActivity target) {
    // The search starts at the window's decor view, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TakeOrderActivity_ViewBinding(final TakeOrderActivity target, View source) {
    this.target = target;

    target.tvVehicleNumInfo = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_num_info, "field 'tvVehicleNumInfo'", TextView.class);
    View view;
    // findRequiredView throws rather than returning null when the id is absent. The description
    // string names the field and method that needed the view in that error.
    view = Utils.findRequiredView(source, R.id.ed_vehicle_num, "field 'edVehicleNum' and method 'edVehicleNumTextChanged'");
    target.edVehicleNum = Utils.castView(view, R.id.ed_vehicle_num, "field 'edVehicleNum'", EditText.class);
    edVehicleNumView = view;
    edVehicleNumTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged is forwarded. castParam casts the CharSequence to Editable and throws
        // if it is of another type.
        target.edVehicleNumTextChanged(Utils.castParam(p0, "onTextChanged", 0, "edVehicleNumTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(edVehicleNumTextWatcher);
    target.edGoodsWeight = Utils.findRequiredViewAsType(source, R.id.ed_goods_weight, "field 'edGoodsWeight'", EditText.class);
    target.tvGoodsUnit = Utils.findRequiredViewAsType(source, R.id.tv_goods_unit, "field 'tvGoodsUnit'", TextView.class);
    target.edEstimatedWeight = Utils.findRequiredViewAsType(source, R.id.ed_estimated_weight, "field 'edEstimatedWeight'", EditText.class);
    target.lyEstimatedWeight = Utils.findRequiredViewAsType(source, R.id.ly_estimated_weight, "field 'lyEstimatedWeight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_take_order, "method 'takeOrder'");
    btnTakeOrderView = view;
    // The anonymous listener captures target, so clearing it in unbind is what stops the button
    // from holding the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeOrder(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TakeOrderActivity target = this.target;
    // target is cleared on the first call, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVehicleNumInfo = null;
    target.edVehicleNum = null;
    target.edGoodsWeight = null;
    target.tvGoodsUnit = null;
    target.edEstimatedWeight = null;
    target.lyEstimatedWeight = null;

    ((TextView) edVehicleNumView).removeTextChangedListener(edVehicleNumTextWatcher);
    edVehicleNumTextWatcher = null;
    edVehicleNumView = null;

    // Detaching through the saved view still works after the activity's own fields were nulled
    // above.
    btnTakeOrderView.setOnClickListener(null);
    btnTakeOrderView = null;
  }
}
