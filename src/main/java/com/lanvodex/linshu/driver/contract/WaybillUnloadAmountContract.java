/*
 * Records unloading for a waybill. Picked images are uploaded to get UploadFile entries, the view
 * exposes the unload amount as a boxed Double along with the current Waybill, and unloadVehicle
 * submits a Waybill whose result comes back through unloadVehicleSuccess.
 */
package com.lanvodex.linshu.driver.contract;

import com.lanvodex.linshu.driver.data.entity.UploadFile;
import com.lanvodex.linshu.driver.data.entity.Waybill;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface WaybillUnloadAmountContract {

    interface View {

        /* 上传装卸货图片回调 */
        void uploadImageSuccess(List<UploadFile> files);

        Double getUnloadAmount();

        Waybill getWaybill();

        void unloadVehicleSuccess(Waybill waybill);

    }


    interface Presenter {

        /* 上传卸货图片 */
        void uploadImage(List<LocalMedia> upLoadImages);

        /* 修改车辆重量和卸货地簿吗 */
        void unloadVehicle(Waybill waybill);

    }
}
