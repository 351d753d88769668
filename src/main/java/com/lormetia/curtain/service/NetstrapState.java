package com.lormetia.curtain.service;

/**
 * What a {@link NetstrapTask} asks the device to do.
 */
public enum NetstrapState {
    /**
     * Scan for access points. Data keys: "isShowHidden" (Boolean), "scanType" (Integer).
     */
    TO_INDICATE_DEVICE_SCAN_AP,
    /**
     * Join an access point. Data keys: "apInfo" (ApInfo), "password" (String),
     * "ConnectStatus" (Integer).
     */
    TO_INDICATE_DEVICE_CONNECT_AP
}
