/*
 * Records loading for a waybill. Picked images are uploaded to get UploadFile entries, the view
 * exposes the load amount as a boxed Double along with the current Waybill, and loadVehicle
 * submits a Waybill whose result comes back through loadVehicleSuccess.
 */
package com.lanvodex.linshu.driver.contract;

import com.lanvodex.linshu.driver.data.entity.UploadFile;
import com.lanvodex.linshu.driver.data.entity.Waybill;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface WaybillLoadAmountContract {

    interface View {

        /* 上传装卸货图片回调 */
        void uploadImageSuccess(List<UploadFile> files);

        Double getLoadAmount();

        Waybill getWaybill();

        void loadVehicleSuccess(Waybill waybill);

    }


    interface Presenter {

        /* 上传装货图片 */
        void uploadImage(List<LocalMedia> upLoadImages);

        /* 修改车辆重量和装货地簿吗 */
        void loadVehicle(Waybill waybill);

    }
}
