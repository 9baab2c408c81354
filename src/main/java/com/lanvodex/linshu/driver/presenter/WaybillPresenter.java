/*
 * Feeds the waybill list fragment with paged waybills and the area map. Both results are delivered
 * to the fragment through getIView(). The list query checks that the view still exists before each
 * delivery, while the area query calls the view directly.
 */
package com.lanvodex.linshu.driver.presenter;

import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.base.BasePresenter;
import com.lanvodex.linshu.driver.contract.WaybillContract;
import com.lanvodex.linshu.driver.data.entity.ResultList;
import com.lanvodex.linshu.driver.data.entity.Waybill;
import com.lanvodex.linshu.driver.data.entity.params.WaybillListParameters;
import com.lanvodex.linshu.driver.data.model.AreaModel;
import com.lanvodex.linshu.driver.data.model.WaybillModel;
import com.lanvodex.linshu.driver.ui.fragment.WaybillFragment;
import com.lanvodex.linshu.driver.utils.CheckEmptyUtil;

import java.util.Map;

public class WaybillPresenter extends BasePresenter<WaybillFragment>
        implements WaybillContract.Presenter {
    private WaybillModel waybillModel = new WaybillModel();
    private AreaModel areaModel = new AreaModel();


    @Override
    public void queryWaybillList(WaybillListParameters parameters) {
        // Parameters go to the model exactly as given, so paging and filtering are set entirely by
        // the caller.
        waybillModel.queryWaybillList(parameters, new BaseModel.DataListener<ResultList<Waybill>>() {
            @Override
            public void successInfo(ResultList<Waybill> data) {
                // The response may arrive after the fragment is gone, so a missing view is
                // skipped, on both paths.
                if (CheckEmptyUtil.isEmpty(getIView())) {
                    return;
                }
                getIView().queryWaybillListSuccess(data);
            }

            @Override
            public void failInfo(String message) {
                if (CheckEmptyUtil.isEmpty(getIView())) {
                    return;
                }
                getIView().queryWaybillListFail(message);
            }
        });
    }

    @Override
    public void queryArea() {
        areaModel.queryAreas(new BaseModel.DataListener<Map<String, String>>() {
            @Override
            public void successInfo(Map<String, String> map) {
                getIView().queryAreaSuccess(map);
            }

            @Override
            public void failInfo(String message) {

            }
        });
    }
}
