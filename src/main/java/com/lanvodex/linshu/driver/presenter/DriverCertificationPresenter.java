/*
 * Backs the driver certification form. It uploads a picked image, runs OCR on ID card or driver's
 * licence images, and submits the edited Driver. Uploads go through UploadFileModel; OCR and
 * submission go through DriverCertificationModel. OCR replies arrive as strings and reach the view
 * only when BeanUtils.validateJson accepts them, parsed with BeanUtils.parseJson. Only submission
 * shows a dialog. An upload failure becomes a top toast, and an OCR failure calls nothing.
 */
package com.lanvodex.linshu.driver.presenter;

import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.base.BasePresenter;
import com.lanvodex.linshu.driver.contract.DriverCertificationContract;
import com.lanvodex.linshu.driver.data.entity.Driver;
import com.lanvodex.linshu.driver.data.entity.UploadFile;
import com.lanvodex.linshu.driver.data.model.DriverCertificationModel;
import com.lanvodex.linshu.driver.data.model.UploadFileModel;
import com.lanvodex.linshu.driver.ui.activity.DriverCertificationActivity;
import com.lanvodex.linshu.driver.utils.BeanUtils;
import com.lanvodex.linshu.driver.utils.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class DriverCertificationPresenter extends BasePresenter<DriverCertificationActivity>
        implements DriverCertificationContract.Presenter {

    private DriverCertificationModel driverCertificationModel = new DriverCertificationModel();
    private UploadFileModel uploadFileModel = new UploadFileModel();

    /**
     * 编辑司机信息
     *
     * @param driver 司机参数
     */
    @Override
    public void editDriver(Driver driver) {
        // driver is sent as passed. In both branches the dialog is resolved before the view's
        // handler receives msg.
        getIView().showLoadingDialog("提交认证","提交成功","提交失败");
        driverCertificationModel.editDriver(driver, new BaseModel.DataListener<String>() {
            @Override
            public void successInfo(String msg) {
                getIView().loadSuccessDialog();
                getIView().editDriverSuccess(msg);
            }

            @Override
            public void failInfo(String msg) {
                getIView().loadFailedDialog();
                getIView().editDriverFail(msg);
            }
        });

    }

    /**
     * ocr查询身份证详情
     *
     * @param imgStr 照片
     * @param side   正副面
     */
    @Override
    public void queryOcrIdCardDetails(String imgStr, String side) {
        driverCertificationModel.queryOcrIdCardDetails(imgStr, side, new BaseModel.DataListener<String>() {
            @Override
            public void successInfo(String msg) {
                // The raw reply is printed to standard output before any check.
                System.out.println(msg);
                // A reply that fails validateJson is dropped, and no view method is called.
                if (BeanUtils.validateJson(msg)) {
                    // side is passed back so the view knows which side of the card was read.
                    getIView().queryOcrIdCardDetailsSuccess(BeanUtils.parseJson(msg), side);
                }
            }

            @Override
            public void failInfo(String msg) {

            }
        });
    }

    /**
     * ocr驾驶证详情
     *
     * @param imgStr 照片
     * @param side   正副面
     */
    @Override
    public void queryOcrDriverLicenseDetails(String imgStr, String side) {
        driverCertificationModel.queryOcrDriverLicenseDetails(imgStr, side, new BaseModel.DataListener<String>() {
            @Override
            public void successInfo(String msg) {
                System.out.println(msg);
                // This follows the same rule as the ID card: a reply that is not valid JSON
                // reaches no view method.
                if (BeanUtils.validateJson(msg)) {
                    getIView().queryOcrDriverLicenseDetailsSuccess(BeanUtils.parseJson(msg), side);
                }
            }

            @Override
            public void failInfo(String msg) {

            }
        });
    }

    /**
     * 上传照片
     *
     * @param localMedias 本地媒体库
     * @param type        上传类型
     * @param side        身份证正副面
     */
    @Override
    public void uploadImage(List<LocalMedia> localMedias, String type, String side) {
        // All picked media go to uploadFile in a single call.
        uploadFileModel.uploadFile(localMedias, new BaseModel.DataListener<List<UploadFile>>() {
            @Override
            public void successInfo(List<UploadFile> uploadFiles) {
                // Only the first entry's URL is used. If three files come back, entries two and
                // three are ignored, and a null or empty list calls nothing.
                if (uploadFiles != null && !uploadFiles.isEmpty()) {
                    // type and side are passed back untouched so the view can tell which image
                    // slot the URL belongs to.
                    getIView().uploadImageSuccess(uploadFiles.get(0).getAliyunUrlPath(), type, side);
                }
            }

            @Override
            public void failInfo(String msg) {
                // The model's failure text goes straight to a top toast, not to the view.
                ToastUtils.showTopShort(msg);
            }
        });
    }
}
