/*
 * Backs the waybill details activity: loading one waybill, loading the area map, uploading receipt
 * images and saving the waybill's electronic receipt list. Each method sends its request through a
 * model and reports back through getIView(). modifyElectronicalReceipt reads the receipt list
 * already stored on the Waybill it is given, not an upload result. Uploaded files therefore have
 * to be placed on that waybill by the caller before the save.
 */
package com.lanvodex.linshu.driver.presenter;

import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.base.BasePresenter;
import com.lanvodex.linshu.driver.contract.WaybillDetailsContract;
import com.lanvodex.linshu.driver.data.entity.UploadFile;
import com.lanvodex.linshu.driver.data.entity.Waybill;
import com.lanvodex.linshu.driver.data.model.AreaModel;
import com.lanvodex.linshu.driver.data.model.UploadFileModel;
import com.lanvodex.linshu.driver.data.model.WaybillDetailsModel;
import com.lanvodex.linshu.driver.ui.activity.WaybillDetailsActivity;
import com.lanvodex.linshu.driver.utils.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaybillDetailsPresenter extends BasePresenter<WaybillDetailsActivity>
        implements WaybillDetailsContract.Presenter {
    private WaybillDetailsModel waybillDetailsModel = new WaybillDetailsModel();
    private AreaModel areaModel = new AreaModel();
    private UploadFileModel uploadFileModel = new UploadFileModel();

    @Override
    public void queryWaybillDetails(Long waybillId) {
        // The dialog is closed before either view callback, so the view's handlers run with no
        // dialog on screen.
        getIView().showLoadingDialog();
        waybillDetailsModel.queryWaybillDetails(waybillId, new BaseModel.DataListener<Waybill>() {
            @Override
            public void successInfo(Waybill waybill) {
                getIView().closeLoadingDialog();
                getIView().queryWaybillDetailsSuccess(waybill);
            }

            @Override
            public void failInfo(String message) {
                getIView().closeLoadingDialog();
                getIView().queryWaybillDetailsFail(message);
            }
        });
    }

    @Override
    public void queryArea() {
        areaModel.queryAreas(new BaseModel.DataListener<Map<String, String>>() {
            @Override
            public void successInfo(Map<String, String> map) {
                getIView().queryAreaSuccess(map);
            }

            @Override
            public void failInfo(String message) {

            }
        });
    }

    @Override
    public void uploadImage(List<LocalMedia> list) {
        // The full list of uploaded files goes to the view; a failed upload is shown as a toast.
        uploadFileModel.uploadFile(list, new BaseModel.DataListener<List<UploadFile>>() {
            @Override
            public void successInfo(List<UploadFile> uploadFiles) {
                getIView().uploadImageSuccess(uploadFiles);
            }

            @Override
            public void failInfo(String message) {
                ToastUtils.showTopShort(message);
            }
        });
    }

    @Override
    public void modifyElectronicalReceipt(Waybill waybill) {
        // Only two keys are sent, the waybill id and the receipt list; no other field of the
        // waybill is part of this request.
        Map<String, Object> map = new HashMap<>();
        map.put("waybillId", waybill.getWaybillId());
        map.put("electronicalReceipt", waybill.getElectronicalReceiptList());
        getIView().showLoadingDialog("上传电子回单", "上传成功", "上传失败");
        waybillDetailsModel.modifyElectronicalReceipt(map, new BaseModel.DataListener<Waybill>() {
            @Override
            public void successInfo(Waybill waybill) {
                getIView().loadSuccessDialog();
                // The view receives the waybill the server returned, which shadows the method
                // parameter of the same name.
                getIView().modifyElectronicalReceiptSuccess(waybill);
            }

            @Override
            public void failInfo(String message) {
                getIView().loadFailedDialog();
                // Unlike queryWaybillDetails, a failure here ends in a toast rather than a view
                // callback, after the dialog shows its failure state.
                ToastUtils.showTopShort(message);
            }
        });
    }
}
