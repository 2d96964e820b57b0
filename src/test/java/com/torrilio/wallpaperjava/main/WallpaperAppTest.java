package com.torrilio.wallpaperjava.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.ConnectivityManager;

import com.advisor.irresistance.BalsamousEngine;
import com.torrilio.wallpaperjava.twmanager.receiver.SansAlarmReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import common.MmkvUtil;

@RunWith(RobolectricTestRunner.class)
public class WallpaperAppTest {
    private final WallpaperApp app = (WallpaperApp) RuntimeEnvironment.getApplication();

    @Test
    public void startSetsUpTheStandInsRegistersTheReceiversAndSchedulesTheFirstAlarm() {
        assertSame(app.getBaseContext(), BalsamousEngine.baseContext);
        assertTrue("MMKV was ready for init", MmkvUtil.getBoolean("shortcut_add", false));
        Map<String, IntentFilter> filters = new HashMap<>();
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            filters.put(w.broadcastReceiver.getClass().getSimpleName(), w.intentFilter);
        }
        assertEquals(7, filters.get("SansReceiver").countActions());
        assertTrue(filters.get("SansReceiver").hasAction(Intent.ACTION_BATTERY_CHANGED));
        assertTrue(filters.get("SansNetWorkStateReceiver").hasAction(ConnectivityManager.CONNECTIVITY_ACTION));

        List<ScheduledAlarm> alarms = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
        assertEquals(1, alarms.size());
        assertEquals(SansAlarmReceiver.class.getName(),
                shadowOf(alarms.get(0).operation).getSavedIntent().getComponent().getClassName());
        long in = alarms.get(0).triggerAtTime - System.currentTimeMillis();
        assertTrue("alarm in " + in, in > 29 * 60000 && in <= 30 * 60000);
    }

    @Test
    public void shortcutsAreAddedOnceAndDeletedOnce() {
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        List<ShortcutInfo> added = shortcuts.getDynamicShortcuts();
        TreeSet<String> seen = new TreeSet<>();
        for (ShortcutInfo info : added) {
            seen.add(info.getShortLabel() + ">" + info.getIntent().getComponent().getShortClassName());
        }
        assertEquals("[立即卸载>.twmanager.ui.UninstallRetainActivity, 设置壁纸>.activity.SplashActivity, "
                + "试用会员>.twmanager.ui.TipActivity]", seen.toString());
        app.delete();
        assertEquals(0, shortcuts.getDynamicShortcuts().size());
        app.addShortcuts();
        assertEquals("added once per install", 0, shortcuts.getDynamicShortcuts().size());
        shortcuts.setDynamicShortcuts(added);
        app.delete();
        assertEquals("deleted once", 3, shortcuts.getDynamicShortcuts().size());
    }
}
