// Stand-in for XUpdate (com.xuexiang.xupdate, not served by any registry), written from the app's calls.
package com.xuexiang.xupdate.proxy;

import java.io.File;
import java.util.Map;

/**
 * The network side of XUpdate, supplied by the app.
 */
public interface IUpdateHttpService {

    void asyncGet(String url, Map<String, Object> params, Callback callBack);

    void asyncPost(String url, Map<String, Object> params, Callback callBack);

    /**
     * Downloads url into the file path/fileName.
     */
    void download(String url, String path, String fileName, DownloadCallback callback);

    void cancelDownload(String url);

    interface Callback {

        void onSuccess(String result);

        void onError(Throwable error);
    }

    interface DownloadCallback {

        void onStart();

        /**
         * @param progress the part done, 0 to 1
         * @param total    the size in bytes
         */
        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }
}
