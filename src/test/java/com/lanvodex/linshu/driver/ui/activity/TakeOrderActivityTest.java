/*
 * Robolectric tests of TakeOrderActivity's form: the default vehicle, the goods amount range, the
 * estimate checked against a vehicle's or a trailer's rated load, plate checks and a sent order.
 * Before each test the driver logs in, two vehicles are added to the backend record, and
 * MainActivity is run so the vehicle list is cached. Each test then opens the form for one seeded
 * plan from the backend, and that plan decides which unit rules apply.
 */
package com.lanvodex.linshu.driver.ui.activity;

import static com.lanvodex.linshu.driver.BackendRule.type;
import static com.lanvodex.linshu.driver.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanvodex.linshu.driver.BackendRule;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.data.entity.WaybillPlan;
import com.lanvodex.linshu.driver.utils.SPUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

/** The take-order form's checks and unit rules. */
@RunWith(RobolectricTestRunner.class)
public class TakeOrderActivityTest {

    private static final String PHONE = "13900139002";
    /** the loading point of the seed's plans, "lat,lng" as the plan screen sends it */
    private static final String AT_LOADING_POINT = "36.6663,117.0762";

    @Rule
    public BackendRule rule = new BackendRule();

    /**
     * The logged-in driver's backend record, shared by the set-up and the tests so they can check
     * which waybills were created.
     */
    private Backend.DriverRecord record;

    @Before
    public void driverWithTwoVehicles() {
        Intent main = rule.logIn(PHONE);
        record = rule.backend.driver(PHONE);
        record.vehicles.add(vehicle("鲁A12345", "重型厢式货车", 30, null));
        record.vehicles.add(vehicle("鲁B54321", "重型半挂牵引车", 5, 20.0));
        Robolectric.buildActivity(MainActivity.class, main).setup();
        // Both vehicles must be in the cached vheicleList before any form opens.
        waitFor(() -> ((String) SPUtils.get("vheicleList", "")).contains("鲁B54321"));
    }

    /**
     * trailerLoad may be null, which Gson stores as a JSON null, for vehicles without a trailer.
     */
    private static JsonObject vehicle(String num, String type, double load, Double trailerLoad) {
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("vehicleNum", num);
        vehicle.addProperty("vehicleType", type);
        vehicle.addProperty("vehicleLoad", load);
        vehicle.addProperty("trailerLoad", trailerLoad);
        vehicle.addProperty("authStatus", 2);
        return vehicle;
    }

    private TakeOrderActivity open(String planId) throws Exception {
        // The plan JSON is read back from the backend and turned into the WaybillPlan that the
        // form expects as an extra, alongside the driver's position.
        WaybillPlan plan = new Gson().fromJson(rule.backend.waybills.plan(planId), WaybillPlan.class);
        Intent intent = new Intent().putExtra("waybillPlan", plan).putExtra("longitudeAndLatitude", AT_LOADING_POINT);
        return Robolectric.buildActivity(TakeOrderActivity.class, intent).setup().get();
    }

    private static void submit(TakeOrderActivity activity) {
        activity.findViewById(R.id.btn_take_order).performClick();
        // Validation toasts and the start of the request run through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tonnesMustBeFrom1To99AndAreSentAsTheWeight() throws Exception {
        TakeOrderActivity activity = open("1001");
        View root = activity.getWindow().getDecorView();
        // With no last-used vehicle stored, the form starts on 鲁B54321.
        assertEquals("鲁B54321", ((EditText) activity.findViewById(R.id.ed_vehicle_num)).getText().toString());
        type(root, R.id.ed_estimated_weight, "30");
        type(root, R.id.ed_goods_weight, "120");
        submit(activity);
        // 120 is outside 1 to 99, so the toast names the range and nothing is sent.
        assertTrue(ShadowToast.showedToast("货量需大于等于1且小于等于99"));
        type(root, R.id.ed_goods_weight, ".5");
        submit(activity);
        // ".5" is rejected by clearing the field.
        assertEquals("", ((EditText) activity.findViewById(R.id.ed_goods_weight)).getText().toString());
        assertEquals(0, record.waybills.size());

        type(root, R.id.ed_vehicle_num, "鲁A12345");
        type(root, R.id.ed_goods_weight, "30");
        // A valid 30 on a vehicle whose load is 30 goes through, and the form finishes with result
        // 2001.
        submit(activity);
        waitFor(activity::isFinishing);
        assertEquals(2001, shadowOf(activity).getResultCode());
        JsonObject waybill = record.waybills.get(0).getAsJsonObject();
        assertEquals(1, waybill.get("waybillStatus").getAsInt());
        assertEquals("鲁A12345", waybill.get("vehicleNum").getAsString());
        assertEquals(30.0, waybill.get("goodsWeight").getAsDouble(), 0);
        assertEquals(270.0, rule.backend.waybills.plan("1001").get("remainingAmount").getAsDouble(), 0);
        // The chosen plate is stored as lastTakeOrdersVehicle, the same value the next test sets
        // to preselect a vehicle.
        assertEquals("鲁A12345", SPUtils.get("lastTakeOrdersVehicle", ""));
        // Waybill lists of earlier tests still listen on the static RxBus, and their refresh toasts too
        assertTrue(ShadowToast.showedToast("接单成功"));
    }

    @Test
    public void perTruckTheAmountIsOneAndTheEstimateIsCheckedAgainstTheVehicleLoad() throws Exception {
        SPUtils.put("lastTakeOrdersVehicle", "鲁A12345");
        // Plan 1002 charges per truck: the amount is fixed at 1 and disabled, and an estimated
        // weight is asked for instead.
        TakeOrderActivity activity = open("1002");
        View root = activity.getWindow().getDecorView();
        EditText amount = activity.findViewById(R.id.ed_goods_weight);
        assertEquals("1", amount.getText().toString());
        assertFalse(amount.isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ly_estimated_weight).getVisibility());
        assertEquals("鲁A12345", ((EditText) activity.findViewById(R.id.ed_vehicle_num)).getText().toString());

        // 31 tonnes exceeds the load of 30 for 鲁A12345, so the vehicle-load toast shows.
        type(root, R.id.ed_estimated_weight, "31");
        submit(activity);
        assertTrue(ShadowToast.showedToast("预估吨数不可超过车辆核定载重"));
        assertEquals(0, record.waybills.size());
    }

    @Test
    public void otherUnitsCheckATractorsEstimateAgainstItsTrailerAndThePlateIsValidated() throws Exception {
        TakeOrderActivity activity = open("1003");
        View root = activity.getWindow().getDecorView();
        // The default vehicle 鲁B54321 has a load of 5 and a trailer load of 20. 21 exceeds the
        // trailer load, so the trailer toast shows rather than the vehicle one.
        type(root, R.id.ed_goods_weight, "100");
        type(root, R.id.ed_estimated_weight, "21");
        submit(activity);
        assertTrue(ShadowToast.showedToast("预估吨数不可超过挂车核定载重"));

        type(root, R.id.ed_vehicle_num, "鲁B543");
        submit(activity);
        // A plate too short for the format gets an error on the field without any request.
        assertNotNull(((EditText) activity.findViewById(R.id.ed_vehicle_num)).getError());

        // a plate the server does not know
        type(root, R.id.ed_vehicle_num, "鲁C11111");
        submit(activity);
        waitFor(() -> ShadowToast.showedToast("该车辆不存在，请添加车辆"));
        // The unknown plate ends in a toast; the form stays open and no waybill is created.
        assertFalse(activity.isFinishing());
        assertEquals(0, record.waybills.size());
    }
}
