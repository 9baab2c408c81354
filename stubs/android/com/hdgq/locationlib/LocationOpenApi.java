/*
 * Keeps all platform state in static in-memory maps of this process and makes no network call,
 * unlike the SDK, whose calls go to the platform's servers. That state is lost with the process or
 * cleared by reset().
 */
package com.hdgq.locationlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the provincial freight platform's track SDK (com.hdgq.locationlib, not served
 * here). It keeps, per shipping note number, whether the note is started, paused or stopped, the
 * last note reported and how many points were sent, and answers through the listeners on the main
 * thread. Every call but auth needs an earlier auth; start, send, pause and restart hand back the
 * platform's upload interval; start and restart also hand back the vehicle's other running notes.
 */
public class LocationOpenApi {
    public static final String STARTED = "started", PAUSED = "paused", STOPPED = "stopped";
    /** The least time between two sends the platform accepts, in ms. */
    public static final long INTERVAL = 120000L;

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Map<String, String> states = new HashMap<>();
    private static final Map<String, ShippingNoteInfo> notes = new LinkedHashMap<>();
    private static final Map<String, Integer> sends = new HashMap<>();
    private static int auths;
    private static boolean authed;

    /** The state of a note (STARTED, PAUSED, STOPPED), or null if the platform never saw it. */
    public static synchronized String state(String shippingNoteNumber) {
        return states.get(shippingNoteNumber);
    }

    /** The note as last reported to the platform. */
    public static synchronized ShippingNoteInfo note(String shippingNoteNumber) {
        return notes.get(shippingNoteNumber);
    }

    public static synchronized int sendCount(String shippingNoteNumber) {
        Integer n = sends.get(shippingNoteNumber);
        return n == null ? 0 : n;
    }

    public static synchronized int authCount() {
        return auths;
    }

    public static synchronized void reset() {
        states.clear();
        notes.clear();
        sends.clear();
        auths = 0;
        authed = false;
    }

    /**
     * Checks only that the four arguments are non-empty; any such values succeed and count as an
     * auth, whereas the SDK has the platform verify them.
     */
    public static void auth(Context ctx, String appId, String appSecurity, String enterpriseSenderCode,
                            String environment, OnResultListener l) {
        synchronized (LocationOpenApi.class) {
            if (isEmpty(appId) || isEmpty(appSecurity) || isEmpty(enterpriseSenderCode) || isEmpty(environment)) {
                main.post(() -> l.onFailure("100001", "认证参数不全"));
                return;
            }
            auths++;
            authed = true;
        }
        main.post(() -> l.onSuccess(new ArrayList<>()));
    }

    public static void start(Context ctx, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] infos, OnResultListener l) {
        change(infos, null, STARTED, vehicleNumber, l);
    }

    public static void pause(Context ctx, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] infos, OnResultListener l) {
        change(infos, STARTED, PAUSED, vehicleNumber, l);
    }

    public static void restart(Context ctx, String vehicleNumber, String driverName, String remark,
                               ShippingNoteInfo[] infos, OnResultListener l) {
        change(infos, PAUSED, STARTED, vehicleNumber, l);
    }

    public static void stop(Context ctx, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] infos, OnResultListener l) {
        change(infos, null, STOPPED, vehicleNumber, l);
    }

    public static void send(Context ctx, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] infos, OnSendResultListener l) {
        List<ShippingNoteInfo> list = new ArrayList<>();
        String[] failure = null;
        synchronized (LocationOpenApi.class) {
            if (!authed) {
                failure = new String[]{"100002", "未认证"};
            } else {
                for (ShippingNoteInfo info : infos) {
                    if (!STARTED.equals(states.get(info.getShippingNoteNumber()))) {
                        failure = new String[]{"100003", "运单未开启:" + info.getShippingNoteNumber()};
                        break;
                    }
                }
            }
            if (failure == null) {
                for (ShippingNoteInfo info : infos) {
                    sends.put(info.getShippingNoteNumber(), sendCount(info.getShippingNoteNumber()) + 1);
                    // Every accepted note gets the fixed INTERVAL here; with the SDK the interval
                    // is the one the platform answers with.
                    info.setInterval(INTERVAL);
                    list.add(info);
                }
            }
        }
        String[] f = failure;
        main.post(() -> {
            if (f == null) l.onSuccess(list);
            else l.onFailure(f[0], f[1], Collections.emptyList());
        });
    }

    /** Moves each note from `from` (any state when null) to `to`. */
    private static void change(ShippingNoteInfo[] infos, String from, String to, String vehicleNumber,
                               OnResultListener l) {
        List<ShippingNoteInfo> list = new ArrayList<>();
        String[] failure = null;
        synchronized (LocationOpenApi.class) {
            if (!authed) {
                failure = new String[]{"100002", "未认证"};
            } else {
                for (ShippingNoteInfo info : infos) {
                    String state = states.get(info.getShippingNoteNumber());
                    if (from != null && !from.equals(state) || from == null && STOPPED.equals(state)) {
                        failure = new String[]{"100004", "运单状态不符:" + info.getShippingNoteNumber()};
                        break;
                    }
                }
            }
            if (failure == null) {
                for (ShippingNoteInfo info : infos) {
                    states.put(info.getShippingNoteNumber(), to);
                    notes.put(info.getShippingNoteNumber(), info);
                    info.setInterval(INTERVAL);
                    list.add(info);
                }
                if (STARTED.equals(to)) {
                    for (ShippingNoteInfo other : notes.values()) {
                        if (!list.contains(other) && STARTED.equals(states.get(other.getShippingNoteNumber()))
                                && vehicleNumber != null && vehicleNumber.equals(other.getVehicleNumber())) {
                            list.add(other);
                        }
                    }
                }
            }
        }
        String[] f = failure;
        main.post(() -> {
            if (f == null) l.onSuccess(list);
            else l.onFailure(f[0], f[1]);
        });
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
