package com.torrilio.wallpaper.twmanager.utils.common;

import android.content.Context;

/** Facts about this app's package. */
public class AppUtils {

    /** The version name, or "" when it can't be read. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }
}
