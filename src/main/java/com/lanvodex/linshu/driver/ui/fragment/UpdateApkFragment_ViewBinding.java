/*
 * Connects UpdateApkFragment to its inflated layout in Butter Knife style. The constructor looks
 * up each view by id, assigns it to the target's field and attaches click listeners that forward
 * to cancel, update and installApk. The clickable views are kept so that unbind can detach their
 * listeners and clear every field.
 */
package com.lanvodex.linshu.driver.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvodex.linshu.driver.R;

public class UpdateApkFragment_ViewBinding implements Unbinder {
  private UpdateApkFragment target;

  private View btnCancelView;

  private View btnUpdateView;

  private View btnInstallView;

  /**
   * Each required lookup throws if the id is absent or the view has the wrong type; the
   * description string names the field or method in that error.
   */
  public UpdateApkFragment_ViewBinding(final UpdateApkFragment target, View source) {
    this.target = target;

    View view;
    target.pbUpdate = Utils.findRequiredViewAsType(source, R.id.pb_update, "field 'pbUpdate'", ProgressBar.class);
    target.lyButton = Utils.findRequiredViewAsType(source, R.id.ly_button, "field 'lyButton'", LinearLayout.class);
    target.lyInstall = Utils.findRequiredViewAsType(source, R.id.ly_install, "field 'lyInstall'", LinearLayout.class);
    target.tvProcess = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tvProcess'", TextView.class);
    target.lyProgress = Utils.findRequiredViewAsType(source, R.id.ly_progrecess, "field 'lyProgress'", LinearLayout.class);
    // btn_cancel is both a field and a click target, so it is found once and then cast separately
    // for the field.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'cancel'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
    target.tvApkDeclare = Utils.findRequiredViewAsType(source, R.id.tv_apk_declare, "field 'tvApkDeclare'", TextView.class);
    target.tvUpdateInfo = Utils.findRequiredViewAsType(source, R.id.tv_update_info, "field 'tvUpdateInfo'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // btn_update and btn_install have no fields on the target; they are kept here only so unbind
    // can remove their listeners.
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'update'");
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_install, "method 'installApk'");
    btnInstallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.installApk(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateApkFragment target = this.target;
    // Only one unbind is allowed; clearing target right after makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbUpdate = null;
    target.lyButton = null;
    target.lyInstall = null;
    target.tvProcess = null;
    target.lyProgress = null;
    target.btnCancel = null;
    target.tvApkDeclare = null;
    target.tvUpdateInfo = null;
    target.tvTitle = null;

    // Removing the listeners drops the views' references back to the fragment, so a retained view
    // cannot keep it alive.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    btnInstallView.setOnClickListener(null);
    btnInstallView = null;
  }
}
