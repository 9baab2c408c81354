/*
 * Opens the dialler with the number filled in, or shows a toast when there is no number.
 * ACTION_DIAL places no call itself, so no call permission is needed.
 */
package com.lanvodex.linshu.driver.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 拨打电话：打开拨号界面并填好号码
 */
public class PhoneUtils {

    private static final PhoneUtils INSTANCE = new PhoneUtils();

    public static PhoneUtils getInstance() {
        return INSTANCE;
    }

    public void makeCallPhone(String phoneNum, Context context) {
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showShort("暂无联系电话");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // dialler.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
