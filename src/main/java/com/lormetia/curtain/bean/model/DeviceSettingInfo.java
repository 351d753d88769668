package com.lormetia.curtain.bean.model;

/**
 * Settings of one bound device: its product and firmware version.
 */
public class DeviceSettingInfo {

    private long thingId;
    /**
     * Matches ProductInfo.productId; 0 means unknown.
     */
    private int productId;
    private String version;

    public long getThingId() {
        return thingId;
    }

    public int getProductId() {
        return productId;
    }

    public String getVersion() {
        return version;
    }
}
