package com.lanvodex.linshu.driver.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.ui.widget.ContractItemView;

/**
 * Binds the contract screen's contract row and its click, and detaches them on unbind.
 */
public class ContractActivity_ViewBinding implements Unbinder {
  private ContractActivity target;

  private View civContractView;

  public ContractActivity_ViewBinding(ContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContractActivity_ViewBinding(final ContractActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.civ_contract, "field 'civContract' and method 'openContract'");
    target.civContract = Utils.castView(view, R.id.civ_contract, "field 'civContract'", ContractItemView.class);
    civContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openContract(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civContract = null;

    civContractView.setOnClickListener(null);
    civContractView = null;
  }
}
