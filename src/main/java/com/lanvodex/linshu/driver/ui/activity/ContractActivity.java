package com.lanvodex.linshu.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.base.BaseActivity;
import com.lanvodex.linshu.driver.contract.ContractContract;
import com.lanvodex.linshu.driver.data.entity.Driver;
import com.lanvodex.linshu.driver.data.entity.DriverContract;
import com.lanvodex.linshu.driver.presenter.ContractPresenter;
import com.lanvodex.linshu.driver.ui.widget.ContractItemView;

/**
 * 我的合同: 合同签订状态; 未签订时去签订, 已签订时查看合同
 */
public class ContractActivity extends BaseActivity<ContractPresenter> implements ContractContract.View {

    @BindView(R.id.civ_contract)
    ContractItemView civContract;

    /**
     * 已签订的合同; 查询失败或尚未签订时为空
     */
    private DriverContract driverContract;

    @Override
    protected ContractPresenter loadPresenter() {
        return new ContractPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract;
    }

    @Override
    protected void initView() {
        setTitle(R.string.title_contract);
        setActionBarIsVisible(true);
        showContract();
    }

    @Override
    protected void initData() {
        mPresenter.queryDriverContract();
        // 刷新缓存的司机信息, 签订页按其认证状态显示协议
        mPresenter.queryDriverDetails();
    }

    private boolean isSigned() {
        return driverContract != null && driverContract.getCdId() != null;
    }

    private void showContract() {
        if (isSigned()) {
            civContract.setContractIconBackground(R.drawable.contract_signed_background);
            civContract.setContractInfoText(getString(R.string.contract_signed));
            civContract.setContractBtnText(getString(R.string.contract_view));
        } else {
            civContract.setContractIconBackground(R.drawable.contract_unsigned_background);
            civContract.setContractInfoText(getString(R.string.contract_unsigned));
            civContract.setContractBtnText(getString(R.string.contract_to_sign));
        }
    }

    @OnClick(R.id.civ_contract)
    public void openContract(View view) {
        if (isSigned()) {
            Intent intent = new Intent(this, ContractInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("driverContract", driverContract);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            startActivityForResult(new Intent(this, ContractSignedActivity.class), 2000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 签订成功返回后刷新合同
        if (resultCode == 2001) {
            mPresenter.queryDriverContract();
        }
    }

    @Override
    public void queryDriverContractSuccess(DriverContract driverContract) {
        this.driverContract = driverContract;
        showContract();
    }

    @Override
    public void queryDriverDetailsSuccess(Driver driver) {
        // CertificationModel has cached the driver under "driver"
    }
}
