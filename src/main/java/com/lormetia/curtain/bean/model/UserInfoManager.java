/*
 * Holds the data loaded for the current user in one process-wide instance reached through
 * getInstance: device bindings, settings, products, groups, login records and an online-state
 * array. Each setter stores the list it is given, and each getter returns that same reference
 * without a copy, so all callers share the same objects. getWebviewPara builds a web page URL from
 * a base URL, a thing ID, a session ID and the language of the locale that LanguageUtil reports
 * for the given context.
 */
package com.lormetia.curtain.bean.model;

import android.content.Context;

import com.lormetia.curtain.util.LanguageUtil;

import java.util.List;
import java.util.Locale;

public class UserInfoManager {

    /**
     * 设备绑定信息列表
     */
    private List<DeviceBindInfo> deviceBindInfo;
    /**
     * 设备设置参数信息
     */
    private List<DeviceSettingInfo> deviceSettingInfo;
    /**
     * 产品列表信息
     */
    private List<ProductInfo> productInfo;
    /**
     * 设备在线状态
     */
    private long[] deviceOnLineInfo;

    /**
     * 分区列表信息
     */
    private List<GroupInfoBean> deviceGroup;

    /**
     * 设备登录信息列表
     */
    private List<DeviceLoginInfo> deviceLoginInfo;

    public List<DeviceLoginInfo> getDeviceLoginInfo() {
        return deviceLoginInfo;
    }

    /**
     * volatile makes the instance written inside the lock visible to threads that read it in the
     * unlocked first check of getInstance.
     */
    private static volatile UserInfoManager instance;


    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test, inside the lock, stops two threads that both saw null from each creating a
     * manager.
     */
    public static UserInfoManager getInstance() {
        if (instance == null) {
            // Locks on the static lock field, which is set when the class loads, before any call
            // can reach here.
            synchronized (lock) {
                if (instance == null) {
                    // 创建单例对象
                    instance = new UserInfoManager();
                }
            }
        }

        return instance;
    }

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

    /**
     * Replaces the shared instance directly without taking the lock; passing null makes the next
     * getInstance call create a new, empty manager.
     */
    public static void setInstance(UserInfoManager instance) {
        UserInfoManager.instance = instance;
    }

    public void setDeviceBindInfo(List<DeviceBindInfo> deviceBindInfo) {
        this.deviceBindInfo = deviceBindInfo;
    }

    public void setDeviceSettingInfo(List<DeviceSettingInfo> deviceSettingInfo) {
        this.deviceSettingInfo = deviceSettingInfo;
    }

    public void setProductInfo(List<ProductInfo> productInfo) {
        this.productInfo = productInfo;
    }

    public void setDeviceOnLineInfo(long[] deviceOnLineInfo) {
        this.deviceOnLineInfo = deviceOnLineInfo;
    }

    public void setDeviceGroup(List<GroupInfoBean> deviceGroup) {
        this.deviceGroup = deviceGroup;
    }

    public void setDeviceLoginInfo(List<DeviceLoginInfo> deviceLoginInfo) {
        this.deviceLoginInfo = deviceLoginInfo;
    }

    private static Object lock = new Object();


    public String getWebviewPara(String url, long thingId, String sessionId, Context mContext) {

        Locale locale = LanguageUtil.getCurrentLocale(mContext);

        // Any language other than Chinese falls back to en.
        String language = "en";

        // Only the language code is compared, so zh with any region, such as zh_TW, becomes zh_CN.
        if (locale.getLanguage().equals("zh")) {
            language = "zh_CN";
        }

        // The prefix is fixed and Long.toHexString adds no padding, so thingId 255 gives
        // 0x000000ff, and a negative ID prints as 16 hex digits of its two's-complement value.
        String thingIdStr = "0x000000" + Long.toHexString(thingId);
        // The current time in milliseconds becomes the t parameter, so URLs built in different
        // milliseconds differ.
        long tm = System.currentTimeMillis();

        // Values are joined without URL encoding and a ? is always added after url; for example,
        // thingId 255 with an English locale yields
        // url?thingId=0x000000ff&t=<millis>&sessionId=<id>&language=en&app=true.
        return url + "?thingId=" + thingIdStr + "&t=" + tm + "&sessionId=" + sessionId + "&language=" + language + "&app=true";
    }
}
