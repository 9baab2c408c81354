/*
 * Turns an object into a map from field name to value by reflection, and checks or parses text
 * that holds a JSON object with Gson's JsonParser.
 */
package com.lanvodex.linshu.driver.utils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class BeanUtils {

    /**
     * The bean's fields, its superclasses' included, as request parameters; null fields are left out.
     */
    public static Map<String, Object> beanToMap(Object bean) {
        Map<String, Object> map = new HashMap<>();
        // Walks from the runtime class up to, but not including, Object. If a subclass and a
        // superclass both declare a field with the same name, the subclass value is put first and
        // then overwritten by the superclass value.
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Static and compiler-added synthetic fields are skipped, leaving only instance
                // state.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                // Needed for private fields, which are read here without getters.
                field.setAccessible(true);
                try {
                    Object value = field.get(bean);
                    if (value != null) {
                        map.put(field.getName(), value);
                    }
                } catch (IllegalAccessException e) {
                    // A field that cannot be read is logged and skipped; the other fields are
                    // still copied.
                    LogUtils.e("BeanUtils", e.getMessage());
                }
            }
        }
        return map;
    }

    /** True when the text is a JSON object. */
    public static boolean validateJson(String json) {
        try {
            // Malformed text makes parseString throw, and that is caught below; valid JSON that is
            // an array or a primitive returns false.
            return json != null && JsonParser.parseString(json).isJsonObject();
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static JsonObject parseJson(String json) {
        // Unlike validateJson, this throws on malformed or non-object text, so the text should be
        // checked first.
        return JsonParser.parseString(json).getAsJsonObject();
    }
}
