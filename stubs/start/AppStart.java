/*
 * The app's start under its host here, Robolectric (run by `mvn -Pstart test`; not part of the
 * normal test run). Starts the backend stand-in on 127.0.0.1, points UrlHelper.BASE_URL at it,
 * launches the manifest's launcher activity in a Robolectric-created DriverApplication, and writes
 * what the screen shows to target/start/: screen.txt (the texts of the activity and any dialog
 * over it) and screen.png (drawn in NATIVE graphics mode).
 */
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvodex.linshu.driver.data.network.http.AliOSSService;
import com.lanvodex.linshu.driver.data.network.url.UrlHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

import standin.Backend;
import standin.ObjectStorage;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static final int WIDTH = 720;
    private static final int HEIGHT = 1280;

    @Test
    public void start() throws Exception {
        Backend backend = new Backend();
        UrlHelper.BASE_URL = backend.start();
        AliOSSService.ENDPOINT = backend.storage.endpoint();
        AliOSSService.BUCKET = ObjectStorage.BUCKET;
        AliOSSService.URL_PREFIX = backend.storage.urlPrefix();
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
            Activity activity = Robolectric.buildActivity(activityClass, launcher).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            File dir = new File("target/start");
            dir.mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            Canvas canvas = new Canvas(bitmap);
            try (PrintWriter out = new PrintWriter(new File(dir, "screen.txt"), StandardCharsets.UTF_8.name())) {
                out.println("== " + activity.getClass().getSimpleName());
                View decor = activity.getWindow().getDecorView();
                texts(decor, out);
                draw(decor, canvas, HEIGHT);
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    out.println("== dialog");
                    View dialogDecor = dialog.getWindow().getDecorView();
                    texts(dialogDecor, out);
                    canvas.drawColor(0x99000000);
                    canvas.save();
                    canvas.translate(40, HEIGHT / 4f);
                    draw(dialogDecor, canvas, HEIGHT / 2);
                    canvas.restore();
                }
            }
            try (FileOutputStream png = new FileOutputStream(new File(dir, "screen.png"))) {
                assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, png));
            }
            System.out.println("screen written to " + dir.getAbsolutePath());
        } finally {
            backend.stop();
        }
    }

    private static void draw(View view, Canvas canvas, int maxHeight) {
        // After the dialog's save the count is above one, so the dialog is laid out 640 wide,
        // leaving 40 pixels on each side of the 40-pixel shift.
        int width = WIDTH - (canvas.getSaveCount() > 1 ? 80 : 0);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, width, view.getMeasuredHeight());
        view.draw(canvas);
    }

    private static void texts(View view, PrintWriter out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
