/*
 * Drives WaybillDetailsActivity under Robolectric against the backend held by BackendRule. Each
 * test seeds a waybill for one driver phone, opens the screen by its id, waits until the loaded
 * code appears, and then reads text views and the receipt grid. The waybill helper returns the
 * same JsonObject the backend later updates, so a test can check submitted receipts straight on
 * it. The grid helper forces a measure and layout so that view holders exist to be clicked. The
 * last test pins down how the waybill status decides whether receipts can be added, submitted or
 * deleted.
 */
package com.lanvodex.linshu.driver.ui.activity;

import static com.lanvodex.linshu.driver.BackendRule.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanvodex.linshu.driver.BackendRule;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.ui.adapter.UploadImageAdapter;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** The details of a waybill and its electronic receipts. */
@RunWith(RobolectricTestRunner.class)
public class WaybillDetailsActivityTest {

    /**
     * Every seeded waybill belongs to this driver account, and it is the account that logIn signs
     * in.
     */
    private static final String PHONE = "13900139001";

    @Rule
    public BackendRule rule = new BackendRule();

    /**
     * Keeps a test that seeds several waybills, as the status test does with three, from logging
     * in more than once. JUnit builds a new instance for each test, so this starts false in every
     * test.
     */
    private boolean loggedIn;

    /**
     * Seeds a waybill through addWaybill for PHONE in the given status and attaches the given
     * receipt URLs. With no URLs the list is empty, and the no-receipt test checks that it stays
     * at size 0.
     */
    private JsonObject waybill(int status, String... receipts) {
        if (!loggedIn) {
            // The login has to come before the first addWaybill, because the waybill is added for
            // a driver who is signed in.
            rule.logIn(PHONE);
            loggedIn = true;
        }
        JsonObject waybill = rule.backend.waybills.addWaybill(PHONE, "1001", status);
        JsonArray list = new JsonArray();
        for (String receipt : receipts) {
            list.add(receipt);
        }
        // Replaces any receipt list that addWaybill set, so the screen sees exactly these URLs in
        // this order.
        waybill.add("electronicalReceiptList", list);
        return waybill;
    }

    private WaybillDetailsActivity open(JsonObject waybill) {
        // The screen is opened only by waybillId, passed as a long extra, so every other field it
        // shows must come from the backend's reply.
        Intent intent = new Intent().putExtra("waybillId", waybill.get("waybillId").getAsLong());
        WaybillDetailsActivity activity = Robolectric.buildActivity(WaybillDetailsActivity.class, intent).setup().get();
        // Loading is asynchronous. The screen counts as loaded once waybill_code shows the
        // backend's waybillCode, and only then are the other fields asserted.
        waitFor(() -> text(activity, R.id.waybill_code).equals(waybill.get("waybillCode").getAsString()));
        return activity;
    }

