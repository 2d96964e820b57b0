/*
 * Each call fetches MMKV's default instance afresh, so this class holds no state. Every key shares
 * that one store.
 */
package common;

import com.tencent.mmkv.MMKV;

/** Key-value storage through MMKV, initialised in WallpaperApp.attachBaseContext. */
public class MmkvUtil {

    public static boolean getBoolean(String key, boolean defValue) {
        return MMKV.defaultMMKV().decodeBool(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static int getInt(String key, int defValue) {
        return MMKV.defaultMMKV().decodeInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    /**
     * The default comes back when the key is absent; UserManager passes null here so it can tell
     * that the cache is empty.
     */
    public static String getString(String key, String defValue) {
        return MMKV.defaultMMKV().decodeString(key, defValue);
    }

    /** Stores the value as text; null removes the key. */
    public static void putValue(String key, Object value) {
        // Every non-null value is stored as text: for example, putValue(k, 5) stores "5", which is
        // read back with getString.
        if (value == null) {
            // The key is removed rather than set, so a later getString returns the caller's
            // default.
            MMKV.defaultMMKV().removeValueForKey(key);
        } else {
            MMKV.defaultMMKV().encode(key, String.valueOf(value));
        }
    }
}
