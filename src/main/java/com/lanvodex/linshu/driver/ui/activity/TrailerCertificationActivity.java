/*
 * Lets a driver enter, review and submit a trailer's certification details: plate number, plate
 * colour, type, rated and total load, owner, road transport permit number, and two permit photos.
 * One `Vehicle` object is shared by the text-change handlers, the colour picker, the OCR callbacks
 * and the submit button, so these handlers rely on `initData` having set it. Data starts from the
 * intent extra, or from a new `Vehicle` with status 0, and `initVehicle` copies it into the views.
 * A picked photo goes to the presenter's `uploadImage`. For the driving permit, the returned URL
 * also triggers face and back OCR queries, whose results are written back into the vehicle and
 * redrawn. Submit validates the fields in a fixed order, sets status 1 and calls the presenter's
 * `editVehicle`.
 */
package com.lanvodex.linshu.driver.ui.activity;

import android.content.Context;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.base.BaseActivity;
import com.lanvodex.linshu.driver.contract.TrailerCertificationContract;
import com.lanvodex.linshu.driver.data.entity.SysDicItem;
import com.lanvodex.linshu.driver.data.entity.Vehicle;
import com.lanvodex.linshu.driver.presenter.TrailerCertificationPresenter;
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
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import wang.relish.widget.vehicleedittext.VehicleKeyboardHelper;

/**
 * 挂车
 */
