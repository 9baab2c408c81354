package com.lanvodex.linshu.driver.contract;

import com.lanvodex.linshu.driver.data.entity.ApkBean;

/**
 * Pairs a view and its presenter for the about-app screen.
 */
public interface AboutAppDriverContract {


    interface View {

        void queryApkUpdateStatusSuccess(ApkBean apkBean);

    }


    interface Presenter {


        /**
         * The version code is boxed, so callers may pass null.
         */
        void queryApkUpdateStatus(Long versionCode);

    }

}
