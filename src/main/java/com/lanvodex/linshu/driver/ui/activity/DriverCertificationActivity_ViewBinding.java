package com.lanvodex.linshu.driver.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.ui.widget.AuthUploadView;
import com.shehuan.niv.NiceImageView;

/**
 * Binds the driver certification screen; every listener attached here keeps its view in a field
 * so unbind() can detach it.
 */
public class DriverCertificationActivity_ViewBinding implements Unbinder {
  private DriverCertificationActivity target;

  private View btnDriverAuthView;
  private View edDriverNameView;
  private View edDriverIdCardView;
  private View edDriverAddressView;
  private View edDrivingTypeView;
  private View tvDriverLicenseValidityView;
  private View edDriverCertificateView;
  private View lyIdCardView;
  private View lyIdCardBackView;
  private View lyDriversLicenseView;
  private View lyDriverCertificateView;
  private TextWatcher edDriverNameTextWatcher;
  private TextWatcher edDriverIdCardTextWatcher;
  private TextWatcher edDriverAddressTextWatcher;
  private TextWatcher edDrivingTypeTextWatcher;
  private TextWatcher tvDriverLicenseValidityTextWatcher;
  private TextWatcher edDriverCertificateTextWatcher;

  @UiThread
  public DriverCertificationActivity_ViewBinding(DriverCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverCertificationActivity_ViewBinding(final DriverCertificationActivity target, View source) {
    this.target = target;

    View view;
    target.ivIdCard = Utils.findRequiredViewAsType(source, R.id.iv_id_card, "field 'ivIdCard'", NiceImageView.class);
    target.auvIdCard = Utils.findRequiredViewAsType(source, R.id.auv_id_card, "field 'auvIdCard'", AuthUploadView.class);
    target.ivIdCardBack = Utils.findRequiredViewAsType(source, R.id.iv_id_card_back, "field 'ivIdCardBack'", NiceImageView.class);
    target.auvIdCardBack = Utils.findRequiredViewAsType(source, R.id.auv_id_card_back, "field 'auvIdCardBack'", AuthUploadView.class);
    target.ivDriversLicense = Utils.findRequiredViewAsType(source, R.id.iv_drivers_license, "field 'ivDriversLicense'", NiceImageView.class);
    target.auvDriversLicense = Utils.findRequiredViewAsType(source, R.id.auv_drivers_license, "field 'auvDriversLicense'", AuthUploadView.class);
    view = Utils.findRequiredView(source, R.id.btn_driver_auth, "field 'btnDriverAuth' and method 'btnSubmit'");
    target.btnDriverAuth = Utils.castView(view, R.id.btn_driver_auth, "field 'btnDriverAuth'", Button.class);
    btnDriverAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmit(p0);
      }
    });
    target.ivDriverCertificate = Utils.findRequiredViewAsType(source, R.id.iv_driver_certificate, "field 'ivDriverCertificate'", NiceImageView.class);
    target.auvDriverCertificate = Utils.findRequiredViewAsType(source, R.id.auv_driver_certificate, "field 'auvDriverCertificate'", AuthUploadView.class);
    view = Utils.findRequiredView(source, R.id.ed_driver_name, "field 'edDriverName' and method 'edDriverNameTextChanged'");
    target.edDriverName = Utils.castView(view, R.id.ed_driver_name, "field 'edDriverName'", EditText.class);
    edDriverNameView = view;
    edDriverNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.edDriverNameTextChanged(Utils.castParam(p0, "onTextChanged", 0, "edDriverNameTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(edDriverNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.ed_driver_idCard, "field 'edDriverIdCard' and method 'edDriverIdCardTextChanged'");
    target.edDriverIdCard = Utils.castView(view, R.id.ed_driver_idCard, "field 'edDriverIdCard'", EditText.class);
    edDriverIdCardView = view;
    edDriverIdCardTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.edDriverIdCardTextChanged(Utils.castParam(p0, "onTextChanged", 0, "edDriverIdCardTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(edDriverIdCardTextWatcher);
    view = Utils.findRequiredView(source, R.id.ed_driver_address, "field 'edDriverAddress' and method 'edDriverAddressTextChanged'");
    target.edDriverAddress = Utils.castView(view, R.id.ed_driver_address, "field 'edDriverAddress'", EditText.class);
    edDriverAddressView = view;
    edDriverAddressTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.edDriverAddressTextChanged(Utils.castParam(p0, "onTextChanged", 0, "edDriverAddressTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(edDriverAddressTextWatcher);
    view = Utils.findRequiredView(source, R.id.ed_driving_type, "field 'edDrivingType' and method 'edDrivingTypeTextChanged'");
    target.edDrivingType = Utils.castView(view, R.id.ed_driving_type, "field 'edDrivingType'", EditText.class);
    edDrivingTypeView = view;
    edDrivingTypeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.edDrivingTypeTextChanged(Utils.castParam(p0, "onTextChanged", 0, "edDrivingTypeTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(edDrivingTypeTextWatcher);
    target.edIssuingAuthority = Utils.findRequiredViewAsType(source, R.id.ed_issuing_authority, "field 'edIssuingAuthority'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_driver_license_validity, "field 'tvDriverLicenseValidity', method 'selectDriverLicenseValidity', and method 'tvDriverLicenseValidityTextChanged'");
    target.tvDriverLicenseValidity = Utils.castView(view, R.id.tv_driver_license_validity, "field 'tvDriverLicenseValidity'", TextView.class);
    tvDriverLicenseValidityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDriverLicenseValidity(p0);
      }
    });
    tvDriverLicenseValidityTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.tvDriverLicenseValidityTextChanged(Utils.castParam(p0, "onTextChanged", 0, "tvDriverLicenseValidityTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(tvDriverLicenseValidityTextWatcher);
    view = Utils.findRequiredView(source, R.id.ed_driver_certificate, "field 'edDriverCertificate' and method 'edDriverCertificateTextChanged'");
    target.edDriverCertificate = Utils.castView(view, R.id.ed_driver_certificate, "field 'edDriverCertificate'", EditText.class);
    edDriverCertificateView = view;
    edDriverCertificateTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.edDriverCertificateTextChanged(Utils.castParam(p0, "onTextChanged", 0, "edDriverCertificateTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(edDriverCertificateTextWatcher);
    target.tvDriverCertificate = Utils.findRequiredViewAsType(source, R.id.tv_driver_certificate, "field 'tvDriverCertificate'", TextView.class);
    target.tvAuditInfo = Utils.findRequiredViewAsType(source, R.id.tv_audit_info, "field 'tvAuditInfo'", TextView.class);
    // The rows around each photo take the clicks, so a photo can be replaced or previewed once shown.
    view = Utils.findRequiredView(source, R.id.ly_id_card, "method 'selectIdCard'");
    lyIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectIdCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_id_card_back, "method 'selectIdCardBack'");
    lyIdCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectIdCardBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_drivers_license, "method 'selectDriversLicense'");
    lyDriversLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDriversLicense();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_driver_certificate, "method 'selectDriverCertificate'");
    lyDriverCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDriverCertificate();
      }
    });
  }

  @Override
  public void unbind() {
    DriverCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIdCard = null;
    target.auvIdCard = null;
    target.ivIdCardBack = null;
    target.auvIdCardBack = null;
    target.ivDriversLicense = null;
    target.auvDriversLicense = null;
    target.btnDriverAuth = null;
    target.ivDriverCertificate = null;
    target.auvDriverCertificate = null;
    target.edDriverName = null;
    target.edDriverIdCard = null;
    target.edDriverAddress = null;
    target.edDrivingType = null;
    target.edIssuingAuthority = null;
    target.tvDriverLicenseValidity = null;
    target.edDriverCertificate = null;
    target.tvDriverCertificate = null;
    target.tvAuditInfo = null;

    btnDriverAuthView.setOnClickListener(null);
    btnDriverAuthView = null;
    ((TextView) edDriverNameView).removeTextChangedListener(edDriverNameTextWatcher);
    edDriverNameTextWatcher = null;
    edDriverNameView = null;
    ((TextView) edDriverIdCardView).removeTextChangedListener(edDriverIdCardTextWatcher);
    edDriverIdCardTextWatcher = null;
    edDriverIdCardView = null;
    ((TextView) edDriverAddressView).removeTextChangedListener(edDriverAddressTextWatcher);
    edDriverAddressTextWatcher = null;
    edDriverAddressView = null;
    ((TextView) edDrivingTypeView).removeTextChangedListener(edDrivingTypeTextWatcher);
    edDrivingTypeTextWatcher = null;
    edDrivingTypeView = null;
    tvDriverLicenseValidityView.setOnClickListener(null);
    ((TextView) tvDriverLicenseValidityView).removeTextChangedListener(tvDriverLicenseValidityTextWatcher);
    tvDriverLicenseValidityTextWatcher = null;
    tvDriverLicenseValidityView = null;
    ((TextView) edDriverCertificateView).removeTextChangedListener(edDriverCertificateTextWatcher);
    edDriverCertificateTextWatcher = null;
    edDriverCertificateView = null;
    lyIdCardView.setOnClickListener(null);
    lyIdCardView = null;
    lyIdCardBackView.setOnClickListener(null);
    lyIdCardBackView = null;
    lyDriversLicenseView.setOnClickListener(null);
    lyDriversLicenseView = null;
    lyDriverCertificateView.setOnClickListener(null);
    lyDriverCertificateView = null;
  }
}
