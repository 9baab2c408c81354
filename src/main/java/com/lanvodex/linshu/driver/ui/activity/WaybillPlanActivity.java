/*
 * Shows a transport plan's details and allows taking an order only after a location check passes.
 * initData asks for location permission, loads the area lookup map, then requests the plan details
 * using the id passed in the intent. On success, the plan's province, city and county values are
 * turned into aliases through that map, the views are filled, and periodic location starts. Each
 * location fix is sent to the presenter as a range check for this plan, and the result sets
 * takeOrder and the toast message. Tapping the button then either opens TakeOrderActivity with the
 * plan and coordinates or shows the message, and a 2001 result from that screen is passed back up
 * before this one closes.
 */
package com.lanvodex.linshu.driver.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.base.BaseActivity;
import com.lanvodex.linshu.driver.contract.WaybillPlanContract;
import com.lanvodex.linshu.driver.data.entity.WaybillPlan;
import com.lanvodex.linshu.driver.data.entity.params.RangeParams;
import com.lanvodex.linshu.driver.presenter.WaybillPlanPresenter;
import com.lanvodex.linshu.driver.utils.LocationUtils;
import com.lanvodex.linshu.driver.utils.LogUtils;
import com.lanvodex.linshu.driver.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能：运输计划信息界面
 */

public class WaybillPlanActivity extends BaseActivity<WaybillPlanPresenter> implements WaybillPlanContract.View {

