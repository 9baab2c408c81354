package com.lanvodex.linshu.driver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.lanvodex.linshu.driver.data.network.http.AliOSSService;
import com.lanvodex.linshu.driver.data.network.url.UrlHelper;
import com.lanvodex.linshu.driver.ui.activity.LoginActivity;
import com.lanvodex.linshu.driver.utils.SPUtils;

import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import standin.Backend;
import standin.ObjectStorage;

/**
 * Starts the backend stand-in for one test and points the app at it.
 */
public class BackendRule extends ExternalResource {

    public Backend backend;

    @Override
    protected void before() throws Throwable {
        // A new server for every test, so no state carries over between tests.
        backend = new Backend();
        // These static fields point every later request at this test's server and must be set
        // before any screen sends one.
        UrlHelper.BASE_URL = backend.start();
        AliOSSService.ENDPOINT = backend.storage.endpoint();
        AliOSSService.BUCKET = ObjectStorage.BUCKET;
        AliOSSService.URL_PREFIX = backend.storage.urlPrefix();
        // PictureSelector ignores a pick within 800 ms of the last one, also one of an earlier test
        Field lastPick = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastPick.setAccessible(true);
        // The field is static, hence the null target; 0 makes the last pick look long past.
        lastPick.setLong(null, 0);
    }

    /** Also lets ButterKnife's debouncer re-enable clicks before the looper is reset. */
    @Override
    protected void after() {
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    /** Runs the main looper until the condition holds; the app's requests answer on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        // Real time, not the looper's clock, because the answers come from threads that clock does
        // not drive.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Each round runs what those threads have posted to the main thread so far.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more run, so work posted after the condition turned true is done before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Like waitFor, with the clock moving so SmartRefreshLayout's animations run. */
    public static void waitMovingClock(BooleanSupplier condition) {
        waitFor(() -> {
            // Each round moves the looper clock by 50 ms, so delayed posts and animations fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /**
     * Pulls the list's next page from a server that holds the request unanswered, destroys the
     * screen, then lets the request fail. Returns what crashesWithin saw.
     */
    public List<Throwable> failLoadMoreAfterDestroy(ActivityController<?> screen, SmartRefreshLayout list) throws Exception {
        // Starts from an idle list, so autoLoadMore does not meet a refresh still running.
        waitMovingClock(() -> list.getState() == RefreshState.None);
        // Frees the port so the silent socket below can take it.
        backend.stop();
        // Same port on loopback: the app's request connects and then gets no answer, so it stays
        // pending.
        try (ServerSocket silent = new ServerSocket(URI.create(UrlHelper.BASE_URL).getPort(), 50, InetAddress.getLoopbackAddress())) {
            // accept blocks, so it runs on its own thread. The task is done once the app has
            // connected.
            FutureTask<Socket> request = new FutureTask<>(silent::accept);
            new Thread(request).start();
            list.autoLoadMore();
            waitMovingClock(request::isDone);
            // The screen goes away while the request is still open.
            screen.pause().stop().destroy();
            // Closing the connection makes the request fail now, after the destroy.
            request.get().close();
        }
        // Half a second for that failure to reach the app's callbacks.
        return crashesWithin(500);
    }

    /**
     * Waits the given real time, then runs the main looper. Returns what callbacks threw meanwhile,
     * on any thread, which would crash the app.
     */
    public static List<Throwable> crashesWithin(long millis) throws InterruptedException {
        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava cannot deliver go to this list instead of the thread's uncaught handler.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            Thread.sleep(millis);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Restored even when interrupted, so later tests get RxJava's default handling.
            RxJavaPlugins.reset();
        }
        return crashes;
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Logs in through the login screen as a driver would: agree, ask for a code, type it in.
     * Returns the intent the login screen started.
     */
    public Intent logIn(String phone) {
        // Written before the screen is built, so the login screen reads it during setup.
        SPUtils.put("privacyWindowShow", false);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        type(root, R.id.input_phone, phone);
        root.findViewById(R.id.btn_valid_code).performClick();
        // The backend keeps the code it sent; this waits until the request reached it.
        waitFor(() -> backend.sentCode(phone) != null);
        type(root, R.id.input_valid_code, backend.sentCode(phone));
        // The protocol box is ticked just before logging in.
        root.findViewById(R.id.ck_protocol).performClick();
        root.findViewById(R.id.btn_login).performClick();
        // The login screen finishes itself once login succeeded.
        waitFor(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity();
    }
}
