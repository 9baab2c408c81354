/*
 * Supports driver certification. The presenter uploads picked images tagged with a type and a
 * side, runs OCR on an ID card or driver licence image URL, and submits edited Driver data. The
 * upload and OCR callbacks carry the same type and side parameters as the requests, so the view
 * can match each result to the image it asked about.
 */
package com.lanvodex.linshu.driver.contract;

import com.google.gson.JsonObject;
import com.lanvodex.linshu.driver.data.entity.Driver;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface DriverCertificationContract {

    interface View {

        /* 上传自拍照和身份证图片回调*/
        void uploadImageSuccess(String result, String type, String side);

        void queryOcrIdCardDetailsSuccess(JsonObject result, String side);

        void queryOcrDriverLicenseDetailsSuccess(JsonObject result, String side);

        void editDriverSuccess(String result);

        void editDriverFail(String message);

    }


    interface Presenter {

        /* 上传自拍照和身份证图片 */
        void uploadImage(List<LocalMedia> mCameraImages, String type, String side);

        void queryOcrIdCardDetails(String imgURL, String side);

        void queryOcrDriverLicenseDetails(String imgURL, String side);

        void editDriver(Driver driverParams);
    }
}
