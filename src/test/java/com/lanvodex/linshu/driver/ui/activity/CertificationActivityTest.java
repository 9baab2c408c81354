/*
 * Walks a logged-in driver through the certification screens against the backend BackendRule
 * starts: identity submission and its validation order, rejected and approved reviews, a truck, a
 * tractor with its trailer, and weight and plate rules. Helpers open child screens from the
 * intents a click leaves behind, feed the photo picker a temporary file through its static result
 * listener, and run the main looper until server replies reach the views. Assertions read both the
 * screens and the JSON records the backend stored, so each test checks what the app sent as well
 * as what it shows.
 */
package com.lanvodex.linshu.driver.ui.activity;

import static com.lanvodex.linshu.driver.BackendRule.type;
import static com.lanvodex.linshu.driver.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanvodex.linshu.driver.BackendRule;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.ui.widget.AuthItemView;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collections;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class CertificationActivityTest {

    private static final String PHONE = "13900139006";
    /**
     * Written straight into server records by tests that need a photo to count as present without
     * going through the picker.
     */
    private static final String IMG = "http://127.0.0.1:1/img/a.png";

    @Rule
    public BackendRule rule = new BackendRule();

    /**
     * Gives each test fresh files to hand the picker; JUnit removes them when the test ends.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The certification screen as the me tab starts it, once its driver has loaded. */
    private CertificationActivity openCertification() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CertificationActivity.class);
        CertificationActivity activity = Robolectric.buildActivity(CertificationActivity.class, intent).setup().get();
        // The status text is filled only once the driver record has come back, so callers can
        // assert on it at once.
        waitFor(() -> !text(activity, R.id.tv_warn_text).isEmpty());
        return activity;
    }

    /** Clicks a view and starts the activity it asked for. */
    private <T extends Activity> T open(Activity from, int id, Class<T> type) {
        click(from, id);
        // Robolectric records a started activity but does not run it, so the intent is taken from
        // the shadow and built by hand; the class check fails early if the click opened some other
        // screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void click(Activity activity, int id) {
        // Idling before runs work still queued from earlier steps so the click hits a settled
        // screen; idling after lets what the click posted, such as a toast or a started screen,
        // happen before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Unlike type, which casts to EditText, this works on any TextView, so it also fills fields
     * that are plain text views on screen.
     */
    private static void set(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /** Taps a photo row, chooses the gallery in the popup if one opens, and picks a file. */
    private void pickPhoto(Activity activity, int row, int shown) throws Exception {
        // PictureSelector ignores a second pick within 800 ms; a driver takes longer than that
        Field lastPick = DoubleUtils.class.getDeclaredField("lastClickTime");
        // Clearing the static timestamp makes every pick count as new, even when picks in one test
        // follow within milliseconds.
        lastPick.setAccessible(true);
        lastPick.setLong(null, 0);
        click(activity, row);
        // Some rows open a popup with a photo choice first and others go straight to the picker,
        // so the popup is used only when one is showing.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            popup.getContentView().findViewById(R.id.tv_pick_photo).performClick();
        }
        // Three bytes give a file that exists and is not empty; the result goes to the picker's
        // static listener directly instead of through a picker screen.
        File photo = folder.newFile();
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        shadowOf(activity).clearNextStartedActivities(); // the picker's own screen has closed
        // The view given by shown becomes visible only after the screen has handled the picked
        // file, which may finish off the main thread.
        waitFor(() -> activity.findViewById(shown).getVisibility() == View.VISIBLE);
    }

    private static void submitAndExpect(Activity activity, int button, String toast) {
        click(activity, button);
        // Only the latest toast is read, so each call checks the first rule that failed after this
        // click.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Waits until the type dictionary reached the screen's type field. */
    private static void waitForTypes(Activity activity, int field) {
        // The filter runs again on each pass because the adapter fills only after the dictionary
        // reply arrives; the query 车 matches every vehicle and trailer type name these tests use.
        ListAdapter adapter = ((AutoCompleteTextView) activity.findViewById(field)).getAdapter();
        waitFor(() -> {
            ((Filterable) adapter).getFilter().filter("车");
            return adapter.getCount() > 0;
        });
    }

    /**
     * Fills the fields every vehicle case needs; energy type, plate colour and vehicle type are
     * set as text, the plate and masses typed.
     */
    private void fillVehicle(VehicleCertificationActivity vehicle, String num, String type, String load, String total) {
        set(vehicle, R.id.tv_vehicle_energy_type, "柴油");
        type(vehicle.getWindow().getDecorView(), R.id.ed_vehicle_num, num);
        set(vehicle, R.id.tv_vehicle_num_color, "黄色");
        set(vehicle, R.id.ed_vehicle_type, type);
        type(vehicle.getWindow().getDecorView(), R.id.ed_vehicle_load, load);
        type(vehicle.getWindow().getDecorView(), R.id.ed_vehicle_total_load, total);
    }

    /**
     * The full identity path: an empty submit fails on the first photo, three photos are picked,
     * fields typed, and the submit finishes the screen with result 1002, which the list screen
     * turns into the under-review status.
     */
    @Test
    public void j13DriverSubmitsIdentityAndTheListShowsItUnderReview() throws Exception {
        rule.logIn(PHONE);
        CertificationActivity certification = openCertification();
        assertEquals("尚未认证", text(certification, R.id.tv_warn_text));
        new AuthItemView(certification); // made in code, with none of its attributes
        DriverCertificationActivity driver = open(certification, R.id.aiv_driver, DriverCertificationActivity.class);

        submitAndExpect(driver, R.id.btn_driver_auth, "请上传身份证正面");
        pickPhoto(driver, R.id.ly_id_card, R.id.iv_id_card);
        pickPhoto(driver, R.id.ly_id_card_back, R.id.iv_id_card_back);
        pickPhoto(driver, R.id.ly_drivers_license, R.id.iv_drivers_license);
        // OCR read nothing: the driver types the fields
        type(driver.getWindow().getDecorView(), R.id.ed_driver_name, "张三");
        type(driver.getWindow().getDecorView(), R.id.ed_driver_idCard, "370102199001011234");
        type(driver.getWindow().getDecorView(), R.id.ed_driver_address, "山东省济南市历下区");
        type(driver.getWindow().getDecorView(), R.id.ed_driving_type, "A2");
        set(driver, R.id.tv_driver_license_validity, "2030-01-15");
        click(driver, R.id.btn_driver_auth);
        waitFor(driver::isFinishing);
        assertEquals(1002, shadowOf(driver).getResultCode());

        JsonObject stored = rule.backend.driver(PHONE).driver;
        // The stored authStatus is 1; the list screen's text for that state is checked at the end.
        assertEquals(1, stored.get("authStatus").getAsInt());
        assertEquals("张三", stored.get("driverName").getAsString());
        // The licence image URL starts with the storage prefix, so the picked file reached object
        // storage rather than being sent as a local path.
        assertTrue(stored.get("driverLicenseImg").getAsString().startsWith(rule.backend.storage.urlPrefix()));

        // Robolectric does not pass results between screens, so the result the driver screen
        // finished with is fed back by hand.
        shadowOf(certification).receiveResult(new Intent(certification, DriverCertificationActivity.class), 1002, null);
        waitFor(() -> text(certification, R.id.tv_warn_text).equals("资料审核中"));
    }

    @Test
    public void driverSubmitChecksRunInOrderAndAuthorityIsNeededOnlyForClassC() {
        rule.logIn(PHONE);
        JsonObject record = rule.backend.driver(PHONE).driver;
        record.addProperty("driverIdcardImg", IMG);
        record.addProperty("driverLicenseImg", IMG);
        // Every photo but the back of the ID card is already on the server, so the first check to
        // fail is that one, and each later check can then be reached in turn.
        DriverCertificationActivity driver = open(openCertification(), R.id.aiv_driver, DriverCertificationActivity.class);
        View root = driver.getWindow().getDecorView();

        // Each submit fixes only the field the previous toast named, which pins down the order of
        // the checks.
        submitAndExpect(driver, R.id.btn_driver_auth, "请上传身份证反面");
        pickPhotoUnchecked(driver);
        submitAndExpect(driver, R.id.btn_driver_auth, "请输入姓名");
        type(root, R.id.ed_driver_name, "张三");
        submitAndExpect(driver, R.id.btn_driver_auth, "请输入身份证号");
        type(root, R.id.ed_driver_idCard, "370102199001011234");
        submitAndExpect(driver, R.id.btn_driver_auth, "请输入身份地址");
        type(root, R.id.ed_driver_address, "济南");
        submitAndExpect(driver, R.id.btn_driver_auth, "请输入准驾车型");
        type(root, R.id.ed_driving_type, "A2");
        submitAndExpect(driver, R.id.btn_driver_auth, "请输入驾照有效期");
        // With A2 the empty validity date is reported; switching to C1 with the date still empty
        // reports the missing issuing authority instead, so for class C the authority is demanded
        // ahead of the date.
        type(root, R.id.ed_driving_type, "C1");
        submitAndExpect(driver, R.id.btn_driver_auth, "请输入发证机关");
        // None of the refused submits finished the screen.
        assertFalse(driver.isFinishing());
    }

    /**
     * Wraps pickPhoto's checked exceptions so the calling test needs no throws clause.
     */
    private void pickPhotoUnchecked(DriverCertificationActivity driver) {
        try {
            pickPhoto(driver, R.id.ly_id_card_back, R.id.iv_id_card_back);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aRejectedReviewShowsItsReasonAndAsksForResubmission() {
        rule.logIn(PHONE);
        // The rejection is set before the list screen opens, so its first load already reads the
        // failed status and the reason.
        rule.backend.certification.rejectDriver(PHONE, "身份证照片模糊");
        CertificationActivity certification = openCertification();
        assertEquals("认证失败，请重新提交", text(certification, R.id.tv_warn_text));
        DriverCertificationActivity driver = open(certification, R.id.aiv_driver, DriverCertificationActivity.class);
        assertEquals("失败原因：身份证照片模糊", text(driver, R.id.tv_audit_info));
        assertEquals("重新提交", text(driver, R.id.btn_driver_auth));
        assertTrue(driver.findViewById(R.id.ed_driver_name).isEnabled());
    }

    @Test
    public void aCertifiedDriverNearLicenceExpiryMayReplaceOnlyTheLicencePhoto() {
        rule.logIn(PHONE);
        JsonObject record = rule.backend.driver(PHONE).driver;
        // Validity three days ahead in epoch milliseconds: 3 * 24 * 3600 * 1000 = 259,200,000 ms
        // past now, set before approval.
        record.addProperty("driverLicenseValidity", System.currentTimeMillis() + 3L * 24 * 3600 * 1000);
        rule.backend.certification.approveDriver(PHONE);
        DriverCertificationActivity driver = open(openCertification(), R.id.aiv_driver, DriverCertificationActivity.class);
        assertFalse(driver.findViewById(R.id.ed_driver_name).isEnabled());
        assertTrue(driver.findViewById(R.id.ed_driving_type).isEnabled());

        // Once approved, the identity fields are locked while the licence class stays editable,
        // and tapping the licence photo row still opens its popup, so that one photo can be
        // replaced.
        click(driver, R.id.ly_drivers_license);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
    }

    /**
     * A light box truck with a total of 4495 kg needs only the driving permit photo; the first
     * submit fails on the owner, then a complete one finishes with 1003.
     */
    @Test
    public void j14TruckIsSubmittedForReviewAndListed() throws Exception {
        rule.logIn(PHONE);
        CertificationActivity certification = openCertification();
        VehicleCertificationActivity vehicle = open(certification, R.id.btn_add_vehicle, VehicleCertificationActivity.class);
        waitForTypes(vehicle, R.id.ed_vehicle_type);
        pickPhoto(vehicle, R.id.ly_vehicle_driving_permit, R.id.iv_permit_img);

        fillVehicle(vehicle, "鲁A12345", "轻型厢式货车", "1495", "4495");
        View root = vehicle.getWindow().getDecorView();
        submitAndExpect(vehicle, R.id.btn_vehicle_auth, "请输入车辆所有人");
        type(root, R.id.ed_vehicle_owner, "张三");
        type(root, R.id.ed_vehicle_nature, "货运");
        type(root, R.id.ed_vehicle_identification_code, "LGAX2A1234567890");
        type(root, R.id.ed_issuing_authority, "济南市公安局交通警察支队");
        set(vehicle, R.id.tv_registration_date, "2020-05-01");
        set(vehicle, R.id.tv_issuing_date, "2020-05-02");
        click(vehicle, R.id.btn_vehicle_auth);
        waitFor(vehicle::isFinishing);
        assertEquals(1003, shadowOf(vehicle).getResultCode());

        JsonObject stored = rule.backend.certification.vehicle(PHONE, "鲁A12345");
        assertEquals(1, stored.get("authStatus").getAsInt());
        // Names entered on screen reach the server as codes: the vehicle type, 黄色 and 柴油 arrive as
        // the codes checked here.
        assertEquals("H32", stored.get("vehicleTypeCode").getAsString());
        assertEquals("2", stored.get("vehicleColorCode").getAsString());
        assertEquals("B", stored.get("energyTypeCode").getAsString());
        // The typed 4495 kg is stored as 4.495, so the app divides by 1000 before sending.
        assertEquals(4.495, stored.get("vehicleTotalLoad").getAsDouble(), 1e-9);

        shadowOf(certification).receiveResult(new Intent(certification, VehicleCertificationActivity.class), 1003, null);
        RecyclerView list = certification.findViewById(R.id.rv_vehicle);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // A RecyclerView creates no rows until it is measured and laid out, so a 720 by 1200
        // layout is forced before reading the first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        assertEquals("鲁A12345", ((TextView) list.getChildAt(0).findViewById(R.id.tv_vehicle_num)).getText().toString());
    }

    /**
     * A semi-trailer tractor needs a transport permit and a trailer, so the button reads next
     * step; its submit saves the vehicle with authStatus 0 and opens the trailer screen, whose own
     * submit raises the record to 1 and returns 1004.
     */
    @Test
    public void j15TractorGoesOnToTheTrailerWhichCompletesTheSubmission() throws Exception {
        rule.logIn(PHONE);
        CertificationActivity certification = openCertification();
        VehicleCertificationActivity vehicle = open(certification, R.id.btn_add_vehicle, VehicleCertificationActivity.class);
        waitForTypes(vehicle, R.id.ed_vehicle_type);
        pickPhoto(vehicle, R.id.ly_vehicle_driving_permit, R.id.iv_permit_img);
        pickPhoto(vehicle, R.id.ly_vehicle_transport_permit, R.id.iv_transport_permit);
        fillVehicle(vehicle, "鲁A54321", "重型半挂牵引车", "38000", "47000");
        assertEquals("下一步", text(vehicle, R.id.btn_vehicle_auth));
        View root = vehicle.getWindow().getDecorView();
        type(root, R.id.ed_vehicle_transport_permit, "370100001234");
        type(root, R.id.ed_vehicle_business_license, "鲁交运管许可济字370100");

        click(vehicle, R.id.btn_vehicle_auth);
        // The vehicle record appears on the server before the trailer screen is started; the
        // second wait covers the rest of the reply, which is handled off the main thread.
        waitFor(() -> rule.backend.certification.vehicle(PHONE, "鲁A54321") != null);
        assertEquals(0, rule.backend.certification.vehicle(PHONE, "鲁A54321").get("authStatus").getAsInt());
        waitFor(() -> shadowOf(vehicle).peekNextStartedActivity() != null);
        Intent toTrailer = shadowOf(vehicle).getNextStartedActivity();
        assertEquals(TrailerCertificationActivity.class.getName(), toTrailer.getComponent().getClassName());
        TrailerCertificationActivity trailer = Robolectric.buildActivity(TrailerCertificationActivity.class, toTrailer).setup().get();
        waitForTypes(trailer, R.id.ed_trailer_type);

        pickPhoto(trailer, R.id.ly_trailer_driving_permit, R.id.iv_permit_img);
        View trailerRoot = trailer.getWindow().getDecorView();
        type(trailerRoot, R.id.ed_trailer_num, "鲁A6789挂");
        // A typed 挂 suffix is refused as not six characters; the app adds the suffix itself, as
        // the stored 鲁A6789挂 shows for the typed 鲁A6789.
        submitAndExpect(trailer, R.id.btn_vehicle_auth, "请输入6位正确的挂车车牌号");
        type(trailerRoot, R.id.ed_trailer_num, "鲁A6789");
        set(trailer, R.id.tv_trailer_color, "黄色");
        set(trailer, R.id.ed_trailer_type, "重型普通半挂车");
        type(trailerRoot, R.id.ed_trailer_load, "32000");
        type(trailerRoot, R.id.ed_trailer_total_load, "40000");
        type(trailerRoot, R.id.ed_trailer_owner, "张三");
        submitAndExpect(trailer, R.id.btn_vehicle_auth, "请上传车辆道路运输证");
        pickPhoto(trailer, R.id.ly_trailer_transport_permit, R.id.iv_transport_permit);
        type(trailerRoot, R.id.ed_trailer_transport_permit, "370100005678");
        click(trailer, R.id.btn_vehicle_auth);
        waitFor(trailer::isFinishing);
        assertEquals(1004, shadowOf(trailer).getResultCode());

        JsonObject stored = rule.backend.certification.vehicle(PHONE, "鲁A54321");
        assertEquals(1, stored.get("authStatus").getAsInt());
        assertEquals("鲁A6789挂", stored.get("trailerNum").getAsString());
        assertEquals("B11", stored.get("trailerTypeCode").getAsString());
        assertEquals("Y", stored.get("trailerEnergyTypeCode").getAsString());

        // Handing the trailer's 1004 back makes the tractor screen finish too, with its own 1003.
        shadowOf(vehicle).receiveResult(toTrailer, 1004, null);
        assertTrue(vehicle.isFinishing());
        assertEquals(1003, shadowOf(vehicle).getResultCode());
    }

    @Test
    public void weightAndPlateRules() {
        rule.logIn(PHONE);
        // A saved vehicle with authStatus 0 is put on the server and opened by tapping its row, so
        // these checks run on an existing record.
        Backend.DriverRecord record = rule.backend.driver(PHONE);
        JsonObject saved = new JsonObject();
        saved.addProperty("vehicleId", 77L);
        saved.addProperty("vehicleNum", "鲁A11111");
        saved.addProperty("authStatus", 0);
        saved.addProperty("vehicleDrivingPermitImg", IMG);
        record.vehicles.add(saved);
        CertificationActivity certification = openCertification();
        RecyclerView list = certification.findViewById(R.id.rv_vehicle);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        list.getChildAt(0).performClick();
        Intent next = shadowOf(certification).getNextStartedActivity();
        VehicleCertificationActivity vehicle = Robolectric.buildActivity(VehicleCertificationActivity.class, next).setup().get();
        waitForTypes(vehicle, R.id.ed_vehicle_type);
        View root = vehicle.getWindow().getDecorView();

        // petrol and diesel plates have 7 characters; an electric one may differ
        fillVehicle(vehicle, "鲁A1234", "重型厢式货车", "100", "100");
        // 鲁A1234 has six characters, so with diesel the seven-character rule fails; switching to
        // electric lets the same plate pass and reach the mass checks.
        submitAndExpect(vehicle, R.id.btn_vehicle_auth, "请输入7位正确的车牌号");
        set(vehicle, R.id.tv_vehicle_energy_type, "电");
        // 100 kg is the lowest mass allowed; the total must exceed the rated load
        submitAndExpect(vehicle, R.id.btn_vehicle_auth, "总质量应大于核定载质量");
        // Load 100 and total 100 were equal and refused; 99.9 makes the total larger but falls
        // below the load's floor of 100.
        type(root, R.id.ed_vehicle_load, "99.9");
        submitAndExpect(vehicle, R.id.btn_vehicle_auth, "核定载质量需大于等于100且小于99000");
        type(root, R.id.ed_vehicle_load, "1000");
        // 99000 is an exclusive upper bound, so a load of 1000 passes while a total of exactly
        // 99000 fails.
        type(root, R.id.ed_vehicle_total_load, "99000");
        submitAndExpect(vehicle, R.id.btn_vehicle_auth, "总质量需大于等于100且小于99000");
        // above 4.5 t the transport permit is needed; the type must be one of the dictionary's
        type(root, R.id.ed_vehicle_total_load, "4501");
        // 4501 kg is just over 4.5 t, so with no transport permit photo the submit stops there.
        submitAndExpect(vehicle, R.id.btn_vehicle_auth, "请上传车辆道路运输证");
        set(vehicle, R.id.ed_vehicle_type, "重型货车");
        // With every other rule met, a type name the dictionary does not offer is the last check
        // to fail.
        submitAndExpect(vehicle, R.id.btn_vehicle_auth, "车辆类型不符");
    }
}