    /**
     * Static reference to the live screen, used as the dialog context in the permission callback;
     * onDestroy clears it only if it still points at this instance, so a newer screen's reference
     * survives.
     */
    public static Activity instance = null;
    @BindView(R.id.orgin_address)
    TextView orginAddress;
    @BindView(R.id.receive_address)
    TextView receiveAddress;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_amount)
    TextView goodsAmount;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_damage_rate)
    TextView tvDamageRate;

    private WaybillPlan waybillPlan;
    /**
     * Lookup from the plan's area values to their aliases, filled by queryAreaSuccess; if details
     * are handled before it is filled, map.get returns null and the alias is treated as empty when
     * displayed.
     */
    private Map<String, String> map = new HashMap<>();
    public LocationClient mlocationClient;
    public LocationClientOption mLocationOption = null;
    /**
     * Holds latitude first, then longitude, comma-separated; it is sent with each range check and
     * passed on to TakeOrderActivity.
     */
    private String longitudeAndLatitude;   //经纬度
    /**
     * Set true by a successful range check and false by a failed one; the take-order button
     * handler reads it.
     */
    private boolean takeOrder = false;  //是否可以接单
    /**
     * Toast text shown while ordering is not allowed; a failed range check replaces it with the
     * presenter's error text.
     */
    private String message = "请稍后，正在获取地理位置信息";  //接单窗口弹出提示


    @Override
    protected int getLayoutId() {
        return R.layout.activity_waybill_plan;
    }


    @Override
    protected void initView() {
        instance = this;

        // 设置Toolbar是否可见
        setActionBarIsVisible(true);
        // 设置Toolbar的标题
        setTitle("计划详情");

    }

    @Override
    protected void initData() {
        // The permission callback only warns on denial; the area and detail queries below run
        // whatever the outcome.
        LocationUtils.getInstance().checkAndOpenLocationPermission(this, granted -> {
            if (!granted) {
                LogUtils.e("WaybillPlanActivity", "-------定位权限授权失败--------");
                LocationUtils.getInstance().showWaringLocationDialog(instance
                        , "警告，定位权限未开启将导致无法正常接单", true);
            }
        });
        // A missing or empty id skips the detail query, so location never starts and the button
        // only shows the waiting message.
        String waybillPlanId = getIntent().getStringExtra("waybillPlanId");
        mPresenter.queryArea();
        if (!TextUtils.isEmpty(waybillPlanId))
            mPresenter.queryWaybillPlanDetails(waybillPlanId);


    }


    @Override
    protected WaybillPlanPresenter loadPresenter() {
        return new WaybillPlanPresenter();
    }


    @Override
    public void queryWaybillPlanDetailsSuccess(WaybillPlan response) {
        // Each alias is looked up only when its value is non-empty; a value absent from the map
        // gets a null alias.
        if (!TextUtils.isEmpty(response.getSendProvince()))
            response.setSendProvinceAlias(map.get(response.getSendProvince()));
        if (!TextUtils.isEmpty(response.getSendCity()))
            response.setSendCityAlias(map.get(response.getSendCity()));
        if (!TextUtils.isEmpty(response.getSendCounty()))
            response.setSendCountyAlias(map.get(response.getSendCounty()));
        if (!TextUtils.isEmpty(response.getReceiveProvince()))
            response.setReceiveProvinceAlias(map.get(response.getReceiveProvince()));
        if (!TextUtils.isEmpty(response.getReceiveCity()))
            response.setReceiveCityAlias(map.get(response.getReceiveCity()));
        if (!TextUtils.isEmpty(response.getReceiveCounty()))
            response.setReceiveCountyAlias(map.get(response.getReceiveCounty()));
        // Stored before startLocation because the location listener reads this plan's id for every
        // range check.
        waybillPlan = response;
        initViewData(response);
        // Posted so the scroll runs after the new text has been laid out; scrolling immediately
        // would use the old content height.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });

        //开启定位
        startLocation();
    }

    private void initViewData(WaybillPlan waybillPlan) {
        // Each non-empty part is followed by a space and empty ones are dropped; e.g. aliases "A"
        // and "B", an empty county and address "C" give "A B C".
        orginAddress.setText(
                (TextUtils.isEmpty(waybillPlan.getSendProvinceAlias()) ? "" : waybillPlan.getSendProvinceAlias() + " ") +
                        (TextUtils.isEmpty(waybillPlan.getSendCityAlias()) ? "" : waybillPlan.getSendCityAlias() + " ") +
                        (TextUtils.isEmpty(waybillPlan.getSendCountyAlias()) ? "" : waybillPlan.getSendCountyAlias() + " ") +
                        (TextUtils.isEmpty(waybillPlan.getSendAddress()) ? "" : waybillPlan.getSendAddress()));


        goodsName.setText(waybillPlan.getGoodsName());
        // "#.####" keeps at most four decimals and drops trailing zeros, so 12.50 shows as "12.5";
        // a null amount shows as 0, followed by the unit.
        goodsAmount.setText((waybillPlan.getRemainingAmount() == null ? 0 : new DecimalFormat( "#.####" ).format(waybillPlan.getRemainingAmount())) + waybillPlan.getUnit());
        goodsPrice.setText((waybillPlan.getPrice() == null ? 0 : new DecimalFormat( "#.####" ).format(waybillPlan.getPrice())) + "元/" + waybillPlan.getUnit());
        remark.setText(waybillPlan.getRemarks());
        receiveAddress.setText((TextUtils.isEmpty(waybillPlan.getReceiveProvinceAlias()) ? "" : waybillPlan.getReceiveProvinceAlias() + " ") +
                (TextUtils.isEmpty(waybillPlan.getReceiveCityAlias()) ? "" : waybillPlan.getReceiveCityAlias() + " ") +
                (TextUtils.isEmpty(waybillPlan.getReceiveCountyAlias()) ? "" : waybillPlan.getReceiveCountyAlias() + " ") +
                ((TextUtils.isEmpty(waybillPlan.getReceiveAddress()) ? "" : waybillPlan.getReceiveAddress())));

        tvDamageRate.setText(waybillPlan.getDamageRate());
        // Only hides the parent row of the price; nothing here makes it visible again.
        if (waybillPlan.getShowPrice()==0){ //货价隐藏
            ((LinearLayout)goodsPrice.getParent()).setVisibility(View.GONE);
        }
    }

    @Override
    public void queryWaybillPlanDetailsFail(String errorMsg) {
        ToastUtils.showBottomShort(errorMsg);
        // Closing on failure means the screen is never left showing empty details.
        finish();
    }

    @Override
    public void queryAreaSuccess(Map<String, String> map) {
        // Cleared before copying so a repeated area response leaves no stale entries.
        this.map.clear();
        this.map.putAll(map);
    }

    @Override
    public void checkInRangeSuccess(String successCode) {
        // Location stops once inside range, so no new fixes send further range checks.
        takeOrder = true;
        stopLocation();
    }

    @Override
    public void checkInRangeFail(String errorMsg) {
        takeOrder = false;
        message = errorMsg;
    }


    @OnClick(R.id.btn_take_order)
    public void takeOrder(View view) {

        if (takeOrder) {
            Intent intent = new Intent(this, TakeOrderActivity.class);
            intent.putExtra("waybillPlan", waybillPlan);
            intent.putExtra("longitudeAndLatitude", longitudeAndLatitude);
            // Request code 1001 is matched in onActivityResult.
            startActivityForResult(intent, 1001);
        } else {
            ToastUtils.showBottomShort(message);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 2001 from the take-order screen is forwarded to this screen's caller with the
        // same code, then this screen closes.
        if (requestCode == 1001 && resultCode == 2001) {
            setResult(2001);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this)
            instance = null;
        // Stops the client so the 2000 ms fix interval does not keep running after the screen is
        // gone.
        stopLocation();
    }


    /**
     * 功能：开启定位
     */
    private void startLocation() {

        //合规适配处理
        // 调用百度定位 SDK 接口前先设置同意隐私政策
        LocationClient.setAgreePrivacy(true);

        // If creating the client throws, the exception is only printed, mlocationClient stays as
        // it was, and the block below is skipped when it is null.
        try {
            mlocationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //**初始化定位参数配置****//
        mLocationOption = new LocationClientOption();
        if (null != mlocationClient) {
            mlocationClient.registerLocationListener(new BDAbstractLocationListener() {
                // Called at each fix interval while started; only GPS or network fixes lead to a
                // range check.
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // A failed fix carries no position, so it is logged and not checked.
                    if (bdLocation.getLocType() != BDLocation.TypeGpsLocation
                            && bdLocation.getLocType() != BDLocation.TypeNetWorkLocation) {
                        LogUtils.e("BDLocationError", "location Error, ErrCode:"
                                + bdLocation.getLocType());
                        return;
                    }
                    double latitude = bdLocation.getLatitude();//获取纬度信息
                    double longitude = bdLocation.getLongitude();//获取经度信息
                    // Latitude first: 30.5 and 114.3 give "30.5,114.3".
                    longitudeAndLatitude = latitude + "," + longitude;

                    RangeParams rangeParams = new RangeParams();
                    rangeParams.setWaybillPlanId(waybillPlan.getWaybillPlanId());
                    rangeParams.setLongitudeAndLatitude(longitudeAndLatitude);
                    // The result arrives in checkInRangeSuccess or checkInRangeFail.
                    mPresenter.checkInRange(rangeParams);
                }
            });

            //设置定位参数包（定位参数类）
            //设置定位模式为高精度
            mLocationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            //设置是否打开gps进行定位
            mLocationOption.setOpenGps(true);
            //设置扫描间隔，单位是毫秒
            mLocationOption.setScanSpan(2000);
            //设置LocationClientOption
            mlocationClient.setLocOption(mLocationOption);
            //启动LocationClient，通过BDAbstractLocationListener监听函数；
            mlocationClient.start();
        }
    }

    //停止定位服务
    public void stopLocation() {
        // The null check covers the cases where startLocation never ran or client creation failed.
        if (mlocationClient != null) {
            mlocationClient.stop();
        }
    }
}
