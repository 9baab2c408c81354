/*
 * Robolectric tests of the complaint flow. SuggestionActivity lists the driver's suggestions from
 * the backend in pages, and SuggestionCreateActivity, started for a result, checks and sends a new
 * one. The list is used only after its first load has filled the adapter. The create screen is
 * built from the Intent the list started, and its result is handed back through the list's shadow
 * to trigger a reload. Waits here go through BackendRule.waitMovingClock.
 */
package com.lanvodex.linshu.driver.ui.activity;

import static com.lanvodex.linshu.driver.BackendRule.waitMovingClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanvodex.linshu.driver.BackendRule;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.data.entity.Suggestion;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SuggestionActivityTest {

    private static final String PHONE = "13900139003";

    @Rule
    public BackendRule rule = new BackendRule();

    /** The suggestion list as the me tab opens it, once its first load is done. */
    private SuggestionActivity openSuggestions() {
        rule.logIn(PHONE);
        SuggestionActivity activity = Robolectric.buildActivity(SuggestionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SuggestionActivity.class)).setup().get();
        // The adapter counts more than data rows: with no suggestions its count is already above
        // zero, as the first test shows when it then finds no data.
        waitMovingClock(() -> rows(activity).getAdapter().getItemCount() > 0);
        return activity;
    }

    private static RecyclerView rows(SuggestionActivity activity) {
        return activity.findViewById(R.id.suggestion_recyclerview);
    }

    @SuppressWarnings("unchecked")
    private static List<Suggestion> shown(SuggestionActivity activity) {
        // The adapter is a BaseQuickAdapter, whose getData returns the suggestions behind the
        // rows.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<Suggestion, ?>) rows(activity).getAdapter()).getData();
    }

    private static SuggestionCreateActivity openCreate(ShadowActivity.IntentForResult started) {
        // The list must start the create screen for a result with request code 1001.
        assertEquals(1001, started.requestCode);
        return Robolectric.buildActivity(SuggestionCreateActivity.class, started.intent).setup().get();
    }

    private static void pickType(SuggestionCreateActivity create, int which) {
        create.findViewById(R.id.tv_suggestion_type).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks position `which` in the picker's list without a view, then idles so the choice
        // and the dismissal are applied.
        picker.getListView().performItemClick(null, which, which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSentSuggestionIsListedWithItsReply() {
        SuggestionActivity list = openSuggestions();
        assertEquals(0, shown(list).size());

        list.findViewById(R.id.btn_create_suggestion).performClick();
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        SuggestionCreateActivity create = openCreate(started);
        pickType(create, 1);
        // Index 1 of the type list is the service-problem type.
        assertEquals("服务问题", ((TextView) create.findViewById(R.id.tv_suggestion_type)).getText().toString());
        // The padding is trimmed before sending; the row later shows the text without the spaces.
        BackendRule.type(create.getWindow().getDecorView(), R.id.et_suggestiont, "  装货点等了三个小时  ");
        create.findViewById(R.id.btn_submit).performClick();
        waitMovingClock(create::isFinishing);
        // Result code 1002 tells the list that a suggestion was sent.
        assertEquals(1002, shadowOf(create).getResultCode());

        String code = rule.backend.driver(PHONE).suggestions.get(0).getAsJsonObject().get("fbCode").getAsString();
        // The reply is set on the backend before the result is delivered, so the reload triggered
        // by 1002 already sees it.
        rule.backend.suggestions.reply(PHONE, code, "已联系货主改进");
        shadowOf(list).receiveResult(started.intent, 1002, null);
        waitMovingClock(() -> shown(list).size() == 1);

        View row = rows(list).getLayoutManager().findViewByPosition(0);
        // The row title is the server's fbCode in brackets followed by the trimmed content.
        assertEquals("【" + code + "】装货点等了三个小时", ((TextView) row.findViewById(R.id.tv_suggestion_code)).getText().toString());
        assertEquals("服务问题", shown(list).get(0).getFbType());
        assertEquals("已处理", ((TextView) row.findViewById(R.id.tv_suggestion_status)).getText().toString());
        assertEquals("答复：已联系货主改进", ((TextView) row.findViewById(R.id.tv_result)).getText().toString());
    }

    @Test
    public void aFailedSecondPageIsNotTakenForTheLast() {
        SuggestionActivity list = openSuggestions();
        // Twenty suggestions make more than one page, and after the refresh only the first ten are
        // shown.
        for (int i = 0; i < 20; i++) {
            JsonObject suggestion = new JsonObject();
            suggestion.addProperty("fbCode", "TS" + i);
            suggestion.addProperty("fbStatus", false);
            suggestion.addProperty("fbTime", 0L);
            rule.backend.driver(PHONE).suggestions.add(suggestion);
        }
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        waitMovingClock(() -> shown(list).size() == 10 && refresh.getState() == RefreshState.None);

        // The next page then fails at the connection.
        rule.backend.stop();
        refresh.autoLoadMore();
        waitMovingClock(() -> "网络连接失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast())
                && refresh.getState() == RefreshState.None);
        // The footer is back to its pull prompt rather than the no-more-data state, so a failed
        // page still leaves loading more possible.
        assertEquals(list.getString(R.string.srl_footer_pulling), ((TextView) refresh.getRefreshFooter().getView().findViewById(R.id.srl_classics_title)).getText().toString());
    }

    @Test
    public void anEmptyTypeOrContentIsNotSent() {
        SuggestionActivity list = openSuggestions();
        list.findViewById(R.id.btn_create_suggestion).performClick();
        SuggestionCreateActivity create = openCreate(shadowOf(list).getNextStartedActivityForResult());
        View root = create.getWindow().getDecorView();

        // Content without a type is refused with the choose-type toast before anything else is
        // checked.
        BackendRule.type(root, R.id.et_suggestiont, "运费少算了");
        create.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择投诉类型", ShadowToast.getTextOfLatestToast());

        // Pending main-looper work is run before the picker opens.
        shadowOf(Looper.getMainLooper()).idle();
        pickType(create, 0);
        // Content made only of spaces counts as empty.
        BackendRule.type(root, R.id.et_suggestiont, "   ");
        create.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入投诉内容", ShadowToast.getTextOfLatestToast());

        assertFalse(create.isFinishing());
        // Neither attempt reached the backend, and the screen stays open.
        assertEquals(0, rule.backend.driver(PHONE).suggestions.size());
    }
}
