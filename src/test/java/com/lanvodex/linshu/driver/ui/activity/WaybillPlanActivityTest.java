/*
 * Walks from MainActivity into WaybillPlanActivity and on to TakeOrderActivity under Robolectric.
 * planFromMain registers a vehicle, opens Main and types a plan number with spaces around it into
 * Main's dialog. It returns the started intent carrying the trimmed id, then grants location
 * permissions. deviceAt feeds a simulated GPS fix, and tapTakeOrder keeps advancing the main
 * looper and tapping until a screen is started. One test takes an order in range and checks the
 * backend record and Main's list; the other stands far away and expects the distance toast with no
 * screen started.
 */
package com.lanvodex.linshu.driver.ui.activity;

import static com.lanvodex.linshu.driver.BackendRule.waitFor;
import static com.lanvodex.linshu.driver.BackendRule.waitMovingClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanvodex.linshu.driver.BackendRule;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.Backend;

/** From Main: the plan number, the plan, the range check and taking the order. */
@RunWith(RobolectricTestRunner.class)
public class WaybillPlanActivityTest {

    /**
     * A separate driver account. Its backend record receives the vehicle and, after the order is
     * taken, the new waybill.
     */
    private static final String PHONE = "13900139004";

    @Rule
    public BackendRule rule = new BackendRule();

    /** Main with a certified vehicle; the plan number typed into its entry opens the plan screen. */
    private Intent planFromMain(MainActivity[] mainOut) {
        // logIn returns the intent that Main is then started with.
        Intent main = rule.logIn(PHONE);
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("vehicleNum", "鲁A12345");
        vehicle.addProperty("vehicleType", "重型厢式货车");
        vehicle.addProperty("vehicleLoad", 30);
        vehicle.addProperty("authStatus", 2);
        // The vehicle is added before Main starts, so Main's load can store it under "vheicleList"
        // in SPUtils, which the wait below checks.
        rule.backend.driver(PHONE).vehicles.add(vehicle);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        mainOut[0] = activity;
        // Main loads vehicles asynchronously, so the plan button is tapped only once the plate
        // appears in the cache.
        waitFor(() -> ((String) SPUtils.get("vheicleList", "")).contains("鲁A12345"));

        activity.findViewById(R.id.btn_plan_no).performClick();
        // Idling the main looper lets the dialog show before it is fetched as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's input is found by a depth-first search of its decor view.
        EditText input = findEditText(dialog.getWindow().getDecorView());
        // The spaces around the number check that the extra carries "1001" trimmed.
        input.setText(" 1001 ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent plan = shadowOf(activity).getNextStartedActivity();
        assertEquals(WaybillPlanActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("1001", plan.getStringExtra("waybillPlanId"));
        // Granted after Main's flow and before the plan screen starts, so the take-order path can
        // read location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return plan;
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null when the tree has
     * none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The device reports a GPS fix (WGS-84). */
    private static void deviceAt(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(10);
        // The fix is stamped with the current time and an accuracy of 10.
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The fix goes through the shadowed LocationManager, so the screen receives it like a
        // device location.
        shadowOf(manager).simulateLocation(location);
    }

    private static WaybillPlanActivity open(Intent plan) {
        WaybillPlanActivity activity = Robolectric.buildActivity(WaybillPlanActivity.class, plan).setup().get();
        // The plan is loaded asynchronously; the screen is ready once goods_name shows the plan's
        // goods.
        waitFor(() -> "水泥".equals(((TextView) activity.findViewById(R.id.goods_name)).getText().toString()));
        return activity;
    }

    /** Taps "take order" until the screen does more than show a message. */
    private static Intent tapTakeOrder(WaybillPlanActivity activity) {
        // A one-element array lets the lambda hand the started intent back out.
        Intent[] started = new Intent[1];
        waitFor(() -> {
            // Each round moves the main looper on by one second so pending location and network
            // callbacks run before the next tap. A tap that only toasts starts nothing, so the
            // loop goes on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            activity.findViewById(R.id.btn_take_order).performClick();
            started[0] = shadowOf(activity).getNextStartedActivity();
            return started[0] != null;
        });
        return started[0];
    }

    @Test
    public void aPlanNumberFromMainTakesAnOrderInRangeAndTheListShowsIt() {
        MainActivity[] main = new MainActivity[1];
        WaybillPlanActivity plan = open(planFromMain(main));
        assertEquals("山东省 济南市 历下区 经十路88号物流园", ((TextView) plan.findViewById(R.id.orgin_address)).getText().toString());
        assertEquals("300吨", ((TextView) plan.findViewById(R.id.goods_amount)).getText().toString());
        // With no fix yet, a tap only toasts that the location is being fetched.
        plan.findViewById(R.id.btn_take_order).performClick();
        assertTrue(ShadowToast.showedToast("请稍后，正在获取地理位置信息"));

        // A fix that this test treats as within range of the loading address.
        deviceAt(36.6650, 117.0710);
        Intent takeOrder = tapTakeOrder(plan);
        assertEquals(TakeOrderActivity.class.getName(), takeOrder.getComponent().getClassName());

        TakeOrderActivity form = Robolectric.buildActivity(TakeOrderActivity.class, takeOrder).setup().get();
        View root = form.getWindow().getDecorView();
        // Both weight fields are filled with 30 before submitting the form.
        BackendRule.type(root, R.id.ed_goods_weight, "30");
        BackendRule.type(root, R.id.ed_estimated_weight, "30");
        form.findViewById(R.id.btn_take_order).performClick();
        // The form finishes once the backend accepts it. The driver's record then holds exactly
        // one waybill, carrying the plate cached from Main.
        waitFor(form::isFinishing);
        Backend.DriverRecord record = rule.backend.driver(PHONE);
        assertEquals(1, record.waybills.size());
        assertEquals("鲁A12345", record.waybills.get(0).getAsJsonObject().get("vehicleNum").getAsString());

        // When result 2001 is returned to the plan screen, it finishes with that same result code.
        shadowOf(plan).receiveResult(takeOrder, 2001, null);
        assertTrue(plan.isFinishing());
        assertEquals(2001, shadowOf(plan).getResultCode());

        // the waybill tab refreshed on the new order
        RecyclerView list = main[0].findViewById(R.id.waybill_recyclerview);
        // Polled with waitMovingClock instead of waitFor until Main's list shows exactly one item.
        waitMovingClock(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void outOfRangeTheServersDistanceIsShown() {
        WaybillPlanActivity plan = open(planFromMain(new MainActivity[1]));
        // A fix far from the loading address.
        deviceAt(36.0671, 120.3826);
        // The tap is repeated until the latest toast starts with the out-of-range message, since
        // earlier taps may still toast only the location wait. Only the prefix is matched.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            plan.findViewById(R.id.btn_take_order).performClick();
            String toast = ShadowToast.getTextOfLatestToast();
            return toast != null && toast.startsWith("您不在装货地5.0公里范围内");
        });
        // When out of range, no screen is started.
        assertNull(shadowOf(plan).getNextStartedActivity());
    }
}
