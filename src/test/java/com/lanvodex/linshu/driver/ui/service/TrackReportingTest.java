/*
 * Drives the trip's background reporting under Robolectric against a fake backend and the
 * LocationOpenApi stub. Before each test a logged-in MainActivity is set up and location
 * permission is granted. The tests feed device fixes to LocationService and start
 * UploadWaybillService as its alarm would. They also push pause, restart and cancel through
 * UploadLocationUtils.transfer, then check the backend's points and restarts, the stub's note
 * states and counts, and the alarms. waitFor covers the answers the stub posts to the main looper.
 */
package com.lanvodex.linshu.driver.ui.service;

import static com.lanvodex.linshu.driver.BackendRule.waitFor;
import static com.lanvodex.linshu.driver.ui.activity.WaybillTripTest.alarms;
import static com.lanvodex.linshu.driver.ui.activity.WaybillTripTest.fix;
import static com.lanvodex.linshu.driver.ui.activity.WaybillTripTest.startTrack;
import static com.lanvodex.linshu.driver.ui.activity.WaybillTripTest.waybill;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.SystemClock;

import com.google.gson.JsonObject;
import com.hdgq.locationlib.LocationOpenApi;
import com.lanvodex.linshu.driver.BackendRule;
import com.lanvodex.linshu.driver.data.entity.Waybill;
import com.lanvodex.linshu.driver.ui.activity.MainActivity;
import com.lanvodex.linshu.driver.utils.SPUtils;
import com.lanvodex.linshu.driver.utils.UploadLocationUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.HashMap;
import java.util.Map;

import standin.Backend;

/** The trip's background reporting: points, platform sends, pushed changes. */
@RunWith(RobolectricTestRunner.class)
public class TrackReportingTest {

    /**
     * Account the setup logs in with; each uploaded point must carry it back as entity_name.
     */
    private static final String PHONE = "13900139002";

    @Rule
    public BackendRule rule = new BackendRule();

    private Backend.DriverRecord record;
    private Application app;

    @Before
    public void startMain() {
        app = RuntimeEnvironment.getApplication();
        // The stub keeps states, notes and counters in static fields, so without this reset one
        // test's started notes and counts would leak into the next.
        LocationOpenApi.reset();
        Intent main = rule.logIn(PHONE);
        record = rule.backend.driver(PHONE);
        record.waybills.add(waybill(31, 4));
        Robolectric.buildActivity(MainActivity.class, main).setup();
        // Main's own in-transit query caches the waybill
        waitFor(() -> SPUtils.get("citysData", null) != null && SPUtils.get("uploadWaybillList", null) != null);
        // Granted before the services run; the LocationClient stub swallows a SecurityException
        // from requestLocationUpdates and would then deliver no fixes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void locationServiceUploadsEachFixWhileInTheForeground() {
        ServiceController<LocationService> controller = Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals("notify_location_id", notification.getChannelId());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        fix(36.0, 117.0);
        waitFor(() -> rule.backend.trips.points.size() == 1);
        JsonObject point = rule.backend.trips.points.get(0);
        assertEquals(PHONE, point.get("entity_name").getAsString());
        assertEquals("gcj02", point.get("coord_type_input").getAsString());
        // sent in GCJ-02, north-east of the device's WGS-84 fix
        assertTrue(point.get("latitude").getAsDouble() > 36.0 && point.get("latitude").getAsDouble() < 36.01);
        // loc_time is in seconds, so it is compared with the clock divided by 1000, allowing a
        // minute of slack.
        assertTrue(Math.abs(point.get("loc_time").getAsLong() - System.currentTimeMillis() / 1000) < 60);
        // logged out, a minute on: the fix is not reported
        SPUtils.remove("driver");
        SystemClock.sleep(60_000);
        fix(36.1, 117.1);
        assertEquals(1, rule.backend.trips.points.size());

        controller.destroy();
        assertTrue(shadowOf(controller.get()).isForegroundStopped());
    }

