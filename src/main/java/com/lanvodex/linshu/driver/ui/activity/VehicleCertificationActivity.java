/*
 * Collects, validates and submits a vehicle's certification data (plate, plate colour, type,
 * masses, dimensions, permit numbers and permit photos) through the presenter, and reacts to its
 * callbacks. On start it requests the plate-colour, vehicle-type and energy-type dictionaries and
 * fills the form from the Vehicle passed in the intent, or starts a blank one with status 0. Every
 * text-change handler writes straight into the shared `vehicle` field, so the form and that object
 * stay in step, and initVehicle redraws the form from the object after each upload or OCR result.
 * A driving-licence upload starts a two-step OCR, front side then back side, whose results are
 * merged into `vehicle`. Masses are typed in kilograms but stored in tonnes, and the 4.5-tonne
 * line decides which extra fields are required. Types containing TRACTOR continue to
 * TrailerCertificationActivity (request 1001), and a 1004 result from it ends this screen with
 * result 1003.
 */
package com.lanvodex.linshu.driver.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.base.BaseActivity;
import com.lanvodex.linshu.driver.contract.VehicleCertificationContract;
import com.lanvodex.linshu.driver.data.entity.SysDicItem;
import com.lanvodex.linshu.driver.data.entity.Vehicle;
import com.lanvodex.linshu.driver.presenter.VehicleCertificationPresenter;
import com.lanvodex.linshu.driver.ui.adapter.VehicleTypeListAdapter;
import com.lanvodex.linshu.driver.ui.widget.AuthUploadView;
import com.lanvodex.linshu.driver.utils.DateUtils;
import com.lanvodex.linshu.driver.utils.EditTextUtils;
import com.lanvodex.linshu.driver.utils.GlideEngine;
import com.lanvodex.linshu.driver.utils.GlideUrlUtils;
import com.lanvodex.linshu.driver.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.shehuan.niv.NiceImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import wang.relish.widget.vehicleedittext.VehicleKeyboardHelper;

/**
 * Desc   : 车辆认证
 */
public class VehicleCertificationActivity extends BaseActivity<VehicleCertificationPresenter> implements VehicleCertificationContract.View {

    public static final String TAG = VehicleCertificationActivity.class.getSimpleName();
    //车牌号
    @BindView(R.id.ed_vehicle_num)
    EditText edVehicleNum;
    //车牌颜色
    @BindView(R.id.tv_vehicle_num_color)
    TextView tvVehicleNumColor;
    //车辆行驶证
    @BindView(R.id.ed_vehicle_driving_permit)
    EditText edVehicleDrivingPermit;
    //车辆行驶证图片
    @BindView(R.id.iv_permit_img)
    NiceImageView ivPermitImg;
    //车辆行驶证图片
    @BindView(R.id.auv_permit_img)
    AuthUploadView auvPermitImg;
    //车型
    @BindView(R.id.ed_vehicle_type)
    AutoCompleteTextView edVehicleType;
    //车辆核定载质量
    @BindView(R.id.ed_vehicle_load)
    EditText edVehicleLoad;
    //车辆总质量
    @BindView(R.id.ed_vehicle_total_load)
    EditText edVehicleTotalLoad;
    //车辆-低空车
    @BindView(R.id.ly_low_vehicle)
    LinearLayout lyLowVehicle;
    //车辆长
    @BindView(R.id.ed_vehicle_length)
    EditText edVehicleLength;
    //车辆宽
    @BindView(R.id.ed_vehicle_width)
    EditText edVehicleWidth;
    //车辆高
    @BindView(R.id.ed_vehicle_height)
    EditText edVehicleHeight;
    //道路运输证
    @BindView(R.id.ed_vehicle_transport_permit)
    EditText edVehicleTransportPermit;
    //经营许可证号
    @BindView(R.id.ed_vehicle_business_license)
    EditText edVehicleBusinessLicense;

    //车辆能源类型
    @BindView(R.id.tv_vehicle_energy_type)
    TextView tvVehicleEnergyType;
    //车辆所有人
    @BindView(R.id.ed_vehicle_owner)
    EditText edVehicleOwner;
    //车辆使用性质
    @BindView(R.id.ed_vehicle_nature)
    EditText edVehicleNature;
    //车辆识别代码
    @BindView(R.id.ed_vehicle_identification_code)
    EditText edVehicleIdentificationCode;
    //发证机关
    @BindView(R.id.ed_issuing_authority)
    EditText edIssuingAuthority;
    //注册日期
    @BindView(R.id.tv_registration_date)
    TextView tvRegistrationDate;
    //发证日期
    @BindView(R.id.tv_issuing_date)
    TextView tvIssuingDate;

    //车辆道路运输证
    @BindView(R.id.iv_transport_permit)
    NiceImageView ivTransportPermit;
    //车辆道路运输证
    @BindView(R.id.auv_transport_permit)
    AuthUploadView auvTransportPermit;

    /**
     * Section title for the transport-permit photo; initView replaces its text with HTML so the
     * note in small type appears on the same line.
     */
    @BindView(R.id.tv_transport_permit)
    TextView tvTransportPermit;
    //提示车辆道路运输证
    @BindView(R.id.tv_transport_permit_require)
    TextView tvTransportPermitRequire;

    /**
     * Row holding the business-licence number; shown when total mass exceeds 4.5 t, which is also
     * when vehicleEdit requires the field.
     */
    @BindView(R.id.ly_vehicle_business_license)
    LinearLayout lyVehicleBusinessLicense;
    //提交认证
    @BindView(R.id.btn_vehicle_auth)
    Button btnVehicleAuth;
    //审核信息
    @BindView(R.id.tv_audit_info)
    TextView tvAuditInfo;


    /**
     * Upload type tag: passed to the presenter with the chosen photo and handed back in
     * uploadImageSuccess, which uses it to decide which image field of `vehicle` receives the
     * returned path.
     */
    private final String VEHICLEPERMITIMG = "vehiclePermitImg";
    private final String TRANSPORTPERMITIMG = "TransportPermitImg";
    /**
     * Side tags for the licence OCR: FACE is requested right after the upload, and its result
     * handler then requests BACK for the same image.
     */
    private final String FACE = "face";
    private final String BACK = "back";
    /**
     * Matched with contains() against the vehicle type name; any type containing it is treated as
     * a tractor, which changes the button to "next", the mass hints, the OCR mass fields and the
     * post-submit flow.
     */
    private final String TRACTOR = "牵引";
    /**
     * The photo-source popup currently shown; replaced by each showPop call and set to null by
     * closePopupWindow.
     */
    private PopupWindow pop;
    private OptionsPickerView vehicleColorPickerView;
    private OptionsPickerView vehicleEnergyTypePickerView;
    private TimePickerView registrationDateTimePickerView;
    private TimePickerView issuingDateTimePickerView;
    /**
     * Single model shared by every handler in this screen; the pickers, text watchers, OCR
     * callbacks and vehicleEdit all write into it and initVehicle reads from it, so it must be
     * non-null before any of them run.
     */
    private Vehicle vehicle;
    /**
     * Vehicle type captured once in initData from the passed vehicle; unlike
     * vehicle.getVehicleType() it does not follow later edits, so vehicleNumEditable judges by the
     * type the screen opened with.
     */
    private String vehicleType;
    /**
     * Dictionary lists are filled in place (clear then addAll) by the presenter callbacks, so code
     * reading them before the response arrives sees an empty list and finds no match.
     */
    private List<SysDicItem> vehicleColorList = new ArrayList<>();
    private List<SysDicItem> vehicleTrailerColorList = new ArrayList<>();
    /**
     * Also backs the type field's drop-down adapter; vehicleEdit accepts only a type whose name
     * matches an entry here exactly.
     */
    private List<SysDicItem> vehicleTypeList = new ArrayList<>();
    private List<SysDicItem> vehicleEnergyTypeList = new ArrayList<>();

