/*
 * Renders one waybill fee row: the code, the pay status label from WaybillUtils followed by the
 * real payment in yuan, the sending and receiving province and city aliases, the goods name with
 * the load amount, and the pay time.
 */
package com.lanvodex.linshu.driver.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.data.entity.WaybillFee;
import com.lanvodex.linshu.driver.utils.DateUtils;
import com.lanvodex.linshu.driver.utils.WaybillUtils;

public class WaybillFeeListAdapter extends BaseQuickAdapter<WaybillFee, BaseViewHolder> {
    private Context context;

    public WaybillFeeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public WaybillFeeListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WaybillFee item) {
        // The payment is stored in cents and divided by 100.00, so 12345 shows as "123.45元" and a
        // null payment shows as "0.00元". The double is printed with Java's default formatting, so
        // 12300 appears as "123.0". The goods name and load amount are joined with no separator.
        helper.setText(R.id.waybill_code, item.getWaybillCode())
                .setText(R.id.pay_status,
                        WaybillUtils.getPayStatus(item.getPayStatus()) + " " + (item.getRealPayment() == null ? "0.00" : item.getRealPayment() / 100.00) + "元")
                .setText(R.id.orgin_province, item.getSendProvinceAlias())
                .setText(R.id.orgin_city, item.getSendCityAlias())
                .setText(R.id.destination_province, item.getReceiveProvinceAlias())
                .setText(R.id.destination_city, item.getReceiveCityAlias())
                .setText(R.id.goods_info, item.getGoodsName() + item.getLoadAmount())
                .setText(R.id.pay_time, item.getPayTime() == null ? "" : DateUtils.convertToString(item.getPayTime(), "yyyy-MM-dd HH:mm:ss"));

    }
}
