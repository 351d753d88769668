// Stand-in for Huawei Scan Kit (not served by any registry), written from the app's calls. There
// is no camera: pictures come in through RemoteView.decodeFrame; codes are read and made with ZXing.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.huawei.hms.ml.scan.HmsScan;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * The camera preview that reads codes continuously. The hosting activity forwards its lifecycle;
 * frames are read only while it is resumed and scanning is not paused.
 */
public class RemoteView extends View {

    private static final int DESTROYED = 0, CREATED = 1, STARTED = 2, RESUMED = 3;

    private final Rect boundingBox;
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private OnResultCallback callback;
    private int stage = DESTROYED;
    private boolean paused;

    private RemoteView(Context context, Rect boundingBox, int format) {
        super(context);
        this.boundingBox = boundingBox;
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        if (format == HmsScan.QRCODE_SCAN_TYPE) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        }
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Feeds one camera frame. Only the bounding box is read when it lies inside the frame. Returns
     * true when a code was found and handed to the callback.
     */
    public boolean decodeFrame(Bitmap frame) {
        if (stage != RESUMED || paused || callback == null) {
            return false;
        }
        Rect area = new Rect(0, 0, frame.getWidth(), frame.getHeight());
        if (boundingBox != null && area.contains(boundingBox) && !boundingBox.isEmpty()) {
            area = boundingBox;
        }
        int[] pixels = new int[area.width() * area.height()];
        frame.getPixels(pixels, 0, area.width(), area.left, area.top, area.width(), area.height());
        RGBLuminanceSource source = new RGBLuminanceSource(area.width(), area.height(), pixels);
        Result result;
        try {
            result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (NotFoundException e) {
            return false;
        }
        callback.onResult(new HmsScan[]{new HmsScan(result.getText())});
        return true;
    }

    public void pauseContinuouslyScan() {
        paused = true;
    }

    public void resumeContinuouslyScan() {
        paused = false;
    }

    public void onCreate(Bundle savedInstanceState) {
        stage = CREATED;
    }

    public void onStart() {
        stage = STARTED;
    }

    public void onResume() {
        stage = RESUMED;
    }

    public void onPause() {
        stage = STARTED;
    }

    public void onStop() {
        stage = CREATED;
    }

    public void onDestroy() {
        stage = DESTROYED;
        callback = null;
    }

    public static class Builder {

        private Activity context;
        private Rect boundingBox;
        private int format = HmsScan.ALL_SCAN_TYPE;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        /**
         * The part of the preview that is read, in the preview's coordinates; null reads it all.
         */
        public Builder setBoundingBox(Rect boundingBox) {
            this.boundingBox = boundingBox;
            return this;
        }

        /**
         * HmsScan.ALL_SCAN_TYPE or HmsScan.QRCODE_SCAN_TYPE.
         */
        public Builder setFormat(int format) {
            this.format = format;
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context, boundingBox, format);
        }
    }
}
