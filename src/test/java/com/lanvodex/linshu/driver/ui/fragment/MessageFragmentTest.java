/*
 * Drives the messages tab of MainActivity under Robolectric, against the backend that BackendRule
 * holds. Each test seeds messages for one phone, then starts Main from the login intent. It
 * switches to the messages tab and waits until the list adapter has rows. The tests then check the
 * unread count, the badge and read marks, paging, and a load that fails after destroy.
 * openMessages must run before the other helpers, because it sets controller and main, which
 * messageFragment and adapter read.
 */
package com.lanvodex.linshu.driver.ui.fragment;

import static com.lanvodex.linshu.driver.BackendRule.waitMovingClock;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvodex.linshu.driver.BackendRule;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.ui.activity.MainActivity;
import com.lanvodex.linshu.driver.ui.adapter.MessageListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;


@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    private static final String PHONE = "13900139002";

    @Rule
    public BackendRule rule = new BackendRule();

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** Main as the login screen starts it, on the messages tab, once the list has loaded. */
    private View openMessages(int messages) {
        // The intent from logIn starts Main below, and messages are seeded before the activity is
        // built so that its first load already sees them.
        android.content.Intent intent = rule.logIn(PHONE);
        for (int i = 1; i <= messages; i++) {
            rule.backend.messages.add(PHONE, "运单 YD" + i + " 已派车");
        }
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        main = controller.get();
        main.findViewById(R.id.rb_message).performClick();
        // The checks are chained with && in this order because adapter() dereferences
        // messageFragment().getView(), so each earlier part guards the next.
        waitMovingClock(() -> messageFragment() != null && messageFragment().getView() != null
                && adapter() != null && !adapter().getData().isEmpty());
        return messageFragment().getView();
    }

    /**
     * Scans Main's top-level fragments and returns the first MessageFragment, or null while the
     * tab has not added one yet.
     */
    private MessageFragment messageFragment() {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageFragment) {
                return (MessageFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Yields null when the recycler view is not found; the cast expects the list's adapter to be a
     * MessageListAdapter.
     */
    private MessageListAdapter adapter() {
        RecyclerView list = messageFragment().getView().findViewById(R.id.message_recyclerview);
        return list == null ? null : (MessageListAdapter) list.getAdapter();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void readAllClearsTheCountTheBadgeAndTheUnreadMarks() {
        View root = openMessages(2);
        // Two seeded messages plus the backend's own welcome message make 3 unread. The paging
        // test shows that message as the last of 15 rows.
        waitMovingClock(() -> text(root, R.id.tv_unread_count).equals("未读消息 3 条"));
        assertEquals("3", text(main.getWindow().getDecorView(), R.id.tv_unread));
        assertEquals(3, adapter().getData().size());
        // Row 0 is YD2, the message added last, so the newest message is listed first.
        assertEquals("运单 YD2 已派车", adapter().getData().get(0).getMsgContent());
        assertEquals(Boolean.FALSE, adapter().getData().get(0).getMsgRead());

        root.findViewById(R.id.tv_read_all).performClick();
        waitMovingClock(() -> text(root, R.id.tv_unread_count).equals("未读消息 0 条")
                && adapter().getData().stream().allMatch(m -> m.getMsgRead()));
        assertEquals(View.GONE, main.findViewById(R.id.tv_unread).getVisibility());
        // Read-all must also reach the backend: every stored message for the phone ends up with
        // msgRead true.
        rule.backend.driver(PHONE).messages.forEach(m -> assertEquals(true, m.getAsJsonObject().get("msgRead").getAsBoolean()));
    }

    @Test
    public void theListLoadsPageByPageUntilAllAreShown() {
        View root = openMessages(14);
        // 14 seeded messages plus the welcome message give 15, of which the first page shows 10.
        assertEquals(10, adapter().getData().size());

        SmartRefreshLayout refresh = root.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        // Waiting for the state to return to None as well as for 15 rows makes sure the load-more
        // cycle has fully finished.
        waitMovingClock(() -> adapter().getData().size() == 15 && refresh.getState() == RefreshState.None);
        assertEquals("欢迎加入平台，请先完成司机认证和车辆认证后再接单。", adapter().getData().get(14).getMsgContent());
    }

    /** The list fails after Main is gone: its presenter drops the answer. */
    @Test
    public void aListFailingAfterMainIsGoneIsDropped() throws Exception {
        View root = openMessages(14);
        // With 14 messages a second page exists to load. The rule's helper returns a list, and it
        // must be empty.
        assertEquals(Collections.emptyList(), rule.failLoadMoreAfterDestroy(controller, root.findViewById(R.id.refreshLayout)));
    }
}
