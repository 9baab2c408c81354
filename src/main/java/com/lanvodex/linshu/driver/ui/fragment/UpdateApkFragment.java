/*
 * Shows a dialog announcing a new app version, downloads the APK, reports progress and then hands
 * the file to the system installer. Three layout sections (lyButton, lyProgress, lyInstall) stand
 * for the dialog's states: only one is visible at a time. The flow goes from buttons to progress
 * to install, and falls back to buttons on error or cancel. newInstance packs the ApkBean into the
 * arguments and initData reads it back. The download callback stores the finished file in apkFile,
 * which installApk reads, so install only works after a download has finished. A forced update
 * hides the cancel button and keeps the dialog non-cancelable throughout.
 */
package com.lanvodex.linshu.driver.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.king.app.updater.AppUpdater;
import com.king.app.updater.callback.UpdateCallback;
import com.king.app.updater.http.OkHttpManager;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.base.BaseDialogFragment;
import com.lanvodex.linshu.driver.base.BasePresenter;
import com.lanvodex.linshu.driver.data.entity.ApkBean;
import com.luck.picture.lib.tools.ScreenUtils;

import java.io.File;

public class UpdateApkFragment extends BaseDialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.pb_update)
    ProgressBar pbUpdate;
    @BindView(R.id.ly_button)
    LinearLayout lyButton;
    @BindView(R.id.ly_progrecess)
    LinearLayout lyProgress;
    @BindView(R.id.ly_install)
    LinearLayout lyInstall;
    @BindView(R.id.tv_process)
    TextView tvProcess;
    @BindView(R.id.tv_apk_declare)
    TextView tvApkDeclare;

    @BindView(R.id.tv_update_info)
    TextView tvUpdateInfo;

    @BindView(R.id.btn_cancel)
    TextView btnCancel;

    private ApkBean apkBean;
    private File apkFile;

    /**
     * Holds the instance most recently created by newInstance; onFinish goes through it to restore
     * cancelability.
     */
    public static UpdateApkFragment fragment;

    @Override
    public void onStart() {
        super.onStart();
        // Sizes the dialog window each time it starts: centered, height wrapping its content,
        // width 88% of the screen. For example, a 1080 px wide screen gives 950.4, which the int
        // cast truncates to 950.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.gravity = Gravity.CENTER;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.width = (int) (ScreenUtils.getScreenWidth(getActivity()) * 0.88);
        dialogWindow.setAttributes(p);
        //设置dialog的透明度
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * The "apkBean" key must match the one initData reads; the bean is serialized into the Bundle
     * so it survives fragment re-creation.
     */
    public static UpdateApkFragment newInstance(ApkBean apkBean) {
        fragment = new UpdateApkFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("apkBean",apkBean);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
           apkBean = (ApkBean) bundle.getSerializable("apkBean");
        }
        tvTitle.setText("发现新版本 " + apkBean.getVersionName());
        tvUpdateInfo.setText(apkBean.getModifyContent());

        // getForceUpdate returns a Boolean, so null counts as not forced. When forced, the notice
        // is shown, the cancel button is removed and setCancelable(false) blocks back-press and
        // outside-touch dismissal.
        if(apkBean.getForceUpdate() != null &&apkBean.getForceUpdate()){
            tvApkDeclare.setText("此版本为强制更新，更新完成后方可正常使用");
            tvApkDeclare.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.GONE);
            setCancelable(false);
        }
    }

    @OnClick(R.id.btn_cancel)
    public void cancel(View view) {
        dismiss();
    }

    @OnClick(R.id.btn_update)
    public void update(View view) {

        // Switches to the progress section so the update button cannot be tapped again while a
        // download is running.
        lyButton.setVisibility(View.GONE);
        lyProgress.setVisibility(View.VISIBLE);
        lyInstall.setVisibility(View.GONE);

        //强制弹出框
        setCancelable(false);

        // The dialog is locked before the download starts. The builder downloads from the bean's
        // URL into the given filename over OkHttp, and the callbacks below drive the section
        // switching.
        new AppUpdater.Builder()
                //设置更新地址
                .setUrl(apkBean.getDownloadUrl())
                .addHeader("Authorization", "YOUR_AUTHORIZATION_TOKEN")
                .setFilename("驼队司机宝.apk")
                .build(getContext())
                .setHttpManager(OkHttpManager.getInstance())
                .setUpdateCallback(new UpdateCallback() {
                    @Override
                    public void onDownloading(boolean isDownloading) {

                    }

                    @Override
                    public void onStart(String url) {

                    }

                    @Override
                    public void onProgress(long progress, long total, boolean isChange) {
                        // Converts bytes to a whole percent, rounded to the nearest integer. For
                        // example, 512 of 2048 bytes gives 0.25 × 100 = 25, and 1023 of 2048 gives
                        // 49.95, which rounds to 50.
                        int percent = (int) Math.round(progress / (double) total *100) ;
                        pbUpdate.setProgress(percent);
                        tvProcess.setText(percent+"");
                    }

                    @Override
                    public void onFinish(File file) {
                        // Kept for installApk, which builds the install URI from this file.
                        apkFile = file;
                        lyButton.setVisibility(View.GONE);
                        lyProgress.setVisibility(View.GONE);
                        lyInstall.setVisibility(View.VISIBLE);

                        // Only a non-forced update becomes cancelable again; a forced update stays
                        // locked, with the install section as its only way forward.
                        if(fragment!= null&& (apkBean.getForceUpdate() ==null || !apkBean.getForceUpdate())){
                            fragment.setCancelable(true);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // Returns to the button section so the user can start the download again.
                        lyButton.setVisibility(View.VISIBLE);
                        lyProgress.setVisibility(View.GONE);
                        lyInstall.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancel() {
                        lyButton.setVisibility(View.VISIBLE);
                        lyProgress.setVisibility(View.GONE);
                        lyInstall.setVisibility(View.GONE);
                    }
                })
                .start();
    }

    @OnClick(R.id.btn_install)
    public void installApk(View view) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileProvider", apkFile);
        } else {
            uri = Uri.fromFile(apkFile);
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The APK MIME type routes the intent to the system package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets the installer start as its own task; the grant flags give it temporary
        // access to the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
        getActivity().startActivity(intent);
        System.out.println(apkFile.getPath());
    }

    @Override
    protected BasePresenter loadPresenter() {
        // The dialog has no presenter, so null is returned.
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_update_apk;
    }
}
