/*
 * Connects UserFragment to its inflated layout in Butter Knife style. It assigns four display
 * views to the target's fields and wires seven clickable views through debouncing listeners to the
 * matching fragment methods. Each clickable view is kept in its own field so unbind can detach it.
 * unbind nulls the target's fields and these references, and it may run only once.
 */
package com.lanvodex.linshu.driver.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvodex.linshu.driver.R;

public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  private View btnLogoutView;

  private View btnEvaluateView;

  private View lyToCertificationView;

  private View lyToAboutDriverView;

  private View lyDriverWalletView;

  private View lyToSuggestionView;

  private View lyDriverContractView;

  /**
   * Each required lookup throws if its id is missing or the view has the wrong type, so the layout
   * must contain every id used here.
   */
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    // The field name tvDrierPhone must match the fragment's field exactly, since it is assigned
    // directly.
    target.tvDrierPhone = Utils.findRequiredViewAsType(source, R.id.tv_driver_phone, "field 'tvDrierPhone'", TextView.class);
    target.ivDriverPhoto = Utils.findRequiredViewAsType(source, R.id.iv_driver_photo, "field 'ivDriverPhoto'", ImageView.class);
    target.tvAverageScore = Utils.findRequiredViewAsType(source, R.id.tv_average_score, "field 'tvAverageScore'", TextView.class);
    // Logout, evaluate and the other click targets have no fields on the fragment; their views are
    // kept only for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'logout'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_evaluate, "method 'evaluate'");
    btnEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.evaluate(p0);
      }
    });
    // certification takes no View parameter, so the click is forwarded without the clicked view.
    view = Utils.findRequiredView(source, R.id.ly_to_certifacation, "method 'certification'");
    lyToCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.certification();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_to_about_driver, "method 'aboutDriver'");
    lyToAboutDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutDriver(p0);
      }
    });
    // The wallet click only forwards to the fragment; the auth-status check happens inside
    // driverWallet.
    view = Utils.findRequiredView(source, R.id.ly_driver_wallet, "method 'driverWallet'");
    lyDriverWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.driverWallet(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_to_suggestion, "method 'toSuggestion'");
    lyToSuggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSuggestion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_driver_contract, "method 'driverContract'");
    lyDriverContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.driverContract(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserFragment target = this.target;
    // Clearing target before releasing the views makes a second unbind throw instead of repeating
    // the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDriverName = null;
    target.tvDrierPhone = null;
    target.ivDriverPhoto = null;
    target.tvAverageScore = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // the fragment.
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    btnEvaluateView.setOnClickListener(null);
    btnEvaluateView = null;
    lyToCertificationView.setOnClickListener(null);
    lyToCertificationView = null;
    lyToAboutDriverView.setOnClickListener(null);
    lyToAboutDriverView = null;
    lyDriverWalletView.setOnClickListener(null);
    lyDriverWalletView = null;
    lyToSuggestionView.setOnClickListener(null);
    lyToSuggestionView = null;
    lyDriverContractView.setOnClickListener(null);
    lyDriverContractView = null;
  }
}
