// Stand-in for DCloud's uni-app SDK (not served by any registry), written from the app's calls.
package io.dcloud.feature.uniapp.common;

import android.content.Intent;

import io.dcloud.feature.uniapp.UniSDKInstance;

/**
 * Base class of native modules that uni-app JS calls through their @UniJSMethod methods. The host
 * attaches the page instance with setInstance and forwards the page's Activity events.
 */
public abstract class UniModule {

    /**
     * The page instance; its context is the page's Activity.
     */
    public UniSDKInstance mUniSDKInstance;
    /**
     * The same instance under the name older modules use.
     */
    public UniSDKInstance mWXSDKInstance;

    /**
     * Attaches the module to a page; both instance fields point at it.
     */
    public void setInstance(UniSDKInstance instance) {
        mUniSDKInstance = instance;
        mWXSDKInstance = instance;
    }

    /**
     * Called by the host when the page's Activity is created.
     */
    public void onActivityCreate() {
    }

    /**
     * Called by the host when the page's Activity is destroyed.
     */
    public void onActivityDestroy() {
    }

    /**
     * Called by the host with the page Activity's onActivityResult arguments.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
