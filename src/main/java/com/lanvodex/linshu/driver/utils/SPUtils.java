package com.lanvodex.linshu.driver.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lanvodex.linshu.driver.DriverApplication;

/**
 * The app's SharedPreferences; objects are stored as Gson JSON.
 */
public class SPUtils {

    public static final String FILE_NAME = "driver_data";

    private static final Gson gson = new Gson();

    private static SharedPreferences sp() {
        return DriverApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Boolean, Integer, Long or Float; anything else is stored as its text.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        // Checked in this order; null and every other type fall through to the string branch.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value stores a null string, which SharedPreferences treats as removing the
            // key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes the file in the background, so a get right after
        // sees the new value.
        editor.apply();
    }

    /**
     * Reads a value of the same type as the default, which is returned when the key is absent.
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = sp();
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // Reached for a String or null default; a default of any other type, such as Double, fails
        // this cast.
        return sp.getString(key, (String) defaultObject);
    }

    public static void putObject(String key, Object object) {
        // A null object is stored as the JSON text "null", which getObject reads back as null.
        sp().edit().putString(key, gson.toJson(object)).apply();
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public static <T> T getObject(String key, Class<T> clazz) {
        String json = sp().getString(key, null);
        return json == null ? null : gson.fromJson(json, clazz);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
