/*
 * Fetches the driver's contract and stores it under Constant.DRIVERCONTRACT before calling the
 * listener. On success the server's contract is stored; on error a new empty DriverContract is
 * stored instead.
 */
package com.lanvodex.linshu.driver.data.model;

import com.lanvodex.linshu.driver.DriverApplication;
import com.lanvodex.linshu.driver.common.Constant;
import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.data.entity.DriverContract;
import com.lanvodex.linshu.driver.data.network.exception.ApiException;
import com.lanvodex.linshu.driver.data.network.observer.CommonObserver;
import com.lanvodex.linshu.driver.data.network.transformer.CommonTransformer;
import com.lanvodex.linshu.driver.utils.SPUtils;

public class ContractModel extends BaseModel {
    
    public void queryDriverContract(final DataListener<DriverContract> listener){
        apiService.queryDriverContract()
                .compose(new CommonTransformer<DriverContract>())
                .subscribe(new CommonObserver<DriverContract>(DriverApplication.getContext()) {
                    @Override
                    public void onNext(DriverContract driverContract) {
                        SPUtils.putObject(Constant.DRIVERCONTRACT,driverContract);
                        listener.successInfo(driverContract);
                    }
                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // Storing an empty DriverContract on failure replaces any contract cached
                        // by an earlier successful call, so readers of the cache see a fresh empty
                        // object rather than the previous contract.
                        SPUtils.putObject(Constant.DRIVERCONTRACT,new DriverContract());
                        listener.failInfo(e.message);
                    }
                });
    }
}
