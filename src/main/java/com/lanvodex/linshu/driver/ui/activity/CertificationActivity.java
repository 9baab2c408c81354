package com.lanvodex.linshu.driver.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.base.BaseActivity;
import com.lanvodex.linshu.driver.contract.CertificationContract;
import com.lanvodex.linshu.driver.data.entity.Driver;
import com.lanvodex.linshu.driver.data.entity.Vehicle;
import com.lanvodex.linshu.driver.presenter.CertificationPresenter;
import com.lanvodex.linshu.driver.ui.adapter.VehicleListAdapter;
import com.lanvodex.linshu.driver.ui.widget.AuthItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 认证资料：司机认证一行，下面是车辆列表；提交后（1002 司机、1003 车辆、1004 挂车）刷新
 */
public class CertificationActivity extends BaseActivity<CertificationPresenter> implements CertificationContract.View {

    private static final int REQUEST_CERTIFICATION = 1001;

    private AuthItemView aivDriver;

    private VehicleListAdapter vehicleListAdapter;

    private Driver driver;

    @Override
    protected CertificationPresenter loadPresenter() {
        return new CertificationPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.certification_title));
        setActionBarIsVisible(true);
        aivDriver = findViewById(R.id.aiv_driver);
        aivDriver.setOnClickListener(v -> {
            // 司机详情到了才能进入司机认证
            if (driver != null) {
                Intent intent = new Intent(this, DriverCertificationActivity.class);
                intent.putExtra("driver", driver);
                startActivityForResult(intent, REQUEST_CERTIFICATION);
            }
        });
        RecyclerView rvVehicle = findViewById(R.id.rv_vehicle);
        rvVehicle.setLayoutManager(new LinearLayoutManager(this));
        vehicleListAdapter = new VehicleListAdapter(R.layout.item_vehicle, this);
        vehicleListAdapter.setOnItemClickListener((adapter, view, position) -> toVehicle(vehicleListAdapter.getItem(position)));
        rvVehicle.setAdapter(vehicleListAdapter);
        findViewById(R.id.btn_add_vehicle).setOnClickListener(v -> toVehicle(null));
    }

    @Override
    protected void initData() {
        mPresenter.queryDriverDetails();
        mPresenter.queryVehicleList();
    }

    /** vehicle 为 null 时新增车辆 */
    private void toVehicle(Vehicle vehicle) {
        Intent intent = new Intent(this, VehicleCertificationActivity.class);
        if (vehicle != null) {
            intent.putExtra("vehicle", vehicle);
        }
        startActivityForResult(intent, REQUEST_CERTIFICATION);
    }

    @Override
    public void queryDriverDetailsSuccess(Driver driver) {
        this.driver = driver;
        int status = driver.getAuthStatus() == null ? 0 : driver.getAuthStatus();
        aivDriver.setCircleBackground(status == 2 ? R.drawable.auth_light_blue_background : R.drawable.auth_gray_background);
        switch (status) {
            case 1:  //审核中
                aivDriver.setStatusImageSrc(R.mipmap.authing);
                aivDriver.setWarnText("资料审核中");
                break;
            case 2:  //已认证
                aivDriver.setStatusImageSrc(R.mipmap.auth);
                aivDriver.setWarnText("已认证");
                break;
            case 3:  //驳回
                aivDriver.setStatusImageSrc(R.mipmap.auth_fail);
                aivDriver.setWarnText("认证失败，请重新提交");
                break;
            default: //未认证
                aivDriver.setStatusImageSrc(R.mipmap.auth_no);
                aivDriver.setWarnText("尚未认证");
                break;
        }
    }

    @Override
    public void queryVehicleListSuccess(List<Vehicle> vehicleList) {
        vehicleListAdapter.setList(vehicleList == null ? new ArrayList<>() : vehicleList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1002) {
            mPresenter.queryDriverDetails();
        } else if (resultCode == 1003 || resultCode == 1004) {
            mPresenter.queryVehicleList();
        }
    }
}
