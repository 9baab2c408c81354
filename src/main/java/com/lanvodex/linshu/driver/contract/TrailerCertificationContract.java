/*
 * Drives trailer certification: uploading picked images by type, loading the colour and type
 * dictionaries by dicType, editing the Vehicle record, and reading a vehicle licence with OCR.
 * Uploads carry no side, while the OCR request and both of its callbacks carry the side string, so
 * each result can be matched to the face it was requested for.
 */
package com.lanvodex.linshu.driver.contract;

import com.google.gson.JsonObject;
import com.lanvodex.linshu.driver.data.entity.SysDicItem;
import com.lanvodex.linshu.driver.data.entity.Vehicle;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface TrailerCertificationContract {

    interface View {

        /* 上传图片 */
        void uploadImageSuccess(String uploadResult, String type);

        /* 获取挂车颜色类型数据字典 */
        void queryTrailerColorSysDicItemListSuccess(List<SysDicItem> sysDicItemList);

        /* 获取挂车类型数据字典 */
        void queryTrailerTypeSysDicItemListSuccess(List<SysDicItem> sysDicItemList);

        /* 修改挂车信息回调*/
        void editVehicleSuccess(Vehicle vehicle);
        void editVehicleFail(String errMessage);

        void queryOcrVehicleLicenseDetailsSuccess(JsonObject result, String side);
        void queryOcrVehicleLicenseDetailsFail(String errMessage, String side);
    }


    interface Presenter {

        /* 上传图片 */
        void uploadImage(List<LocalMedia> mCameraImages, String type);

        /* 获取挂车颜色类型数据字典 */
        void queryTrailerColorSysDicItemList(String dicType);

        /* 获取挂车类型数据字典 */
        void queryTrailerTypeSysDicItemList(String dicType);

        /* 修改挂车信息*/
        void editVehicle(Vehicle vehicleParams);

        void queryOcrVehicleLicenseDetails(String imgURL, String side);
    }
}
