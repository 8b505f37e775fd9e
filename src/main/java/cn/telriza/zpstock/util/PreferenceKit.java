/*
 * Reads and writes single boolean, int and string values in a named SharedPreferences file opened
 * in private mode. Each call reopens the file by name through get, and every setter saves with
 * apply, which updates the in-memory values at once and writes to disk in the background.
 */
package cn.telriza.zpstock.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写工具，file 为 preference 文件名
 */
public class PreferenceKit {

    private static SharedPreferences get(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static boolean getSharedPreferenceAsBoolean(Context context, String file, String key, boolean defValue) {
        // A key stored under another type throws ClassCastException instead of giving defValue.
        return get(context, file).getBoolean(key, defValue);
    }

    public static void setSharedPreferenceAsBoolean(Context context, String file, String key, boolean value) {
        get(context, file).edit().putBoolean(key, value).apply();
    }

    public static int getSharedPreferenceAsInt(Context context, String file, String key, int defValue) {
        return get(context, file).getInt(key, defValue);
    }

    public static void setSharedPreferenceAsInt(Context context, String file, String key, int value) {
        get(context, file).edit().putInt(key, value).apply();
    }

    /**
     * Returns null when the key has never been written.
     */
    public static String getSharedPreferenceAsString(Context context, String file, String key) {
        return get(context, file).getString(key, null);
    }

    public static void setSharedPreferenceAsString(Context context, String file, String key, String value) {
        get(context, file).edit().putString(key, value).apply();
    }

    /**
     * Same stored string as getSharedPreferenceAsString, but the caller picks the default instead
     * of null.
     */
    public static String getSharedPreference(Context context, String file, String key, String defValue) {
        return get(context, file).getString(key, defValue);
    }

    /**
     * Does the same as setSharedPreferenceAsString; both string getters read what either setter
     * wrote.
     */
    public static void setSharedPreference(Context context, String file, String key, String value) {
        get(context, file).edit().putString(key, value).apply();
    }
}
