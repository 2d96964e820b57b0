package utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.torrilio.wallpaperjava.main.WallpaperApp;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import util.SpUtils;

/**
 * Builds the parameters every request carries: the device's user id, the app version, the
 * channel and the time in seconds.
 */
public class CommonParams {
    private static final CommonParams INSTANCE = new CommonParams();

    public static CommonParams getInstance() {
        return INSTANCE;
    }

    /** A new mutable map; callers add their own parameters and the sign. */
    public Map<String, Object> buildParams(Context context) {
        // A page's getActivity() is still null when setUserVisibleHint reaches it before attach.
        Context ctx = context != null ? context : WallpaperApp.getContext();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", deviceId());
        params.put("appVersion", versionName(ctx));
        params.put("channel", "qmxx");
        params.put("timestamp", System.currentTimeMillis() / 1000);
        return params;
    }

    /** A UUID made on first use and kept in SpUtils under "device_id". */
    private static synchronized String deviceId() {
        String id = SpUtils.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            SpUtils.putString("device_id", id);
        }
        return id;
    }

    private static String versionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
