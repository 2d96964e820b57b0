/*
 * Keeps every value in a private SharedPreferences file named "mmkv" instead of MMKV's own
 * memory-mapped storage, and each encode answers true whatever becomes of the write.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for Tencent's MMKV, whose Android native library cannot load here: the same key-value
 * calls, kept in SharedPreferences.
 */
public class MMKV {
    private static Context sContext;
    private static MMKV sDefault;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static String initialize(Context context) {
        sContext = context;
        sDefault = null;
        return context.getFilesDir() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        if (sDefault == null) {
            sDefault = new MMKV(sContext.getSharedPreferences("mmkv", Context.MODE_PRIVATE));
        }
        return sDefault;
    }

    public boolean encode(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean encode(String key, int value) {
        prefs.edit().putInt(key, value).apply();
        return true;
    }

    public boolean encode(String key, String value) {
        prefs.edit().putString(key, value).apply();
        return true;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public String decodeString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void removeValueForKey(String key) {
        prefs.edit().remove(key).apply();
    }
}
