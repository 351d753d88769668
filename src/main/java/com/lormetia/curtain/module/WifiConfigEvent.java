/*
 * Event carried over EventBus for the device Wi-Fi and binding flow. It holds an int type plus one
 * payload chosen by the constructor: a String, a JSONArray, a JSONObject or a boolean. Fields the
 * chosen constructor does not set stay null or false, so readers must use the getter that matches
 * the type.
 */
package com.lormetia.curtain.module;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class WifiConfigEvent {
    public static int zxDeviceBindSuccess = 0x02;
    public static int zxDeviceBindFalure = 0x03;

    public static int sigeDeviceEvent = 0x04;
    public static int sigeProxyEvent = 0x05;
    public static int sigeBindResult = 0x08;
    public static int sigeReqDevicesInfo = 0x07;
    public static int sigeDevicesInfo = 0x06;

    private final int eventType;
    private String message;
    private JSONArray mJSONArray;
    private JSONObject mJSONObject;

    private boolean isSuccess;

    public WifiConfigEvent(String message, int eventType) {
        this.message = message;
        this.eventType = eventType;
    }

    public WifiConfigEvent(JSONArray jsonArray, int eventType) {
        this.mJSONArray = jsonArray;
        this.eventType = eventType;
    }

    public WifiConfigEvent(JSONObject jsonObject, int eventType) {
        this.mJSONObject = jsonObject;
        this.eventType = eventType;
    }

    /**
     * The Boolean is unboxed, so passing null throws NullPointerException while the event is
     * built.
     */
    public WifiConfigEvent(Boolean aBoolean, int eventType) {
        this.isSuccess = aBoolean;
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }

    public String getMessage() {
        return message;
    }

    public JSONArray getJSONArray() {
        return this.mJSONArray;
    }

    public JSONObject getJSONObject() {
        return this.mJSONObject;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
