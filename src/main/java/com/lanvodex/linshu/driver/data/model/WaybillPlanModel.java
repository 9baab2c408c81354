/*
 * Fetches the route plan for a waybill and asks the server whether a position is within range.
 * Both replies, or the ApiException's message on failure, are handed to the caller's listener.
 */
package com.lanvodex.linshu.driver.data.model;

import com.lanvodex.linshu.driver.DriverApplication;
import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.data.entity.WaybillPlan;
import com.lanvodex.linshu.driver.data.entity.params.RangeParams;
import com.lanvodex.linshu.driver.data.network.exception.ApiException;
import com.lanvodex.linshu.driver.data.network.observer.CommonObserver;
import com.lanvodex.linshu.driver.data.network.transformer.CommonTransformer;

public class WaybillPlanModel extends BaseModel {

    /**
     * The plan is looked up by waybill number rather than by id.
     */
    public void queryWaybillPlan(String waybillNo, final DataListener<WaybillPlan> listener) {
        apiService.queryWaybillPlan(waybillNo)
                .compose(new CommonTransformer<WaybillPlan>())
                .subscribe(new CommonObserver<WaybillPlan>(DriverApplication.getContext()) {
                    @Override
                    public void onNext(WaybillPlan waybillPlan) {
                        listener.successInfo(waybillPlan);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        listener.failInfo(ex.message);
                    }
                });
    }

    /**
     * The range check is made by the server. The listener receives its string reply, and a
     * position outside the range is reported only in whatever form that reply takes.
     */
    public void checkInRange(RangeParams rangeParams, final DataListener<String> listener) {
        apiService.checkInRange(rangeParams)
                .compose(new CommonTransformer<String>())
                .subscribe(new CommonObserver<String>(DriverApplication.getContext()) {
                    @Override
                    public void onNext(String s) {
                        listener.successInfo(s);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        // The observer's onError runs first, and then the listener receives the
                        // message.
                        listener.failInfo(ex.message);
                    }
                });
    }

}
