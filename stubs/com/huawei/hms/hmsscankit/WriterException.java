// Stand-in for Huawei Scan Kit (not served by any registry), written from the app's calls. There
// is no camera: pictures come in through RemoteView.decodeFrame; codes are read and made with ZXing.
package com.huawei.hms.hmsscankit;

/**
 * A code picture could not be made from the given content.
 */
public class WriterException extends Exception {

    public WriterException(String message) {
        super(message);
    }
}
