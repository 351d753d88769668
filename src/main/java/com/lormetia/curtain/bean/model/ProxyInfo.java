/*
 * Holds one proxy entry: a name, a numeric thing ID, a type, a login key, a product ID, a version,
 * a MAC string and a connection flag, each with a getter and setter. Only the connection flag has
 * a default value, and every setter stores its argument unchanged.
 */
package com.lormetia.curtain.bean.model;

public class ProxyInfo {
    private String name;
    private long thingId;
    private int type;
    private String loginKey;
    private int productId;
    private String version;
    private String mac;
    /**
     * isConnect is a boxed Boolean that starts at false, so a new instance reads as not connected;
     * setConnect can still store null, and unboxing that null into a boolean throws a
     * NullPointerException.
     */
    private Boolean isConnect = false;

    public String getName() {
        return name;
    }

    public long getThingId() {
        return thingId;
    }

    public int getType() {
        return type;
    }

    public String getLoginKey() {
        return loginKey;
    }

    public int getProductId() {
        return productId;
    }

    public String getVersion() {
        return version;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThingId(long thingId) {
        this.thingId = thingId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLoginKey(String loginKey) {
        this.loginKey = loginKey;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public Boolean getConnect() {
        return isConnect;
    }

    public void setConnect(Boolean connect) {
        isConnect = connect;
    }

    @Override
    public String toString() {
        // Prints all eight fields in declaration order.
        return "ProxyInfo{" +
                "name='" + name + '\'' +
                ", thingId=" + thingId +
                ", type=" + type +
                ", loginKey='" + loginKey + '\'' +
                ", productId=" + productId +
                ", version='" + version + '\'' +
                ", mac='" + mac + '\'' +
                ", isConnect=" + isConnect +
                '}';
    }
}
