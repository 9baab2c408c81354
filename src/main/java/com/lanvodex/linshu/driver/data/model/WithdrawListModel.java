/*
 * Loads one page of the driver's withdrawal records. They come back as a ResultList of
 * DriverWithdrawalLog through the caller's listener, or the error message on failure.
 */
package com.lanvodex.linshu.driver.data.model;

import com.lanvodex.linshu.driver.DriverApplication;
import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.data.entity.DriverWithdrawalLog;
import com.lanvodex.linshu.driver.data.entity.ResultList;
import com.lanvodex.linshu.driver.data.entity.params.PagesParameters;
import com.lanvodex.linshu.driver.data.network.exception.ApiException;
import com.lanvodex.linshu.driver.data.network.observer.CommonObserver;
import com.lanvodex.linshu.driver.data.network.transformer.CommonTransformer;
import com.lanvodex.linshu.driver.utils.BeanUtils;

public class WithdrawListModel extends BaseModel {

    public void queryDriverWithdrawalLogList(PagesParameters pagesParameters, DataListener<ResultList<DriverWithdrawalLog>> dataListener) {
        // The paging parameters are turned into a map by BeanUtils.beanToMap, so the page fetched
        // depends on what the caller set on pagesParameters.
        apiService.queryDriverWithdrawalLogList(BeanUtils.beanToMap(pagesParameters))
                .compose(new CommonTransformer<ResultList<DriverWithdrawalLog>>())
                .subscribe(new CommonObserver<ResultList<DriverWithdrawalLog>>(DriverApplication.getContext()) {
                    @Override
                    public void onNext(ResultList<DriverWithdrawalLog> driverWithdrawalLogResultList) {
                        dataListener.successInfo(driverWithdrawalLogResultList);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        // The observer's own onError runs before the listener is told of the
                        // failure.
                        dataListener.failInfo(ex.message);
                    }
                });
    }
}
