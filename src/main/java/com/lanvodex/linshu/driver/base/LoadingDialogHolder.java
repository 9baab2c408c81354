/*
 * Keeps at most one LoadingDialog: show replaces any current dialog, loadSuccess and loadFailed
 * act on it, and close dismisses it and clears the reference.
 */
package com.lanvodex.linshu.driver.base;

import android.content.Context;

import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

/**
 * The one loading dialog a screen shows at a time, for BaseActivity and BaseDialogFragment.
 */
class LoadingDialogHolder {

    private LoadingDialog loadingDialog;

    void show(Context context, String loading, String success, String failed) {
        // Closes the previous dialog first, so two show calls in a row leave one dialog, not two.
        close();
        loadingDialog = new LoadingDialog(context)
                .setLoadingText(loading)
                .setSuccessText(success)
                .setFailedText(failed);
        loadingDialog.show();
    }

    void loadSuccess() {
        // Does nothing when no dialog is held, including after close.
        if (loadingDialog != null) {
            loadingDialog.loadSuccess();
        }
    }

    void loadFailed() {
        if (loadingDialog != null) {
            loadingDialog.loadFailed();
        }
    }

    void close() {
        if (loadingDialog != null) {
            loadingDialog.close();
            loadingDialog = null;
        }
    }
}
