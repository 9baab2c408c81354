/*
 * Drives vehicle certification: image upload by type, three dictionary lookups (vehicle type,
 * colour and energy type) by dicType, vehicle editing, and licence OCR by image URL and side. Each
 * lookup has its own callback, so the three SysDicItem lists stay apart even though they share one
 * element type. Only the edit and OCR requests declare failure callbacks.
 */
package com.lanvodex.linshu.driver.contract;

import com.google.gson.JsonObject;
import com.lanvodex.linshu.driver.data.entity.SysDicItem;
import com.lanvodex.linshu.driver.data.entity.Vehicle;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface VehicleCertificationContract {

    interface View {

        /* 上传图片 */
        void uploadImageSuccess(String uploadResult, String type);

        /* 获取车辆类型数据字典 */
        void queryVehicleTypeSysDicItemListSuccess(List<SysDicItem> sysDicItemList);

        /* 获取车辆颜色类型数据字典 */
        void queryVehicleColorSysDicItemListSuccess(List<SysDicItem> sysDicItemList);

        /* 获取车辆能源类型数据字典 */
        void queryVehicleEnergySysDicItemListSuccess(List<SysDicItem> sysDicItemList);

        /* 修改车辆信息回调*/
        void editVehicleSuccess(Vehicle vehicle);
        void editVehicleFail(String errMessage);

        void queryOcrVehicleLicenseDetailsSuccess(JsonObject result, String side);
        void queryOcrVehicleLicenseDetailsFail(String errMessage, String side);
    }


    interface Presenter {

        /* 上传图片 */
        void uploadImage(List<LocalMedia> mCameraImages, String type);

        /* 获取车辆能源类型数据字典 */
        void queryVehicleEnergySysDicItemList(String dicType);

        /* 获取车辆颜色类型数据字典 */
        void queryVehicleColorSysDicItemList(String dicType);

        /* 获取车辆类型数据字典 */
        void queryVehicleTypeSysDicItemList(String dicType);

        /* 修改车辆信息*/
        void editVehicle(Vehicle vehicleParams);

        /**
         * The side appears in both the success and the failure callback, so the view knows which
         * face an OCR failure belongs to.
         */
        void queryOcrVehicleLicenseDetails(String imgURL, String side);
    }
}
