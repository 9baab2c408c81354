/*
 * Handles the load step of a waybill: uploading receipt photos and submitting the loaded amount
 * with the receipt list. loadVehicle first lets the view check its input. It then writes the
 * amount the user typed into the first waybill item, logs it, and sends the waybill id, receipts
 * and item list to the model. The waybill is changed in place, so the caller's object holds the
 * new amount even if the request fails.
 */
package com.lanvodex.linshu.driver.presenter;

import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.base.BasePresenter;
import com.lanvodex.linshu.driver.contract.WaybillLoadAmountContract;
import com.lanvodex.linshu.driver.data.entity.UploadFile;
import com.lanvodex.linshu.driver.data.entity.Waybill;
import com.lanvodex.linshu.driver.data.model.UploadFileModel;
import com.lanvodex.linshu.driver.data.model.WaybillLoadAmountModel;
import com.lanvodex.linshu.driver.ui.activity.WaybillLoadAmountActivity;
import com.lanvodex.linshu.driver.utils.LogUtils;
import com.lanvodex.linshu.driver.utils.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaybillLoadAmountPresenter extends BasePresenter<WaybillLoadAmountActivity>
        implements WaybillLoadAmountContract.Presenter {
    private static final String TAG = WaybillLoadAmountPresenter.class.getSimpleName();
    private WaybillLoadAmountModel waybillLoadAmountModel = new WaybillLoadAmountModel();
    private UploadFileModel uploadFileModel = new UploadFileModel();

    @Override
    public void uploadImage(List<LocalMedia> list) {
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
    public void loadVehicle(Waybill waybill) {
        // When checkNull returns true, nothing is changed or sent.
        if (!getIView().checkNull()) {
            // The waybill must have at least one item, or get(0) throws IndexOutOfBoundsException.
            // Only the first item gets the amount, so with two items the second is sent unchanged.
            waybill.getWaybillItemsList().get(0).setLoadAmount(getIView().getLoadAmount());
            LogUtils.e("loadAmount", waybill.getWaybillItemsList().get(0).getLoadAmount().toString());
            Map<String, Object> map = new HashMap<>();
            map.put("wayBillId", waybill.getWaybillId());
            map.put("electronicalReceipt", waybill.getElectronicalReceiptList());
            // The map holds the same item list that was just updated, so the new load amount goes
            // out with the request.
            map.put("waybillItemsDtoList", waybill.getWaybillItemsList());
            getIView().showLoadingDialog("运单装车", "装车成功", "装车失败");
            waybillLoadAmountModel.loadVehicle(map, new BaseModel.DataListener<Waybill>() {
                @Override
                public void successInfo(Waybill waybill) {
                    getIView().loadSuccessDialog();
                    getIView().loadVehicleSuccess(waybill);
                }

                @Override
                public void failInfo(String message) {
                    getIView().loadFailedDialog();
                    ToastUtils.showTopShort(message);
                }
            });
        }
    }
}
