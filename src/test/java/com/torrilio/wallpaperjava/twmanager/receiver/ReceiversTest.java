package com.torrilio.wallpaperjava.twmanager.receiver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;

import com.torrilio.wallpaperjava.twmanager.ui.TipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import support.ServerTestBase;
import util.NetworkStatus;
import util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest extends ServerTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theAlarmRunsTheLockScreenTipAndSchedulesTheNextOnlyBelowRiskState2() {
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        SpUtils.putInt("task_interval_minutes", 10);
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        Intent tip = shadowOf(app).getNextStartedActivity();
        assertEquals(TipActivity.class.getName(), tip.getComponent().getClassName());
        long in = alarms.peekNextScheduledAlarm().triggerAtTime - System.currentTimeMillis();
        assertTrue("next alarm in " + in, in > 9 * 60000 && in <= 10 * 60000);

        SpUtils.putInt("riskstate", 2);
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull("no next alarm", alarms.peekNextScheduledAlarm());

        Robolectric.buildActivity(TipActivity.class, tip).setup();
        assertEquals(1, SpUtils.getInt("jllockscreenallnum", 0));
        assertEquals(1, SpUtils.getInt("jllockscreendaynum", 0));
        assertTrue(SpUtils.getLong("jllockscreenshowtime", 0) > 0);
    }

    @Test
    public void batteryChangesReachTheTaskManagerAtMostOnceIn7s() {
        send(new Intent(Intent.ACTION_POWER_CONNECTED).putExtra(BatteryManager.EXTRA_LEVEL, 10));
        assertEquals(-1, SpUtils.getInt("battery_level", -1));
        send(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42));
        assertEquals(42, SpUtils.getInt("battery_level", -1));
        send(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 50));
        assertEquals(42, SpUtils.getInt("battery_level", -1));
    }

    @Test
    public void networkChangesSetTheTypeAndKeepTheWifiName() {
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("home");
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        assertEquals("4G", network(false, true));
        assertNull(SpUtils.getString("wifi_ssid", null));
        assertEquals("WiFi", network(true, true));
        assertEquals("\"home\"", SpUtils.getString("wifi_ssid", null));
        assertEquals("无网络", network(false, false));
    }

    private String network(boolean wifi, boolean mobile) {
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            boolean up = type == ConnectivityManager.TYPE_WIFI ? wifi : mobile;
            shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    up ? DetailedState.CONNECTED : DetailedState.DISCONNECTED, type, 0, true, up));
        }
        send(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        return NetworkStatus.type;
    }
}
