/*
 * Tests the me tab of MainActivity. openMeTab logs in, starts Main, lets the waybill tab's first
 * refresh run, switches tabs and waits for the log-out button. The tests check the profile texts
 * and average score, the per-item averages on the evaluation screen, and that log-out clears the
 * stored session keys. They also check which activity each row starts. The wallet row depends on
 * authStatus, so setAuthStatus writes it both to the backend driver record and to the driver
 * object stored through SPUtils.
 */
package com.lanvodex.linshu.driver.ui.fragment;

import static com.lanvodex.linshu.driver.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvodex.linshu.driver.BackendRule;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.data.entity.Driver;
import com.lanvodex.linshu.driver.ui.activity.AboutDriverAppActivity;
import com.lanvodex.linshu.driver.ui.activity.CertificationActivity;
import com.lanvodex.linshu.driver.ui.activity.ContractActivity;
import com.lanvodex.linshu.driver.ui.activity.EvaluateActivity;
import com.lanvodex.linshu.driver.ui.activity.LoginActivity;
import com.lanvodex.linshu.driver.ui.activity.MainActivity;
import com.lanvodex.linshu.driver.ui.activity.SuggestionActivity;
import com.lanvodex.linshu.driver.ui.activity.WalletActivity;
import com.lanvodex.linshu.driver.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.Backend;

/** The me tab: profile and rating, log-out, and the screens its rows open. */
@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {

    private static final String PHONE = "13500135000";

    @Rule
    public BackendRule rule = new BackendRule();

    /** Logs in, starts Main and opens the me tab. */
    public static MainActivity openMeTab(BackendRule rule, String phone) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, rule.logIn(phone)).setup().get();
        toMeTab(main);
        // btn_logout is only found once the me tab's view is in place.
        waitFor(() -> main.findViewById(R.id.btn_logout) != null);
        return main;
    }

    /** Lets the waybill tab's first refresh run out while it is shown, then opens the me tab. */
    private static void toMeTab(MainActivity main) {
        // Three seconds of looper time pass on the waybill tab before the me tab is chosen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.findViewById(R.id.rb_user).performClick();
    }

    @Test
    public void showsTheProfileAndTheAverageRatingAndOpensTheEvaluations() {
        Intent start = rule.logIn(PHONE);
        Backend.DriverRecord record = rule.backend.driver(PHONE);
        record.driver.addProperty("driverName", "张师傅");
        long driverId = record.driver.get("driverId").getAsLong();
        // This driver's scores (5,4,3) and (4,4,4) give item averages 4.50, 4.00 and 3.50. All six
        // values average 4.00. The (1,1,1) row belongs to driverId + 1 and must not count; with
        // it, the first item would drop to 3.33.
        rule.backend.meTab.addScore(driverId, 5, 4, 3);
        rule.backend.meTab.addScore(driverId, 4, 4, 4);
        rule.backend.meTab.addScore(driverId + 1, 1, 1, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        waitFor(() -> "张师傅".equals(SPUtils.getObject("driver", Driver.class).getDriverName()));
        toMeTab(main);
        // Waits for a non-empty score text and for the photo drawable, so that every asserted view
        // is filled.
        waitFor(() -> main.findViewById(R.id.tv_average_score) != null && text(main, R.id.tv_average_score).length() > 0
                && ((ImageView) main.findViewById(R.id.iv_driver_photo)).getDrawable() != null);

        assertEquals("张师傅", text(main, R.id.tv_driver_name));
        assertEquals(PHONE, text(main, R.id.tv_driver_phone));
        assertEquals("我收到的评价4.00", text(main, R.id.tv_average_score));

        main.findViewById(R.id.btn_evaluate).performClick();
        Intent evaluate = shadowOf(main).getNextStartedActivity();
        assertEquals(EvaluateActivity.class.getName(), evaluate.getComponent().getClassName());
        EvaluateActivity activity = Robolectric.buildActivity(EvaluateActivity.class, evaluate).setup().get();
        assertEquals("4.50", text(activity.findViewById(R.id.tv_socre1)));
        assertEquals("4.00", text(activity.findViewById(R.id.tv_socre2)));
        assertEquals("3.50", text(activity.findViewById(R.id.tv_socre3)));
    }

    @Test
    public void logOutForgetsTheSessionAndTheNextStartShowsTheLogInForm() {
        MainActivity main = openMeTab(rule, PHONE);
        main.findViewById(R.id.btn_logout).performClick();
        // Log-out starts the login screen and finishes Main.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        // None of these keys may remain in the SPUtils preferences file after log-out.
        for (String key : new String[]{"token", "user", "driver", "vheicleList", "logged"}) {
            assertFalse(key, RuntimeEnvironment.getApplication().getSharedPreferences(SPUtils.FILE_NAME, 0).contains(key));
        }

        // A fresh LoginActivity neither finishes nor starts another screen, so after log-out the
        // login form stays up instead of moving on.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void theRowsOpenTheirScreensAndTheWalletOnlyForACertifiedDriver() throws InterruptedException {
        MainActivity main = openMeTab(rule, PHONE);
        // the driver queries of Main and the tab land before the status changes under them
        Thread.sleep(500);
        assertEquals(CertificationActivity.class.getName(), clickAndStarted(main, R.id.ly_to_certifacation));
        assertEquals(ContractActivity.class.getName(), clickAndStarted(main, R.id.ly_driver_contract));
        assertEquals(SuggestionActivity.class.getName(), clickAndStarted(main, R.id.ly_to_suggestion));
        assertEquals(AboutDriverAppActivity.class.getName(), clickAndStarted(main, R.id.ly_to_about_driver));

        // Messages are indexed by authStatus. Index 2 is null because status 2 opens the wallet,
        // so the loop only tries 0, 1 and 3.
        String[] messages = {"司机尚未认证，请前往认证资料认证", "资料认证中，请稍后再试", null, "资料认证失败，请联系管理员"};
        for (int authStatus : new int[]{0, 1, 3}) {
            setAuthStatus(rule, authStatus);
            // For each of these statuses the wallet row starts nothing and only shows the matching
            // toast.
            assertNull(clickAndStarted(main, R.id.ly_driver_wallet));
            assertEquals(messages[authStatus], ShadowToast.getTextOfLatestToast());
        }
        setAuthStatus(rule, 2);
        assertEquals(WalletActivity.class.getName(), clickAndStarted(main, R.id.ly_driver_wallet));
    }

    /** On the server too, so Main's and the tab's driver refreshes keep it. */
    private static void setAuthStatus(BackendRule rule, int authStatus) {
        // addProperty replaces authStatus on the backend's driver JSON, so a later refresh from
        // the server returns the same value.
        rule.backend.driver(PHONE).driver.addProperty("authStatus", authStatus);
        Driver driver = SPUtils.getObject("driver", Driver.class);
        driver.setAuthStatus(authStatus);
        SPUtils.putObject("driver", driver);
    }

    /** Clicks the view and returns the class of the activity it started, or null. */
    private static String clickAndStarted(MainActivity main, int id) {
        // Idling first runs any pending main-looper work, so that the click and
        // getNextStartedActivity see only this click's result.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(id).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    private static String text(MainActivity main, int id) {
        return text(main.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
