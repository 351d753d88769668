/*
 * Relays Google and Alexa authorization between the uni-app page and native screens over EventBus.
 * setModuleUniJSCallback or handleAlexaVoicePlatform subscribes the module once, and onEvent then
 * forwards only the two AGREE events to the stored callback. setGoogleBindResult and
 * setAlexaBindResult work the other way, turning the page's result into SUCCESS or FAILURE events
 * on the default bus. The subscription is dropped when the hosting activity is destroyed.
 */
package com.lormetia.curtain.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.iot.curtainbot.feature.amazon.AlexaBindActivity;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 监听google与alexa授权，反馈H5回调
 */
public class VoicePlatformModule extends UniModule {

    private String TAG = "VoicePlatformModule";

    /**
     * 回调用于前台显示消息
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
     * 是否已注册EventBus
     */
    private boolean isRegister = false;

    /**
     * Runs on the main thread and replies with code "0", the message and the type. Every other
     * type, including the SUCCESS and FAILURE events this module posts itself, is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VoicePlatformEvent event) {
        String message = event.getMessage();
        int msgType = event.getEventType();
        if (msgType == VoicePlatformEvent.GOOGLE_AUTH_AGREE) {
            if (uniJSCallback != null) {
                JSONObject pageJO = new JSONObject();
                pageJO.put("code", "0");
                pageJO.put("message", message);
                pageJO.put("msgType", VoicePlatformEvent.GOOGLE_AUTH_AGREE);
                Log.e("message", "uniJSCallback");
                uniJSCallback.invokeAndKeepAlive(pageJO);
            }
        } else if (msgType == VoicePlatformEvent.ALEXA_AUTH_AGREE) {
            if (uniJSCallback != null) {
                JSONObject pageJO = new JSONObject();
                pageJO.put("code", "0");
                pageJO.put("message", message);
                pageJO.put("msgType", VoicePlatformEvent.ALEXA_AUTH_AGREE);
                Log.e("message", "uniJSCallback");
                uniJSCallback.invokeAndKeepAlive(pageJO);
            }
        }
        Log.e("message", "message::VoicePlatformModule:::" + message + "::msgType ::" + msgType);
    }

    /**
     * 接收H5事件，跳转到Alexa绑定界面
     *
     * @param options       options
     * @param uniJSCallback uniJSCallback
     */
    @UniJSMethod(uiThread = true)
    public void handleAlexaVoicePlatform(JSONObject options, UniJSCallback uniJSCallback) {

        Log.e(TAG, "handleAlexaVoicePlatform--" + options);
        // 接收事件前，要注册监听
        if (!isRegister) {
            EventBus.getDefault().register(this);
            isRegister = true;
        }
        // The reply goes to the parameter, which shadows the field, so it is a one-shot
        // acknowledgement and leaves the stored callback unchanged.
        if (uniJSCallback != null) {
            JSONObject pageJO = new JSONObject();
            pageJO.put("code", "success");
            uniJSCallback.invoke(pageJO);
        }
        // Starting AlexaBindActivity needs the uni-app context to be an Activity; otherwise the
        // cast throws ClassCastException.
        Context context = mUniSDKInstance.getContext();
        Intent intent = new Intent(context, AlexaBindActivity.class);

        ((Activity) mUniSDKInstance.getContext()).startActivity(intent);


    }

    /**
     * 获取h5回调
     */
    @UniJSMethod(uiThread = true)
    public void setModuleUniJSCallback(UniJSCallback uniJSCallback) {
        Log.e("message", "message::setModuleUniJSCallback:::");
        // Registering here too lets the page receive AGREE events without ever calling
        // handleAlexaVoicePlatform; the flag stops a second registration.
        if (!isRegister) {
            EventBus.getDefault().register(this);
            isRegister = true;
        }
        this.uniJSCallback = uniJSCallback;
    }

    /**
     * google授权结果，errCode为0时成功
     *
     * @param data          err/authCode
     * @param uniJSCallback 回调
     */
    @UniJSMethod(uiThread = true)
    public void setGoogleBindResult(JSONObject data, UniJSCallback uniJSCallback) {
        // getIntValue yields 0 when errCode is missing, so an absent errCode counts as success:
        // {"authCode":"abc"} posts GOOGLE_AUTH_SUCCESS with message "abc".
        int errcode = data.getIntValue("errCode");
        String authCode = data.getString("authCode");
        if (uniJSCallback != null) {
            JSONObject pageJO = new JSONObject();
            pageJO.put("code", "success");
            uniJSCallback.invoke(pageJO);
        }
        if (errcode == 0) {
            EventBus.getDefault().post(new VoicePlatformEvent(authCode, VoicePlatformEvent.GOOGLE_AUTH_SUCCESS));
        } else {
            // Failure events carry no message, so the auth code is dropped.
            EventBus.getDefault().post(new VoicePlatformEvent(VoicePlatformEvent.GOOGLE_AUTH_FAILURE));
        }
    }

    /**
     * alexa授权结果，errCode为0时成功
     *
     * @param data          err/authCode
     * @param uniJSCallback 回调
     */
    @UniJSMethod(uiThread = true)
    public void setAlexaBindResult(JSONObject data, UniJSCallback uniJSCallback) {
        // Same rule as for Google: an errCode of 0 or a missing errCode posts ALEXA_AUTH_SUCCESS
        // with the auth code, and any other value posts ALEXA_AUTH_FAILURE.
        int errcode = data.getIntValue("errCode");
        String authCode = data.getString("authCode");
        if (uniJSCallback != null) {
            JSONObject pageJO = new JSONObject();
            pageJO.put("code", "success");
            uniJSCallback.invoke(pageJO);
        }
        if (errcode == 0) {
            EventBus.getDefault().post(new VoicePlatformEvent(authCode, VoicePlatformEvent.ALEXA_AUTH_SUCCESS));
        } else {
            EventBus.getDefault().post(new VoicePlatformEvent(VoicePlatformEvent.ALEXA_AUTH_FAILURE));
        }
    }
}
