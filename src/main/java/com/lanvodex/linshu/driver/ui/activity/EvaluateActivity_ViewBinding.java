/*
 * Assigns EvaluateActivity's three score text views from the views with matching ids and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view.
 */
package com.lanvodex.linshu.driver.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvodex.linshu.driver.R;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or the view is not a TextView, so a layout change
   * shows up at bind time.
   */
  public EvaluateActivity_ViewBinding(EvaluateActivity target, View source) {
    this.target = target;

    target.tvSocre1 = Utils.findRequiredViewAsType(source, R.id.tv_socre1, "field 'tvSocre1'", TextView.class);
    target.tvSocre2 = Utils.findRequiredViewAsType(source, R.id.tv_socre2, "field 'tvSocre2'", TextView.class);
    target.tvSocre3 = Utils.findRequiredViewAsType(source, R.id.tv_socre3, "field 'tvSocre3'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSocre1 = null;
    target.tvSocre2 = null;
    target.tvSocre3 = null;
  }
}
