/*
 * Wires the trailer certification screen: it looks up fourteen views into
 * TrailerCertificationActivity's fields and hooks click, focus and text-change events to the
 * activity's handlers. Seven inputs each get a text watcher. Two of them also report focus
 * changes, and one, the colour field, is also clickable. Three further views take only clicks.
 * Every listener and watcher is held in a field so that unbind can detach exactly those instances
 * and clear the references. Binding happens once in the constructor, and unbind may run only once
 * afterwards.
 */
package com.lanvodex.linshu.driver.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.ui.widget.AuthUploadView;
import com.shehuan.niv.NiceImageView;

public class TrailerCertificationActivity_ViewBinding implements Unbinder {
  private TrailerCertificationActivity target;

  /**
   * Each saved view is the raw object a listener was set on, kept apart from the activity's field
   * so that unbind can still reach it after nulling those fields.
   */
  private View btnVehicleAuthView;

  private View edTrailerTypeView;
  private TextWatcher edTrailerTypeTextWatcher;

  private View edTrailerLoadView;
  private TextWatcher edTrailerLoadTextWatcher;

  private View edTrailerTotalLoadView;
  private TextWatcher edTrailerTotalLoadTextWatcher;

  private View edTrailerTransportPermitView;
  private TextWatcher edTrailerTransportPermitTextWatcher;

  private View edTrailerOwnerView;
  private TextWatcher edTrailerOwnerTextWatcher;

  private View edTrailerNumView;
  private TextWatcher edTrailerNumTextWatcher;

  private View tvTrailerColorView;
  private TextWatcher tvTrailerColorTextWatcher;

  /**
   * These two rows are bound only for their clicks and have no matching field on the activity.
   */
  private View lyTrailerDrivingPermitView;
  private View lyTrailerTransportPermitView;

