/*
 * Lets a driver accept a waybill plan by entering a plate number and a cargo amount. The input is
 * checked locally before a WaybillParams goes to the presenter. initData pre-fills the plate and
 * reads the plan and the coordinates from the launching intent. For plans counted per vehicle, the
 * quantity is locked at 1 and an estimated-tonnage row is shown. The take-order button runs the
 * annotation validator. Its success callback applies range or load checks and sends the request.
 * On success a CreateWaybillResult is posted on RxBus and the screen closes with result code 2001.
 */
package com.lanvodex.linshu.driver.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.IBinder;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.base.BaseActivity;
import com.lanvodex.linshu.driver.contract.TakeOrderContract;
import com.lanvodex.linshu.driver.data.entity.CreateWaybillResult;
import com.lanvodex.linshu.driver.data.entity.Vehicle;
import com.lanvodex.linshu.driver.data.entity.WaybillPlan;
import com.lanvodex.linshu.driver.data.entity.params.WaybillParams;
import com.lanvodex.linshu.driver.data.network.download.RxBus;
import com.lanvodex.linshu.driver.presenter.TakeOrderPresenter;
import com.lanvodex.linshu.driver.utils.CheckEmptyUtil;
import com.lanvodex.linshu.driver.utils.EditTextUtils;
import com.lanvodex.linshu.driver.utils.SPUtils;
import com.lanvodex.linshu.driver.utils.ToastUtils;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.Arrays;
import java.util.List;

import wang.relish.widget.vehicleedittext.VehicleKeyboardHelper;

/**
 * 我要接单
 */
public class TakeOrderActivity extends BaseActivity<TakeOrderPresenter> implements TakeOrderContract.View, Validator.ValidationListener {

