/*
 * Loads a page of the driver's waybills. The filters and paging come from a WaybillListParameters
 * bean, and the results return as a ResultList of Waybill through the caller's listener.
 */
package com.lanvodex.linshu.driver.data.model;

import com.lanvodex.linshu.driver.DriverApplication;
import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.data.entity.ResultList;
import com.lanvodex.linshu.driver.data.entity.Waybill;
import com.lanvodex.linshu.driver.data.entity.params.WaybillListParameters;
import com.lanvodex.linshu.driver.data.network.exception.ApiException;
import com.lanvodex.linshu.driver.data.network.observer.CommonObserver;
import com.lanvodex.linshu.driver.data.network.transformer.CommonTransformer;
import com.lanvodex.linshu.driver.utils.BeanUtils;

public class WaybillModel extends BaseModel {

    public static final String TAG = WaybillModel.class.getSimpleName();

    public void queryWaybillList(WaybillListParameters bean, final DataListener<ResultList<Waybill>> dataListener) {
        // The parameter bean is flattened by BeanUtils.beanToMap, and only that map reaches the
        // service. Any filter must be set on the bean before this call.
        apiService.queryWaybillList(BeanUtils.beanToMap(bean))
                .compose(new CommonTransformer<ResultList<Waybill>>())
                .subscribe(new CommonObserver<ResultList<Waybill>>(DriverApplication.getContext()) {
                    @Override
                    public void onNext(ResultList<Waybill> resultList) {
                        dataListener.successInfo(resultList);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        // On failure the listener gets only the exception's message, after the
                        // observer's own onError.
                        dataListener.failInfo(ex.message);
                    }
                });
    }
}
