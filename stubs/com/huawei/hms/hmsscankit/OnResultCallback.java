// Stand-in for Huawei Scan Kit (not served by any registry), written from the app's calls. There
// is no camera: pictures come in through RemoteView.decodeFrame; codes are read and made with ZXing.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

/**
 * Receives the codes RemoteView reads from a picture.
 */
public interface OnResultCallback {

    void onResult(HmsScan[] results);
}
