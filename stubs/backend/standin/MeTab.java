/*
 * Stand-in for the backend calls of the app's me tab: the average of the scores
 * a driver received, and the newest APK, served at the seed's apk.downloadPath as bytes made here
 * (a zip that names the version; nothing is fetched). Part of the backend stand-in (Backend.java).
 */
package standin;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class MeTab {

    private final Backend backend;
    /** driverId -> the scores of each evaluation it received, {socre1, socre2, socre3} */
    private final Map<Long, List<double[]>> scores = new HashMap<>();

    MeTab(Backend backend) {
        this.backend = backend;
        // id 0 asks for the driver the token belongs to
        backend.route("GET", "evaluate/averageScore", false, (r, q, b) -> {
            long id = Backend.intParam(q, "id", 0);
            return averageScore(id == 0 ? r.driver.get("driverId").getAsLong() : id);
        });
        backend.rawRoute("/" + backend.seed.getAsJsonObject("apk").get("downloadPath").getAsString(), exchange -> {
            byte[] bytes = apkBytes();
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    /** One evaluation the driver received. */
    public void addScore(long driverId, double socre1, double socre2, double socre3) {
        synchronized (backend) {
            scores.computeIfAbsent(driverId, k -> new ArrayList<>()).add(new double[]{socre1, socre2, socre3});
        }
    }

    /** Publishes a new version of the app; the update query offers it to older installs. */
    public void release(long versionCode, String versionName, String modifyContent, boolean forceUpdate) {
        synchronized (backend) {
            JsonObject apk = backend.seed.getAsJsonObject("apk");
            apk.addProperty("versionCode", versionCode);
            apk.addProperty("versionName", versionName);
            apk.addProperty("modifyContent", modifyContent);
            apk.addProperty("forceUpdate", forceUpdate);
        }
    }

    /** The bytes served for the newest APK. */
    public byte[] apkBytes() {
        synchronized (backend) {
            return apkBytes(backend.seed.getAsJsonObject("apk"));
        }
    }

    /** {detail: {socre1, socre2, socre3}}, each the mean over the driver's evaluations, 0 without any. */
    private JsonObject averageScore(long driverId) {
        double[] sum = new double[3];
        List<double[]> list = scores.getOrDefault(driverId, new ArrayList<>());
        for (double[] s : list) {
            for (int i = 0; i < 3; i++) {
                sum[i] += s[i];
            }
        }
        JsonObject detail = new JsonObject();
        for (int i = 0; i < 3; i++) {
            detail.addProperty("socre" + (i + 1), list.isEmpty() ? 0 : sum[i] / list.size());
        }
        JsonObject result = new JsonObject();
        result.add("detail", detail);
        return result;
    }

    private static byte[] apkBytes(JsonObject apk) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            ZipEntry entry = new ZipEntry("version.txt");
            entry.setTime(0); // the same bytes for the same version, whenever they are made
            zip.putNextEntry(entry);
            zip.write((apk.get("versionCode").getAsLong() + " " + apk.get("versionName").getAsString())
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