    @Test
    public void theAlarmSendsTheCachedWaybillReauthsAfterAnHourAndRearms() {
        startTrack(app, waybill(31, 4));
        // The alarm startTrack armed; the saved intent of its PendingIntent is replayed below to
        // start UploadWaybillService as the alarm would.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        // 3,700,000 ms is 100 s past an hour (3,600,000 ms), so the stored authorization is over
        // an hour old and the service should auth again.
        long hourAgo = System.currentTimeMillis() - 3_700_000L;
        SPUtils.put("authValidity", hourAgo);
        int auths = LocationOpenApi.authCount();

        Robolectric.buildService(UploadWaybillService.class, shadowOf(alarm.operation).getSavedIntent()).create().startCommand(0, 1);
        // Waits for both the single send and the re-armed alarm, since the stub only reports
        // results by posting to the main looper.
        waitFor(() -> LocationOpenApi.sendCount("YD0031") == 1 && alarms().peekNextScheduledAlarm() != null);

        assertEquals(auths + 1, LocationOpenApi.authCount());
        assertTrue((long) SPUtils.get("authValidity", 0L) > hourAgo);
        // The next alarm must fire exactly INTERVAL (120,000 ms) from now on the elapsed-realtime
        // clock, the value the stub sets on each sent note.
        assertEquals(LocationOpenApi.INTERVAL, alarms().peekNextScheduledAlarm().triggerAtTime - SystemClock.elapsedRealtime());
    }

    @Test
    public void withNoCachedWaybillTheAlarmQueriesTheOneInTransit() {
        // Without the cached waybill the service must fetch the in-transit one from the backend
        // and cache it, and that run sends nothing to the platform.
        SPUtils.remove("uploadWaybillList");
        Robolectric.buildService(UploadWaybillService.class).create().startCommand(0, 1);
        waitFor(() -> SPUtils.get("uploadWaybillList", null) != null);
        assertEquals("YD0031", SPUtils.getObject("uploadWaybillList", Waybill.class).getWaybillCode());
        assertEquals(0, LocationOpenApi.sendCount("YD0031"));
    }

    @Test
    public void transferPausesRestartsAndCancelsTheTrack() {
        JsonObject stored = waybill(31, 4);
        startTrack(app, stored);
        Map<String, String> push = new HashMap<>();
        push.put("location", stored.toString());
        push.put("waybillCode", "YD0031");
        push.put("vehicleNum", "鲁A12345");
        push.put("driverName", "张三");
        push.put("remark", "途中暂停");
        push.put("waybillId", "31");

        // Pause comes first because the stub's pause accepts only a note in STARTED, the state
        // startTrack left YD0031 in.
        push.put("type", "pause");
        UploadLocationUtils.transfer(app, push);
        fix(36.3, 117.3);
        waitFor(() -> LocationOpenApi.PAUSED.equals(LocationOpenApi.state("YD0031")) && rule.backend.trips.restarts.size() == 1);
        assertEquals(31, rule.backend.trips.restarts.get(0).get("waybillId").getAsLong());
        assertEquals("山东省济南市历下区经十路1号", LocationOpenApi.note("YD0031").getStartLocationText());
        assertEquals("江苏省南京市玄武区中山路2号", LocationOpenApi.note("YD0031").getEndLocationText());
        assertEquals(36.3, LocationOpenApi.note("YD0031").getEndLatitude(), 0.0001);
        // While paused, the upload alarm is cancelled and the cached waybill removed, so no timed
        // send follows.
        assertNull(alarms().peekNextScheduledAlarm());
        assertNull(SPUtils.get("uploadWaybillList", null));

        // Restart must follow the pause: the stub moves a note to STARTED here only from PAUSED.
        push.put("type", "restart");
        UploadLocationUtils.transfer(app, push);
        fix(36.4, 117.4);
        waitFor(() -> LocationOpenApi.STARTED.equals(LocationOpenApi.state("YD0031")) && alarms().peekNextScheduledAlarm() != null);
        assertEquals(36.4, LocationOpenApi.note("YD0031").getStartLatitude(), 0.0001);
        assertEquals("YD0031", SPUtils.getObject("uploadWaybillList", Waybill.class).getWaybillCode());

        // Cancel clears the alarm inside transfer itself. The stub's stop accepts any state but
        // STOPPED and answers later on the main looper, hence waitFor only for the state.
        push.put("type", "cancel");
        UploadLocationUtils.transfer(app, push);
        assertNull(alarms().peekNextScheduledAlarm());
        waitFor(() -> LocationOpenApi.STOPPED.equals(LocationOpenApi.state("YD0031")));
    }
}
