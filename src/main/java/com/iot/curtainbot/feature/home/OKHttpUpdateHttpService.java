/*
 * Adapts the update framework's IUpdateHttpService to OkHttpUtils. asyncGet sends a GET with the
 * given parameters and hands either the response body or the error to the update callback.
 * download saves the file to path/fileName and forwards start, progress, success and error events
 * to the download callback. Parameters pass through transform first, which turns every value into
 * a string.
 */
package com.iot.curtainbot.feature.home;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Request;

public class OKHttpUpdateHttpService implements IUpdateHttpService {
    @Override
    public void asyncGet(String url, Map<String, Object> params, final Callback callBack) {
        GetBuilder getBuilder = OkHttpUtils.get();
        // These callbacks run when OkHttpUtils finishes the request; the body is passed on as a
        // raw string without any parsing.
        getBuilder.url(url).params(transform(params)).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

                callBack.onError(e);

            }

            @Override
            public void onResponse(String response, int id) {
                callBack.onSuccess(response);
            }
        });
    }

    /**
     * Copies params into a TreeMap, converting each value with toString, so params and every value
     * must be non-null. Keys come out in ascending order, e.g. {b=2, a=1} becomes {a=1, b=2}.
     */
    private Map<String, String> transform(Map<String, Object> params) {
        Map<String, String> paramsMap = new TreeMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            paramsMap.put(entry.getKey(), entry.getValue().toString());
        }

        return paramsMap;
    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, Callback callBack) {

    }

    @Override
    public void download(String url, String path, String fileName, final DownloadCallback callback) {
        // The request is tagged with its own url.
        OkHttpUtils.get().url(url)
                .tag(url)
                .build()
                .execute(new FileCallBack(path, fileName)
                {

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        callback.onProgress(progress, total);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onError(e);
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        callback.onSuccess(response);
                    }

                    // The superclass onBefore runs first; then onStart tells the update callback
                    // that the download has begun, before any progress is reported.
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        callback.onStart();
                    }
                });
    }

    @Override
    public void cancelDownload(String url) {

    }
}
