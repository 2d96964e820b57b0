/*
 * Runs the scheduled task cycle when its alarm broadcast arrives, but only while the stored
 * "riskstate" value is below 2.
 */
package com.torrilio.wallpaperjava.twmanager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torrilio.wallpaperjava.main.WallpaperApp;

import task.TaskManager;
import task.TaskRunner;

import util.SpUtils;

public class SansAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // An unset "riskstate" reads as 0, so the cycle runs by default. The three calls run in a
        // fixed order: refresh with the application instance, run the tasks, then schedule the
        // next alarm. While the value is 2 or more, no further alarm is scheduled from here.
        if (SpUtils.getInt("riskstate", 0) < 2) {
            TaskManager.refresh(WallpaperApp.getInstance());
            TaskRunner.runTasks();
            TaskManager.scheduleNext();
        }
    }
}
