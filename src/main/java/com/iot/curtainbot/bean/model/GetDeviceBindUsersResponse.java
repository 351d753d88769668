package com.iot.curtainbot.bean.model;

import com.lormetia.curtain.bean.model.BindUserInfo;
import com.lormetia.curtain.bean.model.ThirdUserInfo;

import java.util.List;

/**
 * Reply of GetDeviceBindUsers: the users bound to a device and, at the same index, each one's
 * account record that carries the name.
 */
public class GetDeviceBindUsersResponse {

    private List<BindUserInfo> deviceBindUsers;
    private List<ThirdUserInfo> thirdUserInfo;

    public List<BindUserInfo> getDeviceBindUsers() {
        return deviceBindUsers;
    }

    public List<ThirdUserInfo> getThirdUserInfo() {
        return thirdUserInfo;
    }
}