    /**
     * Glide request options built in initVehicle with 5-px rounded corners and a 350x120 target
     * size, then reused for both permit thumbnails.
     */
    private RequestOptions options;
    private RoundedCorners roundedCorners;
    // 核定载质量、总质量的输入范围（KG）
    private final int minTotalLoad = 100;
    /**
     * Exclusive upper bound in kilograms: 98999.9 passes, 99000 is rejected, while minTotalLoad is
     * inclusive, so 100 passes.
     */
    private final int maxTotalLoad = 99000;

    private String[] items = {"lorem", "ipsum", "dolor", "sit", "amet", "consectetuer", "adipiscing", "elit", "morbi",
            "vel", "ligula", "vitae", "arcu", "aliquet", "mollis", "etiam", "vel", "erat", "placerat", "ante",
            "porttitor", "sodales", "pellentesque", "augue", "purus"};

    /**
     * True when the current type is a tractor; set by initVehicle and the type watcher, and read
     * by vehicleEdit to decide between submitting and going straight to the trailer screen.
     */
    private boolean nextFlag = false;
    /**
     * Cleared by editVehicleFail; while false, vehicleEdit always submits through the presenter,
     * even for a tractor under review, and it becomes true again only after a successful submit.
     */
    private boolean isEditable = true;

    @Override
    protected VehicleCertificationPresenter loadPresenter() {
        return new VehicleCertificationPresenter();
    }

    /**
     * Builds the four bottom pickers once; their listeners write into `vehicle`, so a choice made
     * before initData has assigned it would have nothing to write into.
     */
    @Override
    protected void initView() {
        setTitle(getString(R.string.vehicle_auth));
        setActionBarIsVisible(true);
        // Html.fromHtml turns the small tag into smaller text after the main title.
        tvTransportPermit.setText(Html.fromHtml("车辆道路运输证<small>（总质量4500KG及以下普通货运车辆不需上传）</small>"));
        // Plate-colour picker: options1 indexes vehicleColorList, which setPicker fills once the
        // dictionary arrives, and the chosen code and name go into `vehicle` and the label.
        vehicleColorPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                vehicle.setVehicleColorCode(vehicleColorList.get(options1).getSysDicItemCode());
                tvVehicleNumColor.setText(vehicleColorList.get(options1).getSysDicItemName());
            }
        }).setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTabTitle))
                .setContentTextSize(16)
                .build();
        // Energy-type picker: stores both code and display name on `vehicle`, and the label text
        // feeds the petrol/diesel plate-length rule in vehicleEdit.
        vehicleEnergyTypePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                vehicle.setEnergyTypeCode(vehicleEnergyTypeList.get(options1).getSysDicItemCode());
                vehicle.setEnergyType(vehicleEnergyTypeList.get(options1).getSysDicItemName());
                tvVehicleEnergyType.setText(vehicleEnergyTypeList.get(options1).getSysDicItemName());
            }
        }).setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTabTitle))
                .setContentTextSize(16)
                .build();

        // The chosen date is formatted for the label and parsed back with "yyyy-MM-dd", the same
        // pattern vehicleEdit uses to re-read the label at submit, so the label and the stored
        // value have to agree on that format.
        registrationDateTimePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvRegistrationDate.setText(DateUtils.dateFormat(date));
                vehicle.setRegistrationDate(DateUtils.convertToLong(DateUtils.dateFormat(date), "yyyy-MM-dd"));
            }
        }).setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTabTitle))
                .setContentTextSize(16)
                .build();

        // Same round trip as the registration date, for the issuing date.
        issuingDateTimePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvIssuingDate.setText(DateUtils.dateFormat(date));
                vehicle.setIssuingDate(DateUtils.convertToLong(DateUtils.dateFormat(date), "yyyy-MM-dd"));
            }
        }).setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTabTitle))
                .setContentTextSize(16)
                .build();
        // Attaches the plate-entry keyboard helper from the vehicleedittext library to the plate
        // field.
        VehicleKeyboardHelper.bind(edVehicleNum);

    }

    /**
     * Loads the vehicle handed over in the "vehicle" extra, asks the presenter for the three
     * dictionaries and then either fills the form or starts an empty vehicle.
     */
    @Override
    protected void initData() {
        // May be null when the screen is opened for a new vehicle; that case is handled by the
        // else branch below.
        vehicle = (Vehicle) getIntent().getSerializableExtra("vehicle");
        mPresenter.queryVehicleColorSysDicItemList("vehiclePlateColor");
        mPresenter.queryVehicleTypeSysDicItemList("vehicleType");
        mPresenter.queryVehicleEnergySysDicItemList("vehicleEnergyType");
        tvAuditInfo.setVisibility(View.GONE);
        // initVehicle runs right after the dictionary requests are issued, so colour or type
        // matches inside it find entries only if those lists have already been filled.
        if (vehicle != null) {
            vehicleType = vehicle.getVehicleType();
            initVehicle(vehicle);
        } else {
            // A new vehicle starts at status 0, which the upload click handlers treat as editable;
            // initVehicle is not called here, so `options` stays unset until the first upload.
            vehicle = new Vehicle();
            vehicle.setAuthStatus(0);
        }
        // The adapter receives vehicleTypeList, which queryVehicleTypeSysDicItemListSuccess later
        // refills in place.
        edVehicleType.setAdapter(new VehicleTypeListAdapter(this, vehicleTypeList));
    }


    /**
     * Redraws the whole form from the given vehicle: field texts, the light/heavy sections,
     * thumbnails or upload prompts, which fields are enabled, and the submit button. It runs again
     * after each upload and OCR result, so it has to cope with a partly filled vehicle. Each
     * setText below also fires the matching text watcher, which writes the value back into
     * `vehicle` and may change the button and hints; the button block at the end runs last and
     * sets the final state.
     */
    @SuppressLint("CheckResult")
    private void initVehicle(Vehicle vehicle) {
        roundedCorners = new RoundedCorners(5);
        // Built here and not in initView, so a new vehicle gets these options only after its first
        // upload, which calls this method.
        options = RequestOptions.bitmapTransform(roundedCorners).override(350, 120);
        edVehicleNum.setText(vehicle.getVehicleNum());
        tvVehicleNumColor.setText(vehicle.getVehicleColor());
        edVehicleDrivingPermit.setText(vehicle.getVehicleDrivingPermit());
        edVehicleType.setText(vehicle.getVehicleType());
        // Stored tonnes are shown as kilograms: 4.5 times 1000 gives 4500, and "#.####" keeps up
        // to four decimals without trailing zeros, so 4.5 shows as "4500" and not "4500.0".
        edVehicleLoad.setText(vehicle.getVehicleLoad() == null ? "" : new DecimalFormat("#.####").format(vehicle.getVehicleLoad() * 1000));
        edVehicleTotalLoad.setText(vehicle.getVehicleTotalLoad() == null ? "" : new DecimalFormat("#.####").format(vehicle.getVehicleTotalLoad() * 1000));
        edVehicleLength.setText(vehicle.getVehicleLength());
        edVehicleWidth.setText(vehicle.getVehicleWidth());
        edVehicleHeight.setText(vehicle.getVehicleHeight());
        edVehicleTransportPermit.setText(vehicle.getVehicleTransportPermit());
        edVehicleBusinessLicense.setText(vehicle.getVehicleBusinessLicense());
        tvVehicleEnergyType.setText(vehicle.getEnergyType());
        edVehicleOwner.setText(vehicle.getVehicleOwner());
        edVehicleNature.setText(vehicle.getVehicleNature());
        edVehicleIdentificationCode.setText(vehicle.getVehicleIdentificationCode());
        edIssuingAuthority.setText(vehicle.getIssuingAuthority());
        // Stored dates are epoch values converted back to text for the labels; null leaves the
        // label empty, which vehicleEdit later treats as missing when the light-vehicle fields are
        // required.
        tvRegistrationDate.setText(vehicle.getRegistrationDate() == null ? "" : DateUtils.convertToString(vehicle.getRegistrationDate()));
        tvIssuingDate.setText(vehicle.getIssuingDate() == null ? "" : DateUtils.convertToString(vehicle.getIssuingDate()));
// 根据车辆总质量判断是低空车还是货车,车辆道路运输证，经营许可证号验证规则不一致
        if (vehicle.getVehicleTotalLoad() != null && vehicle.getVehicleTotalLoad() > 4.5) {
            tvTransportPermitRequire.setVisibility(View.VISIBLE);
            lyVehicleBusinessLicense.setVisibility(View.VISIBLE);
        } else if (vehicle.getVehicleTotalLoad() != null && vehicle.getVehicleTotalLoad() <= 4.5) {
            // 4.5 t is 4500 kg: at or below it the light-vehicle fields show and the
            // transport-permit and business-licence parts hide. The total-mass watcher fired by
            // the setText above has already done the same switch and, for heavy vehicles, also
            // hidden the light section; with a null total the layout defaults stay.
            lyLowVehicle.setVisibility(View.VISIBLE);
            tvTransportPermitRequire.setVisibility(View.GONE);
            lyVehicleBusinessLicense.setVisibility(View.GONE);
        }

        // Selects the picker entry whose name equals the stored colour and copies its code; with
        // the colour list still empty nothing is selected.
        setVehicleColorPickerViewSelect(vehicle.getVehicleColor());
        // Statuses 0 and 3 keep the form editable, statuses 1 and 2 lock it; any other status
        // leaves the fields as they were.
        if (vehicle.getAuthStatus() == 0 || vehicle.getAuthStatus() == 3) {
// 车辆行驶证
            if (TextUtils.isEmpty(vehicle.getVehicleDrivingPermitImg())) {
                // An empty image path shows the upload prompt in place of the thumbnail, so
                // tapping the row offers the photo picker.
                auvPermitImg.setVisibility(View.VISIBLE);
                ivPermitImg.setVisibility(View.GONE);
            } else {
                auvPermitImg.setVisibility(View.GONE);
                ivPermitImg.setVisibility(View.VISIBLE);
                // The stored path goes through GlideUrlUtils and is cached on disk with
                // DiskCacheStrategy.ALL, so repeat visits can reuse the downloaded thumbnail.
                Glide.with(this).load(GlideUrlUtils.glideUrl(vehicle.getVehicleDrivingPermitImg())).apply(options).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivPermitImg);
            }
// 车辆道路运输证
            if (TextUtils.isEmpty(vehicle.getVehicleTransportPermitImg())) {
                auvTransportPermit.setVisibility(View.VISIBLE);
                ivTransportPermit.setVisibility(View.GONE);
            } else {
                auvTransportPermit.setVisibility(View.GONE);
                ivTransportPermit.setVisibility(View.VISIBLE);
                Glide.with(this).load(GlideUrlUtils.glideUrl(vehicle.getVehicleTransportPermitImg())).apply(options).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivTransportPermit);
            }
