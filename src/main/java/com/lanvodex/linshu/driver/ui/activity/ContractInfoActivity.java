package com.lanvodex.linshu.driver.ui.activity;

import android.webkit.WebView;

import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.base.BaseActivity;
import com.lanvodex.linshu.driver.contract.ContractInfoContract;
import com.lanvodex.linshu.driver.data.entity.DriverContract;
import com.lanvodex.linshu.driver.presenter.ContractInfoPresenter;

/**
 * 合同详情: 已签订合同的附件
 */
public class ContractInfoActivity extends BaseActivity<ContractInfoPresenter> implements ContractInfoContract.View {

    @Override
    protected ContractInfoPresenter loadPresenter() {
        return new ContractInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_info;
    }

    @Override
    protected void initView() {
        setActionBarIsVisible(true);
    }

    @Override
    protected void initData() {
        DriverContract driverContract = (DriverContract) getIntent().getSerializableExtra("driverContract");
        setTitle(driverContract.getContractName());
        ((WebView) findViewById(R.id.webView)).loadUrl(driverContract.getAttachment());
    }
}
