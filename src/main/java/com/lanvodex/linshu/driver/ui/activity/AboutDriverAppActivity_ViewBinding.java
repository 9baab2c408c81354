/*
 * Connects AboutDriverAppActivity to its layout: it finds the three text views and the two
 * clickable rows under a root view, and sends row taps to checkVersion and callServiceMobile.
 * Debouncing listeners drop taps that follow too quickly. unbind clears the fields and listeners
 * and may run only once.
 */
package com.lanvodex.linshu.driver.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvodex.linshu.driver.R;

public class AboutDriverAppActivity_ViewBinding implements Unbinder {
  private AboutDriverAppActivity target;

  private View lyVersionView;
  private View lyServiceMobileView;

  public AboutDriverAppActivity_ViewBinding(AboutDriverAppActivity target) {
    // Looks under the window's decor view, so the content layout must already be set or a required
    // view will not be found.
    this(target, target.getWindow().getDecorView());
  }

  public AboutDriverAppActivity_ViewBinding(final AboutDriverAppActivity target, View source) {
    this.target = target;

    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
    target.tvServiceMobile = Utils.findRequiredViewAsType(source, R.id.tv_service_mobile, "field 'tvServiceMobile'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    View view;
    // The description string is used in the error message if the row is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ly_version, "method 'checkVersion'");
    lyVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.checkVersion(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_service_mobile, "method 'callServiceMobile'");
    lyServiceMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callServiceMobile(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AboutDriverAppActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionCode = null;
    target.tvServiceMobile = null;
    target.tvUpdate = null;

    // Listeners are removed so the rows no longer refer to the activity.
    lyVersionView.setOnClickListener(null);
    lyVersionView = null;
    lyServiceMobileView.setOnClickListener(null);
    lyServiceMobileView = null;
  }
}
