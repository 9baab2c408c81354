/*
 * Fills an AuthUploadView's icon and caption fields by a checked id lookup in a source view, and
 * nulls them again in unbind.
 */
package com.lanvodex.linshu.driver.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvodex.linshu.driver.R;

public class AuthUploadView_ViewBinding implements Unbinder {
  private AuthUploadView target;

  @UiThread
  public AuthUploadView_ViewBinding(AuthUploadView target) {
    // The target is also the view that is searched.
    this(target, target);
  }

  @UiThread
  public AuthUploadView_ViewBinding(AuthUploadView target, View source) {
    this.target = target;

    // Throws if either id is missing or the found view has another type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthUploadView target = this.target;
    // Guards against unbinding twice, since target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvInfo = null;
  }
}
