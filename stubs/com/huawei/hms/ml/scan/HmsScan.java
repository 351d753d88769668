// Stand-in for Huawei Scan Kit (not served by any registry), written from the app's calls. There
// is no camera: pictures come in through RemoteView.decodeFrame; codes are read and made with ZXing.
package com.huawei.hms.ml.scan;

/**
 * One code read from a picture.
 */
public class HmsScan {

    /**
     * Format flag passed to RemoteView.Builder.setFormat: every format ZXing reads.
     */
    public static final int ALL_SCAN_TYPE = 0;
    public static final int QRCODE_SCAN_TYPE = 1;

    /**
     * The text to show; the same as the original value for the formats read here.
     */
    public final String showResult;
    private final String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
        this.showResult = originalValue;
    }

    public String getOriginalValue() {
        return originalValue;
    }
}
