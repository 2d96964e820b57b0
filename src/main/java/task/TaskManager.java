package task;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.torrilio.wallpaperjava.twmanager.receiver.SansAlarmReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import util.SpUtils;

/**
 * The background task settings and the alarm that wakes SansAlarmReceiver every
 * "task_interval_minutes" (default 30) minutes.
 */
public class TaskManager {
    private static Context context;
    private static int intervalMinutes = 30;

    /** Keeps the application context and re-reads the task settings. */
    public static void refresh(Context ctx) {
        context = ctx.getApplicationContext();
        intervalMinutes = SpUtils.getInt("task_interval_minutes", 30);
    }

    static Context getContext() {
        return context;
    }

    /** Sets the next alarm, now + interval, replacing any pending one. */
    public static void scheduleNext() {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, SansAlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.set(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + intervalMinutes * 60 * 1000L, pendingIntent);
    }

    public static void onBatteryLevelChanged(int level) {
        SpUtils.putInt("battery_level", level);
    }

    /** Adds one to the counter under key; the counter starts again from 0 on a new day. */
    public static void increaseDailyCount(String key) {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        int count = SpUtils.getInt(key, 0);
        if (!today.equals(SpUtils.getString(key + "_day", ""))) {
            count = 0;
            SpUtils.putString(key + "_day", today);
        }
        SpUtils.putInt(key, count + 1);
    }
}
