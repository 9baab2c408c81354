package com.lanvodex.linshu.driver.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

/**
 * 闹钟工具: one exact alarm that starts a service once after an interval. The service re-arms it
 * while repeatAlarm is set; cancelServiceAlarm ends both.
 */
public class AlarmManagerUtils {

    /** Whether the started service should arm the alarm again. */
    public static boolean repeatAlarm;

    /**
     * Kept so that cancelServiceAlarm can reach AlarmManager without being given a context.
     */
    private static Context appContext;
    private static PendingIntent pendingIntent;

    public static void setExactServiceAlarm(Context context, Intent intent, long intervalMillis) {
        appContext = context.getApplicationContext();
        AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        // Request code 0 and FLAG_UPDATE_CURRENT: each call yields the same PendingIntent, so a
        // new alarm replaces the previous one instead of adding a second.
        pendingIntent = PendingIntent.getService(appContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Elapsed realtime, so clock changes do not move it; it keeps counting through sleep.
        long triggerAt = SystemClock.elapsedRealtime() + intervalMillis;
        // From Android 12, exact alarms need permission. Without it, an inexact alarm is set
        // instead and may fire late.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, pendingIntent);
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, pendingIntent);
        }
    }

    public static void cancelServiceAlarm() {
        // Cleared first so a service run that is already starting does not arm the alarm again.
        repeatAlarm = false;
        if (pendingIntent != null) {
            ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
            pendingIntent = null;
        }
    }
}
