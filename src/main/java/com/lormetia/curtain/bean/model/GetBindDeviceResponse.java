package com.lormetia.curtain.bean.model;

import java.util.List;

/**
 * Payload of GetBindDevices, and of DevicesInfo, from which the Wi-Fi set-up reads only
 * deviceOnLineInfo. The keys are those of UserInfoManager's fields, which the presenters fill
 * from it. Setting entry i belongs with device entry i.
 */
public class GetBindDeviceResponse {

    private List<DeviceBindInfo> deviceBindInfo;
    private List<DeviceSettingInfo> deviceSettingInfo;
    private List<ProductInfo> productInfo;
    /**
     * Thing ids of the devices that are online now; null or empty when none is.
     */
    private long[] deviceOnLineInfo;
    private List<GroupInfoBean> deviceGroup;
    private List<DeviceLoginInfo> deviceLoginInfo;

    public List<DeviceBindInfo> getDeviceBindInfo() {
        return deviceBindInfo;
    }

    public List<DeviceSettingInfo> getDeviceSettingInfo() {
        return deviceSettingInfo;
    }

    public List<ProductInfo> getProductInfo() {
        return productInfo;
    }

    public long[] getDeviceOnLineInfo() {
        return deviceOnLineInfo;
    }

    public List<GroupInfoBean> getDeviceGroup() {
        return deviceGroup;
    }

    public List<DeviceLoginInfo> getDeviceLoginInfo() {
        return deviceLoginInfo;
    }
}
