/*
 * Handles location work for the app through a lazily created singleton. The permission check looks
 * at fine location; when it is missing, a one-shot launcher is registered on the activity's result
 * registry. startLocation replaces mlocationClient with a periodic client whose fixes become
 * UploadPoint track points sent through the given presenter. getOnceLocation builds a separate
 * client that passes one fix to a callback. Both clients come from newClient, and
 * startLocationService starts LocationService as a foreground service.
 */
package com.lanvodex.linshu.driver.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lanvodex.linshu.driver.common.Constant;
import com.lanvodex.linshu.driver.data.entity.Driver;
import com.lanvodex.linshu.driver.data.entity.UploadPoint;
import com.lanvodex.linshu.driver.presenter.LocationPresenter;
import com.lanvodex.linshu.driver.ui.service.LocationService;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位工具: the location permission, the screens' own location client (mlocationClient), one-off
 * fixes and the background LocationService.
 */
public class LocationUtils {

    /**
     * Also the key under which the permission launcher is registered.
     */
    public static final String TAG = LocationUtils.class.getSimpleName();

    /**
     * Both permissions are requested together, but only the fine-location result decides the
     * callback.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private static LocationUtils instance;

    /** The client startLocation started; stays after stopLocation for its last known location. */
    public LocationClient mlocationClient;

    /** 定位权限申请结果 */
    public interface PermissionCallback {
        void onResult(boolean granted);
    }

    /**
     * synchronized, so two threads calling it first cannot create two instances.
     */
    public static synchronized LocationUtils getInstance() {
        if (instance == null) {
            instance = new LocationUtils();
        }
        return instance;
    }

    public boolean checkLocationPermission(Context context) {
        // Only fine location counts as granted; access to coarse location alone reads as false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the location permission when it is missing; the callback gets whether fine location
     * is granted.
     */
    public void checkAndOpenLocationPermission(ComponentActivity activity, PermissionCallback callback) {
        if (checkLocationPermission(activity)) {
            callback.onResult(true);
            return;
        }
        // The list lets the result lambda reach the launcher. The lambda runs only after register
        // has returned and the list holds its element.
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        // Unlike registerForActivityResult, the keyed register call has no lifecycle owner, so it
        // can be made after the activity has started, for example from a click.
        launcher.add(activity.getActivityResultRegistry().register(TAG,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    // Unregistered on the first result, so no registration outlives the request.
                    launcher.get(0).unregister();
                    // A result with no entry for fine location counts as denied, since
                    // Boolean.TRUE.equals(null) is false.
                    callback.onResult(Boolean.TRUE.equals(result.get(Manifest.permission.ACCESS_FINE_LOCATION)));
                }));
        launcher.get(0).launch(PERMISSIONS);
    }

    /** 定位权限警告: the driver may open the app's settings to grant it. */
    public void showWaringLocationDialog(Activity activity, String message, boolean cancelable) {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton("去设置", (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null))))
                .setNegativeButton("取消", null)
                .show();
    }

    public void startLocationService(Context context) {
        // ContextCompat uses startForegroundService on API 26 and later, which requires
        // LocationService to call startForeground soon after it starts.
        ContextCompat.startForegroundService(context, new Intent(context, LocationService.class));
    }

    /**
     * Starts mlocationClient with a fix every scanSpan ms; each fix is uploaded as a track point of
     * the driver.
     */
    public void startLocation(Context context, LocationPresenter presenter, int scanSpan) {
        // The previous client is stopped first, so two periodic clients do not upload at the same
        // time; the field is then replaced.
        stopLocation();
        mlocationClient = newClient(context, scanSpan, location -> {
            // The driver is read from preferences on every fix; when no driver is saved, the fix
            // is dropped.
            Driver driver = SPUtils.getObject(Constant.DRIVER, Driver.class);
            if (driver == null) {
                return;
            }
            UploadPoint point = new UploadPoint();
            // The driver's phone number is the entity the track point belongs to.
            point.setEntity_name(driver.getDriverPhone());
            point.setLatitude(location.getLatitude());
            point.setLongitude(location.getLongitude());
            // loc_time is in whole seconds, not milliseconds.
            point.setLoc_time(System.currentTimeMillis() / 1000);
            point.setCoord_type_input("gcj02");
            presenter.uploadPoint(point);
        });
        // newClient returns null when construction fails; then nothing starts and mlocationClient
        // stays null.
        if (mlocationClient != null) {
            mlocationClient.start();
        }
    }

    /** One fix (GCJ-02) handed to callback as (lat, lng); none arrives without the permission. */
    public void getOnceLocation(Context context, UploadLocationUtils.withParamsFunc callback) {
        // A scan span of 0 asks for a single fix. The client is local and never stored, so
        // stopLocation does not reach it.
        LocationClient client = newClient(context, 0,
                location -> callback.callback(location.getLatitude(), location.getLongitude()));
        if (client != null) {
            client.start();
        }
    }

    public void stopLocation() {
        // Does nothing when no client was ever started.
        if (mlocationClient != null) {
            mlocationClient.stop();
        }
    }

    private interface Fix {
        void on(BDLocation location);
    }

    private LocationClient newClient(Context context, int scanSpan, Fix fix) {
        // Privacy consent is recorded before the client is built; if the constructor fails, the
        // error is logged and null is returned, and both callers check for that.
        LocationClient.setAgreePrivacy(true);
        LocationClient client;
        try {
            client = new LocationClient(context.getApplicationContext());
        } catch (Exception e) {
            LogUtils.e(TAG, "定位初始化失败:" + e.getMessage());
            return null;
        }
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                fix.on(location);
            }
        });
        LocationClientOption option = new LocationClientOption();
        // High-accuracy mode with GPS open lets the client use both GPS and network positioning.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);
        // Interval in ms between fixes; 0 gives one fix.
        option.setScanSpan(scanSpan);
        client.setLocOption(option);
        return client;
    }
}
