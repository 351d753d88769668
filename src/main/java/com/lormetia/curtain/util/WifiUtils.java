/*
 * Reads the current Wi-Fi state from WifiManager and ConnectivityManager: the connected network's
 * unquoted SSID, its BSSID, whether Wi-Fi is on and connected, and whether the network is in the 5
 * GHz band. Nothing is cached between calls.
 */
package com.lormetia.curtain.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WifiUtils {
    /**
     * 获取wifissid
     */
    public static  String getSSID(Context context) {
        String ssid = "";
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                ssid = wifiInfo.getSSID();
                // Only a quoted SSID yields a name: "\"Home\"" returns Home, while an unquoted
                // value, or the two-character "\"\"", falls through to an empty string.
                if (ssid.length() > 2 && ssid.charAt(0) == '"' && ssid.charAt(ssid.length() - 1) == '"') {
                    return ssid.substring(1, ssid.length() - 1);
                }
            }
        }
        return "";
    }

    public static  String getWifiBSSID(Context context) {
        WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        return wifiManager != null ? wifiManager.getConnectionInfo().getBSSID() : null;
    }

    public static boolean isWifiEnabled(Context context) {
        int state = ((WifiManager)context.getSystemService(Context.WIFI_SERVICE)).getWifiState();
        // True only when the radio reports WIFI_STATE_ENABLED and the Wi-Fi network is also
        // connected.
        return (state == WifiManager.WIFI_STATE_ENABLED) && ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
    }
    public static boolean is5GHzWifi(Context context) {
        boolean flag = false;
        WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // Frequency is in MHz and both bounds are exclusive, so 5180 returns true and 2437
            // returns false.
            if (wifiInfo.getFrequency() > 4900
                    && wifiInfo.getFrequency() < 5900) {
                flag = true;
            }
        }
        return flag;
    }
}
