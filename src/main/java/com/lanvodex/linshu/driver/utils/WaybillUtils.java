/*
 * Formats waybill data as display text: goods name with quantity, load and receipt amounts, and
 * the quantity unit, plus labels for pay and waybill status codes. Amount text is taken from the
 * first entry of the waybill's item list and formatted with at most four decimals. pricingWay 1 to
 * 4 selects the unit suffix 车/吨/方/件.
 */
package com.lanvodex.linshu.driver.utils;

import android.text.TextUtils;

import com.lanvodex.linshu.driver.data.entity.Waybill;
import com.lanvodex.linshu.driver.data.entity.WaybillItems;

import java.text.DecimalFormat;

public class WaybillUtils {
    /**
     * A private constructor keeps this static-only helper from being instantiated.
     */
    private WaybillUtils() {
    }

    /**
     * 获取商品信息
     */
    public static String getGoodsInfo(Waybill waybill) {
        String str = "";
        // A null waybill, or a null or empty item list, yields an empty string.
        if (waybill != null && waybill.getWaybillItemsList() != null && waybill.getWaybillItemsList().size() > 0) {
            WaybillItems waybillItems = waybill.getWaybillItemsList().get(0);
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(waybillItems.getGoodsName())) {
                sb.append(waybillItems.getGoodsName());
            } else {
                // A missing goods name appends the empty string, so the result then begins with
                // the separating space.
                sb.append(str);
            }
            sb.append(" ");
            if (waybillItems.getGoodsNum() != null) {
                // "#.####" drops trailing zeros and rounds to four places. For example, 12.50
                // becomes "12.5", 3.0 becomes "3", and 1.23456 becomes "1.2346". A null count
                // prints 0.
                sb.append(new DecimalFormat("#.####").format(waybillItems.getGoodsNum()));
            } else {
                sb.append(0);
            }
            // Calling equals on the pricing way requires it to be non-null. Any value outside 1 to
            // 4 appends no unit.
            if (waybill.getPricingWay().equals(1)) {
                sb.append("车");
            } else if (waybill.getPricingWay().equals(2)) {
                sb.append("吨");
            } else if (waybill.getPricingWay().equals(3)) {
                sb.append("方");
            } else if (waybill.getPricingWay().equals(4)) {
                sb.append("件");
            }
            return sb.toString();
        }
        return str;
    }

    /**
     * 获取运单发货量及运单单位
     */
    public static String getLoadAmountAndUnit(Waybill waybill) {
        // Unlike getGoodsInfo, there is no null or empty check, so the waybill must have at least
        // one item.
        WaybillItems waybillItems = waybill.getWaybillItemsList().get(0);
        // A missing load amount returns an empty string with no unit at all.
        if (waybillItems.getLoadAmount() == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(new DecimalFormat("#.####").format(waybillItems.getLoadAmount()));
        // 运单单价类型
        if (waybill.getPricingWay().equals(1)) {
            sb.append("车");
        } else if (waybill.getPricingWay().equals(2)) {
            sb.append("吨");
        } else if (waybill.getPricingWay().equals(3)) {
            sb.append("方");
        } else if (waybill.getPricingWay().equals(4)) {
            sb.append("件");
        }
        return sb.toString();
    }

    /**
     * 获取运单收货量及运单单位
     */
    public static String getUnLoadAmountAndUnit(Waybill waybill) {
        WaybillItems waybillItems = waybill.getWaybillItemsList().get(0);
        // A missing receipt amount returns an empty string, matching the load-amount version.
        if (waybillItems.getReceiptAmount() == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(new DecimalFormat("#.####").format(waybillItems.getReceiptAmount()));
        // 运单单价类型
        if (waybill.getPricingWay().equals(1)) {
            sb.append("车");
        } else if (waybill.getPricingWay().equals(2)) {
            sb.append("吨");
        } else if (waybill.getPricingWay().equals(3)) {
            sb.append("方");
        } else if (waybill.getPricingWay().equals(4)) {
            sb.append("件");
        }
        return sb.toString();
    }

    /**
     * 获取运单发货量的单位(车/吨/方/件)
     */
    public static String getWaybillGoodsUnit(Waybill waybill) {
        WaybillItems waybillItems = waybill.getWaybillItemsList().get(0);
        StringBuilder sb = new StringBuilder();
        // 运单单价类型
        if (waybill.getPricingWay().equals(1)) {
            sb.append("车");
        } else if (waybill.getPricingWay().equals(2)) {
            sb.append("吨");
        } else if (waybill.getPricingWay().equals(3)) {
            sb.append("方");
        } else if (waybill.getPricingWay().equals(4)) {
            sb.append("件");
        }
        return sb.toString();
    }


    /**
     * 运单支付状态
     */
    public static String getPayStatus(Integer payStatus) {
        String str = "";
        // Switching on the Integer unboxes it, so null throws. Any value other than 0, 1 or 2,
        // including negatives, reads as 支付失败.
        switch (payStatus) {
            case 0:
                str = "未支付";
                break;
            case 1:
                str = "支付中";
                break;
            case 2:
                str = "已支付";
                break;
            default:
                str = "支付失败";
                break;
        }
        return str;
    }

    public static String getWaybillStatus(Short status) {
        // The default covers every status other than 1, 4, 5 and 7, so for example 2, 3 and 6 all
        // show 已取消. A null status throws on unboxing.
        String waybillStatus = "已取消";
        switch (status) {
            case 1:
                waybillStatus = "待发货";
                break;
            case 4:
                waybillStatus = "运输中";
                break;
            case 5:
                waybillStatus = "已卸货";
                break;
            case 7:
                waybillStatus = "已完成";
                break;
        }
        return waybillStatus;
    }

}
