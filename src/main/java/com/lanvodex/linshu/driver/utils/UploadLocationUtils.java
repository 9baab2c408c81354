/*
 * Reports a waybill's vehicle track to the platform through the LocationOpenApi SDK, covering
 * start, periodic send, pause, restart and stop. authAndStart, pause, authAndRestart and stop each
 * call auth first and run their SDK step only inside its success listener; send calls no auth of
 * its own and relies on authTimeoutCheck instead. The shared preference keys "authValidity",
 * "uploadWaybillList", "sendInterval" and "stopFailCache" carry state between these asynchronous
 * calls. transfer builds one note and one waybill from a string map and dispatches to pause,
 * restart or stop. After start and restart, the platform's returned list is filtered by
 * checkAndStopUnusedWaybill.
 */
package com.lanvodex.linshu.driver.utils;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;
import com.lanvodex.linshu.driver.DriverApplication;
import com.lanvodex.linshu.driver.data.entity.Waybill;
import com.lanvodex.linshu.driver.presenter.LocationPresenter;
import com.lanvodex.linshu.driver.ui.service.UploadWaybillService;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 省平台轨迹上传工具
 * 封装了鉴权、开启、发送、挂起、恢复与停止轨迹的操作
 */
public class UploadLocationUtils {
    // 提供类名，以便打日志使用
    public static final String TAG = UploadLocationUtils.class.getSimpleName();

    /**
     * No-argument callback run after an SDK step succeeds, or after one of a few send failure
     * codes.
     */
    @FunctionalInterface
    public interface Func {
        void callback();
    }

    //带参数的接口定义
    @FunctionalInterface
    public interface withParamsFunc {
        void callback(double lat, double lon);
    }

