/*
 * Robolectric tests of the driver's wallet screens: opening the wallet with an SMS code and
 * polling its state, the balance and its rows, binding a withdrawal account, the income and
 * withdrawal lists, and a confirmed withdrawal. Each test logs in through BackendRule and shapes
 * the driver's Backend.DriverRecord and the backend's wallet state. It then starts each screen
 * from the Intent the previous screen started, passing results back through the shadows as the
 * real screens would. Amounts on the backend are in fen and appear on screen in yuan with two
 * decimals, so 123456 fen shows as 1234.56.
 */
package com.lanvodex.linshu.driver.ui.activity;

import static com.lanvodex.linshu.driver.BackendRule.type;
import static com.lanvodex.linshu.driver.BackendRule.waitFor;
import static com.lanvodex.linshu.driver.BackendRule.waitMovingClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanvodex.linshu.driver.BackendRule;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.data.entity.DriverWallet;
import com.lanvodex.linshu.driver.ui.fragment.WalletOpenFragment;
import com.lanvodex.linshu.driver.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    private static final String PHONE = "13700137000";
    /** 622848: 中国农业银行; the last digit is the Luhn check digit */
    private static final String CARD = "6228480012345678903";

    @Rule
    public BackendRule rule = new BackendRule();

    /**
     * Logs in and returns the driver's backend record, so a test can change it before a screen
     * loads.
     */
    private Backend.DriverRecord logIn() {
        rule.logIn(PHONE);
        return rule.backend.driver(PHONE);
    }

    /** As the me tab starts it. */
    private static <T extends Activity> T start(Class<T> type) {
        // An explicit Intent to the screen itself, with no extras.
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Clicks, then idles the main looper so the click's work, toasts and dialogs are done before
     * the next check.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DialogFragment openDialog(WalletActivity wallet) {
        // Looks up the wallet-opening dialog by its tag; this is null before the dialog is added
        // and after it is dismissed.
        return (DialogFragment) wallet.getSupportFragmentManager().findFragmentByTag(WalletOpenFragment.TAG);
    }

    /** An opened wallet with a bound card and the freight paid in (fen). */
    private void openedWalletWithCard(Backend.DriverRecord record, long fen) {
        // The wallet is marked opened, a waybill is added on plan 1001, and the freight for that
        // waybill is paid in, which gives the balance.
        rule.backend.wallet.opened(PHONE);
        long waybillId = rule.backend.waybills.addWaybill(PHONE, "1001", 5).get("waybillId").getAsLong();
        rule.backend.wallet.payFreight(PHONE, waybillId, fen);
        // The card fields are written straight onto the wallet JSON, so the wallet reads as having
        // a bound card.
        record.wallet.addProperty("driverBankCardNoSelf", CARD);
        record.wallet.addProperty("driverOpenBankName", "中国农业银行");
    }

    @Test
    public void j17_theWalletIsOpenedWithTheSmsCodeAndPolledUntilOpen() {
        logIn();
        WalletActivity wallet = start(WalletActivity.class);
        // A driver whose wallet is not opened gets the opening dialog once the wallet state has
        // loaded.
        waitFor(() -> openDialog(wallet) != null);
        View dialog = openDialog(wallet).requireView();
        assertEquals(PHONE, text(dialog, R.id.ed_driver_phone));

        click(dialog, R.id.btn_sure);
        // Confirming without a code is refused with a toast before any request is made.
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());

        click(dialog, R.id.btn_valid_code);
        waitFor(() -> rule.backend.wallet.sentCode(PHONE) != null);
        type(dialog, R.id.ed_valid_code, rule.backend.wallet.sentCode(PHONE));
        click(dialog, R.id.btn_sure);
        // After a correct code the dialog switches to its opening state, and the server records
        // driverEnterStatus 1.
        waitFor(() -> dialog.findViewById(R.id.ly_opening_wallet).getVisibility() == View.VISIBLE);
        assertEquals(1, rule.backend.driver(PHONE).wallet.get("driverEnterStatus").getAsInt());

        rule.backend.wallet.opened(PHONE);
        // Only the backend changes here, so the dialog closing proves the screen keeps polling the
        // wallet state until it is open.
        waitFor(() -> openDialog(wallet) == null);
        assertEquals("开通成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j17_aFailedOpeningShowsTheReasonAndTheFormAgain() {
        Backend.DriverRecord record = logIn();
        // A wallet already in status 1 makes the dialog open straight into its opening state.
        record.wallet = new JsonObject();
        record.wallet.addProperty("driverEnterStatus", 1);
        WalletActivity wallet = start(WalletActivity.class);
        waitFor(() -> openDialog(wallet) != null);
        View dialog = openDialog(wallet).requireView();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ly_opening_wallet).getVisibility());

        rule.backend.wallet.failed(PHONE, "银行预留手机号不一致");
        // The failure reason set on the backend appears after the next poll, with a prefix on
        // screen.
        waitFor(() -> dialog.findViewById(R.id.ly_open_wallet_fail).getVisibility() == View.VISIBLE);
        assertEquals("失败原因：银行预留手机号不一致", text(dialog, R.id.tv_fail_info));

        click(dialog, R.id.btn_open);
        // Choosing to open again shows the form, and going back from the dialog finishes the
        // wallet screen.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ly_open_wallet).getVisibility());
        click(dialog, R.id.btn_back);
        assertEquals(true, wallet.isFinishing());
    }

    @Test
    public void j17_aDialogClosedWhileOpeningAsksForTheWalletNoMore() throws Exception {
        Backend.DriverRecord record = logIn();
        record.wallet = new JsonObject();
        record.wallet.addProperty("driverEnterStatus", 1);
        // A controller is kept so the activity can be driven through pause, stop and destroy.
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class).setup();
        waitFor(() -> openDialog(wallet.get()) != null);
        click(openDialog(wallet.get()).requireView(), R.id.btn_back);
        // Closing the dialog and destroying the activity while a poll is pending must not lead to
        // a crash when the poll and its answer arrive later, so the crash list is expected to be
        // empty.
        wallet.pause().stop().destroy();
        // past the 3 s poll and its answer
        assertEquals(List.of(), BackendRule.crashesWithin(4000));
    }

    @Test
    public void j18_theBalanceShowsInYuanAndTheRowsOpenTheirScreens() {
        openedWalletWithCard(logIn(), 123456L);
        WalletActivity wallet = start(WalletActivity.class);
        // 123456 fen is shown as 1234.56.
        waitFor(() -> "1234.56".equals(text(wallet, R.id.tv_balance)));
        // An opened wallet shows no opening dialog.
        assertNull(openDialog(wallet));

        click(wallet.getWindow().getDecorView(), R.id.ly_alipay_bind);
        Intent account = shadowOf(wallet).getNextStartedActivity();
        assertEquals(WithdrawAccountActivity.class.getName(), account.getComponent().getClassName());
        // The account screen gets the wallet as a Serializable extra that carries the bound card.
        assertEquals(CARD, ((DriverWallet) account.getSerializableExtra("driverWallet")).getDriverBankCardNoSelf());
        click(wallet.getWindow().getDecorView(), R.id.ly_pay_details);
        assertEquals(IncomePayDetailsActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        click(wallet.getWindow().getDecorView(), R.id.dt_withdraw);
        assertEquals(WithdrawActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j18_withdrawingWithoutABoundAccountAsksToBindOne() {
        logIn();
        rule.backend.wallet.opened(PHONE);
        // a balance, so the wait below ends only once the wallet has come back
        rule.backend.driver(PHONE).wallet.addProperty("abcBalance", 100L);
        WalletActivity wallet = start(WalletActivity.class);
        // 100 fen is shown as 1.00.
        waitFor(() -> "1.00".equals(text(wallet, R.id.tv_balance)));
        click(wallet.getWindow().getDecorView(), R.id.dt_withdraw);
        assertEquals("请先绑定提现账户", ShadowToast.getTextOfLatestToast());
        // Without a bound account, the withdraw button gives a toast and starts no screen.
        assertNull(shadowOf(wallet).getNextStartedActivity());
    }

    @Test
    public void j18_withdrawingBeforeTheWalletIsKnownDoesNothing() {
        logIn();
        rule.backend.stop();
        // With the backend stopped, the wallet never loads.
        WalletActivity wallet = start(WalletActivity.class);
        waitFor(() -> "网络连接失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        click(wallet.getWindow().getDecorView(), R.id.dt_withdraw);
        // While the wallet state is unknown, withdrawing starts no screen.
        assertNull(shadowOf(wallet).getNextStartedActivity());
    }

    @Test
    public void j19_aBoundAlipayAccountIsShown() {
        // A wallet with only a withdrawal account set is passed in directly, with no backend call
        // involved.
        DriverWallet bound = new DriverWallet();
        bound.setDriverAlipayAccount("wang@example.com");
        WithdrawAccountActivity account = start(WithdrawAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawAccountActivity.class).putExtra("driverWallet", bound));
        assertEquals(View.VISIBLE, account.findViewById(R.id.rl_bank_account).getVisibility());
        // The bound account is shown in the account row.
        assertEquals("wang@example.com", text(account, R.id.tv_bank_account));
    }

    @Test
    public void j19_aCheckedCardIsBoundAtABranchAndTheWalletComesBackWith1002() {
        Backend.DriverRecord record = logIn();
        record.driver.addProperty("driverName", "王师傅");
        // Logging in again after the name is added refreshes the stored driver, and the bank form
        // later prefills that name.
        rule.logIn(PHONE);
        rule.backend.wallet.opened(PHONE);
        WalletActivity wallet = start(WalletActivity.class);
        waitFor(() -> "0.00".equals(text(wallet, R.id.tv_balance)));
        click(wallet.getWindow().getDecorView(), R.id.ly_alipay_bind);
        Intent toAccount = shadowOf(wallet).getNextStartedActivity();
        WithdrawAccountActivity account = start(WithdrawAccountActivity.class, toAccount);
        // Without a card, the account screen shows its not-bound text.
        assertEquals(View.VISIBLE, account.findViewById(R.id.tv_no_bind).getVisibility());
        click(account.getWindow().getDecorView(), R.id.ly_add_bank);
        Intent toBank = shadowOf(account).getNextStartedActivity();
        AddBankActivity bank = start(AddBankActivity.class, toBank);
        View form = bank.getWindow().getDecorView();
        assertEquals("王师傅", text(bank, R.id.ed_driver_name));
        // The ID number typed here is used unchanged in both card tests.
        type(form, R.id.ed_id_card, "11010519491231002X");

        // a wrong check digit
        type(form, R.id.ed_bank_account, "6228480012345678901");
        click(form, R.id.btn_validate_card);
        waitFor(() -> "银行卡号有误".equals(ShadowToast.getTextOfLatestToast()));
        type(form, R.id.ed_bank_account, CARD);
        click(form, R.id.btn_validate_card);
        // With the right check digit the card is accepted and the issuing bank's name is filled
        // in.
        waitFor(() -> "中国农业银行".equals(text(bank, R.id.tv_open_bank)));

        click(form, R.id.tv_branch_city);
        // Branches are looked up in the chosen province and city, and the query lists two
        // branches.
        pick("山东省 济南市");
        click(form, R.id.btn_query_branch);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().getListView().getCount() == 2);
        pick("中国农业银行济南泉城支行");
        click(form, R.id.btn_bind_bank);
        waitFor(bank::isFinishing);

        // Binding finishes the bank form with 1002 and returns the bound wallet as its result.
        assertEquals(1002, shadowOf(bank).getResultCode());
        DriverWallet bound = (DriverWallet) shadowOf(bank).getResultIntent().getSerializableExtra("driverWallet");
        assertEquals(CARD, bound.getDriverBankCardNoSelf());
        assertEquals("中国农业银行济南泉城支行", bound.getDriverBranchNameSelf());
        // The branch city is stored on the server as its region code, not as the label that was
        // picked.
        assertEquals("370100", record.wallet.get("driverBranchCity").getAsString());

        // The result is passed up by hand, first from the bank form to the account screen and then
        // from the account screen to the wallet, each time with 1002.
        shadowOf(account).receiveResult(toBank, 1002, shadowOf(bank).getResultIntent());
        assertEquals(CARD, text(account, R.id.tv_bank_account));
        assertEquals(1002, shadowOf(account).getResultCode());
        shadowOf(wallet).receiveResult(toAccount, 1002, shadowOf(account).getResultIntent());
        click(wallet.getWindow().getDecorView(), R.id.dt_withdraw);
        // With the card now bound, withdrawing opens WithdrawActivity.
        assertEquals(WithdrawActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    /** A refused branch look-up and a lost connection end as failures, not as no branches or no answer. */
    @Test
    public void j19_aRefusedOrLostBankCallFails() {
        logIn().driver.addProperty("driverName", "王师傅");
        AddBankActivity bank = start(AddBankActivity.class);
        View form = bank.getWindow().getDecorView();
        type(form, R.id.ed_driver_name, "王师傅");
        type(form, R.id.ed_id_card, "11010519491231002X");
        type(form, R.id.ed_bank_account, CARD);
        click(form, R.id.btn_validate_card);
        waitFor(() -> "中国农业银行".equals(text(bank, R.id.tv_open_bank)));
        click(form, R.id.tv_branch_city);
        pick("山东省 济南市");

        String token = (String) SPUtils.get("token", "");
        // An expired token makes the backend refuse the branch query, and the loading dialog then
        // reads as failed.
        SPUtils.put("token", "expired");
        click(form, R.id.btn_query_branch);
        waitFor(() -> "查询失败".equals(loadingText()));

        SPUtils.put("token", token);
        // With the backend stopped, both the branch query and the card check fail outright, and
        // the bank name stays empty.
        rule.backend.stop();
        click(form, R.id.btn_query_branch);
        waitFor(() -> "查询失败".equals(loadingText()));
        click(form, R.id.btn_validate_card);
        waitFor(() -> "银行卡校验失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(bank, R.id.tv_open_bank));
    }

    private static String loadingText() {
        // The loading dialog's text is the first child of its content view, read as a TextView.
        return ((TextView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    private static void pick(String label) {
        // Clicks the item in the latest alert dialog whose label equals the given one, then idles.
        // It throws, naming the label, when no item matches.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = dialog.getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (label.equals(list.getItemAtPosition(i))) {
                shadowOf(dialog).clickOnItem(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + label);
    }

    @Test
    public void j20_incomeAndWithdrawalsAreListedAndTheirRowsOpenTheirDetails() {
        Backend.DriverRecord record = logIn();
        rule.backend.wallet.opened(PHONE);
        JsonObject waybill = rule.backend.waybills.addWaybill(PHONE, "1001", 5);
        long waybillId = waybill.get("waybillId").getAsLong();
        // loaded as WaybillLoadAmountActivity sends it
        waybill.getAsJsonArray("waybillItemsList").get(0).getAsJsonObject().addProperty("loadAmount", 30.0);
        rule.backend.wallet.payFreight(PHONE, waybillId, 123456L);
        record.withdrawals.add(log(1L, "TX0001", 20000L, 1));
        record.withdrawals.add(log(2L, "TX0002", 5000L, 2));
        WalletActivity wallet = start(WalletActivity.class);
        click(wallet.getWindow().getDecorView(), R.id.ly_pay_details);
        IncomePayDetailsActivity details = start(IncomePayDetailsActivity.class, shadowOf(wallet).getNextStartedActivity());
        // Lets the details screen's delayed main-looper work run before the lists are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        RecyclerView fees = details.findViewById(R.id.waybill_fee_recyclerview);
        // Waiting on the child count as well makes sure the row view exists before it is read.
        waitFor(() -> fees.getAdapter().getItemCount() == 1 && fees.getChildCount() == 1);
        View fee = fees.findViewHolderForAdapterPosition(0).itemView;
        // 123456 fen is shown as paid 1234.56.
        assertEquals("已支付 1234.56元", ((TextView) fee.findViewById(R.id.pay_status)).getText().toString());
        assertEquals("山东省济南市→江苏省南京市", text(fee, R.id.orgin_province) + text(fee, R.id.orgin_city)
                + "→" + text(fee, R.id.destination_province) + text(fee, R.id.destination_city));
        assertEquals("水泥30.0", text(fee, R.id.goods_info));
        fee.performClick();
        Intent toWaybill = shadowOf(details).getNextStartedActivity();
        // Tapping the fee row opens that waybill by its id.
        assertEquals(waybillId, toWaybill.getLongExtra("waybillId", 0));
        WaybillDetailsActivity waybillDetails = start(WaybillDetailsActivity.class, toWaybill);
        waitFor(() -> waybill.get("waybillCode").getAsString().equals(text(waybillDetails, R.id.waybill_code)));

        RecyclerView list = details.findViewById(R.id.withdraw_recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        // newest first
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        // Status 2 is shown as a failed withdrawal, and 5000 fen as -50.00.
        assertEquals("提现失败", ((TextView) newest.findViewById(R.id.tv_withdraw_item_title)).getText().toString());
        assertEquals("-50.00元", ((TextView) newest.findViewById(R.id.tv_withdrawal_amount)).getText().toString());
        View older = list.findViewHolderForAdapterPosition(1).itemView;
        // Status 1 is shown as a successful withdrawal.
        assertEquals("提现成功", ((TextView) older.findViewById(R.id.tv_withdraw_item_title)).getText().toString());

        older.performClick();
        WithdrawDetailsActivity log = start(WithdrawDetailsActivity.class, shadowOf(details).getNextStartedActivity());
        assertEquals("TX0001", text(log, R.id.tv_withdraw_code));
        // The detail screen shows 20000 fen as 200.00.
        assertEquals("200.00元", text(log, R.id.tv_withdraw_amount));
        assertEquals("提现成功", text(log, R.id.tv_withdraw_status));
    }

    @Test
    public void j20_aWithdrawalPageThatFailedToLoadComesWithTheNextPull() throws Exception {
        Backend.DriverRecord record = logIn();
        // Twelve withdrawals make two pages, one of ten and one of two.
        for (long id = 1; id <= 12; id++) {
            record.withdrawals.add(log(id, "TX" + id, 100L, 2));
        }
        IncomePayDetailsActivity details = start(IncomePayDetailsActivity.class);
        RecyclerView list = details.findViewById(R.id.withdraw_recyclerview);
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        // The first page loads ten rows.
        waitMovingClock(() -> list.getAdapter().getItemCount() == 10);
        rule.backend.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        refresh.autoLoadMore();
        // The second page fails while the backend is stopped.
        waitMovingClock(() -> "网络连接失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        rule.backend.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        refresh.autoLoadMore();
        // After a restart, the next pull loads that same second page and gives all twelve rows, so
        // the failed page is fetched again rather than skipped.
        waitMovingClock(() -> list.getAdapter().getItemCount() == 12);
    }

    /**
     * Builds one withdrawal record as the backend lists it, with the amount in fen and the current
     * time.
     */
    private static JsonObject log(long id, String code, long fen, int status) {
        JsonObject log = new JsonObject();
        log.addProperty("recordId", id);
        log.addProperty("withdrawalCode", code);
        log.addProperty("withdrawalAmount", fen);
        log.addProperty("withdrawalStatus", status);
        log.addProperty("withdrawalTime", System.currentTimeMillis());
        return log;
    }

    @Test
    public void j21_aWithdrawalConfirmedWithTheSmsCodeMovesTheBalance() {
        Backend.DriverRecord record = logIn();
        // 100000 fen gives a balance of 1000.00.
        openedWalletWithCard(record, 100000L);
        WalletActivity wallet = start(WalletActivity.class);
        waitFor(() -> "1000.00".equals(text(wallet, R.id.tv_balance)));
        click(wallet.getWindow().getDecorView(), R.id.dt_withdraw);
        Intent toWithdraw = shadowOf(wallet).getNextStartedActivity();
        WithdrawActivity withdraw = start(WithdrawActivity.class, toWithdraw);
        View form = withdraw.getWindow().getDecorView();
        // The withdrawal account row shows the bank name followed by the card number.
        assertEquals("中国农业银行 " + CARD, text(withdraw, R.id.tv_bank_account));

        // 300.5 yuan is sent as 30050 fen.
        type(form, R.id.ed_withdrawal_amount, "300.5");
        click(form, R.id.btn_valid_code);
        waitFor(() -> rule.backend.wallet.sentCode(PHONE) != null);
        click(form, R.id.btn_withdraw);
        // Withdrawing without a code is refused with a toast.
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        type(form, R.id.ed_valid_code, rule.backend.wallet.sentCode(PHONE));
        click(form, R.id.btn_withdraw);
        waitFor(withdraw::isFinishing);

        // The withdrawal finishes with 1003, and the backend balance goes from 100000 to 100000 -
        // 30050 = 69950 fen.
        assertEquals(1003, shadowOf(withdraw).getResultCode());
        assertEquals(69950L, record.wallet.get("abcBalance").getAsLong());
        assertEquals(30050L, record.withdrawals.get(0).getAsJsonObject().get("withdrawalAmount").getAsLong());
        // Passing 1003 back makes the wallet reload and show 699.50.
        shadowOf(wallet).receiveResult(toWithdraw, 1003, null);
        waitFor(() -> "699.50".equals(text(wallet, R.id.tv_balance)));
    }

    @Test
    public void j21_anAmountAboveTheBalanceIsNeitherSentNorWithdrawn() {
        Backend.DriverRecord record = logIn();
        openedWalletWithCard(record, 10000L);
        WalletActivity wallet = start(WalletActivity.class);
        waitFor(() -> "100.00".equals(text(wallet, R.id.tv_balance)));
        click(wallet.getWindow().getDecorView(), R.id.dt_withdraw);
        WithdrawActivity withdraw = start(WithdrawActivity.class, shadowOf(wallet).getNextStartedActivity());
        View form = withdraw.getWindow().getDecorView();

        // 100.01 is one fen above the 100.00 balance.
        type(form, R.id.ed_withdrawal_amount, "100.01");
        click(form, R.id.btn_valid_code);
        // The code request is refused with the balance toast before any code is sent.
        assertEquals("提现金额不能大于可提现余额", ShadowToast.getTextOfLatestToast());
        type(form, R.id.ed_valid_code, "123456");
        click(form, R.id.btn_withdraw);
        // The withdrawal itself is refused the same way, even with a code typed in.
        assertEquals("提现金额不能大于可提现余额", ShadowToast.getTextOfLatestToast());

        // No code was sent, no withdrawal was recorded, and the balance on the server is
        // unchanged.
        assertNull(rule.backend.wallet.sentCode(PHONE));
        assertEquals(0, record.withdrawals.size());
        assertEquals(10000L, record.wallet.get("abcBalance").getAsLong());
    }
}
