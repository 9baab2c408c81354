/*
 * Stand-in for the LoadingDialog library (com.xiasuhuei321:loadingdialog), which no registry here
 * serves: a plain dialog with one line of text, and only the members the app calls. The library's
 * spinner and tick/cross animations are not drawn; the result text stays up for a moment instead.
 */
package com.xiasuhuei321.loadingdialog.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class LoadingDialog {

    /** How long the success or failure text stays before the dialog closes. */
    private static final long RESULT_SHOW_MILLIS = 1000;

    private final Dialog dialog;
    private final TextView textView;
    private String loadingText = "加载中...";
    private String successText = "加载成功";
    private String failedText = "加载失败";

    public LoadingDialog(Context context) {
        dialog = new Dialog(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(48, 48, 48, 48);
        dialog.setContentView(textView);
        dialog.setCancelable(false);
    }

    public LoadingDialog setLoadingText(String text) {
        if (text != null) {
            loadingText = text;
        }
        return this;
    }

    public LoadingDialog setSuccessText(String text) {
        successText = text;
        return this;
    }

    public LoadingDialog setFailedText(String text) {
        failedText = text;
        return this;
    }

    public void show() {
        textView.setText(loadingText);
        dialog.show();
    }

    public void loadSuccess() {
        finishWith(successText);
    }

    public void loadFailed() {
        finishWith(failedText);
    }

    public void close() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Shows the result text, then closes; with no text it closes at once. */
    private void finishWith(String text) {
        if (text == null) {
            close();
            return;
        }
        textView.setText(text);
        new Handler(Looper.getMainLooper()).postDelayed(this::close, RESULT_SHOW_MILLIS);
    }
}