public class TrailerCertificationActivity extends BaseActivity<TrailerCertificationPresenter>
        implements TrailerCertificationContract.View {
    
    public static final String TAG = TrailerCertificationActivity.class.getSimpleName();
    
    /**
     * Image-type keys passed through `showPop` to the presenter's `uploadImage` and compared again
     * in `uploadImageSuccess` to choose which image field receives the returned URL.
     */
    private final String VEHICLEPERMITIMG = "trailerPermitImg";
    private final String TRANSPORTPERMITIMG = "trailerTransportPermitImg";
    /**
     * Side tags passed with each OCR query and echoed back as `type` in
     * `queryOcrVehicleLicenseDetailsSuccess`, where they select which JSON keys are parsed.
     */
    private final String FACE = "face";
    private final String BACK = "back";
    
    /**
     * Each upload placeholder pairs with an image view below; in status 0 or 3, `initVehicle`
     * shows the placeholder when no URL is stored and the image otherwise.
     */
    @BindView(R.id.auv_permit_img)
    AuthUploadView auvPermitImg;
    @BindView(R.id.auv_transport_permit)
    AuthUploadView auvTransportPermit;
    @BindView(R.id.iv_permit_img)
    NiceImageView ivPermitImg;
    @BindView(R.id.iv_transport_permit)
    NiceImageView ivTransportPermit;
    
    /**
     * Shows the plate without the trailing "挂", which `vehicleEdit` appends to the stored number
     * before submitting.
     */
    @BindView(R.id.ed_trailer_num)
    EditText edTrailerNum;
    /**
     * Suggestions come from a `VehicleTypeListAdapter` built over `trailerTypeList`, and submit
     * accepts only text that exactly equals one of that list's names.
     */
    @BindView(R.id.ed_trailer_type)
    AutoCompleteTextView edTrailerType;
    @BindView(R.id.ed_trailer_load)
    EditText edTrailerLoad;
    @BindView(R.id.ed_trailer_total_load)
    EditText edTrailerTotalLoad;
    @BindView(R.id.ed_trailer_owner)
    EditText edTrailerOwner;
    @BindView(R.id.tv_trailer_color)
    TextView tvTrailerColor;
    @BindView(R.id.ed_trailer_transport_permit)
    EditText edTrailerTransportPermit;
    @BindView(R.id.btn_vehicle_auth)
    Button btnVehicleAuth;
    @BindView(R.id.tv_transport_permit_require)
    TextView tvTransportPermitRequire;
    @BindView(R.id.tv_transport_permit)
    TextView tvTransportPermit;
    
    
    /**
     * Rebuilt at the start of every `initVehicle` call, before any Glide load in that method uses
     * it.
     */
    private RequestOptions options;
    /**
     * Holds the popup currently shown by `showPop`; `closePopupWindow` dismisses it and sets it
     * back to null.
     */
    private PopupWindow pop;
    private RoundedCorners roundedCorners;
    
    /**
     * Lower bound for both load fields, in kilograms as typed.
     */
    private final int minTotalLoad = 100;// 车总质量的默认最小值
    /**
     * Upper bound, exclusive, in kilograms.
     */
    private final int maxTotalLoad = 99000;// 车总质量的默认最大值
    
    /**
     * Both lists start empty and are refilled in place by the presenter callbacks. The type
     * adapter and the colour picker receive these same instances, so the lists are never replaced.
     * Name-to-code lookups made before the lists arrive find nothing.
     */
    private List<SysDicItem> trailerColorList = new ArrayList<>();
    private List<SysDicItem> trailerTypeList = new ArrayList<>();
    
    /**
     * Built in `initView`; its options are supplied only in
     * `queryTrailerColorSysDicItemListSuccess`.
     */
    private OptionsPickerView trailerColorPickerView;
    
    /**
     * Working copy edited by every handler and sent as a whole to the presenter on submit.
     */
    private Vehicle vehicle;
    
    @Override
    protected TrailerCertificationPresenter loadPresenter() {
        // Supplies the presenter that `BaseActivity` exposes as `mPresenter`, used below for
        // dictionary queries, uploads, OCR and submission.
        return new TrailerCertificationPresenter();
    }
    
    @Override
    protected void initView() {
        // Sets the title, shows the action bar and builds the colour picker.
        setTitle(getString(R.string.trailer_auth));
        setActionBarIsVisible(true);
        tvTransportPermit.setText(Html.fromHtml("车辆道路运输证"));
        
        // 颜色选择器
        trailerColorPickerView = new OptionsPickerBuilder(this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // `options1` indexes `trailerColorList`, the same list handed to
                        // `setPicker`, so the index lines up with the shown entry. Setting the
                        // text also fires `tvVehicleTrailerColor`, which stores the name in the
                        // vehicle.
                        vehicle.setTrailerColorCode(trailerColorList.get(options1).getSysDicItemCode());
                        tvTrailerColor.setText(trailerColorList.get(options1).getSysDicItemName());
                    }
                }
        ).setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTabTitle))
                .setContentTextSize(16).build();
        
        // 绑定键盘
        VehicleKeyboardHelper.bind(edTrailerNum);
    }
    
    @Override
    protected void initData() {
        // Null when the screen is opened without a "vehicle" extra; the else branch below then
        // starts a fresh record.
        this.vehicle = (Vehicle) getIntent().getSerializableExtra("vehicle");
        
        // Both dictionary queries are issued before `initVehicle` runs. If their lists are still
        // empty at that point, the colour selection and the type lookup inside it match nothing.
        mPresenter.queryTrailerColorSysDicItemList("vehiclePlateColor");// 挂车
        mPresenter.queryTrailerTypeSysDicItemList("vehicleType");// 挂车车辆类型
        
        if (null != vehicle) {
            initVehicle(vehicle);
        } else {
            // Status 0 counts as not yet submitted: fields stay editable, and tapping a permit
            // opens the upload popup instead of a preview.
            vehicle = new Vehicle();
            vehicle.setAuthStatus(0);
        }
        edTrailerType.setAdapter(new VehicleTypeListAdapter(this, trailerTypeList));
    }
  
    /**
     * 初始化车辆信息
     */
    private void initVehicle(Vehicle vehicle) {
        // Corners of 5 pixels and a fixed 350×120 decode size apply to every permit thumbnail
        // loaded below.
        roundedCorners = new RoundedCorners(5);
        options = RequestOptions.bitmapTransform(roundedCorners).override(350, 120);
        
        // 赋值控件
        tvTrailerColor.setText(vehicle.getTrailerColor());
        // The field holds the 6 characters without the "挂" that submit appends
        edTrailerNum.setText(vehicle.getTrailerNum() == null ? null : vehicle.getTrailerNum().replace("挂", ""));
        edTrailerType.setText(vehicle.getTrailerType());
        // The vehicle stores tonnes while the field shows kilograms: 31.5 becomes "31500", and
        // "#.####" drops trailing zeros and keeps at most four decimals. Each `setText` here also
        // fires the matching text-change handler, which parses the text and writes it back, for
        // example "31500" back to 31.5.
        edTrailerLoad.setText(vehicle.getTrailerLoad() == null ? "" :
                new DecimalFormat("#.####").format(vehicle.getTrailerLoad() * 1000));
        edTrailerTotalLoad.setText(vehicle.getTrailerTotalLoad() == null ? "" :
                new DecimalFormat("#.####").format(vehicle.getTrailerTotalLoad() * 1000));
        edTrailerTransportPermit.setText(vehicle.getTrailerTransportPermit());
        edTrailerOwner.setText(vehicle.getTrailerOwner());
        
        // Re-applies the colour code and the picker selection from the stored colour name.
        setTrailerColorPickerViewSelect(vehicle.getTrailerColor());
        
        // 授权状态（0 待授权，1 待审核，2 审核通过，3 审核不通过）
        if (vehicle.getAuthStatus() == 0 || vehicle.getAuthStatus() == 3) {
            // 未认证 or 认证失败
            if (TextUtils.isEmpty(vehicle.getTrailerDrivingPermitImg())) {
                // Status 0 or 3: each permit independently shows either the upload placeholder or
                // its loaded image, depending on whether a URL is stored.
                auvPermitImg.setVisibility(View.VISIBLE);
                ivPermitImg.setVisibility(View.GONE);
            } else {
                auvPermitImg.setVisibility(View.GONE);
                ivPermitImg.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(GlideUrlUtils.glideUrl(vehicle.getTrailerDrivingPermitImg()))
                        .apply(options).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(ivPermitImg);
            }
            if (TextUtils.isEmpty(vehicle.getTrailerTransportPermitImg())) {
                auvTransportPermit.setVisibility(View.VISIBLE);
                ivTransportPermit.setVisibility(View.GONE);
            } else {
                auvTransportPermit.setVisibility(View.GONE);
                ivTransportPermit.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(GlideUrlUtils.glideUrl(vehicle.getTrailerTransportPermitImg()))
                        .apply(options).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(ivTransportPermit);
            }
            // Status 3, a rejected review, only changes the button label; the layout otherwise
            // matches status 0.
            if (vehicle.getAuthStatus() == 3) {  // 审核不通过
                btnVehicleAuth.setText("重新提交");
            }
            // Every input is re-enabled here, so a form previously locked by status 1 or 2 becomes
            // editable again.
            edTrailerNum.setEnabled(true);
            tvTrailerColor.setEnabled(true);
            edTrailerType.setEnabled(true);
            edTrailerLoad.setEnabled(true);
            edTrailerTotalLoad.setEnabled(true);
            edTrailerTransportPermit.setEnabled(true);
            edTrailerOwner.setEnabled(true);
        } else if (vehicle.getAuthStatus() == 2 || vehicle.getAuthStatus() == 1) {// 审核通过「2」or待审核「1」
            auvPermitImg.setVisibility(View.GONE);
            auvTransportPermit.setVisibility(View.GONE);
            ivPermitImg.setVisibility(View.VISIBLE);
            ivTransportPermit.setVisibility(View.VISIBLE);
            // Both images are loaded without an emptiness check because a submitted record is
            // expected to carry both URLs.
            Glide.with(this)
                    .load(GlideUrlUtils.glideUrl(vehicle.getTrailerDrivingPermitImg()))
                    .apply(options).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivPermitImg);
            Glide.with(this)
                    .load(GlideUrlUtils.glideUrl(vehicle.getTrailerTransportPermitImg()))
                    .apply(options).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivTransportPermit);
            // Status 2 hides the button entirely. Status 1 keeps it visible but disabled and
            // greyed, with a waiting message.
            if (vehicle.getAuthStatus() == 2) {// 审核通过
                btnVehicleAuth.setVisibility(View.GONE);
            } else {
                btnVehicleAuth.setBackgroundResource(R.drawable.auth_btn_gray_selector_corner);
                btnVehicleAuth.setEnabled(false);
                btnVehicleAuth.setText("资料审核中，请耐心等待");
                btnVehicleAuth.setVisibility(View.VISIBLE);
            }
            edTrailerNum.setEnabled(false);
            tvTrailerColor.setEnabled(false);
            edTrailerType.setEnabled(false);
            edTrailerLoad.setEnabled(false);
            edTrailerTotalLoad.setEnabled(false);
            edTrailerTransportPermit.setEnabled(false);
            edTrailerOwner.setEnabled(false);
        }
    }
    
    @OnClick(R.id.ly_trailer_driving_permit)// 行驶证
    public void selectVehicleDrivingPermit() {
        // Uses the same status split as `initVehicle`: a null vehicle or status 0 or 3 opens the
        // upload popup; status 1, 2 or any other value previews the stored image.
        if (null != vehicle && vehicle.getAuthStatus() != 0 && vehicle.getAuthStatus() != 3) {
            // 查看大图
            showImage(vehicle.getTrailerDrivingPermitImg());
        } else {
            // 未提交审核 or 审核不通过
            showPop(R.mipmap.vehicle_driving_permit, "请上传机动车行驶证", "保证四角可见、无遮挡、无反光", "主页和副页同时展示，保证清晰", VEHICLEPERMITIMG);
        }
    }
    
    @OnClick(R.id.ly_trailer_transport_permit)// 道路运输证
    public void selectVehicleTransportPermit() {
        // Same decision as for the driving permit, using the transport-permit image and key.
        if (null != vehicle && vehicle.getAuthStatus() != 0 && vehicle.getAuthStatus() != 3) {
            // 查看大图
            showImage(vehicle.getTrailerTransportPermitImg());
        } else {
            // 未提交审核 or 审核不通过
            showPop(R.mipmap.vehicle_transport_permit, "请上传道路运输证；", "保证四角可见、无遮挡、无反光", "姓名、证号清晰，无涂改", TRANSPORTPERMITIMG);
        }
    }
    
    @OnClick(R.id.btn_vehicle_auth)// 提交车辆审核
    public void vehicleEdit(View view) {
        // Checks run in this order, and the first failure shows a toast and returns without
        // submitting. Steps that passed have already written into `vehicle` (the "挂" suffix,
        // colour code, type, loads), so those changes persist after a later failure.
        if (TextUtils.isEmpty(vehicle.getTrailerDrivingPermitImg())) {
            ToastUtils.showShort("请上传行驶证");
            return;
        }
        if (TextUtils.isEmpty(edTrailerNum.getText().toString().trim())) {
            ToastUtils.showShort("请输入挂车车牌号");
            return;
        }
        // The trimmed text must be exactly six characters; five or seven are both rejected.
        if (edTrailerNum.getText().toString().trim().length() != 6) {
            ToastUtils.showShort("请输入6位正确的挂车车牌号");
            return;
        }
        // The stored number mirrors the field through `edVehicleTrailerNum`, so "挂" is appended
        // here. The `contains` test stops a second suffix when submit is retried without editing
        // the field.
        if (!vehicle.getTrailerNum().contains("挂")) {
            vehicle.setTrailerNum(vehicle.getTrailerNum() + "挂");
        }
        // The colour name is taken from the view and its code looked up by exact name. If no
        // dictionary name matches, the code already on the vehicle is left unchanged.
        if (TextUtils.isEmpty(tvTrailerColor.getText().toString().trim())) {
            ToastUtils.showShort("请选择挂车车牌颜色");
            return;
        } else {
            vehicle.setTrailerColor(tvTrailerColor.getText().toString().trim());
            // 根据name获取code
            for (SysDicItem sysDicItem : trailerColorList) {
                if (null != vehicle.getTrailerColor() && null != sysDicItem.getSysDicItemName() &&
                        sysDicItem.getSysDicItemName().equals(vehicle.getTrailerColor())) {
                    vehicle.setTrailerColorCode(sysDicItem.getSysDicItemCode());
                    break;
                }
            }
        }
        if (TextUtils.isEmpty(edTrailerType.getText().toString().trim())) {
            ToastUtils.showShort("请输入辆类型");
            return;
        } else {
            // The trimmed text must equal a dictionary name exactly. Anything else, including a
            // partial match from autocomplete typing, stops submission with a mismatch toast.
            String trailerType = edTrailerType.getText().toString().trim();
            // A typed type that is not in the dictionary blocks submission.
            boolean unlisted = true;
            for (SysDicItem item : trailerTypeList) {
                if (trailerType.equals(item.getSysDicItemName())) {
                    vehicle.setTrailerTypeCode(item.getSysDicItemCode());// 挂车类型
                    unlisted = false;
                    break;
                }
            }
            if (unlisted) {
                ToastUtils.showShort("车辆类型不符");
                return;
            } else {
                vehicle.setTrailerType(trailerType);
            }
        }
        if (TextUtils.isEmpty(edTrailerLoad.getText().toString().trim())) {
            ToastUtils.showShort("请输入核定载质量");
            return;
        } else {
            String trailerLoad = edTrailerLoad.getText().toString().trim();
            // A leading "." is cleared and rejected. Otherwise the value in kg must satisfy 100 ≤
            // v < 99000: "99000" fails, "98999.5" passes, and "100" passes.
            if (trailerLoad.startsWith(".")) {
                edTrailerLoad.setText("");
                ToastUtils.showBottomShort("核定载质量需大于等于"
                        + minTotalLoad + "且小于"
                        + maxTotalLoad);
                return;
            } else {
                if (Double.parseDouble(trailerLoad) >= maxTotalLoad) {
                    ToastUtils.showBottomShort("核定载质量需大于等于"
                            + minTotalLoad + "且小于"
                            + maxTotalLoad);
                    return;
                } else if (Double.parseDouble(trailerLoad) < minTotalLoad) {
                    ToastUtils.showBottomShort("核定载质量需大于等于"
                            + minTotalLoad + "且小于"
                            + maxTotalLoad);
                    return;
                }
            }
            // Converts kg to tonnes, so "2500" is stored as 2.5.
            vehicle.setTrailerLoad(Double.parseDouble(edTrailerLoad.getText().toString().trim()) / 1000);// 挂车核定载质量（kg/T）
        }
        if (TextUtils.isEmpty(edTrailerTotalLoad.getText().toString().trim())) {
            ToastUtils.showShort("请输入总质量");
            return;
        } else {
            String trailerTotalLoad = edTrailerTotalLoad.getText().toString().trim();
            // Same rule as for the rated load: a leading "." clears the field, and the value must
            // lie in [100, 99000) kg.
            if (trailerTotalLoad.startsWith(".")) {
                edTrailerTotalLoad.setText("");
                ToastUtils.showBottomShort("总质量需大于等于"
                        + minTotalLoad + "且小于"
                        + maxTotalLoad);
                return;
            } else {
                if (Double.parseDouble(trailerTotalLoad) >= maxTotalLoad) {
                    ToastUtils.showBottomShort("总质量需大于等于"
                            + minTotalLoad + "且小于"
                            + maxTotalLoad);
                    return;
                } else if (Double.parseDouble(trailerTotalLoad) < minTotalLoad) {
                    ToastUtils.showBottomShort("总质量需大于等于"
                            + minTotalLoad + "且小于"
                            + maxTotalLoad);
                    return;
                }
            }
            // Compared in tonnes after both are stored; total must be strictly greater, so a rated
            // load of 30000 and a total of 30000 give 30 ≤ 30 and are rejected.
            vehicle.setTrailerTotalLoad(Double.parseDouble(edTrailerTotalLoad.getText().toString().trim()) / 1000);// 挂车总质量（kg/T）
            
            // 总质量大于核定载质量
            if (vehicle.getTrailerTotalLoad() <= vehicle.getTrailerLoad()) {
                ToastUtils.showBottomShort("总质量应大于核定载质量");
                return;
            }
        }
        // Fixed on every submit, overwriting any energy type that the back-side OCR stored
        // earlier.
        vehicle.setTrailerEnergyType("无");
        vehicle.setTrailerEnergyTypeCode("Y");
        if (TextUtils.isEmpty(edTrailerOwner.getText().toString().trim())) {
            ToastUtils.showShort("请输入车辆所有人");
            return;
        } else {
            vehicle.setTrailerOwner(edTrailerOwner.getText().toString().trim());
        }
        // The transport-permit photo is checked only this late, after the load and owner checks
        // have already passed.
        if (TextUtils.isEmpty(vehicle.getTrailerTransportPermitImg())) {
            ToastUtils.showShort("请上传车辆道路运输证");
            return;
        }
        if (TextUtils.isEmpty(edTrailerTransportPermit.getText().toString().trim())) {
            ToastUtils.showShort("请填写车辆道路运输证号");
            return;
        } else {
            vehicle.setTrailerTransportPermit(edTrailerTransportPermit.getText().toString().trim());
        }
        
        // Marks the record as pending review just before sending; `editVehicleFail` only shows the
        // message, so this value stays on the object.
        vehicle.setAuthStatus(1);
        // 提交审核
        mPresenter.editVehicle(vehicle);
    }
    
    // ****************************************** 车辆表单信息 *********************************************
    
    @OnClick(R.id.tv_trailer_color)
    public void selectTrailerColor(View view) {
        // Hides the soft keyboard first so it does not cover the picker.
        closeKeyboard(view);
        trailerColorPickerView.show();
    }
    
    @OnTextChanged(value = R.id.ed_trailer_type, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void tvTrailerTypeTextChanged(Editable editable) {
        EditTextUtils.disableSpace(edTrailerType);
        
        // Mirrors the typed type into the vehicle and updates the code on an exact name match. An
        // unmatched name keeps the previous code, but submit rejects such a name anyway.
        vehicle.setTrailerType(edTrailerType.getText().toString().trim());
        // 获取code
        for (SysDicItem item : trailerTypeList) {
            if (null != vehicle.getTrailerType() && vehicle.getTrailerType().equals(item.getSysDicItemName())) {
                vehicle.setTrailerTypeCode(item.getSysDicItemCode());// 挂车类型
                break;
            }
        }
    }
    
    @OnTextChanged(value = R.id.ed_trailer_load, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void edTrailerLoadTextChanged(Editable editable) {
        EditTextUtils.disableSpace(edTrailerLoad);
        String trailerLoad = edTrailerLoad.getText().toString().trim();
        // A lone "." is cleared, and that `setText` re-enters this handler with empty text, which
        // stores null. Otherwise the kg text is stored in tonnes ("2500" → 2.5), or null when
        // empty.
        if (!TextUtils.isEmpty(trailerLoad) && trailerLoad.length() == 1 && trailerLoad.contains(".")) {
            edTrailerLoad.setText("");
        } else {
            vehicle.setTrailerLoad(TextUtils.isEmpty(trailerLoad) ? null : Double.parseDouble(trailerLoad) / 1000);
        }
    }
    
    /**
     * Runs on both gaining and losing focus. It only warns about out-of-range values and neither
     * clears nor blocks them; the same range is enforced again at submit.
     */
    @OnFocusChange(R.id.ed_trailer_load)
    public void edVehicleLoadFocusChange() {
        String trailerLoad = edTrailerLoad.getText().toString().trim();
        if (!TextUtils.isEmpty(trailerLoad) && trailerLoad.length() == 1 && trailerLoad.contains(".")) {
            edTrailerLoad.setText("");
        } else {
            if (!TextUtils.isEmpty(edTrailerLoad.getText().toString().trim())) {
                if (Double.parseDouble(edTrailerLoad.getText().toString().trim()) >= maxTotalLoad) {
                    ToastUtils.showBottomShort("核定载质量需大于等于"
                            + minTotalLoad + "且小于"
                            + maxTotalLoad);
                } else if (Double.parseDouble(edTrailerLoad.getText().toString().trim()) < minTotalLoad) {
                    ToastUtils.showBottomShort("核定载质量需大于等于"
                            + minTotalLoad + "且小于"
                            + maxTotalLoad);
                }
            }
        }
    }
    
    @OnTextChanged(value = R.id.ed_trailer_total_load, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void edVehicleTotalLoadTextChanged(Editable editable) {
        EditTextUtils.disableSpace(edTrailerTotalLoad);
        String trailerTotalLoad = edTrailerTotalLoad.getText().toString().trim();
        // Same single-"." rule and kg-to-tonne conversion as the rated load, stored as the total
        // mass.
        if (!TextUtils.isEmpty(trailerTotalLoad) && trailerTotalLoad.length() == 1 && trailerTotalLoad.contains(".")) {
            edTrailerTotalLoad.setText("");
        } else {
            vehicle.setTrailerTotalLoad(TextUtils.isEmpty(trailerTotalLoad) ? null : Double.parseDouble(trailerTotalLoad) / 1000);
        }
    }
    
    @OnFocusChange(R.id.ed_trailer_total_load)
    public void edVehicleTotalLoadFocusChange() {
        String trailerTotalLoad = edTrailerTotalLoad.getText().toString().trim();
        // Unlike the rated-load focus check, this one clears any text starting with ".", so ".5"
        // is wiped here on focus change.
        if (!TextUtils.isEmpty(trailerTotalLoad) && trailerTotalLoad.startsWith(".")) {
            edTrailerTotalLoad.setText("");
        } else {
            if (!TextUtils.isEmpty(edTrailerTotalLoad.getText().toString().trim())) {
                if (Double.parseDouble(edTrailerTotalLoad.getText().toString().trim()) >= maxTotalLoad) {
                    ToastUtils.showBottomShort("总质量需大于等于"
                            + minTotalLoad + "且小于"
                            + maxTotalLoad);
                } else if (Double.parseDouble(edTrailerTotalLoad.getText().toString().trim()) < minTotalLoad) {
                    ToastUtils.showBottomShort("总质量需大于等于"
                            + minTotalLoad + "且小于"
                            + maxTotalLoad);
                }
            }
        }
    }
    
    @OnTextChanged(value = R.id.ed_trailer_owner, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void edVehicleOwnerTextChanged(Editable editable) {
        EditTextUtils.disableSpace(edTrailerOwner);
        // Keeps the vehicle in step with every keystroke; the trimmed value is stored.
        vehicle.setTrailerOwner(edTrailerOwner.getText().toString().trim());
    }
    
    @OnTextChanged(value = R.id.ed_trailer_num, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void edVehicleTrailerNum(Editable editable) {
        EditTextUtils.disableSpace(edTrailerNum);
        // The stored number holds the field text without "挂" until `vehicleEdit` appends it.
        vehicle.setTrailerNum(edTrailerNum.getText().toString().trim());
    }
    
    @OnTextChanged(value = R.id.tv_trailer_color, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void tvVehicleTrailerColor(Editable editable) {
        // Fires for both picker selections and `initVehicle` updates, so the stored name always
        // matches what is shown.
        vehicle.setTrailerColor(tvTrailerColor.getText().toString().trim());
    }
    
    @OnTextChanged(value = R.id.ed_trailer_transport_permit, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void edVehicleTransportPermitTextChanged(Editable editable) {
        EditTextUtils.disableSpace(edTrailerTransportPermit);
        // Mirrors the permit number; submit reads the field again before sending.
        vehicle.setTrailerTransportPermit(edTrailerTransportPermit.getText().toString().trim());
    }
    
    // ****************************************** Contract *********************************************
    
    @Override
    public void editVehicleSuccess(Vehicle vehicle) {
        // 提交成功，关闭页面
        setResult(1004);
        // Returns result code 1004 to the launching activity, then closes this screen.
        finish();
    }
    
    @Override
    public void editVehicleFail(String msg) {
        // Only shows the server message; the form and `vehicle` keep their current values.
        ToastUtils.showBottomShort(msg);
    }
    
    @Override
    public void uploadImageSuccess(String url, String imgType) {
        // 根据返回的URL回显
        if (VEHICLEPERMITIMG.equals(imgType)) {
            // Stores the URL and redraws so the placeholder is replaced by the thumbnail. Both OCR
            // queries use the same URL, and their results arrive separately, each calling
            // `initVehicle` again.
            vehicle.setTrailerDrivingPermitImg(url);
            initVehicle(vehicle);
            // 查询行驶证正、副页信息
            mPresenter.queryOcrVehicleLicenseDetails(url, FACE);
            mPresenter.queryOcrVehicleLicenseDetails(url, BACK);
        } else if (TRANSPORTPERMITIMG.equals(imgType)) {
            // The transport permit triggers no OCR; only the image is stored and redrawn.
            vehicle.setTrailerTransportPermitImg(url);
            initVehicle(vehicle);
        }
    }
    
    @Override
    public void queryOcrVehicleLicenseDetailsSuccess(JsonObject jsonObject, String type) {
        if (FACE.equals(type)) {
            // The raw plate is stored, and `initVehicle` strips "挂" when showing it.
            vehicle.setTrailerNum(jsonObject.get("plate_num").getAsString());// 挂车车牌号
        
            String trailerType = jsonObject.get("vehicle_type").getAsString();
            vehicle.setTrailerType(trailerType);
            // 获取挂车类型和code
            boolean unlisted = true;
            for (SysDicItem sysDicItem : trailerTypeList) {
                if (null != vehicle.getTrailerType() && null != sysDicItem.getSysDicItemName() &&
                        sysDicItem.getSysDicItemName().equals(vehicle.getTrailerType())) {
                    vehicle.setTrailerTypeCode(sysDicItem.getSysDicItemCode());// 挂车类型
                    unlisted = false;
                    break;
                }
            }
            // A type the dictionary does not list is wiped from both the vehicle and the field, so
            // the user must pick a listed one.
            if (unlisted) {// 挂车类型不符
                vehicle.setTrailerType("");
                vehicle.setTrailerTypeCode("");
                edTrailerType.setText("");
            }
        
            vehicle.setTrailerOwner(jsonObject.get("owner").getAsString());// 车辆所有人
            vehicle.setTrailerIdentificationCode(jsonObject.get("vin").getAsString());// 车辆识别码
            vehicle.setTrailerNature(jsonObject.get("use_character").getAsString());// 车辆使用性质
            // Both dates are parsed with the `yyyyMMdd` pattern into long values before storing.
            vehicle.setTrailerRegistrationDate(DateUtils.convertToLong(jsonObject.get("register_date").getAsString(), "yyyyMMdd"));// 车辆注册时间
            vehicle.setTrailerIssuingDate(DateUtils.convertToLong(jsonObject.get("issue_date").getAsString(), "yyyyMMdd"));// 挂车行驶证发证时间
            // Redrawing fires the text-change handlers, which write the shown values back into the
            // vehicle.
            initVehicle(vehicle);
        } else if (BACK.equals(type)) {
            // 获取外廓尺寸及车辆长宽高
            String overallDimension = jsonObject.get("overall_dimension").getAsString();// 外廓尺寸
            // Expects three parts joined by "X". For example, "12000X2500X3000mm" yields length
            // "12000" and width "2500" via `getNum`, and height "3000" after the trailing two
            // characters are cut because the part contains "mm".
            String[] split = overallDimension.split("X");
            vehicle.setTrailerLength(getNum(split[0]));// 车辆长
            vehicle.setTrailerWidth(getNum(split[1]));// 车辆宽
            vehicle.setTrailerHeight(split[2].contains("mm") ? split[2].substring(0, split[2].length() - 2) : split[2]);// 车辆高
        
            vehicle.setTrailerDrivingPermit(jsonObject.get("file_no").getAsString());// 挂车行驶证
            vehicle.setTrailerEnergyType(jsonObject.get("energy_type").getAsString());// 挂车能源类型
        
            String grossMassStr = jsonObject.get("gross_mass").getAsString();// 车总质量
            String approvedLoadStr = jsonObject.get("approved_load").getAsString();// 挂车核定载质量（kg/T）
            if (!TextUtils.isEmpty(approvedLoadStr)) {
                // Lower-cases the text, removes every "k" and "g", parses it as kg and converts to
                // tonnes: "30000kg" → 30.0. An empty string leaves the previous value.
                vehicle.setTrailerLoad(Double.parseDouble(approvedLoadStr.toLowerCase().replace("k", "").replace("g", "")) / 1000);// 挂车核定载质量（kg/T）
            }
            if (!TextUtils.isEmpty(grossMassStr)) {
                vehicle.setTrailerTotalLoad(Double.parseDouble(grossMassStr.toLowerCase().replace("k", "").replace("g", "")) / 1000);// 挂车总质量数据返回已经是kg
            }
        
            initVehicle(vehicle);
        }
    }
    
    /**
     * Failures are ignored, so fields keep whatever was typed or recognised earlier.
     */
    @Override
    public void queryOcrVehicleLicenseDetailsFail(String msg, String type) {
    }
    
    @Override
    public void queryTrailerColorSysDicItemListSuccess(List<SysDicItem> items) {
        // Refilled in place so the list shared with the picker stays the same instance;
        // `setPicker` then refreshes the shown options.
        trailerColorList.clear();
        trailerColorList.addAll(items);
        trailerColorPickerView.setPicker(trailerColorList);
    }
    
    @Override
    public void queryTrailerTypeSysDicItemListSuccess(List<SysDicItem> items) {
        // Refilled in place because the type adapter was given this same list instance.
        trailerTypeList.clear();
        trailerTypeList.addAll(items);
    }
    
    /**
     * 选择器修改[颜色]
     *
     * @param trailerColor 挂车车牌颜色
     */
    private void setTrailerColorPickerViewSelect(String trailerColor) {
        // Scans the colour names in order; the first exact match sets the code and the picker
        // index. A null or unmatched name leaves both unchanged.
        for (int i = 0; i < trailerColorList.size(); i++) {
            if (null != trailerColor && trailerColor.equals(trailerColorList.get(i).getSysDicItemName())) {
                vehicle.setTrailerColorCode(trailerColorList.get(i).getSysDicItemCode());
                trailerColorPickerView.setSelectOptions(i);
                break;
            }
        }
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On every touch-down while an `EditText` has focus, hides the keyboard; the event is
        // still passed on normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    
    /**
     * 隐藏键盘
     *
     * @param token
     */
    private void hideKeyboard(IBinder token) {
        // Always clears focus from the plate field, even when another field held focus; the
        // keyboard is hidden only when a token is given.
        edTrailerNum.clearFocus();
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null) {
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
    
    /**
     * 字符串取数字
     *
     * @param content 字符串
     * @return 数字
     */
    public String getNum(String content) {
        // Deletes every non-digit, so "12000mm" → "12000", and a decimal point is dropped too:
        // "2.5m" → "25".
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(content);
        return m.replaceAll("").trim();
    }
    
    /**
     * 查看大图
     *
     * @param url
     */
    private void showImage(String url) {
        // Wraps the URL as a single media item and opens the external preview at index 0.
        List<LocalMedia> imgList = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(url);
        imgList.add(localMedia);
        PictureSelector.create(this)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(0, imgList);
    }
    
    /**
     * Unchecks every box in the list.
     */
    public static void unCheck(List<CheckBox> checkBoxList) {
        for (CheckBox item : checkBoxList) {
            item.setChecked(false);
        }
    }
    
    /**
     * Returns the tag of the first checked box that has a non-null tag, or "" if none qualifies.
     */
    public static String getOne(List<CheckBox> checkBoxList) {
        String info = "";
        for (CheckBox item : checkBoxList) {
            if (null != item.getTag() && item.isChecked()) {
                info = item.getTag().toString();
                break;
            }
        }
        return info;
    }
    
    /**
     * popUpWindow 弹窗
     *
     * @param imgRes   图片资源
     * @param info_1   信息1
     * @param info_2   信息2
     * @param info_3   信息3
     * @param imgType  上传图片类型
     */
    private void showPop(int imgRes, CharSequence info_1, CharSequence info_2, CharSequence info_3, final String imgType) {
        pop = new PopupWindow(this);
        View view = View.inflate(this, R.layout.view_picture_selector, null);
        
        TextView tvTakePhoto = view.findViewById(R.id.tv_take_photo);
        TextView tvPickPhoto = view.findViewById(R.id.tv_pick_photo);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        
        ImageView ivImage = view.findViewById(R.id.iv_show_image);
        
        TextView tvInfo_1 = view.findViewById(R.id.tv_info_1);
        TextView tvInfo_2 = view.findViewById(R.id.tv_info_2);
        TextView tvInfo_3 = view.findViewById(R.id.tv_info_3);
        
        ivImage.setImageResource(imgRes);
        tvInfo_1.setText(info_1);
        tvInfo_2.setText(info_2);
        tvInfo_3.setText(info_3);
        
        // The inflated view becomes the popup content, full width and wrapping its height;
        // focusable and outside-touchable so a tap outside dismisses it.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // Dims the whole activity to 50% alpha while the popup is open; the dismiss listener
        // restores it to 1.0.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);//设置PopupWindow显示在底部
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every button, including cancel, ends in `closePopupWindow`. Gallery or camera is
                // launched first, and `imgType` is captured so the chosen file is uploaded under
                // the right key.
                switch (v.getId()) {
                    case R.id.tv_pick_photo:
                        // One item at most, GIFs hidden; files of 200 KB or more are compressed at
                        // quality 70.
                        PictureSelector.create(TrailerCertificationActivity.this)
                                .openGallery(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                .maxSelectNum(1)// 最大图片选择数量 int
                                .isGif(false)// 是否显示gif图片 true or false
                                .isCompress(true)// 是否压缩 true or false
                                .minimumCompressSize(200)// 小于200kb的图片不压缩
                                .compressQuality(70)// 压缩图片保存质量 int
                                .imageEngine(GlideEngine.createGlideEngine())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // The upload result comes back through
                                        // `uploadImageSuccess` with the same `imgType`.
                                        mPresenter.uploadImage(result, imgType);
                                    }
                                    
                                    @Override
                                    public void onCancel() {
                                    }
                                });
                        break;
                    case R.id.tv_take_photo:
                        // Same settings as the gallery branch, but the source is the camera.
                        PictureSelector.create(TrailerCertificationActivity.this)
                                .openCamera(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                .maxSelectNum(1)// 最大图片选择数量 int
                                .isGif(false)// 是否显示gif图片 true or false
                                .isCompress(true)// 是否压缩 true or false
                                .minimumCompressSize(200)// 小于200kb的图片不压缩
                                .compressQuality(70)// 压缩图片保存质量 int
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
                    case R.id.tv_cancel:
                        break;
                }
                closePopupWindow();
            }
        };
        
        tvTakePhoto.setOnClickListener(listener);
        tvPickPhoto.setOnClickListener(listener);
        tvCancel.setOnClickListener(listener);
    }
   
    public void closePopupWindow() {
        // The guard makes repeated calls harmless; nulling drops the reference to the dismissed
        // window.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }
    
    /**
     * 关闭键盘事件
     */
    public void closeKeyboard(View view) {
        //软键盘管理类
        InputMethodManager inputMethodManager;
        // Hides the keyboard using the given view's window token with no flags.
        inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏软键盘,应为hideSoftInputFromWindow方法的第一个参数是需要一个IBinder类型的token
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    
    @Override
    protected int getLayoutId() {
        // Layout resource that `BaseActivity` inflates for this screen.
        return R.layout.activity_trailer_certification;
    }
}