// 如果认证失败，显示审核失败原因
            if (vehicle.getAuthStatus() == 3) {
                // Status 3 shows the audit message; a null reason leaves only the prefix.
                tvAuditInfo.setVisibility(View.VISIBLE);
                tvAuditInfo.setText("失败原因：" + (vehicle.getAuthDesc() != null ? vehicle.getAuthDesc() : ""));
            }
            // The plate field alone may stay locked in an editable status; vehicleNumEditable
            // decides, based on the type the screen opened with and the creation date.
            if (vehicleNumEditable()) {
                edVehicleNum.setEnabled(true);
            } else {
                edVehicleNum.setEnabled(false);
            }
            // Every other field is re-enabled explicitly because an earlier pass of this method
            // may have disabled them.
            tvVehicleNumColor.setEnabled(true);
            edVehicleDrivingPermit.setEnabled(true);
            edVehicleType.setEnabled(true);
            edVehicleLoad.setEnabled(true);
            edVehicleTotalLoad.setEnabled(true);
            edVehicleLength.setEnabled(true);
            edVehicleWidth.setEnabled(true);
            edVehicleHeight.setEnabled(true);
            edVehicleTransportPermit.setEnabled(true);
            edVehicleBusinessLicense.setEnabled(true);
            tvVehicleEnergyType.setEnabled(true);
            edVehicleOwner.setEnabled(true);
            edVehicleNature.setEnabled(true);
            edVehicleIdentificationCode.setEnabled(true);
            edIssuingAuthority.setEnabled(true);
            tvRegistrationDate.setEnabled(true);
            tvIssuingDate.setEnabled(true);
        } else if (vehicle.getAuthStatus() == 2 || vehicle.getAuthStatus() == 1) {
            // Both thumbnails are shown and loaded even when a path is empty, since in these
            // statuses the rows open the image viewer and not the upload popup.
            auvPermitImg.setVisibility(View.GONE);
            auvTransportPermit.setVisibility(View.GONE);
            ivPermitImg.setVisibility(View.VISIBLE);
            ivTransportPermit.setVisibility(View.VISIBLE);
            Glide.with(this).load(GlideUrlUtils.glideUrl(vehicle.getVehicleDrivingPermitImg())).apply(options).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivPermitImg);
            Glide.with(this).load(GlideUrlUtils.glideUrl(vehicle.getVehicleTransportPermitImg())).apply(options).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivTransportPermit);
            // All inputs are disabled, but vehicleEdit still reads their texts, so a tractor in
            // these statuses can still pass validation with its stored values and move on.
            edVehicleNum.setEnabled(false);
            tvVehicleNumColor.setEnabled(false);
            edVehicleDrivingPermit.setEnabled(false);
            edVehicleType.setEnabled(false);
            edVehicleLoad.setEnabled(false);
            edVehicleTotalLoad.setEnabled(false);
            edVehicleLength.setEnabled(false);
            edVehicleWidth.setEnabled(false);
            edVehicleHeight.setEnabled(false);
            edVehicleTransportPermit.setEnabled(false);
            edVehicleBusinessLicense.setEnabled(false);
            tvVehicleEnergyType.setEnabled(false);
            edVehicleOwner.setEnabled(false);
            edVehicleNature.setEnabled(false);
            edVehicleIdentificationCode.setEnabled(false);
            edIssuingAuthority.setEnabled(false);
            tvRegistrationDate.setEnabled(false);
            tvIssuingDate.setEnabled(false);
        }
