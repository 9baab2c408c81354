/*
 * Loads the items of one data dictionary, chosen by its code, and hands the list to the listener
 * on the main thread, or hands over the failure message instead.
 */
package com.lanvodex.linshu.driver.data.model;

import com.lanvodex.linshu.driver.DriverApplication;
import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.data.entity.SysDicItem;
import com.lanvodex.linshu.driver.data.network.exception.ApiException;
import com.lanvodex.linshu.driver.data.network.observer.CommonObserver;
import com.lanvodex.linshu.driver.data.network.transformer.CommonTransformer;

import java.util.List;

/**
 * 数据字典
 */
public class SysDicItemModel extends BaseModel {

    /**
     * 按字典编码查询字典项，如 vehiclePlateColor、vehicleType、vehicleEnergyType。
     */
    public void querySysDicItemList(String dicCode, final DataListener<List<SysDicItem>> listener) {
        // dicCode becomes the dicCode query parameter; Retrofit leaves a null one out of the URL
        // instead of sending an empty value.
        apiService.querySysDicItemList(dicCode)
                .compose(new CommonTransformer<List<SysDicItem>>())
                .subscribe(new CommonObserver<List<SysDicItem>>(DriverApplication.getContext()) {
                    @Override
                    public void onNext(List<SysDicItem> data) {
                        listener.successInfo(data);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // failInfo gets the server's msg for a code other than 200, or the fixed
                        // network text when the call itself failed.
                        super.onError(ex);
                        listener.failInfo(ex.message);
                    }
                });
    }
}
