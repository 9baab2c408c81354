/*
 * Connects LoginActivity's fields and handler methods to views by id, in the form ButterKnife uses
 * for bind(activity). The constructor finds each required view under the source view, casts it
 * into the activity's field, and attaches a listener that forwards events to the matching method.
 * It keeps each view that received a listener so unbind can detach them all. unbind can run only
 * once, and it leaves the activity's bound fields null.
 */
package com.lanvodex.linshu.driver.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvodex.linshu.driver.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnValidCodeView;

  private View ckProtocolView;

  private View btnLoginView;

  private View tvProtocolView;

  private View tvPrivacyView;

  /**
   * The window's decor view is the search root, so every id must be present in the activity's
   * inflated layout.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, the lookup throws, and the quoted text
    // names the field in the message.
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", EditText.class);
    target.inputValidCode = Utils.findRequiredViewAsType(source, R.id.input_valid_code, "field 'inputValidCode'", EditText.class);
    // A single lookup serves both the textBtnValidCode field and the sendValidCode click handler.
    view = Utils.findRequiredView(source, R.id.btn_valid_code, "field 'textBtnValidCode' and method 'sendValidCode'");
    target.textBtnValidCode = Utils.castView(view, R.id.btn_valid_code, "field 'textBtnValidCode'", TextView.class);
    btnValidCodeView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, so a
    // quick double tap calls sendValidCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendValidCode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_protocol, "field 'ckProtocol' and method 'checkPolicy'");
    target.ckProtocol = Utils.castView(view, R.id.ck_protocol, "field 'ckProtocol'", CheckBox.class);
    ckProtocolView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // castParam narrows the CompoundButton argument to the CheckBox type that checkPolicy
        // declares.
        target.checkPolicy(Utils.castParam(p0, "onCheckedChanged", 0, "checkPolicy", 0, CheckBox.class), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClickProtocol'");
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProtocol(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClickPrivacy'");
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrivacy(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputPhone = null;
    target.inputValidCode = null;
    target.textBtnValidCode = null;
    target.ckProtocol = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling
    // into the released activity.
    btnValidCodeView.setOnClickListener(null);
    btnValidCodeView = null;
    ((CompoundButton) ckProtocolView).setOnCheckedChangeListener(null);
    ckProtocolView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
  }
}
