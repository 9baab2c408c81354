/*
 * Drives the vehicle certification screen by sending each request to a model and returning the
 * asynchronous answer to the activity through getIView(). Vehicle edits and OCR go through the
 * certification model, image uploads through the upload model, and three dictionary lists through
 * the shared dictionary model. The presenter keeps no state beyond the three models, so each call
 * stands alone and the view decides the order. Tags such as the image type and the OCR type are
 * handed back unchanged, so the view can tell which request a callback answers.
 */
package com.lanvodex.linshu.driver.presenter;

import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.base.BasePresenter;
import com.lanvodex.linshu.driver.contract.VehicleCertificationContract;
import com.lanvodex.linshu.driver.data.entity.SysDicItem;
import com.lanvodex.linshu.driver.data.entity.UploadFile;
import com.lanvodex.linshu.driver.data.entity.Vehicle;
import com.lanvodex.linshu.driver.data.model.SysDicItemModel;
import com.lanvodex.linshu.driver.data.model.UploadFileModel;
import com.lanvodex.linshu.driver.data.model.VehicleCertificationModel;
import com.lanvodex.linshu.driver.ui.activity.VehicleCertificationActivity;
import com.lanvodex.linshu.driver.utils.BeanUtils;
import com.lanvodex.linshu.driver.utils.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class VehicleCertificationPresenter extends BasePresenter<VehicleCertificationActivity>
        implements VehicleCertificationContract.Presenter {
    private VehicleCertificationModel vehicleCertificationModel = new VehicleCertificationModel();
    private UploadFileModel uploadFileModel = new UploadFileModel();
    private SysDicItemModel sysDicItemModel = new SysDicItemModel();

    @Override
    public void editVehicle(Vehicle vehicle) {
        // The loading dialog opened here is settled on either path: loadSuccessDialog or
        // loadFailedDialog runs before the view's own result handler.
        getIView().showLoadingDialog("提交认证", "提交成功", "提交失败");
        vehicleCertificationModel.editVehicle(vehicle, new BaseModel.DataListener<Vehicle>() {
            @Override
            public void successInfo(Vehicle vehicle) {
                getIView().loadSuccessDialog();
                // The view gets the Vehicle the server returned, which shadows the submitted
                // parameter of the same name.
                getIView().editVehicleSuccess(vehicle);
            }

            @Override
            public void failInfo(String message) {
                getIView().loadFailedDialog();
                getIView().editVehicleFail(message);
            }
        });
    }

    @Override
    public void uploadImage(List<LocalMedia> list, final String imageType) {
        // imageType is final so the anonymous listener can capture it, and it is returned with the
        // URL so the view knows which image slot the result belongs to.
        uploadFileModel.uploadFile(list, new BaseModel.DataListener<List<UploadFile>>() {
            @Override
            public void successInfo(List<UploadFile> uploadFiles) {
                // A null or empty result list sends nothing to the view; a failed upload is shown
                // as a toast.
                if (uploadFiles != null && !uploadFiles.isEmpty()) {
                    // Only the first uploaded file's URL is used, so three uploaded files still
                    // give a single callback with uploadFiles.get(0).
                    getIView().uploadImageSuccess(uploadFiles.get(0).getAliyunUrlPath(), imageType);
                }
            }

            @Override
            public void failInfo(String message) {
                ToastUtils.showTopShort(message);
            }
        });
    }

    @Override
    public void queryOcrVehicleLicenseDetails(String imagePath, final String type) {
        vehicleCertificationModel.queryOcrVehicleLicenseDetails(imagePath, type,
                new BaseModel.DataListener<String>() {
                    @Override
                    public void successInfo(String json) {
                        // A successful call can still carry text that is not valid JSON. In that
                        // case the raw text itself becomes the failure message, so the view gets
                        // one fail callback for both transport errors and unparseable replies.
                        if (BeanUtils.validateJson(json)) {
                            getIView().queryOcrVehicleLicenseDetailsSuccess(BeanUtils.parseJson(json), type);
                        } else {
                            getIView().queryOcrVehicleLicenseDetailsFail(json, type);
                        }
                    }

                    @Override
                    public void failInfo(String message) {
                        getIView().queryOcrVehicleLicenseDetailsFail(message, type);
                    }
                });
    }

    @Override
    public void queryVehicleColorSysDicItemList(String dicCode) {
        // The three dictionary queries differ only in which view callback receives the list. The
        // entries that come back depend on the dicCode the caller passes.
        sysDicItemModel.querySysDicItemList(dicCode, new BaseModel.DataListener<List<SysDicItem>>() {
            @Override
            public void successInfo(List<SysDicItem> sysDicItems) {
                getIView().queryVehicleColorSysDicItemListSuccess(sysDicItems);
            }

            @Override
            public void failInfo(String message) {

            }
        });
    }

    @Override
    public void queryVehicleTypeSysDicItemList(String dicCode) {
        sysDicItemModel.querySysDicItemList(dicCode, new BaseModel.DataListener<List<SysDicItem>>() {
            @Override
            public void successInfo(List<SysDicItem> sysDicItems) {
                getIView().queryVehicleTypeSysDicItemListSuccess(sysDicItems);
            }

            @Override
            public void failInfo(String message) {

            }
        });
    }

    @Override
    public void queryVehicleEnergySysDicItemList(String dicCode) {
        sysDicItemModel.querySysDicItemList(dicCode, new BaseModel.DataListener<List<SysDicItem>>() {
            @Override
            public void successInfo(List<SysDicItem> sysDicItems) {
                getIView().queryVehicleEnergySysDicItemListSuccess(sysDicItems);
            }

            @Override
            public void failInfo(String message) {

            }
        });
    }
}
