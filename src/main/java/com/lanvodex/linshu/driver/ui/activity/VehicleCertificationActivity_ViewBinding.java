/*
 * Binds the views of the vehicle certification screen into fields of a
 * VehicleCertificationActivity and routes their click, focus and text-change events to methods on
 * that activity, using ButterKnife's Utils helpers. The constructor looks up each view by resource
 * id in a source view and stores the result on the activity. For each view that gets a listener,
 * it also keeps the view and watcher in private fields of this object. unbind reverses this: it
 * nulls the activity's view fields, detaches every listener it added and drops its own references.
 * It must be called at most once per binding.
 */
package com.lanvodex.linshu.driver.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.ui.widget.AuthUploadView;
import com.shehuan.niv.NiceImageView;

/**
 * Keeps two kinds of private state. The View fields hold each view that received a listener, so
 * unbind can reach it again. The TextWatcher fields hold the exact watcher instances that unbind
 * later has to remove.
 */
public class VehicleCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind uses null here as its sign that the
   * bindings were already cleared.
   */
  private VehicleCertificationActivity target;

  /**
   * Views that are bound without any listener, such as the upload views and tvAuditInfo, get no
   * field like this, because unbind only needs them to detach listeners.
   */
  private View btnVehicleAuthView;

  /**
   * The watcher must be kept because removeTextChangedListener only removes the same instance that
   * was added; a new watcher object would leave the old one attached and still calling into the
   * activity.
   */
  private TextWatcher edVehicleNumTextWatcher;

  private View edVehicleNumView;

  private View tvVehicleNumColorView;

  private TextWatcher tvVehicleNumColorTextWatcher;

  private TextWatcher edVehicleDrivingPermitTextWatcher;

  private View edVehicleDrivingPermitView;

  private TextWatcher edVehicleTypeTextWatcher;

  private View edVehicleTypeView;

  private TextWatcher edVehicleLoadTextWatcher;

  private View edVehicleLoadView;

  private TextWatcher edVehicleTotalLoadTextWatcher;

  private View edVehicleTotalLoadView;

  private TextWatcher edVehicleLengthTextWatcher;

  private View edVehicleLengthView;

  private TextWatcher edVehicleWidthTextWatcher;

  private View edVehicleWidthView;

  private TextWatcher edVehicleHeightTextWatcher;

  private View edVehicleHeightView;

  private TextWatcher edVehicleTransportPermitTextWatcher;

  private View edVehicleTransportPermitView;

  private View tvVehicleEnergyTypeView;

  private TextWatcher edVehicleOwnerTextWatcher;

  private View edVehicleOwnerView;

  private TextWatcher edVehicleNatureTextWatcher;

  private View edVehicleNatureView;

  private TextWatcher edVehicleIdentificationCodeTextWatcher;

  private View edVehicleIdentificationCodeView;

  private TextWatcher edIssuingAuthorityTextWatcher;

  private View edIssuingAuthorityView;

  private View tvRegistrationDateView;

  private View tvIssuingDateView;

  private TextWatcher edVehicleBusinessLicenseTextWatcher;

  private View edVehicleBusinessLicenseView;

  private View lyVehicleDrivingPermitView;

  private View lyVehicleTransportPermitView;

  /**
   * Searches the activity's window decor view, so it only finds the views if the activity's
   * content has already been set. Otherwise the first required lookup throws.
   */
  public VehicleCertificationActivity_ViewBinding(VehicleCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any view that contains every id looked up below. The activity's own fields
   * receive the results, so they must be accessible from this package.
   */
  public VehicleCertificationActivity_ViewBinding(final VehicleCertificationActivity target,
      View source) {
    // The anonymous listeners below call the final parameter target, not this field. Nulling this
    // field in unbind therefore does not silence them; only detaching them from their views does.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view is not of the given class. The quoted text names the field in that error message.
    target.auvPermitImg = Utils.findRequiredViewAsType(source, R.id.auv_permit_img, "field 'auvPermitImg'", AuthUploadView.class);
    target.auvTransportPermit = Utils.findRequiredViewAsType(source, R.id.auv_transport_permit, "field 'auvTransportPermit'", AuthUploadView.class);
    target.ivPermitImg = Utils.findRequiredViewAsType(source, R.id.iv_permit_img, "field 'ivPermitImg'", NiceImageView.class);
    target.ivTransportPermit = Utils.findRequiredViewAsType(source, R.id.iv_transport_permit, "field 'ivTransportPermit'", NiceImageView.class);
    View view;
    // When a view also feeds a listener, the message names the field and every method that depends
    // on this id. A missing view then reports all of them at once.
    view = Utils.findRequiredView(source, R.id.btn_vehicle_auth, "field 'btnVehicleAuth' and method 'vehicleEdit'");
    // castView performs the type check separately from the lookup, so the same local view can be
    // stored on the activity and still be used for listener wiring.
    target.btnVehicleAuth = Utils.castView(view, R.id.btn_vehicle_auth, "field 'btnVehicleAuth'", Button.class);
    btnVehicleAuthView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been handled on the main thread. This guards against double-taps on the submit button firing
    // vehicleEdit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vehicleEdit(p0);
      }
    });
    target.tvTransportPermit = Utils.findRequiredViewAsType(source, R.id.tv_transport_permit, "field 'tvTransportPermit'", TextView.class);
    // The vehicle number field only forwards text changes; it has no click or focus handler.
    view = Utils.findRequiredView(source, R.id.ed_vehicle_num, "field 'edVehicleNum' and method 'edVehicleNumTextChanged'");
    target.edVehicleNum = Utils.castView(view, R.id.ed_vehicle_num, "field 'edVehicleNum'", EditText.class);
    edVehicleNumView = view;
    edVehicleNumTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // castParam hands the CharSequence on as an Editable, which is what an EditText passes to
        // its watchers, and throws if a different type arrives. The watcher also fires when code
        // calls setText, so the handler runs for values filled in programmatically as well as for
        // typing.
        target.edVehicleNumTextChanged(
          Utils.castParam(p0, "onTextChanged", 0, "edVehicleNumTextChanged", 0, Editable.class));
      }

      // Only onTextChanged is forwarded, so the activity sees each change once, with the text
      // already updated; the before and after callbacks are left empty.
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(edVehicleNumTextWatcher);
    // This one view gets two handlers. A tap goes to selectVehicleNumColor. Any later change to
    // its text, including one that code makes after a tap, goes to tvVehicleNumColorTextChanged.
    view = Utils.findRequiredView(source, R.id.tv_vehicle_num_color, "field 'tvVehicleNumColor', method 'selectVehicleNumColor', and method 'tvVehicleNumColorTextChanged'");
    target.tvVehicleNumColor = Utils.castView(view, R.id.tv_vehicle_num_color, "field 'tvVehicleNumColor'", TextView.class);
    tvVehicleNumColorView = view;
    // The click listener is attached before the text watcher, but the two are independent. A tap
    // by itself does not invoke the text handler unless the text actually changes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectVehicleNumColor(p0);
      }
    });
    tvVehicleNumColorTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.tvVehicleNumColorTextChanged(
          Utils.castParam(p0, "onTextChanged", 0, "tvVehicleNumColorTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(tvVehicleNumColorTextWatcher);
    // Same text-forwarding pattern as the vehicle number field, with
    // edVehicleDrivingPermitTextChanged as the handler.
    view = Utils.findRequiredView(source, R.id.ed_vehicle_driving_permit, "field 'edVehicleDrivingPermit' and method 'edVehicleDrivingPermitTextChanged'");
    target.edVehicleDrivingPermit = Utils.castView(view, R.id.ed_vehicle_driving_permit, "field 'edVehicleDrivingPermit'", EditText.class);
    edVehicleDrivingPermitView = view;
    edVehicleDrivingPermitTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.edVehicleDrivingPermitTextChanged(
          Utils.castParam(p0, "onTextChanged", 0, "edVehicleDrivingPermitTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(edVehicleDrivingPermitTextWatcher);
    // The field is an AutoCompleteTextView and the handler is tvVehicleTypeTextChanged, despite
    // the ed prefix of the field. Picking a suggestion replaces the text, so it reaches the
    // handler just as typing does.
    view = Utils.findRequiredView(source, R.id.ed_vehicle_type, "field 'edVehicleType' and method 'tvVehicleTypeTextChanged'");
    target.edVehicleType = Utils.castView(view, R.id.ed_vehicle_type, "field 'edVehicleType'", AutoCompleteTextView.class);
    edVehicleTypeView = view;
    edVehicleTypeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.tvVehicleTypeTextChanged(
          Utils.castParam(p0, "onTextChanged", 0, "tvVehicleTypeTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(edVehicleTypeTextWatcher);
    // Load fields take both a focus listener and a text watcher, so a field the user edits then
    // leaves triggers the text handler per keystroke and the focus handler on exit.
    view = Utils.findRequiredView(source, R.id.ed_vehicle_load, "field 'edVehicleLoad', method 'edVehicleLoadFocusChange', and method 'edVehicleLoadTextChanged'");
    target.edVehicleLoad = Utils.castView(view, R.id.ed_vehicle_load, "field 'edVehicleLoad'", EditText.class);
    edVehicleLoadView = view;
    // The hasFocus flag p1 is ignored, so edVehicleLoadFocusChange runs both when the field gains
    // focus and when it loses it. The handler must work out the direction itself if it matters.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.edVehicleLoadFocusChange();
      }
    });
    edVehicleLoadTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.edVehicleLoadTextChanged(
          Utils.castParam(p0, "onTextChanged", 0, "edVehicleLoadTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(edVehicleLoadTextWatcher);
    // Mirrors the load field. edVehicleTotalLoadFocusChange also runs on both gaining and losing
    // focus, because the flag is discarded the same way.
    view = Utils.findRequiredView(source, R.id.ed_vehicle_total_load, "field 'edVehicleTotalLoad', method 'edVehicleTotalLoadFocusChange', and method 'edVehicleTotalLoadTextChanged'");
    target.edVehicleTotalLoad = Utils.castView(view, R.id.ed_vehicle_total_load, "field 'edVehicleTotalLoad'", EditText.class);
    edVehicleTotalLoadView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.edVehicleTotalLoadFocusChange();
      }
    });
    edVehicleTotalLoadTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.edVehicleTotalLoadTextChanged(
          Utils.castParam(p0, "onTextChanged", 0, "edVehicleTotalLoadTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(edVehicleTotalLoadTextWatcher);
    // Length, width and height follow the plain text-forwarding pattern, each with its own watcher
    // instance and handler.
    view = Utils.findRequiredView(source, R.id.ed_vehicle_length, "field 'edVehicleLength' and method 'edVehicleLengthTextChanged'");
    target.edVehicleLength = Utils.castView(view, R.id.ed_vehicle_length, "field 'edVehicleLength'", EditText.class);
    edVehicleLengthView = view;
    edVehicleLengthTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.edVehicleLengthTextChanged(
          Utils.castParam(p0, "onTextChanged", 0, "edVehicleLengthTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(edVehicleLengthTextWatcher);
    view = Utils.findRequiredView(source, R.id.ed_vehicle_width, "field 'edVehicleWidth' and method 'edVehicleWidthTextChanged'");
    target.edVehicleWidth = Utils.castView(view, R.id.ed_vehicle_width, "field 'edVehicleWidth'", EditText.class);
    edVehicleWidthView = view;
    edVehicleWidthTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.edVehicleWidthTextChanged(
          Utils.castParam(p0, "onTextChanged", 0, "edVehicleWidthTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(edVehicleWidthTextWatcher);
    view = Utils.findRequiredView(source, R.id.ed_vehicle_height, "field 'edVehicleHeight' and method 'edVehicleHeightTextChanged'");
    target.edVehicleHeight = Utils.castView(view, R.id.ed_vehicle_height, "field 'edVehicleHeight'", EditText.class);
    edVehicleHeightView = view;
    edVehicleHeightTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.edVehicleHeightTextChanged(
          Utils.castParam(p0, "onTextChanged", 0, "edVehicleHeightTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(edVehicleHeightTextWatcher);
    // The transport permit number field is an EditText distinct from tvTransportPermit and the
    // auvTransportPermit upload view bound earlier.
    view = Utils.findRequiredView(source, R.id.ed_vehicle_transport_permit, "field 'edVehicleTransportPermit' and method 'edVehicleTransportPermitTextChanged'");
    target.edVehicleTransportPermit = Utils.castView(view, R.id.ed_vehicle_transport_permit, "field 'edVehicleTransportPermit'", EditText.class);
    edVehicleTransportPermitView = view;
    edVehicleTransportPermitTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.edVehicleTransportPermitTextChanged(
          Utils.castParam(p0, "onTextChanged", 0, "edVehicleTransportPermitTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(edVehicleTransportPermitTextWatcher);
    // tvAuditInfo and lyLowVehicle are bound without listeners, so unbind only nulls their
    // activity fields and has nothing to detach.
    target.tvAuditInfo = Utils.findRequiredViewAsType(source, R.id.tv_audit_info, "field 'tvAuditInfo'", TextView.class);
    target.lyLowVehicle = Utils.findRequiredViewAsType(source, R.id.ly_low_vehicle, "field 'lyLowVehicle'", LinearLayout.class);
    // Energy type is click-only; its text is not watched, unlike tvVehicleNumColor.
    view = Utils.findRequiredView(source, R.id.tv_vehicle_energy_type, "field 'tvVehicleEnergyType' and method 'selectVehicleEnergyType'");
    target.tvVehicleEnergyType = Utils.castView(view, R.id.tv_vehicle_energy_type, "field 'tvVehicleEnergyType'", TextView.class);
    tvVehicleEnergyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectVehicleEnergyType(p0);
      }
    });
    // Owner, nature, identification code and issuing authority fields all forward text changes
    // only, each to its own handler.
    view = Utils.findRequiredView(source, R.id.ed_vehicle_owner, "field 'edVehicleOwner' and method 'edVehicleOwnerTextChanged'");
    target.edVehicleOwner = Utils.castView(view, R.id.ed_vehicle_owner, "field 'edVehicleOwner'", EditText.class);
    edVehicleOwnerView = view;
    edVehicleOwnerTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.edVehicleOwnerTextChanged(
          Utils.castParam(p0, "onTextChanged", 0, "edVehicleOwnerTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(edVehicleOwnerTextWatcher);
    view = Utils.findRequiredView(source, R.id.ed_vehicle_nature, "field 'edVehicleNature' and method 'edVehicleNatureTextChanged'");
    target.edVehicleNature = Utils.castView(view, R.id.ed_vehicle_nature, "field 'edVehicleNature'", EditText.class);
    edVehicleNatureView = view;
    edVehicleNatureTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.edVehicleNatureTextChanged(
          Utils.castParam(p0, "onTextChanged", 0, "edVehicleNatureTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(edVehicleNatureTextWatcher);
    view = Utils.findRequiredView(source, R.id.ed_vehicle_identification_code, "field 'edVehicleIdentificationCode' and method 'edVehicleIdentificationCodeTextChanged'");
    target.edVehicleIdentificationCode = Utils.castView(view, R.id.ed_vehicle_identification_code, "field 'edVehicleIdentificationCode'", EditText.class);
    edVehicleIdentificationCodeView = view;
    edVehicleIdentificationCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.edVehicleIdentificationCodeTextChanged(
          Utils.castParam(p0, "onTextChanged", 0, "edVehicleIdentificationCodeTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(edVehicleIdentificationCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.ed_issuing_authority, "field 'edIssuingAuthority' and method 'edIssuingAuthorityTextChanged'");
    target.edIssuingAuthority = Utils.castView(view, R.id.ed_issuing_authority, "field 'edIssuingAuthority'", EditText.class);
    edIssuingAuthorityView = view;
    edIssuingAuthorityTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.edIssuingAuthorityTextChanged(
          Utils.castParam(p0, "onTextChanged", 0, "edIssuingAuthorityTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(edIssuingAuthorityTextWatcher);
    // Registration and issuing date views are click-only. Any text written into them is not
    // reported back through a watcher.
    view = Utils.findRequiredView(source, R.id.tv_registration_date, "field 'tvRegistrationDate' and method 'selectRegistrationDate'");
    target.tvRegistrationDate = Utils.castView(view, R.id.tv_registration_date, "field 'tvRegistrationDate'", TextView.class);
    tvRegistrationDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectRegistrationDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_issuing_date, "field 'tvIssuingDate' and method 'selectIssuingDate'");
    target.tvIssuingDate = Utils.castView(view, R.id.tv_issuing_date, "field 'tvIssuingDate'", TextView.class);
    tvIssuingDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectIssuingDate(p0);
      }
    });
    // Bound for the activity's use only; there is no listener to detach later.
    target.tvTransportPermitRequire = Utils.findRequiredViewAsType(source, R.id.tv_transport_permit_require, "field 'tvTransportPermitRequire'", TextView.class);
    // The handler here is named edVehicleBusinessLicenseChanged, without the TextChanged suffix
    // the other handlers use; the message string names the method accordingly.
    view = Utils.findRequiredView(source, R.id.ed_vehicle_business_license, "field 'edVehicleBusinessLicense' and method 'edVehicleBusinessLicenseChanged'");
    target.edVehicleBusinessLicense = Utils.castView(view, R.id.ed_vehicle_business_license, "field 'edVehicleBusinessLicense'", EditText.class);
    edVehicleBusinessLicenseView = view;
    edVehicleBusinessLicenseTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.edVehicleBusinessLicenseChanged(
          Utils.castParam(p0, "onTextChanged", 0, "edVehicleBusinessLicenseChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(edVehicleBusinessLicenseTextWatcher);
    target.lyVehicleBusinessLicense = Utils.findRequiredViewAsType(source, R.id.ly_vehicle_business_license, "field 'lyVehicleBusinessLicense'", LinearLayout.class);
    // These two layouts are never stored on the activity, so only the private field here keeps
    // them reachable. Their handlers take no view argument.
    view = Utils.findRequiredView(source, R.id.ly_vehicle_driving_permit, "method 'selectVehicleDrivingPermit'");
    lyVehicleDrivingPermitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectVehicleDrivingPermit();
      }
    });
    // A click anywhere on this layout, not only on the image inside it, invokes
    // selectVehicleTransportPermit, with the same debouncing as the other clicks.
    view = Utils.findRequiredView(source, R.id.ly_vehicle_transport_permit, "method 'selectVehicleTransportPermit'");
    lyVehicleTransportPermitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectVehicleTransportPermit();
      }
    });
  }

  /**
   * Calling unbind a second time throws IllegalStateException, because the first call leaves
   * target null.
   */
  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any clearing. Even if a later step threw, a
    // repeat call would still be rejected rather than clear a half-released binding.
    VehicleCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound view field on the activity is null, so activity code that
    // touches these fields after unbind would hit a NullPointerException.
    target.auvPermitImg = null;
    target.auvTransportPermit = null;
    target.ivPermitImg = null;
    target.ivTransportPermit = null;
    target.btnVehicleAuth = null;
    target.tvTransportPermit = null;
    target.edVehicleNum = null;
    target.tvVehicleNumColor = null;
    target.edVehicleDrivingPermit = null;
    target.edVehicleType = null;
    target.edVehicleLoad = null;
    target.edVehicleTotalLoad = null;
    target.edVehicleLength = null;
    target.edVehicleWidth = null;
    target.edVehicleHeight = null;
    target.edVehicleTransportPermit = null;
    target.tvAuditInfo = null;
    target.lyLowVehicle = null;
    target.tvVehicleEnergyType = null;
    target.edVehicleOwner = null;
    target.edVehicleNature = null;
    target.edVehicleIdentificationCode = null;
    target.edIssuingAuthority = null;
    target.tvRegistrationDate = null;
    target.tvIssuingDate = null;
    target.tvTransportPermitRequire = null;
    target.edVehicleBusinessLicense = null;
    target.lyVehicleBusinessLicense = null;

    // Listeners are detached view by view, in the order they were attached. Each text watcher is
    // removed with the stored instance before that instance is dropped. Otherwise the views would
    // keep calling handlers on an activity whose view fields are already null.
    btnVehicleAuthView.setOnClickListener(null);
    btnVehicleAuthView = null;
    ((TextView) edVehicleNumView).removeTextChangedListener(edVehicleNumTextWatcher);
    edVehicleNumTextWatcher = null;
    edVehicleNumView = null;
    // This view carries both a click listener and a watcher, so both are removed before its
    // reference is released.
    tvVehicleNumColorView.setOnClickListener(null);
    ((TextView) tvVehicleNumColorView).removeTextChangedListener(tvVehicleNumColorTextWatcher);
    tvVehicleNumColorTextWatcher = null;
    tvVehicleNumColorView = null;
    ((TextView) edVehicleDrivingPermitView).removeTextChangedListener(edVehicleDrivingPermitTextWatcher);
    edVehicleDrivingPermitTextWatcher = null;
    edVehicleDrivingPermitView = null;
    ((TextView) edVehicleTypeView).removeTextChangedListener(edVehicleTypeTextWatcher);
    edVehicleTypeTextWatcher = null;
    edVehicleTypeView = null;
    // The load fields had a focus listener besides the watcher; clearing it stops
    // edVehicleLoadFocusChange from firing if focus moves during teardown.
    edVehicleLoadView.setOnFocusChangeListener(null);
    ((TextView) edVehicleLoadView).removeTextChangedListener(edVehicleLoadTextWatcher);
    edVehicleLoadTextWatcher = null;
    edVehicleLoadView = null;
    // Same teardown for the total load field: focus listener, then watcher, then the references.
    edVehicleTotalLoadView.setOnFocusChangeListener(null);
    ((TextView) edVehicleTotalLoadView).removeTextChangedListener(edVehicleTotalLoadTextWatcher);
    edVehicleTotalLoadTextWatcher = null;
    edVehicleTotalLoadView = null;
    ((TextView) edVehicleLengthView).removeTextChangedListener(edVehicleLengthTextWatcher);
    edVehicleLengthTextWatcher = null;
    edVehicleLengthView = null;
    ((TextView) edVehicleWidthView).removeTextChangedListener(edVehicleWidthTextWatcher);
    edVehicleWidthTextWatcher = null;
    edVehicleWidthView = null;
    ((TextView) edVehicleHeightView).removeTextChangedListener(edVehicleHeightTextWatcher);
    edVehicleHeightTextWatcher = null;
    edVehicleHeightView = null;
    ((TextView) edVehicleTransportPermitView).removeTextChangedListener(edVehicleTransportPermitTextWatcher);
    edVehicleTransportPermitTextWatcher = null;
    edVehicleTransportPermitView = null;
    // Click-only views need just the listener cleared; they never had a watcher.
    tvVehicleEnergyTypeView.setOnClickListener(null);
    tvVehicleEnergyTypeView = null;
    ((TextView) edVehicleOwnerView).removeTextChangedListener(edVehicleOwnerTextWatcher);
    edVehicleOwnerTextWatcher = null;
    edVehicleOwnerView = null;
    ((TextView) edVehicleNatureView).removeTextChangedListener(edVehicleNatureTextWatcher);
    edVehicleNatureTextWatcher = null;
    edVehicleNatureView = null;
    ((TextView) edVehicleIdentificationCodeView).removeTextChangedListener(edVehicleIdentificationCodeTextWatcher);
    edVehicleIdentificationCodeTextWatcher = null;
    edVehicleIdentificationCodeView = null;
    ((TextView) edIssuingAuthorityView).removeTextChangedListener(edIssuingAuthorityTextWatcher);
    edIssuingAuthorityTextWatcher = null;
    edIssuingAuthorityView = null;
    tvRegistrationDateView.setOnClickListener(null);
    tvRegistrationDateView = null;
    tvIssuingDateView.setOnClickListener(null);
    tvIssuingDateView = null;
    ((TextView) edVehicleBusinessLicenseView).removeTextChangedListener(edVehicleBusinessLicenseTextWatcher);
    edVehicleBusinessLicenseTextWatcher = null;
    edVehicleBusinessLicenseView = null;
    // The two permit layouts are reachable only through these fields, so this is the last point
    // where their click listeners can be removed.
    lyVehicleDrivingPermitView.setOnClickListener(null);
    lyVehicleDrivingPermitView = null;
    lyVehicleTransportPermitView.setOnClickListener(null);
    lyVehicleTransportPermitView = null;
  }
}