    /**
     * When the validator runs, the trimmed plate must be 7 to 8 characters long.
     */
    @BindView(R.id.ed_vehicle_num)
    @Length(max = 8, min = 7, trim = true, message = "请输入正确的车牌号")
    @NotEmpty(message = "请输入车牌号")
    EditText edVehicleNum;
    @BindView(R.id.ed_goods_weight)
    @NotEmpty(message = "请输入货物量", trim = true)
    EditText edGoodsWeight;
    @BindView(R.id.tv_goods_unit)
    TextView tvGoodsUnit;
    @BindView(R.id.tv_vehicle_num_info)
    TextView tvVehicleNumInfo;
    @BindView(R.id.ly_estimated_weight)
    LinearLayout lyEstimatedWeight;
    @BindView(R.id.ed_estimated_weight)
    @NotEmpty(message = "预估吨数必填", trim = true)
    EditText edEstimatedWeight;
    private WaybillPlan waybillPlan;//运单计划
    /**
     * Passed unchanged from the launching intent into the request.
     */
    private String longitudeAndLatitude;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_order;
    }

    @Override
    protected TakeOrderPresenter loadPresenter() {
        return new TakeOrderPresenter();
    }

    @Override
    protected void initView() {
        setActionBarIsVisible(true);
        setTitle("我要接单");
    }

    @Override
    protected void initData() {
        // A plate saved from an earlier order wins. The saved vehicle list is used only when no
        // such plate exists.
        String vehicleNum = (String) SPUtils.get("lastTakeOrdersVehicle", "");
        if (vehicleNum.isEmpty()){
            Vehicle[] vehicles = SPUtils.getObject("vheicleList", Vehicle[].class);
            List<Vehicle> vehicleList = vehicles == null ? null : Arrays.asList(vehicles);
            if (vehicleList != null && vehicleList.size() > 0) {
                // Scans from the end, so the last vehicle with auth status 2 is chosen. If none
                // matches, the plate field stays empty.
                for (int j = vehicleList.size()-1; j > -1; j--) {
                    if (vehicleList.get(j).getAuthStatus() == 2) { //默认进来之后的车牌号就是最后一个审核通过的车辆
                        edVehicleNum.setText(vehicleList.get(j).getVehicleNum());
                        break;
                    }
                }
            }
        }else {
            edVehicleNum.setText(vehicleNum);
        }
        //获取页面跳转传过来的参数
        Intent intent = getIntent();
        waybillPlan = (WaybillPlan) intent.getSerializableExtra("waybillPlan");
        longitudeAndLatitude = intent.getStringExtra("longitudeAndLatitude");
        // 显示货物单位
        if (waybillPlan != null && waybillPlan.getUnit() != null) {
            tvGoodsUnit.setText(waybillPlan.getUnit());
        }

        // A unit containing 车 means the order counts vehicles: the quantity is fixed at one
        // vehicle and the tonnage goes in the estimated row.
        if (waybillPlan != null && waybillPlan.getUnit() != null && waybillPlan.getUnit().contains("车")) {
            //如果按车
            edGoodsWeight.setText("1");
            edGoodsWeight.setEnabled(false);
            lyEstimatedWeight.setVisibility(View.VISIBLE);
        }

        //edittext默认焦点在最后
        String etInfo = edVehicleNum.getText().toString().trim();
        // The cursor moves to the end of the pre-filled plate. Making the info label focusable and
        // then clearing the plate's focus keeps the keyboard from opening on entry.
        edVehicleNum.setSelection(etInfo.length());//将光标移至文字末尾
        tvVehicleNumInfo.setFocusableInTouchMode(true);//这样就不会上去就弹出键盘
        edVehicleNum.clearFocus();

        // Attaches the vehicleedittext plate keyboard to the plate field.
        VehicleKeyboardHelper.bind(edVehicleNum);
    }

    @OnClick(R.id.btn_take_order)
    public void takeOrder(View view) {
        // The request is built only in onValidationSucceeded, which the validator calls when every
        // annotation passes.
        validator.validate();
    }

    /**
     * 点击时若输入框有焦点则隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard is hidden only on touch down and only when an EditText has focus. The event
        // is always passed on to the superclass.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                hideKeyboard(v.getWindowToken()); //隐藏键盘
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(IBinder token) {

        // Focus is cleared from the plate field even when another field held it.
        edVehicleNum.clearFocus();
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) TakeOrderActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @OnTextChanged(R.id.ed_vehicle_num)
    public void edVehicleNumTextChanged(Editable s) {
        // Runs on every edit of the plate field.
        EditTextUtils.disableSpace(edVehicleNum);
    }

    @Override
    public void scanCreateSuccess(String message) {
        // The server's message is posted on RxBus, wrapped in a CreateWaybillResult, for any
        // subscriber.
        CreateWaybillResult result = new CreateWaybillResult();
        result.setMessage(message);
        RxBus.getDefault().post(result);

        ToastUtils.showShort("接单成功");
        setResult(2001);
        finish();
    }

    @Override
    public void scanCreateFail(String message) {
        ToastUtils.showError(message);
        if ("该车辆不存在，请添加车辆".equals(message)){
        }
    }

    /**
     * 弹窗对话框
     */
    private void showMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(TakeOrderActivity.this);
        builder.setMessage(message);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                TakeOrderActivity.this.finish();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create();
        builder.show();
    }

    @Override
    public void onValidationSucceeded() {
        WaybillParams waybillParams = new WaybillParams();
        waybillParams.setVehicleNum(edVehicleNum.getText().toString().trim());
        // Per-ton plans accept amounts from 1 to 99. For example, 0.5 and 120 are both rejected
        // with the same toast, and nothing is sent.
        if (waybillPlan != null && waybillPlan.getUnit() != null && waybillPlan.getUnit().contains("吨")) {
            String goodsWeight = edGoodsWeight.getText().toString().trim();
            // An amount that starts with a dot is cleared and rejected before it is parsed.
            if (goodsWeight.startsWith(".")) {
                edGoodsWeight.setText("");
                ToastUtils.showBottomShort("货量需大于等于1且小于等于99");
                return;
            }
            if (Double.parseDouble(goodsWeight) > 99) {
                ToastUtils.showBottomShort("货量需大于等于1且小于等于99");
                return;
            }
            if (Double.parseDouble(goodsWeight) < 1) {
                ToastUtils.showBottomShort("货量需大于等于1且小于等于99");
                return;
            }
            // Per-ton orders send a goods count of 0, and the typed amount becomes the weight.
            waybillParams.setGoodsNum(0.0);
            waybillParams.setGoodsWeight(Double.parseDouble(edGoodsWeight.getText().toString().trim()));
        } else {
            // Every other plan sends the typed number as the goods count and the estimated tonnage
            // as the weight.
            String vehicleNum = edVehicleNum.getText().toString().trim();
            String estimatedWeight = edEstimatedWeight.getText().toString().trim();
            Vehicle[] vehicles = SPUtils.getObject("vheicleList", Vehicle[].class);
            List<Vehicle> vehicleList = vehicles == null ? null : Arrays.asList(vehicles);
            Vehicle vehicle = null;
            if (vehicleList != null) {
                // Finds the entered plate in the saved vehicle list. If nothing matches, the load
                // check below is skipped.
                for (Vehicle tempVehicle: vehicleList){
                    if (tempVehicle.getVehicleNum().equals(vehicleNum)) {
                        vehicle = tempVehicle;
                        break;
                    }
                }
            }

            if (CheckEmptyUtil.isNotEmpty(vehicle)){
                // Tractor units are checked against their trailer load, and other vehicles against
                // their own load. For example, an estimate of 40 against a load of 31 is rejected.
                if (vehicle.getVehicleType().contains("牵引车")){
                    if (Double.parseDouble(estimatedWeight) > vehicle.getTrailerLoad()){
                        ToastUtils.showError("预估吨数不可超过挂车核定载重");
                        return;
                    }
                }else {
                    if (Double.parseDouble(estimatedWeight) > vehicle.getVehicleLoad()){
                        ToastUtils.showError("预估吨数不可超过车辆核定载重");
                        return;
                    }
                }
            }
            waybillParams.setGoodsNum(Double.parseDouble(edGoodsWeight.getText().toString().trim()));
            waybillParams.setGoodsWeight(Double.parseDouble(edEstimatedWeight.getText().toString().trim()));
        }

        // The plan id is held as a string and is parsed to a long here.
        waybillParams.setWaybillPlanId(Long.parseLong(waybillPlan.getWaybillPlanId()));
        waybillParams.setLongitudeAndLatitude(longitudeAndLatitude);
        mPresenter.scanCreate(waybillParams);
    }
}
