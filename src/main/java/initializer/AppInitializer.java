package initializer;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.torrilio.wallpaperjava.main.WallpaperApp;
import com.torrilio.wallpaperjava.twmanager.receiver.SansNetWorkStateReceiver;
import com.torrilio.wallpaperjava.twmanager.receiver.SansReceiver;

import task.TaskManager;
import tracking.DataInitializer;
import util.SpUtils;

/**
 * Start-up work run from WallpaperApp.onCreate: registers the run-time receivers, schedules the
 * first task alarm, adds the launcher shortcuts (API 26+) and, once the first launch has passed
 * its consent, loads the remote switches as that launch did.
 */
public class AppInitializer {

    public static void init(Application app) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        register(app, new SansReceiver(), filter);
        register(app, new SansNetWorkStateReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        TaskManager.refresh(app);
        TaskManager.scheduleNext();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((WallpaperApp) app).addShortcuts();
        }

        if (!SpUtils.getBoolean("isFirst", true)) {
            DataInitializer.init();
        }
    }

    /** API 33+ wants an exported flag on run-time receivers; these only take system broadcasts. */
    private static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
