/*
 * Robolectric tests that launch LoginActivity against the in-process backend held by BackendRule.
 * They cover the first-launch privacy dialog, the agreement and privacy links, SMS-code log-in,
 * the code countdown, input checks and network failures. Each test gets a fresh rule, but within a
 * test the values written through SPUtils survive between launches, so a second start() sees what
 * the first one left behind. Tests that are not about the first-launch dialog set
 * privacyWindowShow to false before starting the activity. Asynchronous answers are awaited with
 * BackendRule.waitFor before the asserts run.
 */
package com.lanvodex.linshu.driver.ui.activity;

import static com.lanvodex.linshu.driver.BackendRule.type;
import static com.lanvodex.linshu.driver.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lanvodex.linshu.driver.BackendRule;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.data.entity.Driver;
import com.lanvodex.linshu.driver.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static final String PHONE = "13800138000";

    @Rule
    public BackendRule rule = new BackendRule();

    /**
     * Builds the activity and drives it through setup(), so its views are inflated and it is
     * resumed. Every call is a new launch that shares stored preferences with the earlier launches
     * in the same test.
     */
    private LoginActivity start() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Takes the latest dialog shown anywhere in the process, whichever activity owns it, and casts
     * it to the androidx AlertDialog. It throws if the latest dialog is of another type.
     */
    private static AlertDialog privacyDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static View root(LoginActivity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Reads the error set on the EditText with the given id; null means no error is set.
     */
    private static CharSequence error(LoginActivity activity, int id) {
        return ((EditText) root(activity).findViewById(id)).getError();
    }

    @Test
    public void firstLaunchAgreeTicksTheBoxAndTheDialogNeverShowsAgain() {
        LoginActivity activity = start();
        AlertDialog dialog = privacyDialog();
        assertTrue(dialog.isShowing());
        assertFalse(((CheckBox) root(activity).findViewById(R.id.ck_protocol)).isChecked());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's handlers and the dismissal run through the main looper, so the looper must
        // be idled before the dialog and checkbox are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(((CheckBox) root(activity).findViewById(R.id.ck_protocol)).isChecked());

        // Clearing the recorded dialogs means the next check sees only what the second launch
        // shows, which proves the agreement was remembered.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void disagreeClosesTheApp() {
        LoginActivity activity = start();
        privacyDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Disagreeing is not stored, so a new launch shows the dialog again.
        start();
        assertTrue("asked again on the next launch", privacyDialog().isShowing());
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheirTexts() {
        SPUtils.put("privacyWindowShow", false);
        LoginActivity activity = start();
        root(activity).findViewById(R.id.tv_protocol).performClick();
        AlertDialog protocol = privacyDialog();
        TextView message = protocol.findViewById(android.R.id.message);
        assertEquals(activity.getText(R.string.protocol_info).toString(), message.getText().toString());
        protocol.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the agreement text stores firstInstalled as true.
        assertTrue((Boolean) SPUtils.get("firstInstalled", false));

        root(activity).findViewById(R.id.tv_privacy).performClick();
        // The privacy link shows a dialog holding a WebView, and the shadow reports the last URL
        // that WebView was asked to load.
        WebView webView = privacyDialog().findViewById(R.id.webView);
        assertEquals("https://static.example/privacy/app-privacy.htm", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void logInWithTheSmsCodeOpensMainAndKeepsTheSession() {
        Intent next = rule.logIn(PHONE);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((Boolean) SPUtils.get("logged", false));
        assertFalse(((String) SPUtils.get("token", "")).isEmpty());
        Driver driver = SPUtils.getObject("driver", Driver.class);
        assertEquals(PHONE, driver.getDriverPhone());
        // After a successful log-in the backend no longer holds a code for the phone, so the same
        // code cannot be used twice.
        assertNull("the code is used up", rule.backend.sentCode(PHONE));

        // a stored log-in goes straight on to Main
        LoginActivity again = start();
        // This is checked right after setup(), so the redirect happens during the launch itself,
        // without any waiting.
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sendingACodeStartsTheCountdown() {
        SPUtils.put("privacyWindowShow", false);
        LoginActivity activity = start();
        type(root(activity), R.id.input_phone, PHONE);
        TextView button = root(activity).findViewById(R.id.btn_valid_code);
        button.performClick();
        // The button is disabled while the countdown runs, so this wait ends once the code request
        // has gone through.
        waitFor(() -> !button.isEnabled());
        assertNotNull(rule.backend.sentCode(PHONE));
        assertTrue(button.getText().toString().startsWith("60s"));
    }

    @Test
    public void phoneAndCodeAreCheckedBeforeAnythingIsSent() {
        SPUtils.put("privacyWindowShow", false);
        LoginActivity activity = start();
        View login = root(activity).findViewById(R.id.btn_login);

        // With the box unticked, the agreement check comes first: a toast appears and the phone
        // field gets no error even though it is empty.
        login.performClick();
        assertEquals("请勾选页面下方“我已阅读《用户协议》及《隐私政策》”", ShadowToast.getTextOfLatestToast());
        assertNull(error(activity, R.id.input_phone));

        root(activity).findViewById(R.id.ck_protocol).performClick();
        // Ticking the box goes through the main looper before the next click can see it.
        shadowOf(Looper.getMainLooper()).idle();
        login.performClick();
        assertEquals("手机号不能为空", error(activity, R.id.input_phone));

        type(root(activity), R.id.input_phone, "12345");
        shadowOf(Looper.getMainLooper()).idle();
        // The phone format check also guards the send-code button, not only the log-in button.
        root(activity).findViewById(R.id.btn_valid_code).performClick();
        assertEquals("请输入正确的手机号", error(activity, R.id.input_phone));

        type(root(activity), R.id.input_phone, PHONE);
        shadowOf(Looper.getMainLooper()).idle();
        login.performClick();
        assertEquals("验证码不能为空", error(activity, R.id.input_valid_code));
        // No driver record exists for the phone, so no log-in request reached the backend during
        // these checks.
        assertNull(rule.backend.driver(PHONE));
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        SPUtils.put("privacyWindowShow", false);
        LoginActivity activity = start();
        type(root(activity), R.id.input_phone, PHONE);
        root(activity).findViewById(R.id.btn_valid_code).performClick();
        waitFor(() -> rule.backend.sentCode(PHONE) != null);
        // Picks a code certain to differ from the one sent: 000000, unless that is the real code,
        // in which case 111111.
        String wrong = rule.backend.sentCode(PHONE).equals("000000") ? "111111" : "000000";
        type(root(activity), R.id.input_valid_code, wrong);
        root(activity).findViewById(R.id.ck_protocol).performClick();
        root(activity).findViewById(R.id.btn_login).performClick();

        waitFor(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertFalse((Boolean) SPUtils.get("logged", false));
    }

    @Test
    public void anUnreachableServerFailsTheCodeRequestWithAMessage() {
        SPUtils.put("privacyWindowShow", false);
        LoginActivity activity = start();
        // Stopping the backend before the request makes the code call fail at the connection.
        rule.backend.stop();
        type(root(activity), R.id.input_phone, PHONE);
        root(activity).findViewById(R.id.btn_valid_code).performClick();

        waitFor(() -> "网络连接失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // The button stays enabled, so a failed request does not start the countdown.
        assertTrue(root(activity).findViewById(R.id.btn_valid_code).isEnabled());
    }
}