  public TrailerCertificationActivity_ViewBinding(TrailerCertificationActivity target) {
    // Uses the decor view as the root, so the content view must be set before the binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  public TrailerCertificationActivity_ViewBinding(final TrailerCertificationActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step. It fails with the quoted field name if
    // the id is missing or the view has another type.
    target.auvPermitImg = Utils.findRequiredViewAsType(source, R.id.auv_permit_img, "field 'auvPermitImg'", AuthUploadView.class);
    target.auvTransportPermit = Utils.findRequiredViewAsType(source, R.id.auv_transport_permit, "field 'auvTransportPermit'", AuthUploadView.class);
    target.ivPermitImg = Utils.findRequiredViewAsType(source, R.id.iv_permit_img, "field 'ivPermitImg'", NiceImageView.class);
    target.ivTransportPermit = Utils.findRequiredViewAsType(source, R.id.iv_transport_permit, "field 'ivTransportPermit'", NiceImageView.class);
    View view;
    // One lookup result serves both the stored field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_vehicle_auth, "field 'btnVehicleAuth' and method 'vehicleEdit'");
    target.btnVehicleAuth = Utils.castView(view, R.id.btn_vehicle_auth, "field 'btnVehicleAuth'", Button.class);
    btnVehicleAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vehicleEdit(p0);
      }
    });
    target.tvTransportPermit = Utils.findRequiredViewAsType(source, R.id.tv_transport_permit, "field 'tvTransportPermit'", TextView.class);
    // The auto-complete input forwards to tvTrailerTypeTextChanged, a handler whose name differs
    // from the field's. The description string records that pairing for error messages.
    view = Utils.findRequiredView(source, R.id.ed_trailer_type, "field 'edTrailerType' and method 'tvTrailerTypeTextChanged'");
    target.edTrailerType = Utils.castView(view, R.id.ed_trailer_type, "field 'edTrailerType'", AutoCompleteTextView.class);
    edTrailerTypeView = view;
    edTrailerTypeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // castParam throws if the text passed in is not an Editable. The before and after
        // callbacks stay empty, so only the change itself reaches the activity.
        target.tvTrailerTypeTextChanged(Utils.castParam(p0, "onTextChanged", 0, "tvTrailerTypeTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(edTrailerTypeTextWatcher);
    view = Utils.findRequiredView(source, R.id.ed_trailer_load, "field 'edTrailerLoad', method 'edVehicleLoadFocusChange', and method 'edTrailerLoadTextChanged'");
    target.edTrailerLoad = Utils.castView(view, R.id.ed_trailer_load, "field 'edTrailerLoad'", EditText.class);
    edTrailerLoadView = view;
    // The callback drops both the view and the focus flag. edVehicleLoadFocusChange therefore runs
    // on gaining and on losing focus alike and cannot tell which happened from its arguments.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.edVehicleLoadFocusChange();
      }
    });
    // Text changes on the load input go to edTrailerLoadTextChanged whether or not the field has
    // focus.
    edTrailerLoadTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.edTrailerLoadTextChanged(Utils.castParam(p0, "onTextChanged", 0, "edTrailerLoadTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(edTrailerLoadTextWatcher);
    view = Utils.findRequiredView(source, R.id.ed_trailer_total_load, "field 'edTrailerTotalLoad', method 'edVehicleTotalLoadFocusChange', and method 'edVehicleTotalLoadTextChanged'");
    target.edTrailerTotalLoad = Utils.castView(view, R.id.ed_trailer_total_load, "field 'edTrailerTotalLoad'", EditText.class);
    edTrailerTotalLoadView = view;
    // Same pattern as the load input, and again the handler receives no arguments, so focus gain
    // and loss look the same to it.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.edVehicleTotalLoadFocusChange();
      }
    });
    edTrailerTotalLoadTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Changes to the trailer's total load are routed to a handler named for the vehicle,
        // edVehicleTotalLoadTextChanged.
        target.edVehicleTotalLoadTextChanged(Utils.castParam(p0, "onTextChanged", 0, "edVehicleTotalLoadTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(edTrailerTotalLoadTextWatcher);
    // The permit-number input has only a watcher, forwarding to
    // edVehicleTransportPermitTextChanged.
    view = Utils.findRequiredView(source, R.id.ed_trailer_transport_permit, "field 'edTrailerTransportPermit' and method 'edVehicleTransportPermitTextChanged'");
    target.edTrailerTransportPermit = Utils.castView(view, R.id.ed_trailer_transport_permit, "field 'edTrailerTransportPermit'", EditText.class);
    edTrailerTransportPermitView = view;
    edTrailerTransportPermitTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.edVehicleTransportPermitTextChanged(Utils.castParam(p0, "onTextChanged", 0, "edVehicleTransportPermitTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(edTrailerTransportPermitTextWatcher);
    // The owner input forwards each edit to edVehicleOwnerTextChanged.
    view = Utils.findRequiredView(source, R.id.ed_trailer_owner, "field 'edTrailerOwner' and method 'edVehicleOwnerTextChanged'");
    target.edTrailerOwner = Utils.castView(view, R.id.ed_trailer_owner, "field 'edTrailerOwner'", EditText.class);
    edTrailerOwnerView = view;
    edTrailerOwnerTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.edVehicleOwnerTextChanged(Utils.castParam(p0, "onTextChanged", 0, "edVehicleOwnerTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(edTrailerOwnerTextWatcher);
    // The trailer-number input forwards to edVehicleTrailerNum, which takes the Editable like the
    // other text handlers.
    view = Utils.findRequiredView(source, R.id.ed_trailer_num, "field 'edTrailerNum' and method 'edVehicleTrailerNum'");
    target.edTrailerNum = Utils.castView(view, R.id.ed_trailer_num, "field 'edTrailerNum'", EditText.class);
    edTrailerNumView = view;
    edTrailerNumTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.edVehicleTrailerNum(Utils.castParam(p0, "onTextChanged", 0, "edVehicleTrailerNum", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(edTrailerNumTextWatcher);
    // The colour view is a TextView that is both clickable and watched. A tap calls
    // selectTrailerColor, and any change to its text calls tvVehicleTrailerColor, including text
    // set from code, since setText fires text watchers.
    view = Utils.findRequiredView(source, R.id.tv_trailer_color, "field 'tvTrailerColor', method 'selectTrailerColor', and method 'tvVehicleTrailerColor'");
    target.tvTrailerColor = Utils.castView(view, R.id.tv_trailer_color, "field 'tvTrailerColor'", TextView.class);
    tvTrailerColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTrailerColor(p0);
      }
    });
    tvTrailerColorTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.tvVehicleTrailerColor(Utils.castParam(p0, "onTextChanged", 0, "tvVehicleTrailerColor", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(tvTrailerColorTextWatcher);
    // A display-only label, bound without listeners.
    target.tvTransportPermitRequire = Utils.findRequiredViewAsType(source, R.id.tv_transport_permit_require, "field 'tvTransportPermitRequire'", TextView.class);
    // Clicking either row calls a no-argument activity method; the tapped view is not passed on.
    view = Utils.findRequiredView(source, R.id.ly_trailer_driving_permit, "method 'selectVehicleDrivingPermit'");
    lyTrailerDrivingPermitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectVehicleDrivingPermit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_trailer_transport_permit, "method 'selectVehicleTransportPermit'");
    lyTrailerTransportPermitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectVehicleTransportPermit();
      }
    });
  }

  @Override
  public void unbind() {
    TrailerCertificationActivity target = this.target;
    // The first call nulls target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are cleared here; the listeners are detached below through
    // the views saved at bind time.
    target.auvPermitImg = null;
    target.auvTransportPermit = null;
    target.ivPermitImg = null;
    target.ivTransportPermit = null;
    target.btnVehicleAuth = null;
    target.tvTransportPermit = null;
    target.edTrailerType = null;
    target.edTrailerLoad = null;
    target.edTrailerTotalLoad = null;
    target.edTrailerTransportPermit = null;
    target.edTrailerOwner = null;
    target.edTrailerNum = null;
    target.tvTrailerColor = null;
    target.tvTransportPermitRequire = null;

    // The button had only a click listener, so clearing it is enough.
    btnVehicleAuthView.setOnClickListener(null);
    btnVehicleAuthView = null;

    ((TextView) edTrailerTypeView).removeTextChangedListener(edTrailerTypeTextWatcher);
    edTrailerTypeTextWatcher = null;
    edTrailerTypeView = null;

    // Both listeners on this input are removed. The focus listener is replaced with null, and the
    // watcher is removed by passing the same instance kept at bind time. Removing any other
    // instance would leave the original attached.
    edTrailerLoadView.setOnFocusChangeListener(null);
    ((TextView) edTrailerLoadView).removeTextChangedListener(edTrailerLoadTextWatcher);
    edTrailerLoadTextWatcher = null;
    edTrailerLoadView = null;

    // Same two-step detach as the load input.
    edTrailerTotalLoadView.setOnFocusChangeListener(null);
    ((TextView) edTrailerTotalLoadView).removeTextChangedListener(edTrailerTotalLoadTextWatcher);
    edTrailerTotalLoadTextWatcher = null;
    edTrailerTotalLoadView = null;

    ((TextView) edTrailerTransportPermitView).removeTextChangedListener(edTrailerTransportPermitTextWatcher);
    edTrailerTransportPermitTextWatcher = null;
    edTrailerTransportPermitView = null;

    ((TextView) edTrailerOwnerView).removeTextChangedListener(edTrailerOwnerTextWatcher);
    edTrailerOwnerTextWatcher = null;
    edTrailerOwnerView = null;

    ((TextView) edTrailerNumView).removeTextChangedListener(edTrailerNumTextWatcher);
    edTrailerNumTextWatcher = null;
    edTrailerNumView = null;

    // The colour view carried a click listener and a watcher, and both must go.
    tvTrailerColorView.setOnClickListener(null);
    ((TextView) tvTrailerColorView).removeTextChangedListener(tvTrailerColorTextWatcher);
    tvTrailerColorTextWatcher = null;
    tvTrailerColorView = null;

    // The two rows had only click listeners.
    lyTrailerDrivingPermitView.setOnClickListener(null);
    lyTrailerDrivingPermitView = null;

    lyTrailerTransportPermitView.setOnClickListener(null);
    lyTrailerTransportPermitView = null;
  }
}
