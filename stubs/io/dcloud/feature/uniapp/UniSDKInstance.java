// Stand-in for DCloud's uni-app SDK (not served by any registry), written from the app's calls:
// the page instance that a module belongs to.
package io.dcloud.feature.uniapp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The uni-app page a module runs in. The host creates one per page with the page's context
 * (normally the Activity) and attaches it to each module with UniModule.setInstance.
 */
public class UniSDKInstance {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UniSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Runs the task at once on the main thread, otherwise posts it there.
     */
    public void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }
}
