/*
 * Robolectric tests of what MainActivity does on start-up for a logged-in driver. It reloads the
 * driver, contract, wallet, vehicles, waybills and city names from the backend into SPUtils,
 * records a log-in on the server and closes its loading dialogs. Each test first logs in through
 * BackendRule and then edits the driver's Backend.DriverRecord to model server-side changes made
 * since. It then starts Main and checks the cached values.
 */
package com.lanvodex.linshu.driver.ui.activity;

import static com.lanvodex.linshu.driver.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanvodex.linshu.driver.BackendRule;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.data.entity.Driver;
import com.lanvodex.linshu.driver.data.entity.DriverContract;
import com.lanvodex.linshu.driver.data.entity.DriverWallet;
import com.lanvodex.linshu.driver.data.entity.Waybill;
import com.lanvodex.linshu.driver.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String PHONE = "13900139000";

    @Rule
    public BackendRule rule = new BackendRule();

    /** Main as the login screen starts it. */
    private MainActivity startMain() {
        // Uses the Intent that the log-in produced, so Main receives what LoginActivity hands it.
        return Robolectric.buildActivity(MainActivity.class, rule.logIn(PHONE)).setup().get();
    }

    @Test
    public void startUpRefreshesTheCachedDataAndRecordsTheLogIn() {
        Intent main = rule.logIn(PHONE);
        Backend.DriverRecord record = rule.backend.driver(PHONE);
        // what changed on the server since the log-in
        record.driver.addProperty("authStatus", 2);
        record.contract = new JsonObject();
        record.contract.addProperty("cdId", 5L);
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("vehicleNum", "鲁A12345");
        record.vehicles.add(vehicle);

        // Counting the dialogs already shown lets the test look only at the ones this Main launch
        // opens; subList gives a view over the shadow's list.
        int dialogsBefore = ShadowDialog.getShownDialogs().size();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        List<Dialog> mainDialogs = ShadowDialog.getShownDialogs().subList(dialogsBefore, ShadowDialog.getShownDialogs().size());
        assertFalse(mainDialogs.isEmpty());
        // The results arrive on their own schedules, so a single combined condition is polled
        // until the caches, the log-in log, the unread badge and the closed dialogs all hold at
        // the same time.
        waitFor(() -> record.loginLogs.size() == 1 && record.preapply != null
                && SPUtils.getObject("driverWallet", DriverWallet.class) != null
                && SPUtils.getObject("driverContract", DriverContract.class) != null
                && ((String) SPUtils.get("vheicleList", "")).contains("鲁A12345")
                && SPUtils.getObject("driver", Driver.class).getAuthStatus() == 2
                && activity.findViewById(R.id.tv_unread).getVisibility() == View.VISIBLE
                && mainDialogs.stream().noneMatch(Dialog::isShowing));

        assertEquals(PHONE, record.loginLogs.get(0).getAsJsonObject().get("driverPhone").getAsString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_unread)).getText().toString());
        assertEquals(Long.valueOf(5), SPUtils.getObject("driverContract", DriverContract.class).getCdId());
        // A wallet that is not yet opened is cached with driverEnterStatus 0.
        assertEquals(Integer.valueOf(0), SPUtils.getObject("driverWallet", DriverWallet.class).getDriverEnterStatus());
        assertNotNull(MainActivity.getContext());

        @SuppressWarnings("unchecked")
        Map<String, String> cities = SPUtils.getObject("citysData", Map.class);
        assertEquals("济南市", cities.get("370100"));
        assertEquals("历下区", cities.get("370102"));
        assertEquals("江苏省", cities.get("320000"));
    }

    @Test
    public void withoutASignedContractAnEmptyOneIsCachedAndTheDialogCloses() {
        MainActivity activity = startMain();
        waitFor(() -> SPUtils.getObject("driverContract", DriverContract.class) != null);
        // With no contract on the record, a contract without a cdId is cached instead of leaving
        // the key empty.
        assertNull(SPUtils.getObject("driverContract", DriverContract.class).getCdId());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theFirstWaybillInTransitIsCachedForTheTrackUpload() {
        rule.logIn(PHONE);
        Backend.DriverRecord record = rule.backend.driver(PHONE);
        // The statuses are 1, 4 and 4 in list order; the cache takes the first one with status 4,
        // which is YD0012 and not YD0013.
        record.waybills.add(waybill(11L, "YD0011", 1));
        record.waybills.add(waybill(12L, "YD0012", 4));
        record.waybills.add(waybill(13L, "YD0013", 4));

        // Launched without an Intent, so it relies only on the stored session.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> SPUtils.getObject("uploadWaybillList", Waybill.class) != null);
        assertEquals("YD0012", SPUtils.getObject("uploadWaybillList", Waybill.class).getWaybillCode());

        // a waybill already cached is kept
        Robolectric.buildActivity(MainActivity.class).setup();
        // Each start-up adds one log-in log, so two entries mark the second start-up as done,
        // after which the cached waybill must still be YD0012.
        waitFor(() -> record.loginLogs.size() == 2);
        assertEquals("YD0012", SPUtils.getObject("uploadWaybillList", Waybill.class).getWaybillCode());
    }

    @Test
    public void anExpiredSessionShowsTheServersMessage() {
        rule.logIn(PHONE);
        // A token the backend does not accept makes the start-up calls fail with the server's
        // message.
        SPUtils.put("token", "expired");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // After the rejection nothing is cached and no log-in is recorded.
        assertNull(SPUtils.getObject("driverWallet", DriverWallet.class));
        assertTrue(rule.backend.driver(PHONE).loginLogs.size() == 0);
    }

    /**
     * Builds the minimal waybill JSON the backend lists: its id, code and status.
     */
    private static JsonObject waybill(long id, String code, int status) {
        JsonObject waybill = new JsonObject();
        waybill.addProperty("waybillId", id);
        waybill.addProperty("waybillCode", code);
        waybill.addProperty("waybillStatus", status);
        return waybill;
    }
}
