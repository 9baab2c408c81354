/*
 * Loads the whole asset named by AREA_FILE into one UTF-8 string for callers to parse.
 */
package com.lanvodex.linshu.driver.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the bundled area tree (assets/area.json: {"list":[{code,label,children}]}).
 */
public class AreaParseUtils {

    public static final String AREA_FILE = "area.json";

    public static String getOriginalAreaData(Context context) {
        try (InputStream in = context.getAssets().open(AREA_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Reads in 4 KB chunks until read returns -1; only the n bytes read each time are
            // copied, so a short final chunk adds no stale bytes.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding happens once on the full buffer, so a multi-byte character split across two
            // chunks stays intact.
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            LogUtils.e("AreaParseUtils", e.getMessage());
            // Any read failure is logged, and an empty string, not null, is returned.
            return "";
        }
    }
}