// 提交认证显示文字根据认证状态不同而不同
// 牵引车的提交按钮为下一步
        if (vehicle.getVehicleType() != null && vehicle.getVehicleType().contains(TRACTOR)) {
            // Tractors always get "next", whatever the status, because the trailer step follows;
            // nextFlag tells vehicleEdit to skip the submit for statuses 1 and 2.
            btnVehicleAuth.setText("下一步");
            nextFlag = true;
        } else {
            // Non-tractor button per status: 3 offers a resubmit, 2 hides the button, 1 disables
            // it with a waiting text, and anything else shows a plain submit.
            if (vehicle.getAuthStatus() == 3) {
                btnVehicleAuth.setText("重新提交");
            } else if (vehicle.getAuthStatus() == 2) {
                btnVehicleAuth.setVisibility(View.GONE);
            } else if (vehicle.getAuthStatus() == 1) {
                // The gray background and setEnabled(false) together make the button visibly
                // inactive while status 1 lasts.
                btnVehicleAuth.setBackgroundResource(R.drawable.auth_btn_gray_selector_corner);
                btnVehicleAuth.setEnabled(false);
                btnVehicleAuth.setText("资料审核中，请耐心等待");
                btnVehicleAuth.setVisibility(View.VISIBLE);
            } else {
                btnVehicleAuth.setText("提交");
            }
            // Also resets nextFlag when a vehicle that was a tractor is redrawn as another type
            // after OCR.
            nextFlag = false;
        }
    }
    /**
     * 车辆行驶证
     */
    @OnClick(R.id.ly_vehicle_driving_permit)
    public void selectVehicleDrivingPermit() {
// 未提交或认证失败时可上传，否则查看图片
        if (vehicle == null || vehicle.getAuthStatus() == 0 || vehicle.getAuthStatus() == 3) {
            // Upload is allowed for a new, unsubmitted (0) or failed (3) vehicle; the last
            // argument tags the upload so the result lands in the driving-licence image and starts
            // OCR.
            showPop(R.mipmap.vehicle_driving_permit, "请上传机动车行驶证", "保证四角可见、无遮挡、无反光", "主页和副页同时展示，保证清晰", VEHICLEPERMITIMG);
        } else {
            // In locked statuses the row only previews the already uploaded licence image.
            showImage(vehicle.getVehicleDrivingPermitImg());
        }
    }
    /**
     * 车辆道路运输证
     */
    @OnClick(R.id.ly_vehicle_transport_permit)
    public void selectVehicleTransportPermit() {
// 未提交或认证失败时可上传，否则查看图片
        if (vehicle == null || vehicle.getAuthStatus() == 0 || vehicle.getAuthStatus() == 3) {
            // Same rule as the licence row; the transport-permit tag stores the path but does not
            // trigger OCR.
            showPop(R.mipmap.vehicle_transport_permit, "请上传道路运输证；", "保证四角可见、无遮挡、无反光", "姓名、证号清晰，无涂改", TRANSPORTPERMITIMG);
        } else {
            // Preview only, using the stored transport-permit image path.
            showImage(vehicle.getVehicleTransportPermitImg());
        }
    }
    /**
     * 车辆认证提交
     */
    @OnClick(R.id.btn_vehicle_auth)
    public void vehicleEdit(View view) {
// 车辆行驶证
        if (TextUtils.isEmpty(vehicle.getVehicleDrivingPermitImg())) {
            // Submit checks run top to bottom and stop at the first failure with a toast, so the
            // fields that passed have already been written into `vehicle`. The image checks read
            // `vehicle`, because uploads store paths there and not in any view.
            ToastUtils.showShort("请上传行驶证");
            return;
        }
// 车牌号
        if (TextUtils.isEmpty(edVehicleNum.getText().toString().trim())) {
            ToastUtils.showShort("请输入车牌号");
            return;
        }
        if ((tvVehicleEnergyType.getText().toString().trim().equals("汽油") || tvVehicleEnergyType.getText().toString().trim().equals("柴油"))
                && edVehicleNum.getText().toString().trim().length() != 7) {
            ToastUtils.showShort("请输入7位正确的车牌号");
            return;
        } else {
            // The plate is written here, after the length rule; for energy types other than petrol
            // and diesel no length is enforced.
            vehicle.setVehicleNum(edVehicleNum.getText().toString().trim());
        }
// 车牌号颜色
        if (TextUtils.isEmpty(tvVehicleNumColor.getText().toString().trim())) {
            ToastUtils.showShort("请选择车牌颜色");
            return;
        } else {
            // The code is looked up by exact name match; if no dictionary entry matches, the code
            // set earlier by the picker or initVehicle is kept.
            vehicle.setVehicleColor(tvVehicleNumColor.getText().toString().trim());
            for (SysDicItem color : vehicleColorList) {
                if ((vehicle.getVehicleColor() != null && color.getSysDicItemName() != null) && color.getSysDicItemName().equals(vehicle.getVehicleColor())) {
                    vehicle.setVehicleColorCode(color.getSysDicItemCode());
                    break;
                }
            }
        }
// 车辆类型
        if (TextUtils.isEmpty(edVehicleType.getText().toString().trim())) {
            ToastUtils.showShort("请输入辆类型");
            return;
        } else {
            // Free text in the auto-complete field must equal a dictionary name exactly (after
            // trim), otherwise the submit stops with "type does not match".
            String checkVehicleType = edVehicleType.getText().toString().trim();
            boolean unlisted = true;

            for (SysDicItem type : vehicleTypeList) {
                if (checkVehicleType.equals(type.getSysDicItemName())) {
                    vehicle.setVehicleTypeCode(type.getSysDicItemCode());
                    unlisted = false;
                    break;
                }
            }
            if (unlisted) {
                ToastUtils.showShort("车辆类型不符");
                return;
            } else {
                // Storing the name only after a match keeps vehicleType and vehicleTypeCode in
                // agreement.
                vehicle.setVehicleType(checkVehicleType);
            }
        }
// 车辆核定载质量
        if (TextUtils.isEmpty(edVehicleLoad.getText().toString().trim())) {
            ToastUtils.showShort("请输入核定载质量");
            return;
        } else {
            // Input is in kilograms and must lie in [100, 99000); a leading "." is cleared before
            // parsing, so ".5" is rejected outright.
            String checkVehicleLoad = edVehicleLoad.getText().toString().trim();
            if (checkVehicleLoad.startsWith(".")) {
                edVehicleLoad.setText("");
                ToastUtils.showBottomShort("核定载质量需大于等于" + minTotalLoad + "且小于" + maxTotalLoad);
                return;
            } else if (Double.parseDouble(checkVehicleLoad) >= maxTotalLoad) {
                ToastUtils.showBottomShort("核定载质量需大于等于" + minTotalLoad + "且小于" + maxTotalLoad);
                return;
            } else if (Double.parseDouble(checkVehicleLoad) < minTotalLoad) {
                ToastUtils.showBottomShort("核定载质量需大于等于" + minTotalLoad + "且小于" + maxTotalLoad);
                return;
            } else {
                // Kept in tonnes: 2500 kg is stored as 2.5.
                vehicle.setVehicleLoad(Double.parseDouble(edVehicleLoad.getText().toString().trim()) / 1000);
            }
        }
// 车辆总质量
        if (TextUtils.isEmpty(edVehicleTotalLoad.getText().toString().trim())) {
            ToastUtils.showShort("请输入总质量");
            return;
        } else {
            String checkVehicleTotalLoad = edVehicleTotalLoad.getText().toString().trim();
            if (checkVehicleTotalLoad.startsWith(".")) {
                edVehicleTotalLoad.setText("");
                ToastUtils.showBottomShort("总质量需大于等于" + minTotalLoad + "且小于" + maxTotalLoad);
                return;
            } else if (Double.parseDouble(checkVehicleTotalLoad) >= maxTotalLoad) {
                ToastUtils.showBottomShort("总质量需大于等于" + minTotalLoad + "且小于" + maxTotalLoad);
                return;
            } else if (Double.parseDouble(checkVehicleTotalLoad) < minTotalLoad) {
                ToastUtils.showBottomShort("总质量需大于等于" + minTotalLoad + "且小于" + maxTotalLoad);
                return;
            } else {
                vehicle.setVehicleTotalLoad(Double.parseDouble(edVehicleTotalLoad.getText().toString().trim()) / 1000);
                // Compared in tonnes after both are stored: a load of 2.5 with a total of 2.5
                // fails because the total must be strictly greater.
                if (vehicle.getVehicleTotalLoad() <= vehicle.getVehicleLoad()) {
                    ToastUtils.showBottomShort("总质量应大于核定载质量");
                    return;
                }
            }
        }

// 车辆能源类型
        if (TextUtils.isEmpty(tvVehicleEnergyType.getText().toString().trim())) {
            ToastUtils.showShort("请选择车辆能源类型");
            return;
        } else {
            // Resolves the code from the label name; the label must match a dictionary name for
            // the code to change.
            vehicle.setEnergyType(tvVehicleEnergyType.getText().toString().trim());
            for (SysDicItem energyType : vehicleEnergyTypeList) {
                if ((vehicle.getEnergyType() != null && energyType.getSysDicItemName() != null) && energyType.getSysDicItemName().equals(vehicle.getEnergyType())) {
                    vehicle.setEnergyTypeCode(energyType.getSysDicItemCode());
                    break;
                }
            }
        }
// 总质量4.5吨及以下需填写行驶证信息
        if (vehicle.getVehicleTotalLoad() <= 4.5) {
// 车辆所有人
            if (TextUtils.isEmpty(edVehicleOwner.getText().toString().trim())) {
                // These six fields are required only at or below 4.5 t total, the case in which
                // initVehicle and the total-mass watcher show the light-vehicle section.
                ToastUtils.showShort("请输入车辆所有人");
                return;
            } else {
                vehicle.setVehicleOwner(edVehicleOwner.getText().toString().trim());
            }
// 车辆使用性质
            if (TextUtils.isEmpty(edVehicleNature.getText().toString().trim())) {
                ToastUtils.showShort("请输入车辆使用性质");
                return;
            } else {
                vehicle.setVehicleNature(edVehicleNature.getText().toString().trim());
            }
// 车辆识别代码
            if (TextUtils.isEmpty(edVehicleIdentificationCode.getText().toString().trim())) {
                ToastUtils.showShort("请输入车辆识别代码");
                return;
            } else {
                vehicle.setVehicleIdentificationCode(edVehicleIdentificationCode.getText().toString().trim());
            }
// 发证机关
            if (TextUtils.isEmpty(edIssuingAuthority.getText().toString().trim())) {
                ToastUtils.showShort("请输入车辆发证机关");
                return;
            } else {
                vehicle.setIssuingAuthority(edIssuingAuthority.getText().toString().trim());
            }
// 注册日期
            if (TextUtils.isEmpty(tvRegistrationDate.getText().toString().trim())) {
                ToastUtils.showShort("请选择车辆注册日期");
                return;
            } else {
                // The label text is parsed with "yyyy-MM-dd", so it must be in that form, as the
                // date pickers and initVehicle produce it.
                vehicle.setRegistrationDate(DateUtils.convertToLong(tvRegistrationDate.getText().toString().trim(), "yyyy-MM-dd"));
            }
// 发证日期
            if (TextUtils.isEmpty(tvIssuingDate.getText().toString().trim())) {
                ToastUtils.showShort("请选择车辆发证日期");
                return;
            } else {
                vehicle.setIssuingDate(DateUtils.convertToLong(tvIssuingDate.getText().toString().trim(), "yyyy-MM-dd"));
            }
        }
// 道路运输证
        if (vehicle.getVehicleTotalLoad() > 4.5) {
            if (TextUtils.isEmpty(vehicle.getVehicleTransportPermitImg())) {
                ToastUtils.showShort("请上传车辆道路运输证");
                return;
            }
// 道路运输证
            if (TextUtils.isEmpty(edVehicleTransportPermit.getText().toString().trim())) {
                ToastUtils.showShort("请填写车辆道路运输证号");
                return;
            } else {
                vehicle.setVehicleTransportPermit(edVehicleTransportPermit.getText().toString().trim());
            }
// 经营许可证号
            if (TextUtils.isEmpty(edVehicleBusinessLicense.getText().toString().trim())) {
                ToastUtils.showShort("请填写经营许可证号");
                return;
            } else {
                // Only the trimmed length is checked, 12 to 50 characters inclusive; the
                // characters themselves are not checked.
                if (edVehicleBusinessLicense.getText().toString().trim().length() > 50 || edVehicleBusinessLicense.getText().toString().trim().length() < 12) {
                    ToastUtils.showShort("经营许可证号长度为12到50个数字");
                    return;
                } else {
                    vehicle.setVehicleBusinessLicense(edVehicleBusinessLicense.getText().toString().trim());
                }
            }
        }
// 审核中或已认证的牵引车在可编辑时直接进入挂车认证，否则提交车辆信息
        if ((vehicle.getAuthStatus() != 2 && vehicle.getAuthStatus() != 1) || !nextFlag || !isEditable) {
            // Reached unless the status is 1 or 2 and the type is a tractor and the last submit
            // did not fail. A tractor is sent with status 0 and any other vehicle with status 1;
            // editVehicleSuccess or editVehicleFail answers.
            if (vehicle.getVehicleType() != null && vehicle.getVehicleType().contains(TRACTOR)) {
                vehicle.setAuthStatus(0);
            } else {
                vehicle.setAuthStatus(1);
            }
            mPresenter.editVehicle(vehicle);
        } else {
            // A tractor in status 1 or 2 skips resubmitting and goes to the trailer screen;
            // onActivityResult closes this screen when that one reports 1004.
            Intent next = new Intent(this, TrailerCertificationActivity.class);
            next.putExtra("vehicle", vehicle);
            startActivityForResult(next, 1001);
        }
    }
    /**
     * 车牌颜色
     */
    @OnClick(R.id.tv_vehicle_num_color)
    public void selectVehicleNumColor(View view) {
        // Closes the soft keyboard first so it does not cover the bottom picker.
        closeKeyboard(view);
        vehicleColorPickerView.show();
    }
    /**
     * 车牌
     */
    @OnTextChanged(value = R.id.ed_vehicle_num, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void edVehicleNumTextChanged(Editable str) {
        // Runs on every edit and on each setText from initVehicle, keeping vehicle's plate equal
        // to the trimmed field text.
        EditTextUtils.disableSpace(edVehicleNum);
        vehicle.setVehicleNum(edVehicleNum.getText().toString().trim());
    }
    /**
     * 车牌颜色
     */
    @OnTextChanged(value = R.id.tv_vehicle_num_color, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void tvVehicleNumColorTextChanged(Editable str) {
        // Also fires when the colour picker or initVehicle sets the label, so the stored colour
        // name follows every change of it.
        vehicle.setVehicleColor(tvVehicleNumColor.getText().toString().trim());
    }
    /**
     * 车辆行驶证
     */
    @OnTextChanged(value = R.id.ed_vehicle_driving_permit, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void edVehicleDrivingPermitTextChanged(Editable str) {
        // The driving-permit number is stored as typed, trimmed, with spaces handled by
        // disableSpace first.
        EditTextUtils.disableSpace(edVehicleDrivingPermit);
        vehicle.setVehicleDrivingPermit(edVehicleDrivingPermit.getText().toString().trim());
    }
    /**
     * 车型
     */
    @OnTextChanged(value = R.id.ed_vehicle_type, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void tvVehicleTypeTextChanged(Editable str) {
        // The stored type follows each keystroke; the code changes only when the text equals a
        // dictionary name, so a partly typed name keeps the previous code.
        EditTextUtils.disableSpace(edVehicleType);
        vehicle.setVehicleType(edVehicleType.getText().toString().trim());
//车辆类型Code
        for (SysDicItem type : vehicleTypeList) {
            if ((vehicle.getVehicleType() != null) && vehicle.getVehicleType().equals(type.getSysDicItemName())) {
                vehicle.setVehicleTypeCode(type.getSysDicItemCode());
                break;
            }
        }
        // Typing a tractor type switches the button to "next" and the mass hints to traction mass
        // and traction plus kerb mass; any other text restores the default hints and "submit",
        // whatever the auth status.
        if (vehicle.getVehicleType() != null && vehicle.getVehicleType().contains(TRACTOR)) {
            btnVehicleAuth.setText("下一步");
            nextFlag = true;
            edVehicleLoad.setHint("请输入准牵引总质量");
            edVehicleTotalLoad.setHint("请输入准牵引质量+整备质量");
        } else {
            edVehicleLoad.setHint("请输入核定载质量");
            edVehicleTotalLoad.setHint("请输入总质量");
            btnVehicleAuth.setText("提交");
            nextFlag = false;
        }
    }
    /**
     * 车辆核定载质量
     */
    @OnTextChanged(value = R.id.ed_vehicle_load, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void edVehicleLoadTextChanged(Editable str) {
        // A lone "." is cleared; otherwise the value is stored in tonnes, and an empty field
        // stores null, which vehicleEdit catches as missing.
        EditTextUtils.disableSpace(edVehicleLoad);
        String load = edVehicleLoad.getText().toString().trim();
        if (!TextUtils.isEmpty(load) && load.length() == 1 && load.contains(".")) {
            edVehicleLoad.setText("");
        } else {
            // 3000 typed gives 3.0 stored; "3000." also parses to 3000.
            vehicle.setVehicleLoad(TextUtils.isEmpty(load) ? null : Double.parseDouble(load) / 1000);
        }
    }
    /**
     * 核定载质量范围提示
     */
    @OnFocusChange(value = R.id.ed_vehicle_load)
    public void edVehicleLoadFocusChange() {
        // With no focus-state parameter this runs on both gaining and losing focus, so an
        // out-of-range value can toast twice; it only warns and never changes the stored value.
        String checkLoad = edVehicleLoad.getText().toString().trim();
        if (!TextUtils.isEmpty(checkLoad) && checkLoad.length() == 1 && checkLoad.contains(".")) {
            edVehicleLoad.setText("");
        } else {
            if (!TextUtils.isEmpty(edVehicleLoad.getText().toString().trim())) {
                if (Double.parseDouble(edVehicleLoad.getText().toString().trim()) >= maxTotalLoad) {
                    ToastUtils.showBottomShort("核定载质量需大于等于" + minTotalLoad + "且小于" + maxTotalLoad);
                } else if (Double.parseDouble(edVehicleLoad.getText().toString().trim()) < minTotalLoad) {
                    ToastUtils.showBottomShort("核定载质量需大于等于" + minTotalLoad + "且小于" + maxTotalLoad);
                }
            }
        }
    }
    /**
     * 车辆总质量
     */
    @OnTextChanged(value = R.id.ed_vehicle_total_load, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void edVehicleTotalLoadTextChanged(Editable str) {
        // Besides storing tonnes, this watcher moves the form between light and heavy layouts as
        // the value crosses 4.5 t: 4500 kg shows the light fields, 4501 kg shows the
        // transport-permit and business-licence parts.
        EditTextUtils.disableSpace(edVehicleTotalLoad);
        String load = edVehicleTotalLoad.getText().toString().trim();
        if (!TextUtils.isEmpty(load) && load.length() == 1 && load.contains(".")) {
            edVehicleTotalLoad.setText("");
        } else {
            // An empty field stores null, and the visibility checks below then leave the layout
            // unchanged.
            vehicle.setVehicleTotalLoad(TextUtils.isEmpty(edVehicleTotalLoad.getText().toString().trim()) ? null : Double.parseDouble(edVehicleTotalLoad.getText().toString().trim()) / 1000);
            if (vehicle.getVehicleTotalLoad() != null && vehicle.getVehicleTotalLoad() > 4.5) {
                tvTransportPermitRequire.setVisibility(View.VISIBLE);
                lyLowVehicle.setVisibility(View.GONE);
                lyVehicleBusinessLicense.setVisibility(View.VISIBLE);
            } else if (vehicle.getVehicleTotalLoad() != null && vehicle.getVehicleTotalLoad() <= 4.5) {
                lyLowVehicle.setVisibility(View.VISIBLE);
                tvTransportPermitRequire.setVisibility(View.GONE);
                lyVehicleBusinessLicense.setVisibility(View.GONE);
            }
        }
    }
    /**
     * 总质量范围提示
     */
    @OnFocusChange(value = R.id.ed_vehicle_total_load)
    public void edVehicleTotalLoadFocusChange() {
        // Same range warning as the load field, but any text that starts with "." is cleared here,
        // not only a lone ".".
        String checkLoad = edVehicleTotalLoad.getText().toString().trim();
        if (!TextUtils.isEmpty(checkLoad) && checkLoad.startsWith(".")) {
            edVehicleTotalLoad.setText("");
        } else {
            if (!TextUtils.isEmpty(checkLoad)) {
                if (Double.parseDouble(checkLoad) >= maxTotalLoad) {
                    ToastUtils.showBottomShort("总质量需大于等于" + minTotalLoad + "且小于" + maxTotalLoad);
                } else if (Double.parseDouble(checkLoad) < minTotalLoad) {
                    ToastUtils.showBottomShort("总质量需大于等于" + minTotalLoad + "且小于" + maxTotalLoad);
                }
            }
        }
    }
    /**
     * 车辆长
     */
    @OnTextChanged(value = R.id.ed_vehicle_length, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void edVehicleLengthTextChanged(Editable str) {
        // Length, width and height are stored as plain strings, trimmed, with no range check at
        // submit.
        EditTextUtils.disableSpace(edVehicleLength);
        vehicle.setVehicleLength(edVehicleLength.getText().toString().trim());
    }
    /**
     * 车辆宽
     */
    @OnTextChanged(value = R.id.ed_vehicle_width, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void edVehicleWidthTextChanged(Editable str) {
        EditTextUtils.disableSpace(edVehicleWidth);
        vehicle.setVehicleWidth(edVehicleWidth.getText().toString().trim());
    }
    /**
     * 车辆高
     */
    @OnTextChanged(value = R.id.ed_vehicle_height, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void edVehicleHeightTextChanged(Editable str) {
        EditTextUtils.disableSpace(edVehicleHeight);
        vehicle.setVehicleHeight(edVehicleHeight.getText().toString().trim());
    }
    /**
     * 车辆道路运输证
     */
    @OnTextChanged(value = R.id.ed_vehicle_transport_permit, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void edVehicleTransportPermitTextChanged(Editable str) {
        // The permit number is mirrored into `vehicle`; vehicleEdit requires it only above 4.5 t.
        EditTextUtils.disableSpace(edVehicleTransportPermit);
        vehicle.setVehicleTransportPermit(edVehicleTransportPermit.getText().toString().trim());
    }
    /**
     * 经营许可证号
     */
    @OnTextChanged(value = R.id.ed_vehicle_business_license, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void edVehicleBusinessLicenseChanged(Editable str) {
        // Mirrored as typed; the 12-to-50-character length rule is applied only at submit.
        EditTextUtils.disableSpace(edVehicleBusinessLicense);
        vehicle.setVehicleBusinessLicense(edVehicleBusinessLicense.getText().toString().trim());
    }
    /**
     * 车辆所有人
     */
    @OnTextChanged(value = R.id.ed_vehicle_owner, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void edVehicleOwnerTextChanged(Editable str) {
        // Owner, use nature, identification code and authority are mirrored as typed; they are
        // required only at or below 4.5 t.
        EditTextUtils.disableSpace(edVehicleOwner);
        vehicle.setVehicleOwner(edVehicleOwner.getText().toString().trim());
    }
    /**
     * 车辆使用性质
     */
    @OnTextChanged(value = R.id.ed_vehicle_nature, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void edVehicleNatureTextChanged(Editable str) {
        EditTextUtils.disableSpace(edVehicleNature);
        vehicle.setVehicleNature(edVehicleNature.getText().toString().trim());
    }
    /**
     * 车辆识别代码
     */
    @OnTextChanged(value = R.id.ed_vehicle_identification_code, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void edVehicleIdentificationCodeTextChanged(Editable str) {
        EditTextUtils.disableSpace(edVehicleIdentificationCode);
        vehicle.setVehicleIdentificationCode(edVehicleIdentificationCode.getText().toString().trim());
    }
    /**
     * 发证机关
     */
    @OnTextChanged(value = R.id.ed_issuing_authority, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void edIssuingAuthorityTextChanged(Editable str) {
        EditTextUtils.disableSpace(edIssuingAuthority);
        vehicle.setIssuingAuthority(edIssuingAuthority.getText().toString().trim());
    }
    /**
     * 车辆能源类型
     */
    @OnClick(R.id.tv_vehicle_energy_type)
    public void selectVehicleEnergyType(View view) {
        // The picker list comes from the energy dictionary; before it arrives the picker has no
        // entries.
        closeKeyboard(view);
        vehicleEnergyTypePickerView.show();
    }
    /**
     * 车辆注册日期
     */
    @OnClick(R.id.tv_registration_date)
    public void selectRegistrationDate(View view) {
        // Hides the keyboard before the date wheel opens over the form.
        closeKeyboard(view);
        registrationDateTimePickerView.show();
    }
    /**
     * 车辆发证日期
     */
    @OnClick(R.id.tv_issuing_date)
    public void selectIssuingDate(View view) {
        // The selection handler stores the date on `vehicle` and sets the label.
        closeKeyboard(view);
        issuingDateTimePickerView.show();
    }
    /**
     * Reports 1003 to the caller right away, then replaces `vehicle` with the server's copy so any
     * later step works on the saved record.
     */
    @Override
    public void editVehicleSuccess(Vehicle data) {
        setResult(1003);
        vehicle = data;
        // Restoring true lets a later tap on a tractor in status 1 or 2 go straight to the trailer
        // screen again.
        isEditable = true;
// 牵引车提交成功后进入挂车认证
        if (vehicle.getVehicleType() != null && vehicle.getVehicleType().contains(TRACTOR)) {
            Intent next = new Intent(this, TrailerCertificationActivity.class);
            next.putExtra("vehicle", vehicle);
            startActivityForResult(next, 1001);
        } else
            finish();
    }
    /**
     * Marks the last submit as failed so the next tap submits again instead of skipping ahead, and
     * shows the message.
     */
    @Override
    public void editVehicleFail(String errMessage) {
        isEditable = false;
        ToastUtils.showBottomShort(errMessage);
    }
    /**
     * Stores the returned path on the field chosen by the tag and redraws, so the upload prompt
     * turns into a thumbnail.
     */
    @Override
    public void uploadImageSuccess(String data, String type) {
        if (VEHICLEPERMITIMG.equals(type)) {
            vehicle.setVehicleDrivingPermitImg(data);
            initVehicle(vehicle);
            // Only the driving-licence image is sent to OCR, starting with the front side.
            mPresenter.queryOcrVehicleLicenseDetails(data, FACE);
        } else if (TRANSPORTPERMITIMG.equals(type)) {
            vehicle.setVehicleTransportPermitImg(data);
            initVehicle(vehicle);
        }
    }
    /**
     * Handles one OCR side at a time: the front fills identity fields and requests the back, the
     * back fills dimensions, energy type and masses; both end with a redraw.
     */
    @Override
    public void queryOcrVehicleLicenseDetailsSuccess(JsonObject data, String imgOrientation) {
        if (FACE.equals(imgOrientation)) {
            // The back-side request goes out before this branch sets the type from the front data,
            // and the BACK branch reads that type to choose between tractor and regular mass
            // fields.
            mPresenter.queryOcrVehicleLicenseDetails(vehicle.getVehicleDrivingPermitImg(), BACK);
            // The OCR plate overwrites the stored one only when the plate is editable.
            if (vehicleNumEditable()) {
                vehicle.setVehicleNum(data.get("plate_num").getAsString());
            }
            vehicle.setVehicleType(data.get("vehicle_type").getAsString());
            boolean unlisted = true;
//车辆类型Code
            for (SysDicItem type : vehicleTypeList) {
                if ((vehicle.getVehicleType() != null && type.getSysDicItemName() != null) && type.getSysDicItemName().equals(vehicle.getVehicleType())) {
                    unlisted = false;
                    vehicle.setVehicleTypeCode(type.getSysDicItemCode());
                    break;
                }
            }
            // An OCR type with no matching dictionary name is cleared, so the user has to pick a
            // valid type before vehicleEdit will accept it.
            if (unlisted) {
                vehicle.setVehicleType("");
                vehicle.setVehicleTypeCode("");
                edVehicleType.setText("");
            }
            vehicle.setVehicleOwner(data.get("owner").getAsString());
            vehicle.setVehicleIdentificationCode(data.get("vin").getAsString());
            vehicle.setVehicleNature(data.get("use_character").getAsString());
            // OCR dates arrive as compact digits and are parsed with "yyyyMMdd", unlike the form
            // labels.
            vehicle.setRegistrationDate(DateUtils.convertToLong(data.get("register_date").getAsString(), "yyyyMMdd"));
            vehicle.setIssuingDate(DateUtils.convertToLong(data.get("issue_date").getAsString(), "yyyyMMdd"));
            // Redraw so the fields, layout and button reflect the front-side data.
            initVehicle(vehicle);
        } else if (BACK.equals(imgOrientation)) {
            // Dimensions are expected as three parts split on uppercase "X": length and width lose
            // all non-digits through getNum, and height loses a trailing "mm" only. For
            // "5995X2450X2850mm" that gives 5995, 2450 and 2850.
            String overallDimension = data.get("overall_dimension").getAsString();
            String[] overallDimensions = overallDimension.split("X");
            vehicle.setVehicleLength(getNum(overallDimensions[0]));
            vehicle.setVehicleWidth(getNum(overallDimensions[1]));
            String height = overallDimensions[2];
            if (height.contains("mm")) {
                height = height.substring(0, height.length() - 2);
            }
            vehicle.setVehicleHeight(height);
            vehicle.setVehicleDrivingPermit(data.get("file_no").getAsString());
            // The energy fields are cleared first and set only when the OCR name equals a
            // dictionary name, so an unknown or empty value leaves the energy type unset for the
            // user to pick.
            String checkEnergyType = data.get("energy_type").getAsString();
            vehicle.setEnergyType(null);
            vehicle.setEnergyTypeCode(null);

            for (SysDicItem energyType : vehicleEnergyTypeList) {
                if (!checkEnergyType.isEmpty() && (energyType.getSysDicItemName() != null) && energyType.getSysDicItemName().equals(checkEnergyType)) {
                    vehicle.setEnergyType(checkEnergyType);
                    vehicle.setEnergyTypeCode(energyType.getSysDicItemCode());
                    break;
                }
            }

// 牵引车取准牵引质量与整备质量，其他车辆取总质量与核定载质量
            if (vehicle.getVehicleType() != null && vehicle.getVehicleType().contains(TRACTOR)) {
                // For a tractor the load becomes the traction mass and the total the sum of
                // traction and kerb mass, both in tonnes. Example: "40000kg" and "8800kg" give
                // 40.0 and 48.8.
                String tractionMass = data.get("traction_mass").getAsString();
                String unladenMass = data.get("unladen_mass").getAsString();
                if (!TextUtils.isEmpty(tractionMass)) {
                    // Lowercasing and dropping every "k" and "g" turns "40000KG" into "40000"
                    // before parsing.
                    vehicle.setVehicleLoad(Double.parseDouble(tractionMass.toLowerCase().replace("k", "").replace("g", "")) / 1000);
                }
                if (!TextUtils.isEmpty(tractionMass) && !TextUtils.isEmpty(unladenMass)) {
                    vehicle.setVehicleTotalLoad((Double.parseDouble(tractionMass.toLowerCase().replace("k", "").replace("g", "")) + Double.parseDouble(unladenMass.toLowerCase().replace("k", "").replace("g", ""))) / 1000);
                }
            } else {
                // For other vehicles the total comes from gross mass and the load from approved
                // load, each converted from kilograms to tonnes, so 4495 kg becomes 4.495 t.
                String grossMass = data.get("gross_mass").getAsString();
                String approvedLoad = data.get("approved_load").getAsString();
                if (!TextUtils.isEmpty(approvedLoad)) {
                    vehicle.setVehicleLoad(Double.parseDouble(approvedLoad.toLowerCase().replace("k", "").replace("g", "")) / 1000);
                }
                if (!TextUtils.isEmpty(grossMass)) {
                    vehicle.setVehicleTotalLoad(Double.parseDouble(grossMass.toLowerCase().replace("k", "").replace("g", "")) / 1000);
                }
            }
            // Redraw so the mass fields, the light/heavy layout and the dimension fields show the
            // merged back-side data.
            initVehicle(vehicle);
        }
    }
    /**
     * OCR failures are ignored, leaving the uploaded image and any manual input as they are.
     */
    @Override
    public void queryOcrVehicleLicenseDetailsFail(String data, String imgType) {
    }
    /**
     * Finds the colour by exact name, copies its code into `vehicle` and moves the picker to that
     * row; a null name or an empty list leaves both unchanged.
     */
    private void setVehicleColorPickerViewSelect(String colorName) {
        for (int i = 0; i < vehicleColorList.size(); i++) {
            if (colorName != null && colorName.equals(vehicleColorList.get(i).getSysDicItemName())) {
                vehicle.setVehicleColorCode(vehicleColorList.get(i).getSysDicItemCode());
                vehicleColorPickerView.setSelectOptions(i);
                break;
            }
        }
    }
    /**
     * Both colour lists receive the same data; only vehicleColorList feeds the picker.
     */
    @Override
    public void queryVehicleColorSysDicItemListSuccess(List<SysDicItem> data) {
        vehicleColorList.clear();
        vehicleTrailerColorList.clear();
        vehicleColorList.addAll(data);
        vehicleTrailerColorList.addAll(data);
        // The picker gets the list after it is filled; setPicker is what makes the entries appear.
        vehicleColorPickerView.setPicker(vehicleColorList);
    }
    /**
     * The type list is filled in place for the drop-down and exact-name checks.
     */
    @Override
    public void queryVehicleTypeSysDicItemListSuccess(List<SysDicItem> data) {
        vehicleTypeList.clear();
        vehicleTypeList.addAll(data);
    }
    /**
     * The energy picker gets its entries only once this response arrives.
     */
    @Override
    public void queryVehicleEnergySysDicItemListSuccess(List<SysDicItem> data) {
        vehicleEnergyTypeList.clear();
        vehicleEnergyTypeList.addAll(data);
        vehicleEnergyTypePickerView.setPicker(vehicleEnergyTypeList);
    }
    /**
     * Any touch-down while a text field has focus hides the keyboard; the event is still passed
     * on, so the tapped view reacts as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
// 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                // The token comes from the focused view's window, which is attached once that view
                // is on screen.
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * Returns true, meaning the plate can be edited, in every case except a vehicle in status 0 or
     * 3 whose opening type contains TRACTOR, that has a creation date, and whose day offset
     * between that date and the fixed cutoff in getDayOffset is negative.
     */
    private boolean vehicleNumEditable() {
        // 判断时间限制
        boolean isTime = true;
        if (vehicle.getAuthStatus() == 0 || vehicle.getAuthStatus() == 3) {
// 未提交或认证失败的牵引车按创建日期与2021-08-20比较决定车牌号是否可编辑
            if (!TextUtils.isEmpty(vehicleType) && vehicleType.contains(TRACTOR) && vehicle.getCreateDate() != null) {
                // The cutoff is parsed with "yyyy-MM-dd"; an offset of 0 or more keeps the plate
                // editable.
                isTime = DateUtils.getDayOffset(vehicle.getCreateDate(), DateUtils.convertToLong("2021-08-20", "yyyy-MM-dd")) >= 0;
            }
        }
        return isTime;
    }
    /**
     * 隐藏键盘
     *
     * @param token View的token，在View视图已经绘制完成才能获取到
     */
    private void hideKeyboard(IBinder token) {
        // Clearing the plate field's focus happens first and regardless of which field held focus
        // or whether a token was passed.
        edVehicleNum.clearFocus();
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (im != null) {
                // HIDE_NOT_ALWAYS keeps a keyboard that was forced open.
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
    /**
     * Strips every character that is not an ASCII digit: "5995mm" gives "5995", and "4.5m" gives
     * "45" because the decimal point is dropped too.
     */
    public String getNum(String strs) {
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(strs);
        return m.replaceAll("").trim();
    }
    /**
     * Wraps a single image path in a one-item list and opens the library's full-screen preview at
     * index 0 with downloading turned off.
     */
    private void showImage(String imageUrl) {
        List<LocalMedia> selectList = new ArrayList<>();
        LocalMedia media = new LocalMedia();
        media.setPath(imageUrl);
        selectList.add(media);
        PictureSelector.create(this).themeStyle(R.style.picture_default_style).isNotPreviewDownload(true).imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(0, selectList);
    }
    /**
     * Unchecks every box in the list.
     */
    public static void unCheck(List<CheckBox> checkBoxs) {
        for (CheckBox checkBox : checkBoxs) {
            checkBox.setChecked(false);
        }
    }
    /**
     * Returns the tag of the first checked box that has a tag, or an empty string when none
     * qualifies.
     */
    public static String getOne(List<CheckBox> checkBoxs) {
        String code = "";
        for (CheckBox checkBox : checkBoxs) {
            if (checkBox.getTag() != null && checkBox.isChecked()) {
                code = checkBox.getTag().toString();
                break;
            }
        }
        return code;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_certification;
    }

    /**
     * Request 1001 goes to the trailer screen; a result of 1004 from it passes 1003 up and closes
     * this screen, while other results keep it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004) {
            setResult(1003);
            finish();
        }
    }

    /**
     * 弹出图片选择框
     */
    private void showPop(int img, CharSequence info1, CharSequence info2, CharSequence info3, String imgType) {
        // Shows the bottom sheet for choosing camera or gallery with a sample image and three
        // hints; imgType travels with the chosen photo to the upload and back to
        // uploadImageSuccess.
        pop = new PopupWindow(this);
        View view = View.inflate(this, R.layout.view_picture_selector, null);
        TextView tvTakePhoto = view.findViewById(R.id.tv_take_photo);
        TextView tvPickPhoto = view.findViewById(R.id.tv_pick_photo);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        ImageView ivShow = view.findViewById(R.id.iv_show_image);
        TextView tvInfo1 = view.findViewById(R.id.tv_info_1);
        TextView tvInfo2 = view.findViewById(R.id.tv_info_2);
        TextView tvInfo3 = view.findViewById(R.id.tv_info_3);

        // Sample image and hint lines come from the caller, so one layout serves both permit
        // types.
        ivShow.setImageResource(img);
        tvInfo1.setText(info1);
        tvInfo2.setText(info2);
        tvInfo3.setText(info3);

        // Full width, content height; outside-touchable plus focusable lets a tap outside or Back
        // dismiss it, which runs the dismiss listener.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);

        // Dims the activity to half opacity while the popup is up; the dismiss listener below puts
        // it back to 1.0.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f; // 0.0-1.0 调整透明度
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });

        // Shown at the bottom of the decor view, so it sits above the whole screen.
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // One listener serves all three buttons; each one closes the popup after its case, and
        // cancel does nothing else.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
// 拍照
                    case R.id.tv_take_photo:
                        // Camera capture, one item, GIFs off, compressed at quality 70 with the
                        // library's minimum-size setting of 200; the result list is sent to the
                        // presenter with the tag.
                        PictureSelector.create(VehicleCertificationActivity.this)
                                .openCamera(PictureMimeType.ofAll())
                                .maxSelectNum(1)
                                .isGif(false)
                                .isCompress(true)
                                .minimumCompressSize(200)
                                .compressQuality(70)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // The presenter uploads the picked file and answers
                                        // through uploadImageSuccess with the same tag.
                                        mPresenter.uploadImage(result, imgType);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                        break;
// 从相册里面取
                    case R.id.tv_pick_photo:
                        PictureSelector.create(VehicleCertificationActivity.this)
                                .openGallery(PictureMimeType.ofAll())
                                .maxSelectNum(1)
                                .isGif(false)
                                .isCompress(true)
                                .minimumCompressSize(200)
                                .compressQuality(70)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        mPresenter.uploadImage(result, imgType);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                        break;
                    default:
                        break;
                }
                // Runs for each button; dismissing restores the window opacity through the
                // listener set above.
                closePopupWindow();
            }
        };
        tvTakePhoto.setOnClickListener(clickListener);
        tvPickPhoto.setOnClickListener(clickListener);
        tvCancel.setOnClickListener(clickListener);
    }
    /**
     * 关闭popupWindow
     */
    public void closePopupWindow() {
        // Dismisses only a popup that is showing, then drops the reference so the next showPop
        // builds a new one.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }
    /**
     * 关闭键盘
     */
    public void closeKeyboard(View view) {
        // Hides the soft keyboard attached to the given view's window, with no flags.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
