/*
 * Connects WaybillDetailsActivity's annotated fields to views in its layout, routes three button
 * clicks to the activity's handler methods, and undoes all of it in unbind. The one-argument
 * constructor searches the activity's decor view; the two-argument one accepts any root view.
 * Every lookup is required, so a missing or wrongly typed view fails at binding with the field or
 * method name in the message. The click views are kept in fields so that unbind can detach their
 * listeners.
 */
package com.lanvodex.linshu.driver.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvodex.linshu.driver.R;

public class WaybillDetailsActivity_ViewBinding implements Unbinder {
    private WaybillDetailsActivity target;

    private View btnElecView;
    private View btnSendManView;
    private View btnReceiveManView;

    public WaybillDetailsActivity_ViewBinding(WaybillDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WaybillDetailsActivity_ViewBinding(final WaybillDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvWaybillCode = Utils.findRequiredViewAsType(source, R.id.waybill_code, "field 'tvWaybillCode'", TextView.class);
        target.tvWaybillStatus = Utils.findRequiredViewAsType(source, R.id.waybill_status, "field 'tvWaybillStatus'", TextView.class);
        target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.goods_info, "field 'tvGoodsInfo'", TextView.class);
        target.tvLoadMount = Utils.findRequiredViewAsType(source, R.id.load_amount, "field 'tvLoadMount'", TextView.class);
        target.tvUnLoadAmount = Utils.findRequiredViewAsType(source, R.id.unload_amount, "field 'tvUnLoadAmount'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'tvRemark'", TextView.class);
        target.tvSendMan = Utils.findRequiredViewAsType(source, R.id.send_man, "field 'tvSendMan'", TextView.class);
        target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.send_address, "field 'tvSendAddress'", TextView.class);
        target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.send_time, "field 'tvSendTime'", TextView.class);
        target.tvReceiveMan = Utils.findRequiredViewAsType(source, R.id.receive_man, "field 'tvReceiveMan'", TextView.class);
        target.tvReceiveContacts = Utils.findRequiredViewAsType(source, R.id.receive_contacts, "field 'tvReceiveContacts'", TextView.class);
        target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.receive_address, "field 'tvReceiveAddress'", TextView.class);
        target.tvReceiveTime = Utils.findRequiredViewAsType(source, R.id.receive_time, "field 'tvReceiveTime'", TextView.class);
        target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.ry_im_elec, "field 'imageRecyclerView'", RecyclerView.class);
        // btn_elec is both a field and a click target, so it is looked up once, cast to Button and
        // given its listener.
        view = Utils.findRequiredView(source, R.id.btn_elec, "field 'btnElec' and method 'modifyElectrronicalReceipt'");
        target.btnElec = Utils.castView(view, R.id.btn_elec, "field 'btnElec'", Button.class);
        btnElecView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks; this handler calls the
        // no-argument method, while the two call buttons pass the clicked view on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.modifyElectrronicalReceipt();
            }
        });
        // The call buttons have no field in the activity; only the view is kept here for cleanup.
        view = Utils.findRequiredView(source, R.id.btn_send_man, "method 'callSendMan'");
        btnSendManView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callSendMan(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_receive_man, "method 'callReceiveMan'");
        btnReceiveManView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callReceiveMan(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call to unbind throws, because target is cleared on the first call.
        WaybillDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.tvWaybillCode = null;
        target.tvWaybillStatus = null;
        target.tvGoodsInfo = null;
        target.tvLoadMount = null;
        target.tvUnLoadAmount = null;
        target.tvRemark = null;
        target.tvSendMan = null;
        target.tvSendAddress = null;
        target.tvSendTime = null;
        target.tvReceiveMan = null;
        target.tvReceiveContacts = null;
        target.tvReceiveAddress = null;
        target.tvReceiveTime = null;
        target.imageRecyclerView = null;
        target.btnElec = null;

        // Removing the listeners drops the views' references back to the activity, since each
        // listener captures target.
        btnElecView.setOnClickListener(null);
        btnElecView = null;
        btnSendManView.setOnClickListener(null);
        btnSendManView = null;
        btnReceiveManView.setOnClickListener(null);
        btnReceiveManView = null;
    }
}
