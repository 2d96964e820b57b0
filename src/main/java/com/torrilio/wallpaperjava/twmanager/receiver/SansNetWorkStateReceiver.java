/*
 * Turns a connectivity broadcast into one of three labels and writes it to the static
 * NetworkStatus.type for other code to read. It looks up the Wi-Fi and mobile NetworkInfo
 * separately, and Wi-Fi takes priority when both are connected. Whenever Wi-Fi is connected, it
 * also saves the current SSID under "wifi_ssid".
 */
package com.torrilio.wallpaperjava.twmanager.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import util.NetworkStatus;
import util.SpUtils;
import util.WifiUtils;

public class SansNetWorkStateReceiver extends BroadcastReceiver {

    /**
     * These labels are the only values this receiver writes to NetworkStatus.type. NETWORK_NONE is
     * Chinese text meaning "no network".
     */
    public final static String NETWORK_WIFI = "WiFi";
    public final static String NETWORK_4G = "4G";
    public final static String NETWORK_NONE = "无网络";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null ConnectivityManager skips all work, so NetworkStatus.type keeps whatever value it
        // had before.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            try {
                @SuppressLint("MissingPermission")
                NetworkInfo networkinfo_wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                @SuppressLint("MissingPermission")
                NetworkInfo networkinfo_mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // Both lookups must return non-null. If either type is unsupported on the device
                // and its lookup returns null, the label is left unchanged rather than set.
                if (networkinfo_wifi != null && networkinfo_mobile != null) {
                    // When both are connected, the Wi-Fi label wins, so this branch and the next
                    // one do the same work.
                    if (networkinfo_wifi.isConnected() && networkinfo_mobile.isConnected()) {
                        NetworkStatus.type = NETWORK_WIFI;
                        // getConnectionInfo is called again for each check and for the write. An
                        // empty SSID is not stored, so the last saved SSID stays in place.
                        if(WifiUtils.getConnectionInfo(context)!=null){
                            if(!TextUtils.isEmpty(WifiUtils.getConnectionInfo(context).getSSID())){
                                SpUtils.putString("wifi_ssid",WifiUtils.getConnectionInfo(context).getSSID());
                            }
                        }

                    } else  if(networkinfo_wifi.isConnected() && !networkinfo_mobile.isConnected()){
                        NetworkStatus.type = NETWORK_WIFI;
                        if(WifiUtils.getConnectionInfo(context)!=null){
                            if(!TextUtils.isEmpty(WifiUtils.getConnectionInfo(context).getSSID())){
                                SpUtils.putString("wifi_ssid",WifiUtils.getConnectionInfo(context).getSSID());
                            }
                        }
                    }else  if(!networkinfo_wifi.isConnected() && networkinfo_mobile.isConnected()){
                        // Any connected mobile network gets the "4G" label, whatever its actual
                        // generation.
                        NetworkStatus.type = NETWORK_4G;
                    }else {
                        NetworkStatus.type = NETWORK_NONE;
                    }
                }
            } catch (Exception e) {

            }
        }

    }
}
