/*
 * Covers WaybillLoadAmountActivity and WaybillUnloadAmountActivity and the track reporting between
 * them. The tests check the platform state held by LocationOpenApi, started and stopped services,
 * the next AlarmManager alarm and SPUtils caches. Before each test, Main starts as it does after
 * login so that area names are cached under "citysData"; then the driver record is fetched and
 * location is granted. Tests add the JSON built by waybill to the driver's waybills and pass a
 * Gson-converted Waybill to the screen, then assert on that same JsonObject after submit.
 * startTrack recreates the state that loading leaves, so the unloading tests begin mid-trip.
 */
package com.lanvodex.linshu.driver.ui.activity;

import static com.lanvodex.linshu.driver.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.lanvodex.linshu.driver.BackendRule;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.data.entity.Waybill;
import com.lanvodex.linshu.driver.ui.service.LocationService;
import com.lanvodex.linshu.driver.ui.service.UploadWaybillService;
import com.lanvodex.linshu.driver.utils.SPUtils;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import standin.Backend;

/** Loading and unloading a waybill and the track reporting of the trip between. */
@RunWith(RobolectricTestRunner.class)
public class WaybillTripTest {

    /**
     * The same driver account as the details test.
     */
    static final String PHONE = "13900139001";

    @Rule
    public BackendRule rule = new BackendRule();

    /**
     * Fetched after Main starts. Tests append their waybills to it so the backend can find them on
     * submit.
     */
    Backend.DriverRecord record;
    Application app;

