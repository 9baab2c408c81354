/*
 * Queries the app package's update status for the given version through AboutAppDriverModel and
 * hands the returned ApkBean to the view.
 */
package com.lanvodex.linshu.driver.presenter;

import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.base.BasePresenter;
import com.lanvodex.linshu.driver.contract.AboutAppDriverContract;
import com.lanvodex.linshu.driver.data.entity.ApkBean;
import com.lanvodex.linshu.driver.data.model.AboutAppDriverModel;
import com.lanvodex.linshu.driver.ui.activity.AboutDriverAppActivity;

public class AboutAppDriverPresenter extends BasePresenter<AboutDriverAppActivity>
        implements AboutAppDriverContract.Presenter {

    private AboutAppDriverModel aboutAppDriverModel = new AboutAppDriverModel();

    @Override
    public void queryApkUpdateStatus(Long currApkVersion) {
        // currApkVersion goes to the model unchanged. No loading dialog is shown and failInfo is
        // empty, so the view is told only on success.
        aboutAppDriverModel.queryApkUpdateStatus(currApkVersion, new BaseModel.DataListener<ApkBean>() {
            @Override
            public void successInfo(ApkBean apkBean) {
                getIView().queryApkUpdateStatusSuccess(apkBean);
            }

            @Override
            public void failInfo(String msg) {

            }
        });
    }
}
