/*
 * Uploads files to Alibaba Cloud OSS through one static client that initOSS builds from the static
 * endpoint and key fields. initOSS must run before uploadFile. Changing ENDPOINT or the keys later
 * takes effect only after initOSS runs again, while BUCKET is read at each upload.
 */
package com.lanvodex.linshu.driver.data.network.http;

import android.content.Context;
import android.net.Uri;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lanvodex.linshu.driver.data.entity.UploadFile;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 图片上传到阿里云 OSS；地址、存储空间和访问前缀同 UrlHelper.BASE_URL 一样可在运行时改写
 */
public class AliOSSService {

    public static String ENDPOINT = "https://oss.example";
    public static String BUCKET = "img";
    /** 对象名之前的访问前缀，UploadFileModel 用它拼出上传后的地址 */
    public static String URL_PREFIX = "https://img.example/";
    public static String ACCESS_KEY_ID = "YOUR_ACCESS_KEY_ID";
    public static String ACCESS_KEY_SECRET = "YOUR_ACCESS_KEY_SECRET";

    private static OSS oss;

    public static void initOSS(Context context) {
        ClientConfiguration configuration = new ClientConfiguration();
        // 地址为 IP 时 SDK 不再自拼 Host 头，需要给出
        configuration.setIpWithHeader(Uri.parse(ENDPOINT).getHost());
        oss = new OSSClient(context.getApplicationContext(), ENDPOINT,
                new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET), configuration);
    }

    /** 依次上传，每个文件完成时发出一次结果，全部完成后结束 */
    public static Observable<PutObjectResult> uploadFile(List<UploadFile> uploadFileList) {
        // The client is read when the Observable is built, not at subscription, so a later initOSS
        // does not change this stream.
        final OSS client = oss;
        // putObject blocks, so files upload one after another on the io thread. A failing upload
        // ends the stream with an error and the later files are not sent. An empty list completes
        // at once, and files with the same name write to the same object key.
        return Observable.fromIterable(uploadFileList)
                .map(file -> client.putObject(new PutObjectRequest(BUCKET, file.getName(), file.getPath())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
