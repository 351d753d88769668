package com.lormetia.curtain.bean.model;

/**
 * Reply of a bind request: whether the account became the device's
 * administrator. A non-admin bind waits for the administrator's approval.
 */
public class DeviceBindResponse {

    /**
     * JSON key "isBindAdmin".
     */
    private boolean isBindAdmin;

    public boolean getBindAdmin() {
        return isBindAdmin;
    }
}
