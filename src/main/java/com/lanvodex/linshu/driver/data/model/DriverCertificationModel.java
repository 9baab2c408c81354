/*
 * Submits edited driver data and asks the server to read an ID card and a driver licence from
 * image URLs, each through the shared CommonTransformer/CommonObserver pipeline. All three methods
 * have the same shape: the result arrives as a String through successInfo. On error, the base
 * observer's onError runs before failInfo receives the message.
 */
package com.lanvodex.linshu.driver.data.model;

import com.lanvodex.linshu.driver.DriverApplication;
import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.data.entity.Driver;
import com.lanvodex.linshu.driver.data.network.exception.ApiException;
import com.lanvodex.linshu.driver.data.network.observer.CommonObserver;
import com.lanvodex.linshu.driver.data.network.transformer.CommonTransformer;

public class DriverCertificationModel extends BaseModel {

    public void editDriver(Driver driver , final DataListener listener){
        // The Driver object is handed to apiService as is, unlike AddAlipayModel, which flattens
        // its params into a map with BeanUtils first.
        apiService.editDriver(driver)
                .compose(new CommonTransformer<String>())
                .subscribe(new CommonObserver<String>(DriverApplication.getContext()) {
                    @Override
                    public void onNext(String result) {
                        listener.successInfo(result);
                    }
                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        listener.failInfo(e.message);
                    }
                });
    }

    public void queryOcrIdCardDetails(String imageUrl,String type,final DataListener listener){
        // Only the image URL string and the type are sent; no image bytes pass through this
        // method.
        apiService.queryOcrIdCardDetails(imageUrl,type)
                .compose(new CommonTransformer<String>())
                .subscribe(new CommonObserver<String>(DriverApplication.getContext()) {
                    @Override
                    public void onNext(String result) {
                        // The reading comes back as an unparsed String, so turning it into
                        // separate fields is left to the listener.
                        listener.successInfo(result);
                    }
                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        listener.failInfo(e.message);
                    }
                });
    }

    public void queryOcrDriverLicenseDetails(String imageUrl,String type,final DataListener listener){
        // Same flow as the ID card call, using the driver licence endpoint instead.
        apiService.queryOcrDriverLicenseDetails(imageUrl,type)
                .compose(new CommonTransformer<String>())
                .subscribe(new CommonObserver<String>(DriverApplication.getContext()) {
                    @Override
                    public void onNext(String result) {
                        listener.successInfo(result);
                    }
                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        listener.failInfo(e.message);
                    }
                });
    }
}
