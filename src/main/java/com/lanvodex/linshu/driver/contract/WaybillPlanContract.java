/*
 * Fetches a waybill plan by its string id and loads the area map, and checks a position against
 * the plan's range using RangeParams. The range check reports a message on both success and
 * failure, and the plan lookup has its own failure callback.
 */
package com.lanvodex.linshu.driver.contract;

import com.lanvodex.linshu.driver.data.entity.WaybillPlan;
import com.lanvodex.linshu.driver.data.entity.params.RangeParams;

import java.util.Map;

public interface WaybillPlanContract {


    interface View {

        void queryAreaSuccess(Map<String, String> areaCodeMap);

        /* 获取运单计划详情 */
        void queryWaybillPlanDetailsSuccess(WaybillPlan waybillPlan);
        void queryWaybillPlanDetailsFail(String message);

        void checkInRangeSuccess(String message);

        void checkInRangeFail(String message);

    }


    interface Presenter {

        void queryArea();

        /* 获取运单计划详情 */
        void queryWaybillPlanDetails(String waybillPlanId);

        /* 验证实时位置是否在运单区域范围 */
        void checkInRange(RangeParams rangeParams);

    }
}
