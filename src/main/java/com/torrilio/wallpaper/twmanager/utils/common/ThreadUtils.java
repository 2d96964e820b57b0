package com.torrilio.wallpaper.twmanager.utils.common;

import android.os.Handler;
import android.os.Looper;

/** Runs code later on the main thread. */
public class ThreadUtils {
    public static void postDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
