/*
 * Stores and reads single values in the private preferences file "share_data", choosing String or
 * int storage by the runtime type of the value or the default.
 */
package com.symelia.camerapaddleocr.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类，值的类型由默认值或存入的值决定（String 或 Integer）
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            // Anything that is not a String is cast to Integer, so other types throw
            // ClassCastException and null throws NullPointerException when unboxed.
            editor.putInt(key, (Integer) value);
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = preferences(context);
        if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        }
        // A default that is not a String selects getInt, which throws ClassCastException if the
        // key holds a String.
        return sp.getInt(key, (Integer) defaultValue);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
