/*
 * Each test seeds waybills with a status for one phone through add, which logs in on its first
 * call and keeps the start intent in main. startMain, or a controller built from that intent, then
 * starts MainActivity. page selects a ViewPager tab and returns its WaybillFragment. rows measures
 * and lays out the recycler view so that row view holders exist for the checks. The tests cover
 * row texts and buttons by status and the details screen. They also cover paging by ten, and
 * refreshes triggered by an RxBus CreateWaybillResult or by result code 1002. The last tests cover
 * a load failing after destroy and recreating Main.
 */
package com.lanvodex.linshu.driver.ui.fragment;

import static com.lanvodex.linshu.driver.BackendRule.waitMovingClock;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lanvodex.linshu.driver.BackendRule;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.data.entity.CreateWaybillResult;
import com.lanvodex.linshu.driver.data.network.download.RxBus;
import com.lanvodex.linshu.driver.ui.activity.MainActivity;
import com.lanvodex.linshu.driver.ui.activity.WaybillDetailsActivity;
import com.lanvodex.linshu.driver.ui.activity.WaybillLoadAmountActivity;
import com.lanvodex.linshu.driver.ui.activity.WaybillUnloadAmountActivity;
import com.lanvodex.linshu.driver.ui.adapter.WaybillListAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;

/** From Main: the waybill tab, its lists by status, their buttons and refreshes. */
@RunWith(RobolectricTestRunner.class)
public class WaybillFragmentTest {

    private static final String PHONE = "13900139003";

    @Rule
    public BackendRule rule = new BackendRule();

    /**
     * Stays null until the first add, so every test calls add before Main is built from it.
     */
    private Intent main;

    private JsonObject add(int status) {
        if (main == null) {
            main = rule.logIn(PHONE);
        }
        // Each waybill is added for PHONE with "1001" and the given status; the returned JSON lets
        // tests compare fields such as waybillCode.
        return rule.backend.waybills.addWaybill(PHONE, "1001", status);
    }

