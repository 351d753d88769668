package com.lormetia.curtain.bean.model;

import java.io.Serializable;

/**
 * A Wi-Fi access point, either the phone's current one or one the device found in its AP scan.
 * Serializable because the Wi-Fi screens pass it as an Intent extra.
 */
public class ApInfo implements Serializable {

    private String ssid;
    /**
     * The 6-byte MAC address of the access point.
     */
    private byte[] bssid;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public byte[] getBssid() {
        return bssid;
    }

    public void setBssid(byte[] bssid) {
        this.bssid = bssid;
    }
}
