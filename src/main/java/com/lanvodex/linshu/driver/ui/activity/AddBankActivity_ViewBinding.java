package com.lanvodex.linshu.driver.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvodex.linshu.driver.R;

/**
 * Binds the bank-card form and its four click targets.
 */
public class AddBankActivity_ViewBinding implements Unbinder {
  private AddBankActivity target;

  private View btnValidateCardView;

  private View tvBranchCityView;

  private View btnQueryBranchView;

  private View btnBindBankView;

  public AddBankActivity_ViewBinding(AddBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBankActivity_ViewBinding(final AddBankActivity target, View source) {
    this.target = target;

    View view;
    target.edDriverName = Utils.findRequiredViewAsType(source, R.id.ed_driver_name, "field 'edDriverName'", EditText.class);
    target.edIdCard = Utils.findRequiredViewAsType(source, R.id.ed_id_card, "field 'edIdCard'", EditText.class);
    target.edBankAccount = Utils.findRequiredViewAsType(source, R.id.ed_bank_account, "field 'edBankAccount'", EditText.class);
    target.ckVerifyHolder = Utils.findRequiredViewAsType(source, R.id.ck_verify_holder, "field 'ckVerifyHolder'", CheckBox.class);
    target.tvOpenBank = Utils.findRequiredViewAsType(source, R.id.tv_open_bank, "field 'tvOpenBank'", TextView.class);
    target.tvBranchBank = Utils.findRequiredViewAsType(source, R.id.tv_branch_bank, "field 'tvBranchBank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_validate_card, "method 'validateCard'");
    btnValidateCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validateCard(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_branch_city, "field 'tvBranchCity' and method 'chooseCity'");
    target.tvBranchCity = Utils.castView(view, R.id.tv_branch_city, "field 'tvBranchCity'", TextView.class);
    tvBranchCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_query_branch, "method 'queryBranch'");
    btnQueryBranchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queryBranch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_bank, "method 'bindBank'");
    btnBindBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindBank(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edDriverName = null;
    target.edIdCard = null;
    target.edBankAccount = null;
    target.ckVerifyHolder = null;
    target.tvOpenBank = null;
    target.tvBranchCity = null;
    target.tvBranchBank = null;

    btnValidateCardView.setOnClickListener(null);
    btnValidateCardView = null;

    tvBranchCityView.setOnClickListener(null);
    tvBranchCityView = null;

    btnQueryBranchView.setOnClickListener(null);
    btnQueryBranchView = null;

    btnBindBankView.setOnClickListener(null);
    btnBindBankView = null;
  }
}
