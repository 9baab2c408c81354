package com.lanvodex.linshu.driver.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.base.BaseActivity;
import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.contract.AddBankContract;
import com.lanvodex.linshu.driver.data.entity.Area;
import com.lanvodex.linshu.driver.data.entity.Driver;
import com.lanvodex.linshu.driver.data.entity.DriverWallet;
import com.lanvodex.linshu.driver.data.entity.ValidateBankCardRes;
import com.lanvodex.linshu.driver.data.entity.params.DriverWalletParams;
import com.lanvodex.linshu.driver.data.model.AreaModel;
import com.lanvodex.linshu.driver.presenter.AddBankPresenter;
import com.lanvodex.linshu.driver.utils.SPUtils;
import com.lanvodex.linshu.driver.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定银行卡: the card is checked first (which names its bank), then a branch of that bank is
 * picked in the chosen city, then the card is bound. Returns 1002 with the updated wallet.
 */
public class AddBankActivity extends BaseActivity<AddBankPresenter> implements AddBankContract.View {

    @BindView(R.id.ed_driver_name)
    EditText edDriverName;
    @BindView(R.id.ed_id_card)
    EditText edIdCard;
    @BindView(R.id.ed_bank_account)
    EditText edBankAccount;
    @BindView(R.id.ck_verify_holder)
    CheckBox ckVerifyHolder;
    @BindView(R.id.tv_open_bank)
    TextView tvOpenBank;
    @BindView(R.id.tv_branch_city)
    TextView tvBranchCity;
    @BindView(R.id.tv_branch_bank)
    TextView tvBranchBank;

    /** What will be bound; the bank comes from the card check, the branch from the look-up. */
    private final DriverWalletParams params = new DriverWalletParams();

