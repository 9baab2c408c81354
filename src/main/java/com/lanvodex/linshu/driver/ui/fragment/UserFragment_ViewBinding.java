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

  private View view2131296396;

  private View view2131296390;

  private View view2131296684;

  private View view2131296683;

  private View view2131296668;

  private View view2131296685;

  private View view2131296667;

  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvDrierPhone = Utils.findRequiredViewAsType(source, R.id.tv_driver_phone, "field 'tvDrierPhone'", TextView.class);
    target.ivDriverPhoto = Utils.findRequiredViewAsType(source, R.id.iv_driver_photo, "field 'ivDriverPhoto'", ImageView.class);
    target.tvAverageScore = Utils.findRequiredViewAsType(source, R.id.tv_average_score, "field 'tvAverageScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'logout'");
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_evaluate, "method 'evaluate'");
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.evaluate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_to_certifacation, "method 'certification'");
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.certification();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_to_about_driver, "method 'aboutDriver'");
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutDriver(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_driver_wallet, "method 'driverWallet'");
    view2131296668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.driverWallet(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_to_suggestion, "method 'toSuggestion'");
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSuggestion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_driver_contract, "method 'driverContract'");
    view2131296667 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDriverName = null;
    target.tvDrierPhone = null;
    target.ivDriverPhoto = null;
    target.tvAverageScore = null;

    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
  }
}
