package com.lanvodex.linshu.driver.data.model;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lanvodex.linshu.driver.DriverApplication;
import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.data.entity.UploadFile;
import com.lanvodex.linshu.driver.data.network.http.AliOSSService;
import com.lanvodex.linshu.driver.utils.LogUtils;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class UploadFileModel {

    private static final String TAG = UploadFileModel.class.getSimpleName();

    /**
     * Uploads the chosen images to OSS and returns each file's remote URL. The listener is called
     * once, after every upload has finished or the first one has failed.
     */
    public void uploadFile(List<LocalMedia> selectList, final BaseModel.DataListener<List<UploadFile>> dataListener) {
        List<UploadFile> uploadFileList = new ArrayList<>();

        for (int i = 0; i < selectList.size(); i++) {
            UploadFile localFile = new UploadFile();
            // Picks the compressed file first, then the Android Q copy, then the raw path. If all
            // three are empty the path stays unset.
            if (!TextUtils.isEmpty(selectList.get(i).getCompressPath())) {
                localFile.setPath(selectList.get(i).getCompressPath());
            } else if (!TextUtils.isEmpty(selectList.get(i).getAndroidQToPath())) {
                localFile.setPath(selectList.get(i).getAndroidQToPath());
            } else if (!TextUtils.isEmpty(selectList.get(i).getPath())) {
                localFile.setPath(selectList.get(i).getPath());
            }
            // The name is the current millisecond time followed by a random number from 1 to 100
            // and the file's place in the list, for example elec_receipt/1700000000000 plus 57
            // plus _0.png, so two files of one call never share a name.
            localFile.setName("elec_receipt/" + System.currentTimeMillis() + ((int)(Math.random() * 100 + 1)) + "_" + i + "." + "png");
            // The remote URL is built locally from the same name, before any upload happens.
            localFile.setAliyunUrlPath(AliOSSService.URL_PREFIX + localFile.getName());
            uploadFileList.add(localFile);
        }

        // OSS is set up again on every call, before any upload starts.
        AliOSSService.initOSS(DriverApplication.getContext());
        AliOSSService.uploadFile(uploadFileList).subscribe(new Observer<PutObjectResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PutObjectResult putObjectResult) {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, e.getMessage());
                dataListener.failInfo(e.getMessage());
            }

            @Override
            public void onComplete() {
                // Success is reported only on completion, with the list built above.
                dataListener.successInfo(uploadFileList);
            }
        });
    }
}