    private static String text(WaybillDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static UploadImageAdapter receipts(WaybillDetailsActivity activity) {
        // The adapter holds the grid's rows: the existing receipt URLs and, when adding is
        // allowed, a trailing entry whose path is "add".
        return (UploadImageAdapter) ((RecyclerView) activity.findViewById(R.id.ry_im_elec)).getAdapter();
    }

    /** the cells of the receipt grid, laid out */
    private static RecyclerView grid(WaybillDetailsActivity activity) {
        RecyclerView grid = activity.findViewById(R.id.ry_im_elec);
        // A RecyclerView creates no view holders until it is measured and laid out. The width is
        // fixed at 1000 and the height may grow up to 1000, so findViewHolderForAdapterPosition
        // returns cells for the first rows.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1000, grid.getMeasuredHeight());
        return grid;
    }

    @Test
    public void detailsByIdShowTheWaybillDialTheContactsAndPreviewAReceipt() {
        WaybillDetailsActivity activity = open(waybill(5, "http://127.0.0.1/img/a.png"));
        assertEquals("已卸货", text(activity, R.id.waybill_status));
        assertEquals("水泥 10吨", text(activity, R.id.goods_info));
        assertEquals("山东省 济南市 历下区 经十路88号物流园", text(activity, R.id.send_address));
        assertEquals("江苏省 南京市 玄武区 中山路200号仓库", text(activity, R.id.receive_address));
        assertEquals("李收货 13700137002", text(activity, R.id.receive_contacts));

        // The receive-contact button must start ACTION_DIAL rather than a direct call, with the
        // number shown in receive_contacts.
        activity.findViewById(R.id.btn_receive_man).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700137002", dial.getDataString());

        // Tapping an existing receipt cell opens the picture library's external preview instead of
        // the picker.
        grid(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureExternalPreviewActivity.class.getName(), preview.getComponent().getClassName());
    }

    @Test
    public void anUnknownWaybillShowsTheServersMessage() {
        // Logs in directly because no waybill is seeded. The backend holds no waybill with id 999,
        // so the screen toasts the backend's message.
        rule.logIn(PHONE);
        WaybillDetailsActivity activity = Robolectric.buildActivity(WaybillDetailsActivity.class,
                new Intent().putExtra("waybillId", 999L)).setup().get();
        waitFor(() -> ShadowToast.showedToast("运单不存在"));
        // no receipts to send without the waybill
        activity.findViewById(R.id.btn_elec).performClick();
        // The screen must stay open here, because finishing is how a successful submit shows in
        // the upload test.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void aPickedReceiptIsUploadedAndSubmitted() throws Exception {
        JsonObject waybill = waybill(4, "http://127.0.0.1/img/old.png");
        // Built through a controller instead of open(), because this test waits on the adapter's
        // row count rather than on the code text.
        ActivityController<WaybillDetailsActivity> controller = Robolectric.buildActivity(WaybillDetailsActivity.class,
                new Intent().putExtra("waybillId", waybill.get("waybillId").getAsLong())).setup();
        WaybillDetailsActivity activity = controller.get();
        // One stored receipt plus the trailing add entry makes two rows, and the add entry sits at
        // position 1.
        waitFor(() -> receipts(activity).getData().size() == 2);
        assertEquals("add", receipts(activity).getData().get(1).getPath());

        // Position 1 is the add entry. After the tap, the picker's static result listener is
        // called directly with a chosen file, as if the user had picked it.
        grid(activity).findViewHolderForAdapterPosition(1).itemView.performClick();
        File image = new File(activity.getCacheDir(), "receipt.png");
        // A real three-byte file, so the bytes the backend stores can be compared exactly.
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        LocalMedia picked = new LocalMedia();
        picked.setPath(image.getAbsolutePath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));
        // After the upload there are three rows: the old receipt, the new URL at position 1 just
        // before add, and add itself. The new row's path is the storage URL, not the local file.
        waitFor(() -> receipts(activity).getData().size() == 3);
        String url = receipts(activity).getData().get(1).getPath();
        assertArrayEquals(new byte[]{1, 2, 3}, rule.backend.storage.get(url));

        // A successful submit finishes the screen with result code 1002. It also appends the
        // uploaded URL after the old one in the stored list.
        activity.findViewById(R.id.btn_elec).performClick();
        waitFor(activity::isFinishing);
        assertEquals(1002, shadowOf(activity).getResultCode());
        JsonArray stored = waybill.getAsJsonArray("electronicalReceiptList");
        assertEquals(2, stored.size());
        assertEquals(url, stored.get(1).getAsString());
    }

    @Test
    public void submittingNoReceiptOnlyAsksForOne() {
        JsonObject waybill = waybill(6);
        WaybillDetailsActivity activity = open(waybill);
        // With only the add entry in the grid, submit just toasts a prompt. Nothing is sent and
        // the stored list stays empty.
        activity.findViewById(R.id.btn_elec).performClick();
        assertTrue(ShadowToast.showedToast("请选择需要上传的电子回单"));
        assertTrue(!activity.isFinishing());
        assertEquals(0, waybill.getAsJsonArray("electronicalReceiptList").size());
    }

    /** Receipts are added and submitted only in status 4 to 6, and deleted only below 7. */
    @Test
    public void theStatusDecidesWhetherReceiptsCanBeAddedOrDeleted() {
        // Status 7 hides the submit button and has no add entry, so one receipt gives one row, and
        // the cell's delete icon is hidden.
        WaybillDetailsActivity completed = open(waybill(7, "http://127.0.0.1/img/a.png"));
        assertEquals(View.GONE, completed.findViewById(R.id.btn_elec).getVisibility());
        assertEquals(1, receipts(completed).getData().size());
        assertEquals(View.GONE, grid(completed).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.im_delete).getVisibility());

        // Status 1 also hides submit and has no add entry, yet deleting is allowed and removes the
        // row from the adapter at once.
        WaybillDetailsActivity waiting = open(waybill(1, "http://127.0.0.1/img/b.png"));
        assertEquals(View.GONE, waiting.findViewById(R.id.btn_elec).getVisibility());
        assertEquals(1, receipts(waiting).getData().size());
        View delete = grid(waiting).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.im_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        assertEquals(0, receipts(waiting).getData().size());

        // Status 4 with no receipts shows submit, and the add entry is the only row, at position
        // 0.
        WaybillDetailsActivity inTransit = open(waybill(4));
        assertEquals(View.VISIBLE, inTransit.findViewById(R.id.btn_elec).getVisibility());
        assertEquals("add", receipts(inTransit).getData().get(0).getPath());
    }
}
