package com.lormetia.curtain.bean.model;

/**
 * Reply of a WriteRead device command (open, close, pause, or the "rssi" reachability check):
 * cmd is "ok" when the device answered.
 */
public class ConnectResponse {

    private String cmd;

    public String getCmd() {
        return cmd;
    }
}