    /** Main as the login screen starts it, which caches the area names; location granted. */
    @Before
    public void startMain() {
        app = RuntimeEnvironment.getApplication();
        // Reset before each test, so states checked later, such as null for a code never started,
        // come only from this test.
        LocationOpenApi.reset();
        Robolectric.buildActivity(MainActivity.class, rule.logIn(PHONE)).setup();
        // Main caches area names asynchronously. The load test's location text is built from
        // names, so this wait must finish first.
        waitFor(() -> SPUtils.get("citysData", null) != null);
        record = rule.backend.driver(PHONE);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** A waybill from 济南 历下区 to 南京 玄武区, kept by the backend. */
    public static JsonObject waybill(long id, int status) {
        JsonObject w = new JsonObject();
        w.addProperty("waybillId", id);
        // For example, id 21 gives "YD0021" and id 20 gives "YD0020".
        w.addProperty("waybillCode", "YD00" + id);
        w.addProperty("waybillStatus", status);
        w.addProperty("vehicleNum", "鲁A12345");
        w.addProperty("driverName", "张三");
        w.addProperty("pricingWay", 2);
        w.addProperty("sendProvince", "370000");
        w.addProperty("sendCity", "370100");
        w.addProperty("sendCounty", "370102");
        w.addProperty("sendAddress", "经十路1号");
        w.addProperty("sendLng", "117.02");
        w.addProperty("sendLat", "36.66");
        w.addProperty("receiveProvince", "320000");
        w.addProperty("receiveCity", "320100");
        w.addProperty("receiveCounty", "320102");
        w.addProperty("receiveAddress", "中山路2号");
        w.addProperty("receiveLng", "118.80");
        w.addProperty("receiveLat", "32.06");
        JsonObject item = new JsonObject();
        item.addProperty("goodsName", "钢材");
        item.addProperty("goodsNum", 30);
        JsonArray items = new JsonArray();
        items.add(item);
        w.add("waybillItemsList", items);
        return w;
    }

    /** The screen as WaybillFragment's load or unload button opens it. */
    <T extends android.app.Activity> T open(Class<T> screen, JsonObject waybill) {
        // The screen gets a whole Waybill through Gson under the "waybill" extra, not an id.
        Intent intent = new Intent(app, screen).putExtra("waybill", new Gson().fromJson(waybill, Waybill.class));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the add tile and picks one image, which is uploaded to object storage. */
    static void pickImage(android.app.Activity screen) throws Exception {
        RecyclerView list = screen.findViewById(R.id.ry_im_elec);
        int before = list.getAdapter().getItemCount();
        // A spec of 0 is UNSPECIFIED for both sides. A 1000 by 1000 layout then creates holders,
        // and the add tile is the last row, at before - 1.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(before - 1).itemView.performClick();
        // A real temporary file, whose bytes are uploaded to object storage.
        File image = File.createTempFile("slip", ".png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(image.getPath());
        // Calls the picker's static result listener directly, as if the user had chosen this file.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // Done when the grid gains a row or when any row is deletable (getNonDelete false). This
        // covers an upload that changes a row without changing the count.
        waitFor(() -> list.getAdapter().getItemCount() > before
                || ((com.lanvodex.linshu.driver.ui.adapter.UploadImageAdapter) list.getAdapter()).getData().stream()
                .filter(r -> !r.getNonDelete()).count() > 0);
    }

    static void click(android.app.Activity screen, int id) {
        // Idling before the tap runs work already posted. Idling after runs what the tap posted,
        // so a toast can be read right away.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    public static void fix(double lat, double lng) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        // Stamped with the current wall time and elapsed realtime.
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(l);
        // Idling delivers the fix to listeners before returning.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The shadow of the application's AlarmManager, used to peek at the next scheduled alarm.
     */
    public static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void loadingKeepsAmountAndSlipThenStartsTheTrackTheServiceAndTheAlarm() throws Exception {
        // an earlier trip of this vehicle whose stop failed still runs on the platform
        startTrack(app, waybill(20, 4));
        // Caches the earlier note under "stopFailCache". The wait below needs YD0020 to reach
        // STOPPED, so loading must stop that earlier track.
        SPUtils.putObject("stopFailCache", LocationOpenApi.note("YD0020"));
        JsonObject stored = waybill(21, 1);
        record.waybills.add(stored);
        WaybillLoadAmountActivity screen = open(WaybillLoadAmountActivity.class, stored);
        // Opening the load screen starts LocationService at once, before any input.
        assertEquals(LocationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // 5 lies within the accepted range of 1 to 99.
        BackendRule.type(screen.getWindow().getDecorView(), R.id.at_text_amount, "5");
        pickImage(screen);
        click(screen, R.id.btn_load_amount);
        // Both conditions are needed: the screen finished, and the earlier trip stopped.
        waitFor(() -> screen.isFinishing() && LocationOpenApi.STOPPED.equals(LocationOpenApi.state("YD0020")));

        assertEquals(1002, shadowOf(screen).getResultCode());
        // Status goes from 1 to 4. loadAmount 5 is written onto the first item, and the slip URL
        // is stored first under the storage prefix.
        assertEquals(4, stored.get("waybillStatus").getAsInt());
        assertEquals(5.0, stored.getAsJsonArray("waybillItemsList").get(0).getAsJsonObject().get("loadAmount").getAsDouble(), 0);
        String slip = stored.getAsJsonArray("electronicalReceiptList").get(0).getAsString();
        assertTrue(slip, slip.startsWith(rule.backend.storage.urlPrefix()));

        ShippingNoteInfo note = LocationOpenApi.note("YD0021");
        assertEquals(LocationOpenApi.STARTED, LocationOpenApi.state("YD0021"));
        // The start text joins province, city and county names and the address with no spaces. The
        // county code 370102 is kept as the subdivision code.
        assertEquals("山东省济南市历下区经十路1号", note.getStartLocationText());
        assertEquals("江苏省南京市玄武区中山路2号", note.getEndLocationText());
        assertEquals("370102", note.getStartCountrySubdivisionCode());
        // GCJ-02 to WGS-84 moves a point near 济南 a few hundred metres south-west
        assertTrue(note.getStartLatitude() < 36.66 && note.getStartLatitude() > 36.65);
        assertTrue(note.getStartLongitude() < 117.02 && note.getStartLongitude() > 117.0);

        // The next alarm starts UploadWaybillService exactly one LocationOpenApi.INTERVAL after
        // now. The started waybill is cached under "uploadWaybillList".
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertEquals(UploadWaybillService.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(LocationOpenApi.INTERVAL, alarm.triggerAtTime - SystemClock.elapsedRealtime());
        assertEquals("YD0021", SPUtils.getObject("uploadWaybillList", Waybill.class).getWaybillCode());
    }

    @Test
    public void loadingNeedsAnAmountFrom1To99AndASlip() throws Exception {
        JsonObject stored = waybill(22, 1);
        record.waybills.add(stored);
        WaybillLoadAmountActivity screen = open(WaybillLoadAmountActivity.class, stored);
        View root = screen.getWindow().getDecorView();

        // Each failed tap only toasts and leaves the screen open; an empty field and "." both
        // count as no amount.
        click(screen, R.id.btn_load_amount);
        assertEquals("请输入装车数量", ShadowToast.getTextOfLatestToast());
        BackendRule.type(root, R.id.at_text_amount, ".");
        click(screen, R.id.btn_load_amount);
        assertEquals("请输入装车数量", ShadowToast.getTextOfLatestToast());
        // 0.5 falls below 1 and 100 falls above 99, so both are rejected with the range message.
        for (String amount : new String[]{"0.5", "100"}) {
            BackendRule.type(root, R.id.at_text_amount, amount);
            click(screen, R.id.btn_load_amount);
            assertEquals("装车数量需大于等于1且小于等于99", ShadowToast.getTextOfLatestToast());
        }
        // 99 passes the range check, so only the missing slip is reported.
        BackendRule.type(root, R.id.at_text_amount, "99");
        click(screen, R.id.btn_load_amount);
        assertEquals("请上传装车单", ShadowToast.getTextOfLatestToast());
        // Nothing reached the backend or the platform: the status is still 1, and YD0022 has no
        // track state.
        assertEquals(1, stored.get("waybillStatus").getAsInt());
        assertNull(LocationOpenApi.state("YD0022"));
    }

    @Test
    public void unloadingNeedsANewReceiptThenStopsTheTrackTheServiceAndTheAlarm() throws Exception {
        JsonObject stored = waybill(23, 4);
        JsonArray slips = new JsonArray();
        // The loading slip is already stored under the storage prefix before unloading starts.
        slips.add(rule.backend.storage.urlPrefix() + "elec_receipt/slip.png");
        stored.add("electronicalReceiptList", slips);
        record.waybills.add(stored);
        // the trip as loading left it
        startTrack(app, stored);
        // startTrack leaves a scheduled alarm, which unloading must cancel.
        assertNotNull(alarms().peekNextScheduledAlarm());

        WaybillUnloadAmountActivity screen = open(WaybillUnloadAmountActivity.class, stored);
        // The fix at 36.0, 117.5 becomes the note's end point.
        fix(36.0, 117.5);
        View root = screen.getWindow().getDecorView();
        click(screen, R.id.btn_unload_amount);
        assertEquals("请输入卸货数量", ShadowToast.getTextOfLatestToast());
        BackendRule.type(root, R.id.at_text_unload_amount, ".");
        click(screen, R.id.btn_unload_amount);
        assertEquals("请输入卸货数量", ShadowToast.getTextOfLatestToast());
        BackendRule.type(root, R.id.at_text_unload_amount, "100");
        click(screen, R.id.btn_unload_amount);
        assertEquals("卸货数量需大于等于1且小于等于99", ShadowToast.getTextOfLatestToast());
        // the loading slip already on the waybill is no signed receipt
        BackendRule.type(root, R.id.at_text_unload_amount, "28");
        // An amount of 28 passes the range check, so only the receipt is still missing.
        click(screen, R.id.btn_unload_amount);
        assertEquals("请上传签收单", ShadowToast.getTextOfLatestToast());

        // The newly picked image is the signed receipt. The stored list then holds the loading
        // slip and this receipt, two entries.
        pickImage(screen);
        click(screen, R.id.btn_unload_amount);
        // Done only when the screen has finished, YD0023 has stopped and the uploadWaybillList
        // cache is cleared.
        waitFor(() -> screen.isFinishing() && LocationOpenApi.STOPPED.equals(LocationOpenApi.state("YD0023"))
                && SPUtils.get("uploadWaybillList", null) == null);

        assertEquals(1002, shadowOf(screen).getResultCode());
        // Status moves from 4 to 5, and receiptAmount 28 is written onto the first item.
        assertEquals(5, stored.get("waybillStatus").getAsInt());
        assertEquals(28.0, stored.getAsJsonArray("waybillItemsList").get(0).getAsJsonObject().get("receiptAmount").getAsDouble(), 0);
        assertEquals(2, stored.getAsJsonArray("electronicalReceiptList").size());
        // the end point is where the device was, back in WGS-84
        assertEquals(36.0, LocationOpenApi.note("YD0023").getEndLatitude(), 0.0001);
        // LocationService is stopped and no alarm remains scheduled.
        assertEquals(LocationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertNull(alarms().peekNextScheduledAlarm());
    }

    @Test
    public void unloadingWithoutAFixEndsTheTrackAtTheReceivePoint() throws Exception {
        JsonObject stored = waybill(24, 4);
        record.waybills.add(stored);
        startTrack(app, stored);
        WaybillUnloadAmountActivity screen = open(WaybillUnloadAmountActivity.class, stored);
        // No fix is simulated here, so the end point falls back to the receive latitude 32.06,
        // checked to within 0.01 after conversion.
        BackendRule.type(screen.getWindow().getDecorView(), R.id.at_text_unload_amount, "28");
        pickImage(screen);
        click(screen, R.id.btn_unload_amount);
        waitFor(() -> screen.isFinishing() && LocationOpenApi.STOPPED.equals(LocationOpenApi.state("YD0024")));
        // 南京's receive point, back in WGS-84
        assertEquals(32.06, LocationOpenApi.note("YD0024").getEndLatitude(), 0.01);
    }

    /** What loading leaves: the platform track started, the waybill cached, the alarm set. */
    public static void startTrack(Context app, JsonObject stored) {
        // The backend's JSON becomes a Waybill, whose code and plate fill the single note.
        Waybill waybill = new Gson().fromJson(stored, Waybill.class);
        ShippingNoteInfo note = new ShippingNoteInfo();
        note.setShippingNoteNumber(waybill.getWaybillCode());
        note.setVehicleNumber(waybill.getVehicleNum());
        // authAndStart starts the platform track for the one note. Its callback sets the static
        // repeatAlarm flag and then schedules an exact alarm for UploadWaybillService 150000 ms
        // ahead.
        com.lanvodex.linshu.driver.utils.UploadLocationUtils.authAndStart(app, waybill, new ShippingNoteInfo[]{note}, () -> {
            com.lanvodex.linshu.driver.utils.AlarmManagerUtils.repeatAlarm = true;
            com.lanvodex.linshu.driver.utils.AlarmManagerUtils.setExactServiceAlarm(app, new Intent(app, UploadWaybillService.class), 150000L);
        });
        // The callback may run later, so the helper returns only once an alarm is scheduled.
        waitFor(() -> alarms().peekNextScheduledAlarm() != null);
    }
}
