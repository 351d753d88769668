/*
 * Bridges the uni-app JavaScript page and the native device Wi-Fi setup flow through EventBus.
 * handleDeviceWifiConfig subscribes the module, acknowledges the page and opens
 * DeviceScanActivity. Native screens then post WifiConfigEvent objects, and onEvent relays some of
 * them to the callback stored by setWifiUniJSCallback. The set... methods work the other way,
 * turning page data into events posted on the default bus. The subscription is dropped when the
 * hosting activity is destroyed.
 */
package com.lormetia.curtain.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lormetia.curtain.feature.device.devicescan.DeviceScanActivity;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceWifiConfigModule extends UniModule {

    private String TAG = "DeviceModule";

    /**
     * Long-lived page callback; while it is null, onEvent only logs.
     */
    private UniJSCallback uniJSCallback = null;

    @Override
    public void onActivityCreate() {
        super.onActivityCreate();
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Set only in handleDeviceWifiConfig, so no events reach onEvent until that method has run
     * once.
     */
    private boolean isRegister = false;

    /**
     * Runs on the main thread and forwards only type 1, sigeDeviceEvent and sigeReqDevicesInfo,
     * each under its own payload key. The module also receives the events it posts itself, so a
     * zxDeviceBindSuccess (0x02) from setDeviceBindSuccess arrives here, matches no branch and is
     * only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WifiConfigEvent event) {
        String message = event.getMessage();
        int msgType = event.getEventType();
        if (msgType == 1) {
            if (uniJSCallback != null) {
                JSONObject pageJO = new JSONObject();
                pageJO.put("code", "success");
                pageJO.put("deviceName", message);
                // Type 1 sends msgType as the string "1", while the other branches put the int
                // value, so the page sees different JSON types.
                pageJO.put("msgType", "1");
                Log.e("message", "uniJSCallback");
                uniJSCallback.invokeAndKeepAlive(pageJO);
            }
        }
        if (msgType == WifiConfigEvent.sigeDeviceEvent) {
            if (uniJSCallback != null) {
                JSONObject pageJO = new JSONObject();
                pageJO.put("code", "success");
                pageJO.put("names", message);
                pageJO.put("msgType", msgType);
                Log.e("message", "uniJSCallback");
                uniJSCallback.invokeAndKeepAlive(pageJO);
            }
        }

        if (msgType == WifiConfigEvent.sigeReqDevicesInfo) {
            if (uniJSCallback != null) {
                JSONObject pageJO = new JSONObject();
                pageJO.put("code", "success");
                pageJO.put("thingIds", message);
                pageJO.put("msgType", msgType);
                Log.e("message", "uniJSCallback");
                uniJSCallback.invokeAndKeepAlive(pageJO);
            }
        }
        Log.e("message", "message::DeviceWifiConfigModule:::" + message + "::msgType ::" + msgType);
    }

    @UniJSMethod(uiThread = true)
    public void handleDeviceWifiConfig(JSONObject options, UniJSCallback uniJSCallback) {

        Log.e(TAG, "handleDeviceWifiConifg--" + options);
        // 接收事件前，要注册监听
        if (!isRegister) {
            EventBus.getDefault().register(this);
            isRegister = true;
        }
        // The uniJSCallback here is the parameter, which shadows the field, so this one-shot
        // acknowledgement goes to this method's caller, not to the stored event callback.
        if (uniJSCallback != null) {
            JSONObject pageJO = new JSONObject();
            pageJO.put("code", "success");
            uniJSCallback.invoke(pageJO);
        }
        // The context is cast to Activity to start the scan screen; a context that is not an
        // Activity throws ClassCastException.
        Context context = mUniSDKInstance.getContext();
        Intent intent = new Intent(context, DeviceScanActivity.class);
        ((Activity)mUniSDKInstance.getContext()).startActivity(intent);
    }

    @UniJSMethod(uiThread = true)
    public void setWifiUniJSCallback(UniJSCallback uniJSCallback) {
        // Only stores the callback and does not subscribe to the bus.
        this.uniJSCallback = uniJSCallback;
    }


    @UniJSMethod(uiThread = true)
    public void setDeviceBindSuccess(JSONObject data, UniJSCallback uniJSCallback) {

        // A missing deviceName key yields a null message in the posted event.
        String deviceName = data.getString("deviceName");

        if (uniJSCallback != null) {
            JSONObject pageJO = new JSONObject();
            pageJO.put("code", "success");
            uniJSCallback.invoke(pageJO);
        }
        EventBus.getDefault().post(new WifiConfigEvent(deviceName, WifiConfigEvent.zxDeviceBindSuccess));
    }

    @UniJSMethod(uiThread = true)
    public void setSigeDevicesProxy(JSONObject data, UniJSCallback uniJSCallback) {
        // The proxyInfo array is passed on in the event's JSONArray slot; it is null when the key
        // is absent.
        JSONArray jsonArray=data.getJSONArray("proxyInfo");
        if (uniJSCallback != null) {
            JSONObject pageJO = new JSONObject();
            pageJO.put("code", "success");
            uniJSCallback.invoke(pageJO);
        }
        EventBus.getDefault().post(new WifiConfigEvent(jsonArray, WifiConfigEvent.sigeProxyEvent));
    }

    @UniJSMethod(uiThread = true)
    public void setSigeDevicesInfo(JSONObject data, UniJSCallback uniJSCallback) {

        if (uniJSCallback != null) {
            JSONObject pageJO = new JSONObject();
            pageJO.put("code", "success");
            uniJSCallback.invoke(pageJO);
        }
        EventBus.getDefault().post(new WifiConfigEvent(data, WifiConfigEvent.sigeBindResult));
    }

    @UniJSMethod(uiThread = true)
    public void setSigeDevicesBindResult(JSONObject data, UniJSCallback uniJSCallback) {

        // getBoolean gives null when isExist is missing, and the Boolean constructor of
        // WifiConfigEvent then throws on unboxing after the page has already been acknowledged.
        Boolean isExist=data.getBoolean("isExist");
        if (uniJSCallback != null) {
            JSONObject pageJO = new JSONObject();
            pageJO.put("code", "success");
            uniJSCallback.invoke(pageJO);
        }
        EventBus.getDefault().post(new WifiConfigEvent(isExist, WifiConfigEvent.sigeDevicesInfo));
    }


    @UniJSMethod(uiThread = true)
    public void setDeviceBindFailure(JSONObject data, UniJSCallback uniJSCallback) {

        String deviceName = data.getString("deviceName");

        if (uniJSCallback != null) {
            JSONObject pageJO = new JSONObject();
            pageJO.put("code", "success");
            uniJSCallback.invoke(pageJO);
        }
        EventBus.getDefault().post(new WifiConfigEvent(deviceName, WifiConfigEvent.zxDeviceBindFalure));
    }

}
