/*
 * Listens to several system broadcasts and maps each action to a small code, but acts only on
 * battery-level changes. It forwards those to TaskManager at most once every 7 seconds. Screen,
 * power, network and dialog actions get codes, but nothing else is done with them.
 */
package com.torrilio.wallpaperjava.twmanager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Bundle;

import task.TaskManager;

public class SansReceiver extends BroadcastReceiver {

    /**
     * Holds the time of the last forwarded battery change in epoch milliseconds. It starts at 0,
     * so the first battery broadcast always passes. Because it is an instance field, the throttle
     * only holds while the same receiver object keeps getting broadcasts.
     */
    public long lastUpdateTime;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            // Actions not listed below keep -1 and fall through with no effect.
            int code = -1;
            switch (action) {
                case Intent.ACTION_USER_PRESENT:
                    code = 1;
                    break;
                case Intent.ACTION_SCREEN_OFF:
                    code = 0;
                    break;
                case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                    code = 2;
                    break;
                case Intent.ACTION_POWER_CONNECTED:
                    code = 3;
                    break;
                case Intent.ACTION_POWER_DISCONNECTED:
                    code = 4;
                    break;
                case Intent.ACTION_BATTERY_CHANGED:
                    code = 5;
                    break;
                case Intent.ACTION_CLOSE_SYSTEM_DIALOGS:
                    code = 6;
                    break;
            }
            if (code == 5) {
                // Example: if the last update was at 10,000 ms, a broadcast at 15,000 ms is
                // dropped (5,000 < 7,000), and one at 17,500 ms is forwarded.
                if (System.currentTimeMillis() - lastUpdateTime < 7000)
                    return;
                lastUpdateTime = System.currentTimeMillis();

                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // 当前电量
                    int current = bundle.getInt(BatteryManager.EXTRA_LEVEL);
                    TaskManager.onBatteryLevelChanged(current);
                }

            }
        }
    }
}
