/*
 * Sends a waybill unload to the server and uploads picked images, reporting each outcome to the
 * activity. unloadVehicle asks the view to validate its input, then writes the entered amount into
 * the first waybill item. It packs the waybill id, electronic receipts and item list into a map
 * for the model, and moves the view's loading dialog to success or failure when the answer
 * arrives. uploadImage passes picked media to the file model and hands the resulting uploads to
 * the view. Both models are created once in the constructor and reused for every call.
 */
package com.lanvodex.linshu.driver.presenter;

import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.base.BasePresenter;
import com.lanvodex.linshu.driver.contract.WaybillUnloadAmountContract;
import com.lanvodex.linshu.driver.data.entity.UploadFile;
import com.lanvodex.linshu.driver.data.entity.Waybill;
import com.lanvodex.linshu.driver.data.entity.WaybillItems;
import com.lanvodex.linshu.driver.data.model.UploadFileModel;
import com.lanvodex.linshu.driver.data.model.WaybillUnloadAmountModel;
import com.lanvodex.linshu.driver.ui.activity.WaybillUnloadAmountActivity;
import com.lanvodex.linshu.driver.utils.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaybillUnloadAmountPresenter extends BasePresenter<WaybillUnloadAmountActivity> implements WaybillUnloadAmountContract.Presenter {
    public static final String TAG = WaybillUnloadAmountPresenter.class.getSimpleName();

    private WaybillUnloadAmountModel waybillUnloadAmountModel;
    private UploadFileModel uploadFileModel;

    public WaybillUnloadAmountPresenter() {
        waybillUnloadAmountModel = new WaybillUnloadAmountModel();
        uploadFileModel = new UploadFileModel();
    }

    @Override
    public void uploadImage(List<LocalMedia> dataList) {
        // Only the success path reaches the view; a failure is shown as a toast.
        uploadFileModel.uploadFile(dataList, new BaseModel.DataListener<List<UploadFile>>() {
            @Override
            public void successInfo(List<UploadFile> info) {
                getIView().uploadImageSuccess(info);
            }
            @Override
            public void failInfo(String error) {
                ToastUtils.showTopShort(error);
            }
        });
    }

    @Override
    public void unloadVehicle(Waybill waybill) {
        // checkNull returns true when the input is incomplete, so nothing on the waybill is
        // changed and no request is made.
        if (getIView().checkNull()) {
            return;
        }

        // 设置卸车数量
        WaybillItems waybillItems = waybill.getWaybillItemsList().get(0);
        waybillItems.setReceiptAmount(getIView().getUnloadAmount());

        // The keys are passed to the model as written; items go in already holding the new receipt
        // amount.
        Map<String, Object> waybillMap = new HashMap<>();
        waybillMap.put("wayBillId", waybill.getWaybillId());
        waybillMap.put("electronicalReceipt", waybill.getElectronicalReceiptList());
        waybillMap.put("waybillItemsDtoList", waybill.getWaybillItemsList());

        // The dialog opens before the request so it covers the whole wait.
        getIView().showLoadingDialog("运单卸车", "卸车成功", "卸车失败");
        waybillUnloadAmountModel.unloadVehicle(waybillMap, new BaseModel.DataListener<Waybill>() {
            @Override
            public void successInfo(Waybill info) {
                getIView().loadSuccessDialog();
                getIView().unloadVehicleSuccess(info);
            }

            @Override
            public void failInfo(String error) {
                // The two-argument call puts the server's error text in the dialog before it is
                // marked failed.
                getIView().showLoadingDialog("运单卸车", error);
                getIView().loadFailedDialog();
            }
        });
    }
}
