/*
 * Lets a driver fill in, or view, identity card, driving licence and road transport certificate
 * data, and sends it to the presenter for saving. initData reads a Driver from the intent, and
 * initDriver redraws the screen from it: which image slots accept uploads, which inputs are
 * enabled and how the submit button looks, based on the auth status and on how close the licence
 * validity date is to now. Uploading goes from showPop or selectImage through PictureSelector to
 * mPresenter.uploadImage. uploadImageSuccess stores the path, redraws and requests OCR, and the
 * OCR callbacks copy the recognised fields onto driver and redraw again. The field driver is the
 * shared state that the text watchers, callbacks and btnSubmit all read and write, and btnSubmit
 * validates it before calling editDriver.
 */
package com.lanvodex.linshu.driver.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.base.BaseActivity;
import com.lanvodex.linshu.driver.contract.DriverCertificationContract;
import com.lanvodex.linshu.driver.data.entity.Driver;
import com.lanvodex.linshu.driver.presenter.DriverCertificationPresenter;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @description 司机认证
 */
public class DriverCertificationActivity extends BaseActivity<DriverCertificationPresenter> implements DriverCertificationContract.View {

    public static final String TAG = DriverCertificationActivity.class.getSimpleName();

    /**
     * Each document has a NiceImageView that shows the stored image and an AuthUploadView
     * placeholder that invites an upload; initDriver switches each pair's visibility when driver
     * is non-null.
     */
    @BindView(R.id.iv_id_card)
    NiceImageView ivIdCard;

    @BindView(R.id.auv_id_card)
    AuthUploadView auvIdCard;

    @BindView(R.id.iv_id_card_back)
    NiceImageView ivIdCardBack;

    @BindView(R.id.auv_id_card_back)
    AuthUploadView auvIdCardBack;

    @BindView(R.id.iv_drivers_license)
    NiceImageView ivDriversLicense;

    @BindView(R.id.auv_drivers_license)
    AuthUploadView auvDriversLicense;

    @BindView(R.id.btn_driver_auth)
    Button btnDriverAuth;

    @BindView(R.id.iv_driver_certificate)
    NiceImageView ivDriverCertificate;

    @BindView(R.id.auv_driver_certificate)
    AuthUploadView auvDriverCertificate;

    @BindView(R.id.ed_driver_name)
    EditText edDriverName;

    @BindView(R.id.ed_driver_idCard)
    EditText edDriverIdCard;

    @BindView(R.id.ed_driver_address)
    EditText edDriverAddress;

    @BindView(R.id.ed_driving_type)
    EditText edDrivingType;

    @BindView(R.id.ed_issuing_authority)
    EditText edIssuingAuthority;

    @BindView(R.id.tv_driver_license_validity)
    TextView tvDriverLicenseValidity;

    @BindView(R.id.ed_driver_certificate)
    EditText edDriverCertificate;

    @BindView(R.id.tv_driver_certificate)
    TextView tvDriverCertificate;

    @BindView(R.id.tv_audit_info)
    TextView tvAuditInfo;

    /**
     * Read from the intent in initData and then changed in place by every text watcher, upload and
     * OCR callback; btnSubmit hands this same object to mPresenter.editDriver.
     */
    private Driver driver;

    /**
     * Tags passed to the presenter with each upload or OCR request and handed back in the
     * callbacks to route the result; FACE and BACK name the card side, and FACE is also the only
     * licence OCR side whose result is used.
     */
    private final String FACE = "face";
    private final String BACK = "back";
    private final String IDCARD = "idcard";
    private final String DRIVERSLICENSE = "driversLicense";
    private final String DRIVERCERTIFICATE = "driverCertificate";

    /**
     * The popup currently on screen, or null once closePopupWindow has dismissed it; showPop
     * replaces it on each call.
     */
    private PopupWindow pop;

    /**
     * Built in initView; initDriver calls setDate on it when a validity exists, so it must already
     * exist before initDriver runs.
     */
    private TimePickerView timePickerView;

    /**
     * Created only inside initDriver when driver is non-null, and shared by every Glide load in
     * that method.
     */
    private RequestOptions options;

    private RoundedCorners roundedCorners;

