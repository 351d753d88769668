// Stand-in for okhttputils (com.zhy.http.okhttp, not served by any registry), written from the
// app's calls; it hands requests on to OkHttp 3.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Receives one request's outcome; parseNetworkResponse turns the response into T.
 */
public abstract class Callback<T> {

    /**
     * Called on the main thread before the request goes out.
     */
    public void onBefore(Request request, int id) {
    }

    /**
     * Called on the main thread while a body downloads.
     *
     * @param progress the part done, 0 to 1
     */
    public void inProgress(float progress, long total, int id) {
    }

    /**
     * Runs on OkHttp's thread.
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
