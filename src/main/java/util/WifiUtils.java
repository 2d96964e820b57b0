/*
 * Returns the Wi-Fi connection info from the system WifiManager.
 */
package util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/** The current Wi-Fi connection. */
public class WifiUtils {

    public static WifiInfo getConnectionInfo(Context context) {
        // The application context is used for the lookup whichever context the caller passes.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo();
    }
}
