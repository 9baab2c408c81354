/*
 * Shows toasts from the application context; each public method picks a duration and a gravity and
 * passes them to the shared show.
 */
package com.lanvodex.linshu.driver.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.lanvodex.linshu.driver.DriverApplication;

/**
 * Short toasts at the bottom, centre or top of the screen; an empty message shows nothing.
 */
public class ToastUtils {

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    public static void showBottomShort(String msg) {
        show(msg, Toast.LENGTH_SHORT, Gravity.BOTTOM);
    }

    public static void showTopShort(String msg) {
        show(msg, Toast.LENGTH_SHORT, Gravity.TOP);
    }

    public static void showError(String msg) {
        show(msg, Toast.LENGTH_LONG, Gravity.CENTER);
    }

    private static void show(String msg, int duration, int gravity) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast toast = Toast.makeText(DriverApplication.getContext(), msg, duration);
        // Centred toasts get no offset; top and bottom toasts are moved 200 px in from their edge,
        // so showBottomShort sits 200 px above the bottom.
        toast.setGravity(gravity, 0, gravity == Gravity.CENTER ? 0 : 200);
        toast.show();
    }
}
