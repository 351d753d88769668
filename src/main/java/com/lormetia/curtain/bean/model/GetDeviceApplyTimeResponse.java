package com.lormetia.curtain.bean.model;

/**
 * Reply of GetDeviceBindStatus: the pending bind request of one user for one device.
 */
public class GetDeviceApplyTimeResponse {

    private UserDeviceBindInfo userDeviceBindInfo;

    public UserDeviceBindInfo getUserDeviceBindInfo() {
        return userDeviceBindInfo;
    }
}
