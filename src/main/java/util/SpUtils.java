/*
 * Wraps one private SharedPreferences file with typed getters and setters plus a generic put.
 * Every call looks the file up again through the application context, so callers need no context
 * of their own.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.torrilio.wallpaperjava.main.WallpaperApp;

/** The app's preferences, in one SharedPreferences file. */
public class SpUtils {

    /**
     * Requires WallpaperApp's context to be set before the first access.
     */
    private static SharedPreferences prefs() {
        return WallpaperApp.getContext().getSharedPreferences("wallpaper_sp", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply updates the in-memory value at once and writes to disk in the background.
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** Stores the value as text; null removes the key. */
    public static void put(String key, Object value) {
        // Removing the key makes the next read return the caller's default.
        if (value == null) {
            prefs().edit().remove(key).apply();
        } else {
            // A value is stored as its text, e.g. Integer 5 becomes "5", so it must be read back
            // with getString; getInt on it would throw ClassCastException.
            putString(key, String.valueOf(value));
        }
    }
}