    /**
     * 鉴权
     *
     * @param func 回调函数
     */
    public static void auth(Func func) {
        // The SDK reports the result through the listener, so this method returns before func
        // runs.
        LocationOpenApi.auth(DriverApplication.getContext(),
                // Application 包名
                DriverApplication.getContext().getPackageName(),
                // 分配的密钥
                "YOUR_APP_SECRET",
                // 分配的编号
                "YOUR_APP_CODE",
                // 运行环境
                "release",
                new OnResultListener() {
                    // On failure the result is only logged and func is never called.
                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        //鉴权失败，响应信息中的 code,msg
                        LogUtils.e(TAG, "authFailure------>" + errorCode + errorMsg);
                    }

                    // The millisecond timestamp saved here is what authTimeoutCheck measures the
                    // one-hour window against.
                    @Override
                    public void onSuccess(List<ShippingNoteInfo> list) {
                        //鉴权成功，记录鉴权时间
                        SPUtils.put("authValidity", new Date().getTime());
                        // func may be null because authTimeoutCheck calls auth(null) just to
                        // refresh the session.
                        if (CheckEmptyUtil.isNotEmpty(func))
                            func.callback();
                        LogUtils.i(TAG, "authSuccess------>");
                    }
                }
        );
    }

    /**
     * 开启轨迹
     *
     * @param context  上下文
     * @param waybill  运单对象
     * @param wayInfo  运单轨迹信息
     * @param callback 回调函数
     */
    public static void authAndStart(Context context,
                                    Waybill waybill,
                                    ShippingNoteInfo[] wayInfo,
                                    Func callback) {
        // start runs only from inside the auth success listener. If auth fails, the user sees a
        // toast and callback never fires.
        LocationOpenApi.auth(DriverApplication.getContext(),
                // Application 包名
                DriverApplication.getContext().getPackageName(),
                // 分配的密钥
                "YOUR_APP_SECRET",
                // 分配的编号
                "YOUR_APP_CODE",
                // 运行环境
                "release",
                new OnResultListener() {
                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        ToastUtils.showError("省平台认证失败:" + errorCode + "  " + errorMsg);
                        //鉴权失败，响应信息中的 code,msg
                        LogUtils.e(TAG, "authFailure------>" + errorCode + errorMsg);
                    }

                    @Override
                    public void onSuccess(List<ShippingNoteInfo> list) {//鉴权成功，开启轨迹
                        // Refreshing the auth time here lets sends within the next hour skip
                        // re-authentication.
                        SPUtils.put("authValidity", new Date().getTime());
                        // auth is given the application context, while start uses the caller's
                        // context.
                        LocationOpenApi.start(context,
                                // 车牌号
                                waybill.getVehicleNum(),
                                // 司机名
                                waybill.getDriverName(),
                                // 备注
                                waybill.getWaybillRemark(),
                                // 详细信息
                                wayInfo,
                                new OnResultListener() {
                                    @Override
                                    public void onFailure(String errorCode, String errorMsg) {
                                        // 开启失败回调
                                        LogUtils.e(TAG, "startFailure------>" + errorCode + errorMsg);
                                    }

                                    // The cached waybill comes from the filtered platform list,
                                    // not directly from the waybill argument. The send interval is
                                    // read from the first returned entry.
                                    @Override
                                    public void onSuccess(List<ShippingNoteInfo> list) {
                                        // 开启成功回调
                                        LogUtils.i(TAG, "startSuccess------>");
                                        /*
                                         * 处理重复单的情况
                                         * 只取平台返回中跟当前运单一致的运单信息
                                         */
                                        Waybill usedWaybill = checkAndStopUnusedWaybill(context, waybill, list);
                                        // 设置最小上传间隔
                                        SPUtils.put("sendInterval", list.get(0).getInterval());
                                        // 缓存当前运单信息
                                        SPUtils.putObject("uploadWaybillList", usedWaybill);
                                        // Unlike auth, the callback is invoked without a null
                                        // check, so callers must pass one.
                                        callback.callback();
                                    }
                                });
                    }
                });
    }

    /**
     * 发送轨迹
     *
     * @param context  上下文
     * @param waybill  运单对象
     * @param wayInfo  运单轨迹信息
     * @param callback 回调函数
     */
    public static void send(Context context,
                            Waybill waybill,
                            ShippingNoteInfo[] wayInfo,
                            Func callback) {
        // 鉴权超过一小时则重新鉴权
        authTimeoutCheck();
        // authTimeoutCheck only starts an asynchronous auth, so this send does not wait for it to
        // finish. The remark is passed as null here, unlike the other SDK calls.
        LocationOpenApi.send(context,
                // 车牌号
                waybill.getVehicleNum(),
                // 司机名
                waybill.getDriverName(),
                // 备注
                null,
                // 详细信息
                wayInfo,
                new OnSendResultListener() {
                    @Override
                    public void onFailure(String errorCode, String errorMsg, List<ShippingNoteInfo> list) {
                        // 发送轨迹失败回调
                        LogUtils.e(TAG, "sendFailure------>" + errorCode + errorMsg);
                        // Only these three error codes run the callback. Any other failure code is
                        // logged and the caller is never called back.
                        if (errorCode.equals("100026") || errorCode.equals("999999") || errorCode.equals("110000")) {
                            callback.callback();
                        }
                    }

                    @Override
                    public void onSuccess(List<ShippingNoteInfo> list) {
                        // 发送轨迹成功回调
                        // 设置最小上传间隔
                        SPUtils.put("sendInterval", list.get(0).getInterval());
                        // Each successful send renews the auth timestamp, so regular successful
                        // sends keep authTimeoutCheck from re-authenticating.
                        SPUtils.put("authValidity", new Date().getTime());
                        // 缓存当前运单信息
                        SPUtils.putObject("uploadWaybillList", waybill);
                        LogUtils.i(TAG, "sendSuccess------>");
                        // The callback runs only after the interval, timestamp and waybill have
                        // been cached.
                        callback.callback();
                    }
                });
    }

    /**
     * 卸货(挂起运单)
     *
     * @param context               上下文
     * @param waybill               运单对象
     * @param shippingNoteInfoArray 运单轨迹信息
     */
    public static void pause(Context context, Waybill waybill, ShippingNoteInfo[] shippingNoteInfoArray) {
        // Pauses the track after a fresh auth. Auth failure shows a toast, and the pause is not
        // attempted.
        LocationOpenApi.auth(DriverApplication.getContext(),
                // Application 包名
                DriverApplication.getContext().getPackageName(),
                // 分配的密钥
                "YOUR_APP_SECRET",
                // 分配的编号
                "YOUR_APP_CODE",
                // 运行环境
                "release",
                new OnResultListener() {
                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        ToastUtils.showError("省平台认证失败:" + errorCode + "  " + errorMsg);
                        //鉴权失败，响应信息中的 code,msg
                        LogUtils.e(TAG, "authFailure------>" + errorCode + errorMsg);
                    }

                    // Auth success does not record the auth time here, unlike in start and stop.
                    @Override
                    public void onSuccess(List<ShippingNoteInfo> list) {
                        // 挂起轨迹
                        LocationOpenApi.pause(context,
                                // 车牌号
                                waybill.getVehicleNum(),
                                // 司机名
                                waybill.getDriverName(),
                                // 备注
                                waybill.getWaybillRemark(),
                                // 详细信息
                                shippingNoteInfoArray,
                                new OnResultListener() {
                                    @Override
                                    public void onFailure(String errorCode, String errorMsg) {//挂起轨迹助手,失败回调
                                        LogUtils.e(TAG, "pauseFailure------>" + errorCode + errorMsg);
                                    }

                                    @Override
                                    public void onSuccess(List<ShippingNoteInfo> list) {//挂起轨迹助手,成功回调
                                        LogUtils.i(TAG, "pauseSuccess------>");
                                        // Clearing these three keys resets the upload state that
                                        // send and restart depend on. "stopFailCache" is
                                        // deliberately left in place.
                                        SPUtils.remove("authValidity");
                                        SPUtils.remove("uploadWaybillList");
                                        SPUtils.remove("sendInterval");
                                        // Device location and the repeating upload alarm stop only
                                        // after the platform confirms the pause. Then the waybill
                                        // id and remark are handed to
                                        // LocationPresenter.restartLocation.
                                        LocationUtils.getInstance().stopLocation();
                                        AlarmManagerUtils.cancelServiceAlarm();
                                        new LocationPresenter().restartLocation(waybill.getWaybillId(), waybill.getWaybillRemark());
                                    }
                                });
                    }
                });
    }

    /**
     * 恢复轨迹
     *
     * @param context               上下文
     * @param waybill               运单对象
     * @param shippingNoteInfoArray 运单轨迹信息
     */
    public static void authAndRestart(Context context, Waybill waybill, ShippingNoteInfo[] shippingNoteInfoArray) {
        // Resumes the track and, unlike authAndStart, schedules the periodic upload alarm itself
        // instead of taking a callback.
        LocationOpenApi.auth(DriverApplication.getContext(),
                // Application 包名
                DriverApplication.getContext().getPackageName(),
                // 分配的密钥
                "YOUR_APP_SECRET",
                // 分配的编号
                "YOUR_APP_CODE",
                // 运行环境
                "release",
                new OnResultListener() {
                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        ToastUtils.showError("省平台认证失败:" + errorCode + "  " + errorMsg);
                        //鉴权失败，响应信息中的 code,msg
                        LogUtils.e(TAG, "authFailure------>" + errorCode + errorMsg);
                    }

                    @Override
                    public void onSuccess(List<ShippingNoteInfo> list) {
                        // 恢复轨迹
                        LocationOpenApi.restart(context,
                                // 车牌号
                                waybill.getVehicleNum(),
                                // 司机名
                                waybill.getDriverName(),
                                // 备注
                                waybill.getWaybillRemark(),
                                // 详细信息
                                shippingNoteInfoArray,
                                new OnResultListener() {
                                    @Override
                                    public void onFailure(String errorCode, String errorMsg) {//恢复轨迹助手,失败回调
                                        LogUtils.e(TAG, "restartFailure------>" + errorCode + errorMsg);
                                    }

                                    @Override
                                    public void onSuccess(List<ShippingNoteInfo> list) {//恢复轨迹助手,成功回调
                                        LogUtils.i(TAG, "restartSuccess------>");
                                        /*
                                         * 处理重复单的情况
                                         * 只取平台返回中跟当前运单一致的运单信息
                                         */
                                        Waybill usedWaybill = checkAndStopUnusedWaybill(context, waybill, list);

                                        // Here the auth time is recorded only after restart
                                        // succeeds, not when auth succeeds.
                                        SPUtils.put("authValidity", new Date().getTime());
                                        // 缓存当前运单信息
                                        SPUtils.putObject("uploadWaybillList", usedWaybill);
                                        // 最小上传间隔
                                        long interval = list.get(0).getInterval();

                                        // 开启定时任务
                                        Intent uploadWaybillIntent = new Intent(context, UploadWaybillService.class);
                                        // The flag is set before scheduling because
                                        // AlarmManagerUtils keeps it as static state that the
                                        // schedule call can read. The interval comes from the
                                        // first entry the platform returned.
                                        AlarmManagerUtils.repeatAlarm = true;
                                        AlarmManagerUtils.setExactServiceAlarm(context, uploadWaybillIntent, interval);
                                    }
                                });
                    }
                });
    }

    /**
     * 停止轨迹
     * 1.卸货成功
     * 2.司机点击撤销接单
     *
     * @param context               上下文
     * @param waybill               运单对象
     * @param shippingNoteInfoArray 运单详细信息
     */
    public static void stop(Context context, Waybill waybill, ShippingNoteInfo[] shippingNoteInfoArray) {
        // Stops the track after auth. The first note is cached on either an auth failure or a stop
        // failure, so the stop can be retried later.
        LocationOpenApi.auth(DriverApplication.getContext(),
                // Application 包名
                DriverApplication.getContext().getPackageName(),
                // 分配的密钥
                "YOUR_APP_SECRET",
                // 分配的编号
                "YOUR_APP_CODE",
                // 运行环境
                "release",
                new OnResultListener() {
                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        ToastUtils.showError("省平台认证失败:" + errorCode + "  " + errorMsg);
                        //鉴权失败，响应信息中的 code,msg
                        LogUtils.e(TAG, "authFailure------>" + errorCode + errorMsg);
                        // Only shippingNoteInfoArray[0] is cached, and a later failure overwrites
                        // any earlier cached note. checkAndStopUnusedWaybill stops this note if a
                        // later start or restart still gets it back from the platform.
                        SPUtils.putObject("stopFailCache", shippingNoteInfoArray[0]);
                    }

                    @Override
                    public void onSuccess(List<ShippingNoteInfo> list) {//鉴权成功，停止轨迹
                        SPUtils.put("authValidity", new Date().getTime());
                        LocationOpenApi.stop(context,
                                // 车牌号
                                waybill.getVehicleNum(),
                                // 司机名
                                waybill.getDriverName(),
                                // 备注
                                waybill.getWaybillRemark(),
                                // 详细信息
                                shippingNoteInfoArray,
                                new OnResultListener() {
                                    @Override
                                    public void onFailure(String errorCode, String errorMsg) {//停止轨迹助手,失败回调
                                        LogUtils.e(TAG, "stopFailure------>" + errorCode + errorMsg);
                                        // This uses the same failure cache as the auth failure
                                        // path, so both kinds of failure are retried the same way.
                                        SPUtils.putObject("stopFailCache", shippingNoteInfoArray[0]);
                                    }

                                    @Override
                                    public void onSuccess(List<ShippingNoteInfo> list) {//停止轨迹助手,成功回调
                                        LogUtils.i(TAG, "stopSuccess------>");
                                        // The failure cache is cleared only after a confirmed
                                        // stop, and the upload state too unless it is another
                                        // waybill's, as when a stale note was stopped.
                                        SPUtils.remove("stopFailCache");
                                        // Example: if the cached upload waybill has code A and a
                                        // stale note B is stopped, the keys stay. If A itself is
                                        // stopped, or nothing is cached, the keys are cleared.
                                        Waybill uploading = SPUtils.getObject("uploadWaybillList", Waybill.class);
                                        if (CheckEmptyUtil.isEmpty(uploading) || shippingNoteInfoArray[0].getShippingNoteNumber().equals(uploading.getWaybillCode())) {
                                            SPUtils.remove("authValidity");
                                            SPUtils.remove("uploadWaybillList");
                                            SPUtils.remove("sendInterval");
                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * 校验省平台认证时间, 超过一小时后重新认证
     *
     * @return 始终为 false
     */
    private static boolean authTimeoutCheck() {
        // The return value is always false. The re-auth happens as a side effect.
        long currentTime = new Date().getTime();
        // A missing key yields 0L, so a device that has never authenticated counts as many hours
        // expired.
        Long authValidity = (Long) SPUtils.get("authValidity", 0L);
        if (CheckEmptyUtil.isEmpty(authValidity)) authValidity = 0L;
        // Integer division truncates to whole hours. For example, 3,599,999 ms gives 0 and skips
        // auth, while 3,600,000 ms gives 1 and triggers auth(null).
        long diffTime = (currentTime - authValidity) / (3600 * 1000);
        if (CheckEmptyUtil.isNotEmpty(authValidity) && (diffTime >= 1)) {
            auth(null);
        }
        return false;
    }

    /**
     * 上传数据到省平台的转接函数
     * <p>
     * 根据 type 执行挂起、恢复或停止轨迹
     *
     * @param context 上下文
     * @param data    运单数据
     */
    public static void transfer(Context context, Map<String, String> data) {
        // Expected map keys are type, location (a JSON string), waybillCode, vehicleNum,
        // driverName, remark and waybillId. A type other than pause, restart, unload or cancel
        // builds the objects but does nothing with them.
        String transferType = data.get("type");
        //解析出本次传进来的ShippingNoteInfo,这次只能是一条
        JsonObject wbd = (JsonObject) new JsonParser().parse(data.get("location"));
        ShippingNoteInfo[] wb = new ShippingNoteInfo[1];
        ShippingNoteInfo itemInfo = new ShippingNoteInfo();
        itemInfo.setShippingNoteNumber(data.get("waybillCode"));
        itemInfo.setSerialNumber("0000");
        // 始发点、终点坐标转为 WGS84 坐标系
        double[] sendCoords = CoordTransformUtils.gCJ02ToWGS84(Double.valueOf(wbd.get("sendLng").getAsString()), Double.valueOf(wbd.get("sendLat").getAsString()));
        double[] receiveCoords = CoordTransformUtils.gCJ02ToWGS84(Double.valueOf(wbd.get("receiveLng").getAsString()), Double.valueOf(wbd.get("receiveLat").getAsString()));
        itemInfo.setStartCountrySubdivisionCode(wbd.get("sendCounty").getAsString());
        itemInfo.setEndCountrySubdivisionCode(wbd.get("receiveCounty").getAsString());
        itemInfo.setStartLatitude(sendCoords[1]);
        itemInfo.setStartLongitude(sendCoords[0]);
        itemInfo.setEndLatitude(receiveCoords[1]);
        itemInfo.setEndLongitude(receiveCoords[0]);
        // "citysData" maps region codes to names. A code missing from the map concatenates as the
        // text "null" before the street address.
        Map<String, String> cities = SPUtils.getObject("citysData", Map.class);
        itemInfo.setStartLocationText(cities.get(wbd.get("sendProvince").getAsString())
                + cities.get(wbd.get("sendCity").getAsString())
                + cities.get(wbd.get("sendCounty").getAsString()) + wbd.get("sendAddress").getAsString());
        itemInfo.setEndLocationText(cities.get(wbd.get("receiveProvince").getAsString())
                + cities.get(wbd.get("receiveCity").getAsString())
                + cities.get(wbd.get("receiveCounty").getAsString()) + wbd.get("receiveAddress").getAsString());
        wb[0] = itemInfo;

        Waybill waybill = new Waybill();
        String vehicleNum = data.get("vehicleNum");
        String driverName = data.get("driverName");
        // 转一下vo和po的车牌号和司机名
        itemInfo.setVehicleNumber(vehicleNum);
        itemInfo.setDriverName(driverName);
        waybill.setDriverName(driverName);
        waybill.setVehicleNum(vehicleNum);
        waybill.setWaybillRemark(data.get("remark"));
        waybill.setWaybillCode(data.get("waybillCode"));
        waybill.setWaybillId(Long.valueOf(data.get("waybillId")));

        // Pause and restart wait for a single location fix. Because itemInfo is the same object as
        // wb[0], changing it inside the lambda updates the array passed on.
        if (transferType.equals("pause")) {
            LocationUtils.getInstance().getOnceLocation(context, (lat, lng) -> {
                // The fix arrives as (lat, lng), but the converter is called longitude first. For
                // pause, the current position replaces the end coordinates.
                double[] stopCoords = CoordTransformUtils.gCJ02ToWGS84(lng, lat);
                itemInfo.setEndLatitude(stopCoords[1]);
                itemInfo.setEndLongitude(stopCoords[0]);
                pause(context, waybill, wb);
            });
        } else if (transferType.equals("restart")) {
            LocationUtils.getInstance().getOnceLocation(context, (lat, lng) -> {
                // For restart, the current position replaces the start coordinates instead.
                double[] startCoords = CoordTransformUtils.gCJ02ToWGS84(lng, lat);
                itemInfo.setStartLatitude(startCoords[1]);
                itemInfo.setStartLongitude(startCoords[0]);
                authAndRestart(context, waybill, wb);
            });
        } else if (transferType.equals("unload") || transferType.equals("cancel")) {
            // Unload and cancel stop at once, without a fix. Local location and the alarm are shut
            // down without waiting for the asynchronous stop result.
            stop(context, waybill, wb);
            LocationUtils.getInstance().stopLocation();
            AlarmManagerUtils.cancelServiceAlarm();
        }
    }

    /**
     * 验证并停止不需要操作的运单轨迹信息
     *
     * @param context 上下文
     * @param uiData  当前界面运单信息
     * @param apiData 接口返回的运单信息
     * @return 最终使用的运单信息
     */
    private static Waybill checkAndStopUnusedWaybill(Context context, Waybill uiData, List<ShippingNoteInfo> apiData) {
        // With one returned entry, that entry is used whatever its code. With several, the entry
        // matching uiData's code fills the result. Other entries are stopped only if they match
        // the cached failed stop. Example: list [A, B], ui A, cache B stops B and returns A; with
        // cache C, B is left running.
        Waybill usedWaybill = new Waybill();
        if (apiData.size() > 1) {
            for (ShippingNoteInfo snInfo : apiData) {
                if (!snInfo.getShippingNoteNumber().equals(uiData.getWaybillCode())) {
                    //同步为跟uiData不同的时候，对缓存进行校验
                    ShippingNoteInfo cache = SPUtils.getObject("stopFailCache", ShippingNoteInfo.class);
                    // The stop below runs with a waybill that has no remark, id or code, only the
                    // driver and vehicle taken from the cached note.
                    if (CheckEmptyUtil.isNotEmpty(cache) && snInfo.getShippingNoteNumber().equals(cache.getShippingNoteNumber())) {
                        ShippingNoteInfo[] cachedNotes = new ShippingNoteInfo[1];
                        cachedNotes[0] = cache;
                        Waybill cachedWaybill = new Waybill();
                        cachedWaybill.setDriverName(cache.getDriverName());
                        cachedWaybill.setVehicleNum(cache.getVehicleNumber());
                        //返回多条重复的值的时候，挨个stop
                        //把不上传当前运单信息的轨迹信息stop掉
                        stop(context, cachedWaybill, cachedNotes);
                    }
                } else if (snInfo.getShippingNoteNumber().equals(uiData.getWaybillCode())) {
                    //仅缓存正常需要处理的运单信息
                    usedWaybill.setWaybillCode(snInfo.getShippingNoteNumber());
                    // The result carries only code, vehicle and driver. If no entry matches
                    // uiData, no fields are set and an empty waybill is returned.
                    usedWaybill.setVehicleNum(snInfo.getVehicleNumber());
                    usedWaybill.setDriverName(snInfo.getDriverName());
                }
            }
        } else {
            // This branch reads get(0), so it expects the platform to return at least one note.
            usedWaybill.setWaybillCode(apiData.get(0).getShippingNoteNumber());
            usedWaybill.setVehicleNum(apiData.get(0).getVehicleNumber());
            usedWaybill.setDriverName(apiData.get(0).getDriverName());
        }
        return usedWaybill;
    }
}
