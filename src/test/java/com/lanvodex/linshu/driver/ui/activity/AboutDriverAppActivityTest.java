/*
 * Drives the about screen against the backend BackendRule starts, after a real login through the
 * login screen. The first test checks the shown version, the dial intent the hotline row starts,
 * and that tapping the version row with no newer release only toasts that the app is up to date.
 * The second registers a release on the server first, then checks the update badge and that the
 * update dialog opens and closes without a toast.
 */
package com.lanvodex.linshu.driver.ui.activity;

import static com.lanvodex.linshu.driver.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanvodex.linshu.driver.BackendRule;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.ui.fragment.UpdateApkFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutDriverAppActivityTest {

    private static final String PHONE = "13600136000";

    @Rule
    public BackendRule rule = new BackendRule();

    /** The version, the hotline dialled, and "latest" only once the server said so. */
    @Test
    public void showsTheVersionDialsTheHotlineAndSaysLatestWithoutAnUpdate() {
        rule.logIn(PHONE);
        AboutDriverAppActivity activity = Robolectric.buildActivity(AboutDriverAppActivity.class).setup().get();
        assertEquals("1.0", ((TextView) activity.findViewById(R.id.tv_version_code)).getText().toString());

        activity.findViewById(R.id.ly_service_mobile).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        // Each pass of waitFor clicks again and then reads the latest toast, because the version
        // check answers on another thread; the loop ends at the first reply that produced the
        // up-to-date toast.
        waitFor(() -> {
            activity.findViewById(R.id.ly_version).performClick();
            return "已是最新版".equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals(View.GONE, activity.findViewById(R.id.tv_update).getVisibility());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("UpdateApkFragment"));
    }

    @Test
    public void aNewerVersionIsOfferedAndCanBePutOff() {
        // The release is registered before the screen is built, so its first version check already
        // finds the newer version, which the wait below sees through the update badge.
        rule.backend.meTab.release(2, "1.1.0", "修复定位问题", false);
        rule.logIn(PHONE);
        AboutDriverAppActivity activity = Robolectric.buildActivity(AboutDriverAppActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.tv_update).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.ly_version).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("UpdateApkFragment") != null);
        UpdateApkFragment dialog = (UpdateApkFragment) activity.getSupportFragmentManager().findFragmentByTag("UpdateApkFragment");
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.tv_apk_declare).getVisibility());
        dialog.getView().findViewById(R.id.btn_cancel).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("UpdateApkFragment") == null);
        // No toast at all shows that cancelling the dialog does not also report the app as up to
        // date.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
