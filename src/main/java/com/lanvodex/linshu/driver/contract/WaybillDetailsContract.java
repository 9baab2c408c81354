/*
 * Loads one waybill by its boxed id, loads the area map, and handles the electronic receipt.
 * Picked images are uploaded and come back as UploadFile entries, and a Waybill is submitted
 * through modifyElectronicalReceipt. Only the details query declares a failure callback; the
 * upload, area and receipt requests report success only.
 */
package com.lanvodex.linshu.driver.contract;

import com.lanvodex.linshu.driver.data.entity.UploadFile;
import com.lanvodex.linshu.driver.data.entity.Waybill;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;
import java.util.Map;

public interface WaybillDetailsContract {

    interface View {

        /* 电子回单 */
        void modifyElectronicalReceiptSuccess(Waybill waybill);

        /* 上传图片回调 */
        void uploadImageSuccess(List<UploadFile> files);

        /* 查询数据字典 */
        void queryAreaSuccess(Map<String, String> areaCodeMap);

        /* 获取运单详情 */
        void queryWaybillDetailsSuccess(Waybill waybill);
        void queryWaybillDetailsFail(String message);

    }


    interface Presenter {

        /* 电子回单 */
        void modifyElectronicalReceipt(Waybill waybillParams);

        /* 上传图片 */
        void uploadImage(List<LocalMedia> electronicalImages);

        void queryArea();

        /* 获取运单详情 */
        void queryWaybillDetails(Long waybillId);

    }
}
