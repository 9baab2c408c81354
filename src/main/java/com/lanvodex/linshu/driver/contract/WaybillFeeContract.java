/*
 * Loads the area map and a paged list of waybill fees. The fee list arrives as a ResultList of
 * WaybillFee, or as a message on failure; the area query has no failure callback.
 */
package com.lanvodex.linshu.driver.contract;

import com.lanvodex.linshu.driver.data.entity.ResultList;
import com.lanvodex.linshu.driver.data.entity.WaybillFee;
import com.lanvodex.linshu.driver.data.entity.params.PagesParameters;

import java.util.Map;

public interface WaybillFeeContract {

    interface View {

        void queryAreaSuccess(Map<String, String> areaCodeMap);

        /* 查询运费列表 */
        void queryWaybillIncomeListSuccess(ResultList<WaybillFee> waybillFeeList);
        void queryWaybillIncomeListFail(String message);

    }

    interface Presenter {

        void queryArea();

        /* 查询运费列表 */
        void queryWaybillIncomeList(PagesParameters pagesParams);

    }
}
