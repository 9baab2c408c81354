/*
 * Runs a foreground service that gets a device fix about once a minute from the Baidu
 * LocationClient and hands each fix to LocationPresenter for upload. onCreate builds the client,
 * registers the listener, sets high-accuracy mode with GPS, starts updates, creates the presenter
 * and then posts the ongoing notification. On every fix the listener reads the logged-in driver
 * from SPUtils, so nothing is uploaded while no driver is saved. onDestroy removes the
 * notification and stops the client. Apart from onBind and onStartCommand, the other overrides log
 * and call the superclass.
 */
package com.lanvodex.linshu.driver.ui.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.data.entity.Driver;
import com.lanvodex.linshu.driver.data.entity.UploadPoint;
import com.lanvodex.linshu.driver.presenter.LocationPresenter;
import com.lanvodex.linshu.driver.ui.activity.MainActivity;
import com.lanvodex.linshu.driver.utils.LogUtils;
import com.lanvodex.linshu.driver.utils.SPUtils;

public class LocationService extends Service {

    public static final String TAG = LocationService.class.getSimpleName();
    private final String CHANNELID = "notify_location_id";
    private final String CHANNELNAME = "notify_location_name";
    /**
     * Stays null when the constructor in onCreate throws, and onDestroy checks for that before
     * stopping it.
     */
    public LocationClient mlocationClient = null;
    /**
     * Created in every onCreate, but applied to the client only when the client exists.
     */
    public LocationClientOption mLocationOption = null;

    /**
     * Set in onCreate only when the client was built; the listener calls it for each fix that has
     * a saved driver.
     */
    private LocationPresenter locationPresenter;

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.e(TAG, "Service------------>onBind");
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //******百度地图隐私合规-获取用户同意*******//
        LocationClient.setAgreePrivacy(true);

        LogUtils.e(TAG, "Service------------->onCreate");
        // If construction throws, the exception is only printed. The null check below then skips
        // the listener, start, presenter and notification, leaving a running service that reports
        // nothing.
        try {
            mlocationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mLocationOption = new LocationClientOption();

        if(null != mlocationClient) {

            //设置定位监听
            mlocationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {

                    // The listener runs once per fix, which is about every 60 s given the scan
                    // span set below. Latitude and longitude go into the point exactly as
                    // received.
                    double latitude = bdLocation.getLatitude();

                    double longitude = bdLocation.getLongitude();

                    UploadPoint bdPoint = new UploadPoint();
                    bdPoint.setLatitude(latitude);
                    bdPoint.setLongitude(longitude);
                    // The timestamp is in whole seconds because integer division truncates, e.g.
                    // 1,234,567 ms becomes 1,234 s.
                    bdPoint.setLoc_time(System.currentTimeMillis()/1000);
                    // Tags the point's input coordinate type as gcj02; the latitude and longitude
                    // above are not converted here.
                    bdPoint.setCoord_type_input("gcj02");
                    // With no "driver" saved in SPUtils (logged out) there is no one to report the
                    // fix for, so it is dropped.
                    Driver driver = SPUtils.getObject("driver", Driver.class);
                    if (driver == null) {
                        return;
                    }
                    // The saved driver's phone number becomes the point's entity name, tying each
                    // point to that driver.
                    bdPoint.setEntity_name(driver.getDriverPhone());


                    LogUtils.e(TAG, bdPoint.toString());


                    // Each fix leads to exactly one upload call; nothing here batches or retries.
                    locationPresenter.uploadPoint(bdPoint);
                }
            });

            mLocationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            mLocationOption.setOpenGps(true);
            // The scan span is in milliseconds: 1 * 60000 = 60,000 ms, or one fix per minute.
            mLocationOption.setScanSpan(1 * 60000);

            // Applies the mode, GPS flag and interval to the client before start() begins updates.
            mlocationClient.setLocOption(mLocationOption);

            //开始定位
            mlocationClient.start();

            // 将presenter初始化,以便上传定位点
            locationPresenter = new LocationPresenter();

            // 设置前台保活
            initForegroundNotification();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.e(TAG, "Service------------------>onStartCommand");
        // START_STICKY asks Android to recreate the service after it is killed. onCreate then runs
        // again and rebuilds the client, and the intent passed on restart may be null, which this
        // method ignores.
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtils.e(TAG, "Service----------------->onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        LogUtils.e(TAG, "Service------------------->onRebind");
        super.onRebind(intent);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        LogUtils.e(TAG, "Service---------------->onTaskRemoved");
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e(TAG, "Service--------------->onDestroy");
        // 停止发送通知
        stopForeground(true);
        // Mirrors the check in onCreate, where a failed constructor leaves no client to stop.
        if(null != mlocationClient)
            mlocationClient.stop();
    }

    @Override
    public void onTrimMemory(int level) {
        LogUtils.e(TAG, "Service--------------->onTrimMemory");
        super.onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        LogUtils.e(TAG, "Service--------------->onLowMemory");
        super.onLowMemory();
    }

    /** 设置foreground */
    private void initForegroundNotification() {
        // 获取通知管理器
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // 版本大于等于8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 创建NotificationChannel
            NotificationChannel channel = new NotificationChannel(CHANNELID, CHANNELNAME, NotificationManager.IMPORTANCE_HIGH);
            // Channels exist only from API 26 (O). On older versions NotificationCompat ignores
            // the channel id given to the builder below and uses the priority set there instead.
            notificationManager.createNotificationChannel(channel); // 注册channel
        }
        // 用来跳转页面
        Intent intent = new Intent(this, MainActivity.class);
        // 待处理
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);


        // 创建notification
        Notification notification = new NotificationCompat.Builder(this, CHANNELID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("驼队司机宝")
                .setContentText("驼队司机宝定位服务")
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .build();
        // Id 1 identifies this notification; startForeground needs a non-zero id.
        // stopForeground(true) in onDestroy removes the notification again. Tapping it opens
        // MainActivity through the immutable PendingIntent built above.
        startForeground(1, notification); // 让service变为foreground
    }
}
