/*
 * Looks up the ViewPager by id in the given root, or in the window's decor view, and sets it back
 * to null on unbind.
 */
package com.lanvodex.linshu.driver.ui.activity;

import android.view.View;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvodex.linshu.driver.R;

/**
 * Binds the pager of the income and withdrawal pages.
 */
public class IncomePayDetailsActivity_ViewBinding implements Unbinder {
  private IncomePayDetailsActivity target;

  public IncomePayDetailsActivity_ViewBinding(IncomePayDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IncomePayDetailsActivity_ViewBinding(final IncomePayDetailsActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    IncomePayDetailsActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
