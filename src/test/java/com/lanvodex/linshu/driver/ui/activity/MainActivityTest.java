package com.lanvodex.linshu.driver.ui.activity;

import static com.lanvodex.linshu.driver.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanvodex.linshu.driver.BackendRule;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.data.entity.DriverContract;
import com.lanvodex.linshu.driver.data.entity.DriverWallet;
import com.lanvodex.linshu.driver.data.entity.Waybill;
import com.lanvodex.linshu.driver.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String PHONE = "13900139000";

    @Rule
    public BackendRule rule = new BackendRule();

    private MainActivity startMain() {
        rule.logIn(PHONE);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startUpRefreshesTheCachedDataAndRecordsTheLogIn() {
        MainActivity activity = startMain();
        Backend.DriverRecord record = rule.backend.driver(PHONE);
        waitFor(() -> record.loginLogs.size() == 1 && record.preapply != null
                && SPUtils.getObject("driverWallet", DriverWallet.class) != null
                && activity.findViewById(R.id.tv_unread).getVisibility() == View.VISIBLE);

        assertEquals(PHONE, record.loginLogs.get(0).getAsJsonObject().get("driverPhone").getAsString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_unread)).getText().toString());
        assertEquals(Integer.valueOf(0), SPUtils.getObject("driverWallet", DriverWallet.class).getDriverEnterStatus());
        assertEquals("[]", SPUtils.get("vheicleList", ""));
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
        assertNull(SPUtils.getObject("driverContract", DriverContract.class).getCdId());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theFirstWaybillInTransitIsCachedForTheTrackUpload() {
        rule.logIn(PHONE);
        Backend.DriverRecord record = rule.backend.driver(PHONE);
        record.waybills.add(waybill(11L, "YD0011", 1));
        record.waybills.add(waybill(12L, "YD0012", 4));
        record.waybills.add(waybill(13L, "YD0013", 4));

        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> SPUtils.getObject("uploadWaybillList", Waybill.class) != null);
        assertEquals("YD0012", SPUtils.getObject("uploadWaybillList", Waybill.class).getWaybillCode());

        // a waybill already cached is kept
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> record.loginLogs.size() == 2);
        assertEquals("YD0012", SPUtils.getObject("uploadWaybillList", Waybill.class).getWaybillCode());
    }

    @Test
    public void anExpiredSessionShowsTheServersMessage() {
        rule.logIn(PHONE);
        SPUtils.put("token", "expired");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(SPUtils.getObject("driverWallet", DriverWallet.class));
        assertTrue(rule.backend.driver(PHONE).loginLogs.size() == 0);
    }

    private static JsonObject waybill(long id, String code, int status) {
        JsonObject waybill = new JsonObject();
        waybill.addProperty("waybillId", id);
        waybill.addProperty("waybillCode", code);
        waybill.addProperty("waybillStatus", status);
        return waybill;
    }
}
