/*
 * Assigns a ContractItemView's four child-view fields by checked id lookup in a source view.
 * unbind nulls those fields, and a second unbind is rejected.
 */
package com.lanvodex.linshu.driver.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvodex.linshu.driver.R;

public class ContractItemView_ViewBinding implements Unbinder {
  private ContractItemView target;

  @UiThread
  public ContractItemView_ViewBinding(ContractItemView target) {
    // Searches within the target itself.
    this(target, target);
  }

  @UiThread
  public ContractItemView_ViewBinding(ContractItemView target, View source) {
    this.target = target;

    // Each call throws, naming the field, if its id is absent or the view has another type. The
    // ids match those in ContractItemView's BindView annotations.
    target.lyCircle = Utils.findRequiredViewAsType(source, R.id.ly_circle, "field 'lyCircle'", LinearLayout.class);
    target.ivIconImage = Utils.findRequiredViewAsType(source, R.id.iv_iconImage, "field 'ivIconImage'", ImageView.class);
    target.tvItemText = Utils.findRequiredViewAsType(source, R.id.tv_itemText, "field 'tvItemText'", TextView.class);
    target.tvItemBtnText = Utils.findRequiredViewAsType(source, R.id.tv_itemBtnText, "field 'tvItemBtnText'", TextView.class);
  }

  @Override
  public void unbind() {
    ContractItemView target = this.target;
    // target is cleared before the fields, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyCircle = null;
    target.ivIconImage = null;
    target.tvItemText = null;
    target.tvItemBtnText = null;
  }
}
