/*
 * Supports trailer certification through three models: it uploads picked images, runs licence OCR
 * on an image URL, loads the trailer colour and trailer type dictionary lists, and submits the
 * edited Vehicle. imageType and type are captured and passed back unchanged, so the activity can
 * match each result to the request that produced it. Submitting runs inside a dialog that ends in
 * a success or failure state, while upload failures only show a toast and dictionary failures are
 * ignored.
 */
package com.lanvodex.linshu.driver.presenter;

import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.base.BasePresenter;
import com.lanvodex.linshu.driver.contract.TrailerCertificationContract;
import com.lanvodex.linshu.driver.data.entity.SysDicItem;
import com.lanvodex.linshu.driver.data.entity.UploadFile;
import com.lanvodex.linshu.driver.data.entity.Vehicle;
import com.lanvodex.linshu.driver.data.model.SysDicItemModel;
import com.lanvodex.linshu.driver.data.model.UploadFileModel;
import com.lanvodex.linshu.driver.data.model.VehicleCertificationModel;
import com.lanvodex.linshu.driver.ui.activity.TrailerCertificationActivity;
import com.lanvodex.linshu.driver.utils.BeanUtils;
import com.lanvodex.linshu.driver.utils.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 挂车认证
 */
public class TrailerCertificationPresenter extends BasePresenter<TrailerCertificationActivity>
        implements TrailerCertificationContract.Presenter {
    private VehicleCertificationModel vehicleCertificationModel;
    private UploadFileModel uploadFileModel;
    private SysDicItemModel sysDicItemModel;

    public TrailerCertificationPresenter() {
        vehicleCertificationModel = new VehicleCertificationModel();
        uploadFileModel = new UploadFileModel();
        sysDicItemModel = new SysDicItemModel();

    }

    @Override
    public void editVehicle(Vehicle vehicle) {
        // Each callback switches the dialog to its success or failure state before reporting, so
        // the dialog always ends in one of the two.
        getIView().showLoadingDialog("提交认证", "提交成功", "提交失败");

        vehicleCertificationModel.editVehicle(vehicle, new BaseModel.DataListener<Vehicle>() {
            @Override
            public void successInfo(Vehicle vehicle) {
                getIView().loadSuccessDialog();
                // The Vehicle returned by the model is passed on, not the argument; the callback
                // parameter shadows the method's vehicle argument.
                getIView().editVehicleSuccess(vehicle);
            }

            @Override
            public void failInfo(String error) {
                getIView().loadFailedDialog();
                getIView().editVehicleFail(error);
            }
        });

    }

    @Override
    public void uploadImage(List<LocalMedia> localMedias, final String imageType) {
        // imageType is not sent to the model; it is returned with the URL so the activity knows
        // which image the URL belongs to.
        uploadFileModel.uploadFile(localMedias, new BaseModel.DataListener<List<UploadFile>>() {
            @Override
            public void successInfo(List<UploadFile> uploadFiles) {
                // Only the first uploaded file's URL is reported, even when several media were
                // given; a null list produces no callback.
                if (uploadFiles != null) {
                    getIView().uploadImageSuccess(uploadFiles.get(0).getAliyunUrlPath(), imageType);
                }
            }

            @Override
            public void failInfo(String error) {
                // An upload failure is only shown as a toast at the top; the activity gets no
                // failure callback.
                ToastUtils.showTopShort(error);
            }
        });
    }

    @Override
    public void queryOcrVehicleLicenseDetails(String imageUrl, final String type) {
        vehicleCertificationModel.queryOcrVehicleLicenseDetails(imageUrl, type, new BaseModel.DataListener<String>() {
            @Override
            public void successInfo(String json) {
                // A successful request can still carry a reply that validateJson rejects; then the
                // raw json goes to the fail callback, so that callback receives either a request
                // error or an unparsed reply, always with the original type.
                if (BeanUtils.validateJson(json)) {
                    //数据正确
                    getIView().queryOcrVehicleLicenseDetailsSuccess(BeanUtils.parseJson(json), type);
                } else {
                    //数据错误
                    getIView().queryOcrVehicleLicenseDetailsFail(json, type);
                }
            }

            @Override
            public void failInfo(String error) {
                //获取错误
                TrailerCertificationPresenter.this.getIView().queryOcrVehicleLicenseDetailsFail(error, type);
            }
        });
    }

    @Override
    public void queryTrailerColorSysDicItemList(String parentCode) {
        // Both dictionary queries call the same model method; the caller's parentCode picks the
        // list, and only the receiving view callback differs. A failure is ignored.
        sysDicItemModel.querySysDicItemList(parentCode, new BaseModel.DataListener<List<SysDicItem>>() {
            @Override
            public void successInfo(List<SysDicItem> sysDicItems) {
                getIView().queryTrailerColorSysDicItemListSuccess(sysDicItems);
            }

            @Override
            public void failInfo(String error) {

            }
        });
    }

    @Override
    public void queryTrailerTypeSysDicItemList(String parentCode) {
        // Same request as the colour list; its items go to the trailer type callback.
        sysDicItemModel.querySysDicItemList(parentCode, new BaseModel.DataListener<List<SysDicItem>>() {
            @Override
            public void successInfo(List<SysDicItem> sysDicItems) {
                getIView().queryTrailerTypeSysDicItemListSuccess(sysDicItems);
            }

            @Override
            public void failInfo(String error) {

            }
        });
    }
}
