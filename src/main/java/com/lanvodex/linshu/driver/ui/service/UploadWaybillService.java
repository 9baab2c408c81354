/*
 * Each start of this service reads the cached in-transit waybill from SPUtils and sends it through
 * UploadLocationUtils as a single shipping note. When CheckEmptyUtil reports the cache empty, it
 * also asks MainPresenter to query in-transit waybills. When the cached object is null, the start
 * ends without sending. The callback passed to the send call schedules this same service again
 * through AlarmManagerUtils while that class's repeatAlarm flag is set, which forms a repeating
 * cycle of starts.
 */
package com.lanvodex.linshu.driver.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.lanvodex.linshu.driver.data.entity.Waybill;
import com.lanvodex.linshu.driver.presenter.MainPresenter;
import com.lanvodex.linshu.driver.ui.activity.MainActivity;
import com.lanvodex.linshu.driver.utils.AlarmManagerUtils;
import com.lanvodex.linshu.driver.utils.CheckEmptyUtil;
import com.lanvodex.linshu.driver.utils.LogUtils;
import com.lanvodex.linshu.driver.utils.SPUtils;
import com.lanvodex.linshu.driver.utils.UploadLocationUtils;

public class UploadWaybillService extends Service {

    public static final String TAG = UploadWaybillService.class.getSimpleName();

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.e(TAG, "UploadWaybillService------------>onBind");
        return null;
    }

    @Override
    public void onCreate() {
        LogUtils.e(TAG, "UploadWaybillService------------------>onCreate");
        super.onCreate();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.i(TAG, "UploadWaybillService------------------>onStartCommand");

        // Null when nothing is cached under this key.
        Waybill inTransitWaybill =
                SPUtils.getObject("uploadWaybillList", Waybill.class);

        // This emptiness check and the null check below are separate. If CheckEmptyUtil treats a
        // non-null object as empty, the query starts and the upload still goes ahead in the same
        // call.
        if (CheckEmptyUtil.isEmpty(inTransitWaybill)){
            new MainPresenter().queryInTransitWaybillList(MainActivity.getContext());
        }

        // 没有缓存的运单时无法上传
        if (inTransitWaybill == null) {
            return super.onStartCommand(intent, flags, startId);
        }

        // send takes an array of notes, and only one note, for this waybill, is built.
        ShippingNoteInfo shippingNoteInfo[] = {new ShippingNoteInfo()};

        shippingNoteInfo[0].setShippingNoteNumber(inTransitWaybill.getWaybillCode());
        shippingNoteInfo[0].setSerialNumber("0000");

        // Explicit intent for this service. The callback captures it and hands it to the alarm as
        // the target to fire.
        Intent self = new Intent(MainActivity.getContext(),UploadWaybillService.class);
        UploadLocationUtils.send(
                MainActivity.getContext(),
                inTransitWaybill,
                shippingNoteInfo ,
                () -> setUploadAlarm(self));

        return super.onStartCommand(intent, flags, startId);
    }

    private void setUploadAlarm(Intent intent){

        // When repeatAlarm is false no next alarm is set, so the cycle ends after the current
        // send.
        if(AlarmManagerUtils.repeatAlarm){
            // The interval is in ms and defaults to 150000 ms, i.e. 2.5 minutes. The cast assumes
            // the stored value is a Long.
            Long sendInterval = (Long) SPUtils.get("sendInterval", 150000L);
            AlarmManagerUtils.setExactServiceAlarm(MainActivity.getContext(), intent, sendInterval);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e(TAG, "UploadWaybillService--------------->onDestroy");

    }
}
