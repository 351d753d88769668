// Stand-in for okhttputils (com.zhy.http.okhttp, not served by any registry), written from the
// app's calls; it hands requests on to OkHttp 3.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A built request, run asynchronously by execute. The callback's parseNetworkResponse runs on
 * OkHttp's thread; onBefore, onResponse and onError run on the main thread. Request ids are 0.
 */
public class RequestCall {

    private static final int ID = 0;

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        utils.post(new Runnable() {
            @Override
            public void run() {
                callback.onBefore(request, ID);
            }
        });
        utils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(call, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("Request failed with HTTP " + response.code());
                    }
                    final T result = callback.parseNetworkResponse(response, ID);
                    utils.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, ID);
                        }
                    });
                } catch (Exception e) {
                    sendError(call, e, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void sendError(final Call call, final Exception e, final Callback<?> callback) {
        OkHttpUtils.getInstance().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, ID);
            }
        });
    }
}
