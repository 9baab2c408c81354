/*
 * Serves the waybill fee fragment with a paged income list and the area map. The paging parameters
 * pass straight to the model. Both success and failure of the list query go back to the fragment,
 * so the fragment hears an outcome for every list request.
 */
package com.lanvodex.linshu.driver.presenter;

import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.base.BasePresenter;
import com.lanvodex.linshu.driver.contract.WaybillFeeContract;
import com.lanvodex.linshu.driver.data.entity.ResultList;
import com.lanvodex.linshu.driver.data.entity.WaybillFee;
import com.lanvodex.linshu.driver.data.entity.params.PagesParameters;
import com.lanvodex.linshu.driver.data.model.AreaModel;
import com.lanvodex.linshu.driver.data.model.WaybillFeeModel;
import com.lanvodex.linshu.driver.ui.fragment.WaybillFeeFragment;

import java.util.Map;

public class WaybillFeePresenter extends BasePresenter<WaybillFeeFragment>
        implements WaybillFeeContract.Presenter {
    private WaybillFeeModel waybillFeeModel = new WaybillFeeModel();
    private AreaModel areaModel = new AreaModel();

    @Override
    public void queryWaybillIncomeList(PagesParameters parameters) {
        // No loading dialog is shown here, unlike the detail presenters, so any progress display
        // is left to the fragment.
        waybillFeeModel.queryWaybillIncomeList(parameters, new BaseModel.DataListener<ResultList<WaybillFee>>() {
            @Override
            public void successInfo(ResultList<WaybillFee> data) {
                getIView().queryWaybillIncomeListSuccess(data);
            }

            @Override
            public void failInfo(String message) {
                getIView().queryWaybillIncomeListFail(message);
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
