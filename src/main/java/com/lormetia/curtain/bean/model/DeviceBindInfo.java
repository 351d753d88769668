package com.lormetia.curtain.bean.model;

/**
 * One device bound to the account. The server sends thingId, note, status and isAdmin; the other
 * fields are filled in by the app from the rest of the GetBindDevices reply.
 */
public class DeviceBindInfo {

    private long thingId;
    /**
     * Name the user gave the device; null when none was given.
     */
    private String note;
    /**
     * 0 = waiting for the administrator's approval, 2 = bound.
     */
    private int status;
    /**
     * 1 when this account administers the device.
     */
    private int isAdmin;

    private int warnNum;
    private boolean online;
    private String url;
    private String version;
    private String deviceName;
    private String groupName;
    private String productVersion;

    public long getThingId() {
        return thingId;
    }

    public String getNote() {
        return note;
    }

    public int getStatus() {
        return status;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public int getWarnNum() {
        return warnNum;
    }

    public void setWarnNum(int warnNum) {
        this.warnNum = warnNum;
    }

    public boolean getOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getProductVersion() {
        return productVersion;
    }

    public void setProductVersion(String productVersion) {
        this.productVersion = productVersion;
    }
}