    private MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /** The refresh layout takes a refresh or load only once its last one has finished animating. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static WaybillFragment page(MainActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.vp_waybill);
        // Selecting the tab and idling the looper lets the pager attach that page before its
        // fragment is read.
        pager.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        return (WaybillFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    private static RecyclerView rows(WaybillFragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.waybill_recyclerview);
        // An explicit measure (width exactly 1000, height at most 5000) and layout give the list a
        // size, so it binds view holders for its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        return list;
    }

    private static WaybillListAdapter adapter(WaybillFragment fragment) {
        return (WaybillListAdapter) ((RecyclerView) fragment.getView().findViewById(R.id.waybill_recyclerview)).getAdapter();
    }

    private static View row(WaybillFragment fragment, int position) {
        // Returns the row's item view; this throws if the position has no bound view holder.
        return rows(fragment).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theFirstTabListsWaybillsAwaitingPickupAndOpensTheirScreens() {
        // The status 1 waybill is the only row expected on tab 0; the status 4 one is not listed
        // there.
        JsonObject waybill = add(1);
        add(4);
        MainActivity activity = startMain();
        WaybillFragment awaiting = page(activity, 0);
        waitMovingClock(() -> adapter(awaiting).getData().size() == 1);
        View row = row(awaiting, 0);
        assertEquals(waybill.get("waybillCode").getAsString(), ((TextView) row.findViewById(R.id.waybill_code)).getText().toString());
        assertEquals("山东省", ((TextView) row.findViewById(R.id.orgin_province)).getText().toString());
        assertEquals("南京市", ((TextView) row.findViewById(R.id.destination_city)).getText().toString());

        row.findViewById(R.id.btn_send).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals("tel:13700137001", dial.getDataString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.findViewById(R.id.btn_load).performClick();
        Intent load = shadowOf(activity).getNextStartedActivity();
        assertEquals(WaybillLoadAmountActivity.class.getName(), load.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(WaybillDetailsActivity.class.getName(), details.getComponent().getClassName());
        // the details of the row, as the list passed them
        WaybillDetailsActivity detailsScreen = Robolectric.buildActivity(WaybillDetailsActivity.class, details).setup().get();
        assertEquals("待发货", ((TextView) detailsScreen.findViewById(R.id.waybill_status)).getText().toString());
        assertEquals("山东省 济南市 历下区 经十路88号物流园", ((TextView) detailsScreen.findViewById(R.id.send_address)).getText().toString());
        detailsScreen.findViewById(R.id.btn_send_man).performClick();
        assertEquals("tel:13700137001", shadowOf(detailsScreen).getNextStartedActivity().getDataString());
    }

    /** Status 1 loads, status 4 unloads and calls the receiver, other statuses have no buttons. */
    @Test
    public void theButtonsFollowTheStatusAndAnEmptyListSaysSo() {
        // Status 4 lands on tab 1 and status 5 on tab 2, while tab 3 gets nothing and so shows its
        // empty view.
        add(4);
        add(5);
        MainActivity activity = startMain();
        WaybillFragment inTransit = page(activity, 1);
        waitMovingClock(() -> adapter(inTransit).getData().size() == 1);
        View row = row(inTransit, 0);
        assertEquals(View.GONE, row.findViewById(R.id.btn_load).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_unload).getVisibility());
        assertEquals("联系收货人", ((TextView) row.findViewById(R.id.btn_send)).getText().toString());
        row.findViewById(R.id.btn_send).performClick();
        assertEquals("tel:13700137002", shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.findViewById(R.id.btn_unload).performClick();
        assertEquals(WaybillUnloadAmountActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // the same row bound again to a status the tabs do not list shows no buttons either
        adapter(inTransit).getData().get(0).setWaybillStatus((short) 2);
        adapter(inTransit).notifyDataSetChanged();
        assertEquals(View.GONE, row(inTransit, 0).findViewById(R.id.btn_layout).getVisibility());

        WaybillFragment unloaded = page(activity, 2);
        waitMovingClock(() -> adapter(unloaded).getData().size() == 1);
        assertEquals(View.GONE, row(unloaded, 0).findViewById(R.id.btn_layout).getVisibility());

        WaybillFragment completed = page(activity, 3);
        waitMovingClock(() -> adapter(completed).hasEmptyView());
        // The empty layout's first child carries the empty-list text.
        assertEquals("暂无数据", ((TextView) adapter(completed).getEmptyLayout().getChildAt(0)).getText().toString());
    }

    @Test
    public void pagesLoadTenAtATimeAndNewOrdersOrResultsRefresh() {
        // 12 waiting waybills: the first page shows 10, and one load-more brings the list to 12.
        for (int i = 0; i < 12; i++) {
            add(1);
        }
        MainActivity activity = startMain();
        WaybillFragment awaiting = page(activity, 0);
        waitMovingClock(() -> adapter(awaiting).getData().size() == 10);
        SmartRefreshLayout refresh = awaiting.getView().findViewById(R.id.refreshLayout);
        // Each settle before autoLoadMore lets the previous refresh or load finish animating, as
        // the layout requires.
        settle();
        refresh.autoLoadMore();
        waitMovingClock(() -> adapter(awaiting).getData().size() == 12);

        // an order taken elsewhere
        add(1);
        settle();
        RxBus.getDefault().post(new CreateWaybillResult());
        waitMovingClock(() -> adapter(awaiting).getData().size() == 10);
        settle();
        refresh.autoLoadMore();
        waitMovingClock(() -> adapter(awaiting).getData().size() == 13);

        // a load screen that returns 1002
        add(1);
        settle();
        row(awaiting, 0).findViewById(R.id.btn_load).performClick();
        Intent load = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(load, 1002, null);
        waitMovingClock(() -> adapter(awaiting).getData().size() == 10);
        settle();
        refresh.autoLoadMore();
        waitMovingClock(() -> adapter(awaiting).getData().size() == 14);
    }

    /** The list fails after Main is gone: its presenter drops the answer. */
    @Test
    public void aListFailingAfterMainIsGoneIsDropped() throws Exception {
        // 11 waybills make sure a second page exists beyond the first 10.
        for (int i = 0; i < 11; i++) {
            add(1);
        }
        // The controller is kept so the rule's helper can destroy this activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        WaybillFragment awaiting = page(controller.get(), 0);
        waitMovingClock(() -> adapter(awaiting).getData().size() == 10);
        assertEquals(Collections.emptyList(), rule.failLoadMoreAfterDestroy(controller, awaiting.getView().findViewById(R.id.refreshLayout)));
    }

    /** Made again as after a rotation, Main's lists keep their statuses and the old ones no longer refresh. */
    @Test
    public void aRecreatedMainKeepsEachListsStatusAndItsOldListsRefreshNoMore() {
        add(4);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        WaybillFragment old = page(controller.get(), 1);
        waitMovingClock(() -> adapter(old).getData().size() == 1);
        SmartRefreshLayout oldRefresh = old.getView().findViewById(R.id.refreshLayout);
        settle();
        // After recreate, the first top-level fragment is read as the tabs host. Its page at
        // position 1 is looked up by the "android:switcher:<pager id>:1" tag.
        Fragment tabs = controller.recreate().get().getSupportFragmentManager().getFragments().get(0);
        Fragment inTransit = tabs.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_waybill + ":1");
        // The restored page keeps status 4, the in-transit status it held before.
        assertEquals(Short.valueOf((short) 4), ((WaybillFragment) inTransit).getWaybillStatus());

        // After the event, the refresh layout of the pre-recreate page must still be in state
        // None, so no refresh started on it.
        RxBus.getDefault().post(new CreateWaybillResult());
        settle();
        assertEquals(RefreshState.None, oldRefresh.getState());
    }
}
