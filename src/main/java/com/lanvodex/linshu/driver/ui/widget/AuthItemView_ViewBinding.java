/*
 * Fills an AuthItemView's five child-view fields by looking up each id in a source view and
 * checking its type. unbind clears those fields again.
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

public class AuthItemView_ViewBinding implements Unbinder {
  private AuthItemView target;

  @UiThread
  public AuthItemView_ViewBinding(AuthItemView target) {
    // Searches the target itself, matching how AuthItemView binds itself.
    this(target, target);
  }

  @UiThread
  public AuthItemView_ViewBinding(AuthItemView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the found view has
    // another type.
    target.lyCircle = Utils.findRequiredViewAsType(source, R.id.ly_circle, "field 'lyCircle'", LinearLayout.class);
    target.ivIconImage = Utils.findRequiredViewAsType(source, R.id.iv_iconImage, "field 'ivIconImage'", ImageView.class);
    target.tvItemText = Utils.findRequiredViewAsType(source, R.id.tv_itemText, "field 'tvItemText'", TextView.class);
    target.ivStatusImage = Utils.findRequiredViewAsType(source, R.id.iv_statusImage, "field 'ivStatusImage'", ImageView.class);
    target.tvWarnText = Utils.findRequiredViewAsType(source, R.id.tv_warn_text, "field 'tvWarnText'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthItemView target = this.target;
    // target is cleared on the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyCircle = null;
    target.ivIconImage = null;
    target.tvItemText = null;
    target.ivStatusImage = null;
    target.tvWarnText = null;
  }
}
