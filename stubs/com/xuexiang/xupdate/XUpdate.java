// Stand-in for XUpdate (com.xuexiang.xupdate, not served by any registry), written from the app's calls.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.util.Map;
import java.util.TreeMap;

/**
 * The global update settings, made once with get()...init(app), and the entry to prompt for an
 * update with newBuild. The app passes each UpdateEntity itself, so this stand-in makes no version
 * checks by URL: isGet, param and supportSilentInstall only record the setting.
 */
public class XUpdate {

    private static final String TAG = "XUpdate";
    private static final XUpdate INSTANCE = new XUpdate();

    boolean debug;
    boolean wifiOnly;
    boolean autoMode;
    boolean get;
    boolean silentInstall;
    final Map<String, Object> params = new TreeMap<>();
    IUpdateHttpService httpService;
    private OnUpdateFailureListener failureListener;
    Application application;

    public static XUpdate get() {
        return INSTANCE;
    }

    /**
     * Starts an update prompt shown in the given context (an Activity).
     */
    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }

    /**
     * Logs each step when true.
     */
    public XUpdate debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /**
     * When true, an update off Wi-Fi fails with UpdateError.CHECK_NO_WIFI.
     */
    public XUpdate isWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
        return this;
    }

    public XUpdate isGet(boolean get) {
        this.get = get;
        return this;
    }

    /**
     * When true, updates download at once without a prompt.
     */
    public XUpdate isAutoMode(boolean autoMode) {
        this.autoMode = autoMode;
        return this;
    }

    public XUpdate param(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        this.failureListener = listener;
        return this;
    }

    public XUpdate supportSilentInstall(boolean silentInstall) {
        this.silentInstall = silentInstall;
        return this;
    }

    /**
     * The service that downloads the apk.
     */
    public XUpdate setIUpdateHttpService(IUpdateHttpService httpService) {
        this.httpService = httpService;
        return this;
    }

    public void init(Application application) {
        this.application = application;
        log("init: wifiOnly=" + wifiOnly + ", autoMode=" + autoMode + ", params=" + params);
    }

    void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }

    /**
     * Tells the failure listener, or logs the error when there is none.
     */
    void fail(UpdateError error) {
        log("failed: " + error);
        if (failureListener != null) {
            failureListener.onFailure(error);
        } else {
            Log.e(TAG, error.toString());
        }
    }
}
