/*
 * Sets a release on the backend as forced, then logs in and starts Main, which shows the
 * UpdateApkFragment dialog. The test checks the dialog's texts, that cancel is hidden and that
 * back leaves it open. It then binds AppUpdater's real DownloadService, so the update button runs
 * a download to 100 percent while the dialog stays non-cancelable. The install button must start a
 * view intent for the downloaded file through the app's file provider, and that file must match
 * the backend's APK bytes byte for byte.
 */
package com.lanvodex.linshu.driver.ui.fragment;

import static com.lanvodex.linshu.driver.BackendRule.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;


import com.king.app.updater.service.DownloadService;
import com.lanvodex.linshu.driver.BackendRule;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** Main offers a newer APK, downloads it through AppUpdater and hands it to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateApkFragmentTest {

    private static final String PHONE = "13700137000";

    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void aForcedUpdateDownloadsAndInstallsAndCannotBeDismissed() throws Exception {
        // The final true marks the release as forced, which the later checks rely on: btn_cancel
        // is gone, back does nothing, and the dialog stays non-cancelable.
        rule.backend.meTab.release(2, "1.1.0", "修复定位问题", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, rule.logIn(PHONE)).setup().get();
        // The dialog is found by its fragment tag, and waitFor polls until Main has added it.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("UpdateApkFragment") != null);
        UpdateApkFragment dialog = (UpdateApkFragment) main.getSupportFragmentManager().findFragmentByTag("UpdateApkFragment");
        View root = dialog.getView();
        assertEquals("发现新版本 1.1.0", text(root, R.id.tv_title));
        assertEquals("修复定位问题", text(root, R.id.tv_update_info));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_apk_declare).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.btn_cancel).getVisibility());
        // Pressing back on the forced dialog must leave it showing.
        dialog.getDialog().onBackPressed();
        assertTrue(dialog.getDialog().isShowing());

        // the platform runs AppUpdater's download service when it is bound
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric does not start services on bind. Registering this created service's binder
        // for its component lets bindService hand it to the updater, so the download runs in the
        // test.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class),
                service.onBind(new Intent(app, DownloadService.class)));
        root.findViewById(R.id.btn_update).performClick();
        assertFalse(dialog.isCancelable());
        waitFor(() -> root.findViewById(R.id.ly_install).getVisibility() == View.VISIBLE);
        assertEquals(100, ((ProgressBar) root.findViewById(R.id.pb_update)).getProgress());
        assertEquals("100", text(root, R.id.tv_process));
        assertFalse(dialog.isCancelable());

        // Drains every activity started so far, so the next one read after the click is the one
        // btn_install starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // AppUpdater's own install prompt
        }
        root.findViewById(R.id.btn_install).performClick();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.lanvodex.linshu.driver.fileProvider", install.getData().getAuthority());
        // Exactly one file is expected in the external "apk" directory. The content URI's path is
        // "/apk/" plus that file's name.
        File[] downloaded = app.getExternalFilesDir("apk").listFiles();
        assertEquals(1, downloaded.length);
        assertEquals("/apk/" + downloaded[0].getName(), install.getData().getPath());
        assertArrayEquals(rule.backend.meTab.apkBytes(), Files.readAllBytes(downloaded[0].toPath()));
    }

    /**
     * Reads the text of a TextView under root by id.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
