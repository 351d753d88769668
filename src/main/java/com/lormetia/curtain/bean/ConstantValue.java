package com.lormetia.curtain.bean;

import android.Manifest;

/**
 * Runtime permission groups requested through EasyPermissions (BLE scan: request code 11,
 * camera scan: request code 12).
 */
public class ConstantValue {
    /**
     * BLE scanning before Android 12 (API 31) needs location; fine location also lets the app read
     * the current Wi-Fi's SSID and BSSID.
     */
    public static final String[] BlePermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * From Android 12 (API 31) scanning and connecting need the Bluetooth permissions; location is
     * still needed to read the current Wi-Fi.
     */
    public static final String[] BlePermissions_S = {
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /** QR code scanning. */
    public static final String[] CameraPermissions = {
            Manifest.permission.CAMERA
    };
}
