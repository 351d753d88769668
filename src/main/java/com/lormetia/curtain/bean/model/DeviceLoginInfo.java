package com.lormetia.curtain.bean.model;

/**
 * Login record of one bound device in the GetBindDevices reply. The app only stores the list in
 * UserInfoManager and reads none of its values, so no field is kept.
 */
public class DeviceLoginInfo {
}
