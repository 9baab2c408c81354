/*
 * Asks the server whether an app update exists for the given version code and hands the ApkBean
 * result to the DataListener. The call goes through CommonTransformer and CommonObserver, like the
 * other BaseModel subclasses here. On error, the base observer's onError runs first, and then
 * e.message is forwarded to failInfo.
 */
package com.lanvodex.linshu.driver.data.model;

import com.lanvodex.linshu.driver.DriverApplication;
import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.data.entity.ApkBean;
import com.lanvodex.linshu.driver.data.network.exception.ApiException;
import com.lanvodex.linshu.driver.data.network.observer.CommonObserver;
import com.lanvodex.linshu.driver.data.network.transformer.CommonTransformer;

public class AboutAppDriverModel extends BaseModel {
    public void queryApkUpdateStatus(Long versionCode , final DataListener listener){
        apiService.queryApkUpdateStatus(versionCode)
                .compose(new CommonTransformer<ApkBean>())
                .subscribe(new CommonObserver<ApkBean>(DriverApplication.getContext()) {
                    @Override
                    public void onNext(ApkBean apkBean) {
                        listener.successInfo(apkBean);
                    }
                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        listener.failInfo(e.message);
                    }
                });
    }
}