    @Override
    protected AddBankPresenter loadPresenter() {
        return new AddBankPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected void initView() {
        setTitle("绑定银行卡");
        setActionBarIsVisible(true);
    }

    @Override
    protected void initData() {
        Driver driver = SPUtils.getObject("driver", Driver.class);
        edDriverName.setText(driver.getDriverName());
        edDriverName.setEnabled(false);

        // 修改时带入已绑定的银行卡
        DriverWallet dw = (DriverWallet) getIntent().getSerializableExtra("driverWallet");
        if (dw != null && !TextUtils.isEmpty(dw.getDriverBankCardNoSelf())) {
            edBankAccount.setText(dw.getDriverBankCardNoSelf());
            params.setDriverBankCardNoSelf(dw.getDriverBankCardNoSelf());
            params.setDriverOpenBankCode(dw.getDriverOpenBankCode());
            params.setDriverOpenBankName(dw.getDriverOpenBankName());
            params.setIsAbcBank(dw.getIsAbcBank());
            params.setDriverBranchProvince(dw.getDriverBranchProvince());
            params.setDriverBranchCity(dw.getDriverBranchCity());
            params.setDriverBranchCounty(dw.getDriverBranchCounty());
            params.setDriverBranchNameSelf(dw.getDriverBranchNameSelf());
            tvOpenBank.setText(dw.getDriverOpenBankName());
            tvBranchBank.setText(dw.getDriverBranchNameSelf());
        }
    }

    @OnClick(R.id.btn_validate_card)
    public void validateCard(View view) {
        mPresenter.validateCardInfo(getBankAccount(), getDriverName(), edIdCard.getText().toString().trim(),
                ckVerifyHolder.isChecked());
    }

    @OnClick(R.id.tv_branch_city)
    public void chooseCity(View view) {
        new AreaModel().queryAreaList(new BaseModel.DataListener<List<Area>>() {
            @Override
            public void successInfo(List<Area> provinces) {
                showCities(provinces);
            }

            @Override
            public void failInfo(String msg) {
            }
        });
    }

    private void showCities(List<Area> provinces) {
        final List<Area[]> cities = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (Area province : provinces) {
            if (province.getChildren() == null) {
                continue;
            }
            for (Area city : province.getChildren()) {
                cities.add(new Area[]{province, city});
                labels.add(province.getLabel() + " " + city.getLabel());
            }
        }
        new AlertDialog.Builder(this)
                .setItems(labels.toArray(new String[0]), (dialog, which) -> {
                    params.setDriverBranchProvince(cities.get(which)[0].getCode());
                    params.setDriverBranchCity(cities.get(which)[1].getCode());
                    params.setDriverBranchNameSelf(null);
                    tvBranchCity.setText(labels.get(which));
                    tvBranchBank.setText("");
                })
                .show();
    }

    @OnClick(R.id.btn_query_branch)
    public void queryBranch(View view) {
        if (TextUtils.isEmpty(params.getDriverOpenBankCode())) {
            ToastUtils.showBottomShort("请先校验银行卡");
        } else if (TextUtils.isEmpty(params.getDriverBranchCity())) {
            ToastUtils.showBottomShort("请选择开户城市");
        } else {
            mPresenter.queryBranchBankInfo(params.getDriverOpenBankCode(), params.getDriverBranchCity());
        }
    }

    @OnClick(R.id.btn_bind_bank)
    public void bindBank(View view) {
        if (TextUtils.isEmpty(params.getDriverOpenBankCode()) || !getBankAccount().equals(params.getDriverBankCardNoSelf())) {
            ToastUtils.showBottomShort("请先校验银行卡");
        } else if (TextUtils.isEmpty(params.getDriverBranchNameSelf())) {
            ToastUtils.showBottomShort("请选择开户支行");
        } else {
            mPresenter.bindBank(params);
        }
    }

    @Override
    public boolean checkNull() {
        if (TextUtils.isEmpty(getDriverName())) {
            ToastUtils.showBottomShort("请填写持卡人姓名");
            return true;
        }
        if (TextUtils.isEmpty(edIdCard.getText().toString().trim())) {
            ToastUtils.showBottomShort("请填写身份证号");
            return true;
        }
        if (TextUtils.isEmpty(getBankAccount())) {
            ToastUtils.showBottomShort("请填写银行卡号");
            return true;
        }
        return false;
    }

    @Override
    public String getBankAccount() {
        return edBankAccount.getText().toString().trim();
    }

    @Override
    public String getDriverName() {
        return edDriverName.getText().toString().trim();
    }

    @Override
    public void getValidateCardInfo(ValidateBankCardRes res) {
        params.setDriverBranchNameSelf(null);
        tvBranchBank.setText("");
        if (res == null || res.getValidated() == null || !res.getValidated()) {
            params.setDriverOpenBankCode(null);
            tvOpenBank.setText("");
            ToastUtils.showBottomShort(res == null || res.getMessage() == null ? "银行卡校验失败" : res.getMessage());
            return;
        }
        params.setDriverBankCardNoSelf(getBankAccount());
        params.setDriverOpenBankCode(res.getBankCode());
        params.setDriverOpenBankName(res.getBankName());
        params.setIsAbcBank("ABC".equals(res.getBankCode()) ? 1 : 0);
        tvOpenBank.setText(res.getBankName());
    }

    /**
     * The branches come as the server's JSON text: a list of {branchNo, branchName}.
     */
    @Override
    public void getBranchBankInfo(String branchBankInfo) {
        JsonElement json = TextUtils.isEmpty(branchBankInfo) ? null : JsonParser.parseString(branchBankInfo);
        if (json == null || !json.isJsonArray() || json.getAsJsonArray().size() == 0) {
            ToastUtils.showBottomShort("该城市暂无支行信息");
            return;
        }
        JsonArray branches = json.getAsJsonArray();
        final String[] names = new String[branches.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = branches.get(i).getAsJsonObject().get("branchName").getAsString();
        }
        new AlertDialog.Builder(this)
                .setItems(names, (dialog, which) -> {
                    params.setDriverBranchNameSelf(names[which]);
                    tvBranchBank.setText(names[which]);
                })
                .show();
    }

    @Override
    public void bindBankSuccess(DriverWallet dw) {
        ToastUtils.showBottomShort("保存成功");
        Intent intent = new Intent();
        intent.putExtra("driverWallet", dw);
        setResult(1002, intent);
        finish();
    }

    @Override
    public void bindBankFail(String message) {
        ToastUtils.showBottomShort(message);
    }
}