    @Override
    protected DriverCertificationPresenter loadPresenter() {
        return new DriverCertificationPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_certification;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.driver_auth));
        setActionBarIsVisible(true);
        //时间选择器
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvDriverLicenseValidity.setText(DateUtils.dateFormat(date));
            }
        }).setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTabTitle))
                .setContentTextSize(16).build();
    }

    @Override
    protected void initData() {
        driver = (Driver) getIntent().getSerializableExtra("driver");
        initDriver(driver);
        // Html.fromHtml turns the small tag into a smaller span, so the exemption note shows in
        // smaller text after the title.
        tvDriverCertificate.setText(Html.fromHtml("道路运输从业资格证<small>（总质量4.5吨及以下普通货运车辆驾驶员不需上传）</small>"));
    }

    /**
     * Called once from initData and again after every upload or OCR result, so it must fully
     * recompute visibility and enablement from driver rather than rely on the previous state.
     */
    private void initDriver(Driver driver) {
        // Hidden first so the failure reason only shows when the status 3 branch below turns it
        // back on.
        tvAuditInfo.setVisibility(View.GONE);
        if (driver != null) {
            roundedCorners = new RoundedCorners(5);
            // Images are scaled to 350 by 120 and given corners of radius 5.
            options = RequestOptions.bitmapTransform(roundedCorners).override(350, 120);
            // Null values become empty text. Each setText fires the matching @OnTextChanged
            // handler, which writes the trimmed text back into driver, so after this pass driver
            // holds trimmed values.
            edDriverName.setText(driver.getDriverName() == null ? "" : driver.getDriverName());
            edDriverIdCard.setText(driver.getDriverIdcard() == null ? "" : driver.getDriverIdcard());
            edDriverAddress.setText(driver.getDriverAddress() == null ? "" : driver.getDriverAddress());
            edDrivingType.setText(driver.getDrivingType() == null ? "" : driver.getDrivingType());
            // Only overwritten when non-empty, so an empty stored or OCR value leaves whatever is
            // already in the field.
            if(!TextUtils.isEmpty(driver.getIssuingAuthority())){
                edIssuingAuthority.setText(driver.getIssuingAuthority());
            }

            edDriverCertificate.setText(driver.getDriverCertificate() == null ? "" : driver.getDriverCertificate());
            if (driver.getDriverLicenseValidity() != null) {
                // Setting the text fires the validity watcher, which parses it back into millis on
                // driver; setDate makes the picker open on the stored date.
                tvDriverLicenseValidity.setText(DateUtils.convertToString(driver.getDriverLicenseValidity()));
                timePickerView.setDate(DateUtils.getCalendar(driver.getDriverLicenseValidity()));
            }

            // Uploads are allowed when status is 0 or 3, or when the licence validity is at most 7
            // days away by DateUtils.getDayOffset and status is not 1. Example: status 2 with an
            // offset of 3 enters here, while status 1 with the same offset falls to the else-if
            // below.
            if (driver.getAuthStatus() == 0 || driver.getAuthStatus() == 3 || (driver.getDriverLicenseValidity() != null && DateUtils.getDayOffset(driver.getDriverLicenseValidity(),System.currentTimeMillis())  <= 7 && driver.getAuthStatus() != 1)) {
                // Each slot follows the same rule: an empty path shows the upload placeholder,
                // otherwise the stored image is loaded with disk caching.
                if (TextUtils.isEmpty(driver.getDriverIdcardImg())) {
                    auvIdCard.setVisibility(View.VISIBLE);
                    ivIdCard.setVisibility(View.GONE);
                } else {
                    auvIdCard.setVisibility(View.GONE);
                    ivIdCard.setVisibility(View.VISIBLE);
                    Glide.with(this).load(GlideUrlUtils.glideUrl(driver.getDriverIdcardImg())).apply(options).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivIdCard);
                }

                if (TextUtils.isEmpty(driver.getDriverIdcardBackImg())) {
                    auvIdCardBack.setVisibility(View.VISIBLE);
                    ivIdCardBack.setVisibility(View.GONE);
                } else {
                    auvIdCardBack.setVisibility(View.GONE);
                    ivIdCardBack.setVisibility(View.VISIBLE);
                    Glide.with(this).load(GlideUrlUtils.glideUrl(driver.getDriverIdcardBackImg())).apply(options).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivIdCardBack);
                }

                if (TextUtils.isEmpty(driver.getDriverLicenseImg())) {
                    auvDriversLicense.setVisibility(View.VISIBLE);
                    ivDriversLicense.setVisibility(View.GONE);
                } else {
                    auvDriversLicense.setVisibility(View.GONE);
                    ivDriversLicense.setVisibility(View.VISIBLE);
                    Glide.with(this).load(GlideUrlUtils.glideUrl(driver.getDriverLicenseImg())).apply(options).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivDriversLicense);
                }

                if (TextUtils.isEmpty(driver.getDriverCertificateImg())) {
                    auvDriverCertificate.setVisibility(View.VISIBLE);
                    ivDriverCertificate.setVisibility(View.GONE);
                } else {
                    auvDriverCertificate.setVisibility(View.GONE);
                    ivDriverCertificate.setVisibility(View.VISIBLE);
                    Glide.with(this).load(GlideUrlUtils.glideUrl(driver.getDriverCertificateImg())).apply(options).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivDriverCertificate);
                }

                // The reason text is shown only for status 3; a null remark shows just the label.
                if (driver.getAuthStatus() == 3) {
                    btnDriverAuth.setText("重新提交");
                    tvAuditInfo.setVisibility(View.VISIBLE);
                    tvAuditInfo.setText("失败原因：" + (driver.getAuthRemark() != null ? driver.getAuthRemark() : ""));
                }
                // All inputs start enabled in this branch; the near-expiry case below then locks
                // some of them again.
                edDriverName.setEnabled(true);
                edDriverIdCard.setEnabled(true);
                edDriverAddress.setEnabled(true);
                edDrivingType.setEnabled(true);
                edIssuingAuthority.setEnabled(true);
                edDriverCertificate.setEnabled(true);
                tvDriverLicenseValidity.setEnabled(true);

                // Status 2 reaches this branch only through the near-expiry test, so this block
                // handles a certified driver whose licence is close to expiry. All four images are
                // shown read-only, and only driving type, issuing authority and validity stay
                // editable.
                if (driver.getAuthStatus() == 2 && driver.getDriverLicenseValidity() != null && DateUtils.getDayOffset(driver.getDriverLicenseValidity(),System.currentTimeMillis())  <= 7) {
                    auvIdCard.setVisibility(View.GONE);
                    auvIdCardBack.setVisibility(View.GONE);
                    auvDriversLicense.setVisibility(View.GONE);
                    auvDriverCertificate.setVisibility(View.GONE);
                    ivIdCard.setVisibility(View.VISIBLE);
                    ivIdCardBack.setVisibility(View.VISIBLE);
                    ivDriversLicense.setVisibility(View.VISIBLE);
                    ivDriverCertificate.setVisibility(View.VISIBLE);
                    Glide.with(this).load(GlideUrlUtils.glideUrl(driver.getDriverIdcardImg())).apply(options).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivIdCard);
                    Glide.with(this).load(GlideUrlUtils.glideUrl(driver.getDriverIdcardBackImg())).apply(options).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivIdCardBack);
                    Glide.with(this).load(GlideUrlUtils.glideUrl(driver.getDriverLicenseImg())).apply(options).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivDriversLicense);
                    Glide.with(this).load(GlideUrlUtils.glideUrl(driver.getDriverCertificateImg())).apply(options).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivDriverCertificate);
                    edDriverName.setEnabled(false);
                    edDriverIdCard.setEnabled(false);
                    edDriverAddress.setEnabled(false);
                    edDrivingType.setEnabled(true);
                    edIssuingAuthority.setEnabled(true);
                    tvDriverLicenseValidity.setEnabled(true);
                    edDriverCertificate.setEnabled(false);
                    // Stored on driver, so it is sent with the later editDriver call.
                    driver.setAuthRemark("变更驾驶证照片信息");
                    btnDriverAuth.setText("重新提交");
                }

            } else if (driver.getAuthStatus() == 2 || driver.getAuthStatus() == 1) {//已认证/审核中
                auvIdCard.setVisibility(View.GONE);
                auvIdCardBack.setVisibility(View.GONE);
                auvDriversLicense.setVisibility(View.GONE);
                auvDriverCertificate.setVisibility(View.GONE);
                ivIdCard.setVisibility(View.VISIBLE);
                ivIdCardBack.setVisibility(View.VISIBLE);
                ivDriversLicense.setVisibility(View.VISIBLE);
                ivDriverCertificate.setVisibility(View.VISIBLE);

                Glide.with(this).load(GlideUrlUtils.glideUrl(driver.getDriverIdcardImg())).apply(options).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivIdCard);
                Glide.with(this).load(GlideUrlUtils.glideUrl(driver.getDriverIdcardBackImg())).apply(options).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivIdCardBack);
                Glide.with(this).load(GlideUrlUtils.glideUrl(driver.getDriverLicenseImg())).apply(options).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivDriversLicense);
                Glide.with(this).load(GlideUrlUtils.glideUrl(driver.getDriverCertificateImg())).apply(options).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivDriverCertificate);
                edDriverName.setEnabled(false);
                edDriverIdCard.setEnabled(false);
                edDriverAddress.setEnabled(false);
                edDrivingType.setEnabled(false);
                edIssuingAuthority.setEnabled(false);
                tvDriverLicenseValidity.setEnabled(false);
                edDriverCertificate.setEnabled(false);
                // A certified driver has no submit button at all; status 1 gets a grey, disabled
                // button carrying the waiting text.
                if (driver.getAuthStatus() == 2) {
                    btnDriverAuth.setVisibility(View.GONE);
                } else {
                    btnDriverAuth.setBackgroundResource(R.drawable.auth_btn_gray_selector_corner);
                    btnDriverAuth.setEnabled(false);
                    btnDriverAuth.setText("资料审核中，请耐心等待");
                    btnDriverAuth.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * In edit mode this opens the guide popup with camera and gallery choices; otherwise tapping
     * the slot previews the stored front image.
     */
    @OnClick(R.id.ly_id_card)
    public void selectIdCard() {
        if (editable()) {
            showPop(R.mipmap.idcard, "请上传身份证含头像面照片；", "保证四角可见、无遮挡、无反光；", "姓名、身份证号清晰，无涂改。", IDCARD, FACE);
        } else {
            showImage(driver.getDriverIdcardImg());
        }
    }

    /**
     * Unlike the other slots, the back side goes straight to the gallery, with no guide popup or
     * camera option.
     */
    @OnClick(R.id.ly_id_card_back)
    public void selectIdCardBack() {
        if (editable()) {
            selectImage(IDCARD, BACK);
        } else {
            showImage(driver.getDriverIdcardBackImg());
        }
    }

    /**
     * Adds the near-expiry case from initDriver, so a certified driver can replace only the
     * licence photo. ocrType is null because uploadImageSuccess routes licence uploads by image
     * type alone.
     */
    @OnClick(R.id.ly_drivers_license)
    public void selectDriversLicense() {
        if (editable() || (driver.getDriverLicenseValidity() != null && DateUtils.getDayOffset(driver.getDriverLicenseValidity(),System.currentTimeMillis())  <= 7 && driver.getAuthStatus() != 1)) {
            showPop(R.mipmap.driver_license_info, "请上传本人驾驶证照片；", "保证四角可见、无遮挡、无反光；", "主页和副页同时展示，保证清晰。", DRIVERSLICENSE, null);
        } else {
            showImage(driver.getDriverLicenseImg());
        }
    }

    @OnClick(R.id.ly_driver_certificate)
    public void selectDriverCertificate() {
        if (editable()) {
            showPop(R.mipmap.driver_certificate_info, "请上传道路运输从业资格证；", "保证四角可见、无遮挡、无反光；", "姓名、证号清晰，无涂改。", DRIVERCERTIFICATE, null);
        }else {
            showImage(driver.getDriverCertificateImg());
        }
    }

    /**
     * True for a missing driver or status 0 or 3; the near-expiry case is not included, so there
     * only the licence slot accepts uploads.
     */
    private boolean editable() {
        return driver == null || driver.getAuthStatus() == 0 || driver.getAuthStatus() == 3;
    }


    @OnClick(R.id.tv_driver_license_validity)
    public void selectDriverLicenseValidity(View view) {
        // The keyboard is hidden first so it does not cover the picker.
        closeKeyboard(view);
        timePickerView.show();
    }

    /**
     * Checks run in a fixed order: front, back, licence image, then name, ID number, address,
     * driving type, issuing authority and validity. The first failure shows a toast, focuses that
     * input where there is one, and stops. Each passed value is copied onto driver as it goes. The
     * certificate image and number are not required here.
     */
    @OnClick(R.id.btn_driver_auth)
    public void btnSubmit(View view) {
        if (TextUtils.isEmpty(driver.getDriverIdcardImg())) {
            ToastUtils.showShort("请上传身份证正面");
            return;
        }

        if (TextUtils.isEmpty(driver.getDriverIdcardBackImg())) {
            ToastUtils.showShort("请上传身份证反面");
            return;
        }

        if (TextUtils.isEmpty(driver.getDriverLicenseImg())) {
            ToastUtils.showShort("请上传驾驶证");
            return;
        }

        if (TextUtils.isEmpty(edDriverName.getText().toString().trim())) {
            ToastUtils.showShort("请输入姓名");
            edDriverName.requestFocus();
            return;
        }
        driver.setDriverName(edDriverName.getText().toString().trim());

        if (TextUtils.isEmpty(edDriverIdCard.getText().toString().trim())) {
            ToastUtils.showShort("请输入身份证号");
            edDriverIdCard.requestFocus();
            return;
        }
        driver.setDriverIdcard(edDriverIdCard.getText().toString().trim());

        if (TextUtils.isEmpty(edDriverAddress.getText().toString().trim())) {
            ToastUtils.showShort("请输入身份地址");
            edDriverAddress.requestFocus();
            return;
        }
        driver.setDriverAddress(edDriverAddress.getText().toString().trim());

        if (TextUtils.isEmpty(edDrivingType.getText().toString().trim())) {
            ToastUtils.showShort("请输入准驾车型");
            edDrivingType.requestFocus();
            return;
        }
        driver.setDrivingType(edDrivingType.getText().toString().trim());

        // The authority is required only when the driving type contains C. Example: "C1" needs an
        // authority, while "B2" may leave it empty.
        if(edDrivingType.getText().toString().trim().contains("C")) {
            if (TextUtils.isEmpty(edIssuingAuthority.getText().toString().trim())) {
                ToastUtils.showShort("请输入发证机关");
                edIssuingAuthority.requestFocus();
                return;
            }
        }
        // Stored even when empty, which can happen for types without C.
        driver.setIssuingAuthority(edIssuingAuthority.getText().toString().trim());

        if (TextUtils.isEmpty(tvDriverLicenseValidity.getText().toString().trim())) {
            ToastUtils.showShort("请输入驾照有效期");
            tvDriverLicenseValidity.requestFocus();
            return;
        }
        // Parsed with the same yyyy-MM-dd pattern that the validity watcher uses.
        driver.setDriverLicenseValidity(DateUtils.convertToLong(tvDriverLicenseValidity.getText().toString().trim(), "yyyy-MM-dd"));

        driver.setDriverCertificate(edDriverCertificate.getText().toString().trim());
        mPresenter.editDriver(driver);
    }

    /**
     * Each input watcher strips spaces with EditTextUtils.disableSpace and then mirrors the
     * trimmed text into driver, including changes made by setText in initDriver.
     */
    @OnTextChanged(R.id.ed_driver_name)
    public void edDriverNameTextChanged(Editable editable) {
        EditTextUtils.disableSpace(edDriverName);
        driver.setDriverName(edDriverName.getText().toString().trim());
    }

    @OnTextChanged(R.id.ed_driver_idCard)
    public void edDriverIdCardTextChanged(Editable editable) {
        EditTextUtils.disableSpace(edDriverIdCard);
        driver.setDriverIdcard(edDriverIdCard.getText().toString().trim());
    }

    @OnTextChanged(R.id.ed_driver_address)
    public void edDriverAddressTextChanged(Editable editable) {
        EditTextUtils.disableSpace(edDriverAddress);
        driver.setDriverAddress(edDriverAddress.getText().toString().trim());
    }

    /**
     * The filters are installed on the Editable after this change, so they apply to later edits.
     * They run in order: AllCaps uppercases the inserted text, the pattern rejects the whole
     * insertion unless every character is an uppercase letter or digit, and LengthFilter caps the
     * field at 4. Example: typing "c1" becomes "C1" and is kept, while "C 1" is dropped entirely.
     * A deletion passes an empty source, which fails the pattern, but returning "" keeps it as a
     * deletion.
     */
    @OnTextChanged(R.id.ed_driving_type)
    public void edDrivingTypeTextChanged(Editable editable) {
        //只允许输入大写字母和数字，最多4位
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher matcher = Pattern.compile("^[A-Z0-9]+").matcher(charSequence);
                if (matcher.matches()) {
                    return null;
                } else {
                    return "";
                }
            }
        };
        editable.setFilters(new InputFilter[]{new InputFilter.AllCaps(), inputFilter, new InputFilter.LengthFilter(4)});
        EditTextUtils.disableSpace(edDrivingType);
        driver.setDrivingType(edDrivingType.getText().toString().trim());
    }

    @OnTextChanged(R.id.tv_driver_license_validity)
    public void tvDriverLicenseValidityTextChanged(Editable editable) {
        // Empty text falls back to today's date, so driver always gets a validity value from this
        // handler. Example: clearing the field stores today's date parsed as yyyy-MM-dd.
        driver.setDriverLicenseValidity(DateUtils.convertToLong(TextUtils.isEmpty(tvDriverLicenseValidity.getText().toString().trim()) ? DateUtils.dateFormat(new Date()) : tvDriverLicenseValidity.getText().toString().trim(), "yyyy-MM-dd"));
    }

    @OnTextChanged(R.id.ed_driver_certificate)
    public void edDriverCertificateTextChanged(Editable editable) {
        EditTextUtils.disableSpace(edDriverCertificate);
        driver.setDriverCertificate(edDriverCertificate.getText().toString().trim());
    }

    @Override
    public void editDriverSuccess(String msg) {
        // Result code 1002 tells the caller that the save succeeded; msg is not used.
        setResult(1002);
        finish();
    }

    /**
     * Nothing is reset on failure, so the form and driver keep their values for another submit.
     */
    @Override
    public void editDriverFail(String msg) {
    }

    @Override
    public void queryOcrIdCardDetailsSuccess(JsonObject jsonObject, String ocrType) {
        // Only the front-side result is used, and a BACK result is ignored. Gender is stored as
        // true exactly when sex equals "女". initDriver then pushes the new values into the inputs.
        if (FACE.equals(ocrType)) {
            driver.setDriverIdcard(jsonObject.get("num").getAsString());
            driver.setDriverName(jsonObject.get("name").getAsString());
            driver.setDriverGender(jsonObject.get("sex").getAsString().equals("女"));
            driver.setDriverAddress(jsonObject.get("address").getAsString());
            initDriver(driver);
        }
    }

    @Override
    public void queryOcrDriverLicenseDetailsSuccess(JsonObject jsonObject, String ocrType) {
        // The presenter is asked for both sides, but only the FACE result is applied. Dates arrive
        // as compact yyyyMMdd strings. A new validity can move the next initDriver call into
        // another branch, for example out of the near-expiry state.
        if (FACE.equals(ocrType)) {
            driver.setDrivingType(jsonObject.get("vehicle_type").getAsString());
            driver.setIssuingAuthority(jsonObject.get("issue_organization").getAsString());
            driver.setDriverLicense(jsonObject.get("num").getAsString());
            driver.setDriverLicenseValidity(DateUtils.convertToLong(jsonObject.get("end_date").getAsString(), "yyyyMMdd"));
            driver.setDriverLicenseStart(DateUtils.convertToLong(jsonObject.get("start_date").getAsString(), "yyyyMMdd"));
            initDriver(driver);
        }
    }

    @Override
    public void uploadImageSuccess(String imagePath, String imageType, String ocrType) {
        // Routes by tag: the front and back card sides, then the licence; any other image type is
        // treated as the certificate, which gets no OCR. initDriver runs before the OCR request so
        // the new image shows at once.
        if (IDCARD.equals(imageType) && FACE.equals(ocrType)) {
            driver.setDriverIdcardImg(imagePath);
            initDriver(driver);
            mPresenter.queryOcrIdCardDetails(imagePath, FACE);
        } else if (IDCARD.equals(imageType) && BACK.equals(ocrType)) {
            driver.setDriverIdcardBackImg(imagePath);
            initDriver(driver);
            mPresenter.queryOcrIdCardDetails(imagePath, BACK);
        } else if (DRIVERSLICENSE.equals(imageType)) {
            driver.setDriverLicenseImg(imagePath);
            initDriver(driver);
            // Both sides are requested, though queryOcrDriverLicenseDetailsSuccess applies only
            // the FACE result.
            mPresenter.queryOcrDriverLicenseDetails(imagePath, FACE);
            mPresenter.queryOcrDriverLicenseDetails(imagePath, BACK);
        } else {
            driver.setDriverCertificateImg(imagePath);
            initDriver(driver);
        }
    }

    /**
     * Opens the gallery for one item with no GIFs, compressing files of 200 KB or more at quality
     * 70. The picked list and both tags go to the presenter, and cancelling does nothing.
     */
    private void selectImage(String imageType, String ocrType) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .isGif(false)// 是否显示gif图片
                .isCompress(true)//是否压缩
                .minimumCompressSize(200)//小于200kb的图片不压缩
                .compressQuality(70)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        mPresenter.uploadImage(result, imageType, ocrType);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Wraps the single stored path in a one-item LocalMedia list and opens the full-screen preview
     * at index 0.
     */
    private void showImage(String imageUrl) {
        List<LocalMedia> list = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(imageUrl);
        list.add(localMedia);
        PictureSelector.create(this)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(0, list);
    }

    /**
     * 弹出相机View
     */
    private void showPop(int resid, CharSequence info1, CharSequence info2, CharSequence info3, final String imageType, final String ocrType) {
        pop = new PopupWindow(DriverCertificationActivity.this);
        View view = View.inflate(DriverCertificationActivity.this, R.layout.view_picture_selector, null);

        TextView takePhotoView = view.findViewById(R.id.tv_take_photo);
        TextView pickPhotoView = view.findViewById(R.id.tv_pick_photo);
        TextView cancelView = view.findViewById(R.id.tv_cancel);
        ImageView imageView = view.findViewById(R.id.iv_show_image);
        TextView tvInfo1 = view.findViewById(R.id.tv_info_1);
        TextView tvInfo2 = view.findViewById(R.id.tv_info_2);
        TextView tvInfo3 = view.findViewById(R.id.tv_info_3);

        // Fills in the sample image and the three instruction lines passed by the caller for this
        // document.
        imageView.setImageResource(resid);
        tvInfo1.setText(info1);
        tvInfo2.setText(info2);
        tvInfo3.setText(info3);
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置pop背景透明
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //点击空白处时，隐藏掉pop窗口
        pop.setOutsideTouchable(true);
        //设置焦点，获取输入框焦点
        pop.setFocusable(true);
        // The activity window is dimmed to half alpha while the popup shows; the dismiss listener
        // below restores alpha 1.0 however the popup closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        //popwindow pop消失的监听
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        // Shown at the bottom of the decor view, full width, with height set by its content.
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // One listener serves all three buttons. Camera and gallery use the same picker settings
        // as selectImage and carry the imageType and ocrType captured from showPop. Every click,
        // including cancel, then closes the popup, which also restores the window alpha.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_take_photo:
                        //开启相机-单独拍照
                        PictureSelector.create(DriverCertificationActivity.this)
                                .openCamera(PictureMimeType.ofAll())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                .maxSelectNum(1)// 最大图片选择数量
                                .isGif(false)// 是否显示gif图片
                                .isCompress(true)//是否压缩
                                .minimumCompressSize(200)//小于200kb的图片不压缩
                                .compressQuality(70)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        mPresenter.uploadImage(result, imageType, ocrType);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                        break;
                    case R.id.tv_pick_photo:
                        //打开相册
                        PictureSelector.create(DriverCertificationActivity.this)
                                .openGallery(PictureMimeType.ofAll())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                .maxSelectNum(1)// 最大图片选择数量
                                .isGif(false)// 是否显示gif图片
                                .isCompress(true)//是否压缩
                                .minimumCompressSize(200)//小于200kb的图片不压缩
                                .compressQuality(70)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        mPresenter.uploadImage(result, imageType, ocrType);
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
        takePhotoView.setOnClickListener(clickListener);
        pickPhotoView.setOnClickListener(clickListener);
        cancelView.setOnClickListener(clickListener);
    }

    /**
     * Dismisses only a popup that is showing and then drops the reference. A popup closed by an
     * outside touch keeps its reference until the next showPop replaces it.
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    /**
     * 隐藏键盘
     */
    public void closeKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
