/*
 * Connects WalletOpenFragment's annotated view fields and click methods to its inflated layout.
 * The constructor looks up each required view by id and fails if one is missing or of the wrong
 * type. It then installs debounced click listeners that call the fragment's handlers. unbind
 * reverses all of this and may run only once.
 */
package com.lanvodex.linshu.driver.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvodex.linshu.driver.R;

public class WalletOpenFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private WalletOpenFragment target;

  /**
   * These clickable views are kept only so that unbind can remove their listeners.
   */
  private View btnValidCodeView;

  private View btnBackView;

  private View btnCancelView;

  private View btnSureView;

  private View btnOpenView;

  public WalletOpenFragment_ViewBinding(final WalletOpenFragment target, View source) {
    this.target = target;

    View view;
    target.edValidCode = Utils.findRequiredViewAsType(source, R.id.ed_valid_code, "field 'edValidCode'", EditText.class);
    target.edDriverPhone = Utils.findRequiredViewAsType(source, R.id.ed_driver_phone, "field 'edDriverPhone'", EditText.class);
    // A single lookup serves both the btnValidCode field and the validCode click method, and
    // castView narrows it to TextView.
    view = Utils.findRequiredView(source, R.id.btn_valid_code, "field 'btnValidCode' and method 'validCode'");
    target.btnValidCode = Utils.castView(view, R.id.btn_valid_code, "field 'btnValidCode'", TextView.class);
    btnValidCodeView = view;
    // The debounced listener drops a quick second tap, so a double tap sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validCode();
      }
    });
    target.lyOpenWallet = Utils.findRequiredViewAsType(source, R.id.ly_open_wallet, "field 'lyOpenWallet'", LinearLayout.class);
    target.lyOpeningWallet = Utils.findRequiredViewAsType(source, R.id.ly_opening_wallet, "field 'lyOpeningWallet'", LinearLayout.class);
    target.lyOpenWalletFail = Utils.findRequiredViewAsType(source, R.id.ly_open_wallet_fail, "field 'lyOpenWalletFail'", LinearLayout.class);
    target.tvFailInfo = Utils.findRequiredViewAsType(source, R.id.tv_fail_info, "field 'tvFailInfo'", TextView.class);
    // btn_back and btn_cancel each get their own listener, and both call btnBack.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'btnBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'btnBack'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'btnSure'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSure(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open, "method 'btnOpen'");
    btnOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOpen(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields and detaches every listener, so the fragment stops holding
   * the old view hierarchy and its buttons stop calling into it.
   */
  @Override
  public void unbind() {
    WalletOpenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edValidCode = null;
    target.edDriverPhone = null;
    target.btnValidCode = null;
    target.lyOpenWallet = null;
    target.lyOpeningWallet = null;
    target.lyOpenWalletFail = null;
    target.tvFailInfo = null;

    btnValidCodeView.setOnClickListener(null);
    btnValidCodeView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    btnOpenView.setOnClickListener(null);
    btnOpenView = null;
  }
}
