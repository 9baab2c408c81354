/*
 * Loads one page of the driver's waybill income records. The records come back as a ResultList of
 * WaybillFee through the caller's listener, or the error message on failure.
 */
package com.lanvodex.linshu.driver.data.model;

import com.lanvodex.linshu.driver.DriverApplication;
import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.data.entity.ResultList;
import com.lanvodex.linshu.driver.data.entity.WaybillFee;
import com.lanvodex.linshu.driver.data.entity.params.PagesParameters;
import com.lanvodex.linshu.driver.data.network.exception.ApiException;
import com.lanvodex.linshu.driver.data.network.observer.CommonObserver;
import com.lanvodex.linshu.driver.data.network.transformer.CommonTransformer;
import com.lanvodex.linshu.driver.utils.BeanUtils;

public class WaybillFeeModel extends BaseModel {

    public void queryWaybillIncomeList(PagesParameters pagesParameters, final DataListener<ResultList<WaybillFee>> dataListener) {
        // BeanUtils.beanToMap converts the paging parameters into a map, and that map is what the
        // service receives. The page asked for therefore depends on the fields set on
        // pagesParameters before the call.
        apiService.queryWaybillIncomeList(BeanUtils.beanToMap(pagesParameters))
                .compose(new CommonTransformer<ResultList<WaybillFee>>())
                .subscribe(new CommonObserver<ResultList<WaybillFee>>(DriverApplication.getContext()) {
                    @Override
                    public void onNext(ResultList<WaybillFee> waybillFeeResultList) {
                        dataListener.successInfo(waybillFeeResultList);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        // The observer's own onError runs before the listener is given the
                        // message.
                        dataListener.failInfo(ex.message);
                    }
                });
    }
}
