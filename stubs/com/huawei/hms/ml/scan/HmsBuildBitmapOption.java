// Stand-in for Huawei Scan Kit (not served by any registry), written from the app's calls. There
// is no camera: pictures come in through RemoteView.decodeFrame; codes are read and made with ZXing.
package com.huawei.hms.ml.scan;

import android.graphics.Color;

/**
 * Colours of a code picture made by ScanUtil.buildBitmap; black on white unless set.
 */
public class HmsBuildBitmapOption {

    private final int bitmapColor;
    private final int bitmapBackgroundColor;

    private HmsBuildBitmapOption(int bitmapColor, int bitmapBackgroundColor) {
        this.bitmapColor = bitmapColor;
        this.bitmapBackgroundColor = bitmapBackgroundColor;
    }

    public int getBitmapColor() {
        return bitmapColor;
    }

    public int getBitmapBackgroundColor() {
        return bitmapBackgroundColor;
    }

    public static class Creator {

        private int bitmapColor = Color.BLACK;
        private int bitmapBackgroundColor = Color.WHITE;

        public Creator setBitmapColor(int color) {
            bitmapColor = color;
            return this;
        }

        public Creator setBitmapBackgroundColor(int color) {
            bitmapBackgroundColor = color;
            return this;
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(bitmapColor, bitmapBackgroundColor);
        }
    }
}
