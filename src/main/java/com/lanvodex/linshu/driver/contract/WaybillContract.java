/*
 * Queries area data and waybill lists. The view receives the area map and also returns it through
 * getAreaMap, and it exposes the current WaybillListParameters, so the screen holds both the area
 * lookup and the list filters.
 */
package com.lanvodex.linshu.driver.contract;

import com.lanvodex.linshu.driver.data.entity.ResultList;
import com.lanvodex.linshu.driver.data.entity.Waybill;
import com.lanvodex.linshu.driver.data.entity.params.WaybillListParameters;

import java.util.Map;

public interface WaybillContract {

    interface View {

        /* 查询数据字典 */
        void queryAreaSuccess(Map<String, String> areaCodeMap);

        Map<String, String> getAreaMap();

        WaybillListParameters getWaybillListParameters();

        /* 查询运单列表 */
        void queryWaybillListSuccess(ResultList<Waybill> waybillList);
        void queryWaybillListFail(String message);

    }

    interface Presenter {

        void queryArea();

        /* 查询运单列表 */
        void queryWaybillList(WaybillListParameters parameters);

    }
}
