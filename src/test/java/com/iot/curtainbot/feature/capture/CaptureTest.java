/*
 * Drives a QR scan end to end under Robolectric. A first account's DeviceShareActivity renders the
 * share code for DEVICE, then a second account opens CaptureActivity from the Family tab and feeds
 * bitmaps straight into its RemoteView. A generic URL is refused with the qrcode_error toast. A
 * URL the platform answers with an unknown device shows that message, and scanning resumes. The
 * share bitmap then binds the device and closes the screen, and the bound list must hold DEVICE
 * with the note and status the share carried.
 */
package com.iot.curtainbot.feature.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.iot.curtainbot.DeviceAppTest;
import com.iot.curtainbot.R;
import com.iot.curtainbot.feature.home.HomeActivity;
import com.iot.curtainbot.feature.share.DeviceShareActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 19: scanning a shared device's QR code from the Family tab asks to bind that device.
 */
public class CaptureTest extends DeviceAppTest {

    @Test
    public void scanningASharedCodeAsksToBindAnyOtherCodeIsRefused() throws Exception {
        signUpAndIn("owner19@example.com", "secret123");
        bindDevices(DEVICE);
        Intent share = new Intent(RuntimeEnvironment.getApplication(), DeviceShareActivity.class).putExtra("thingId", DEVICE);
        DeviceShareActivity shareActivity = Robolectric.buildActivity(DeviceShareActivity.class, share).setup().get();
        // The bitmap is pulled out of the ImageView now, while the first account is signed in,
        // because it is reused as a camera frame after the second account signs in.
        Bitmap code = ((BitmapDrawable) ((ImageView) shareActivity.findViewById(R.id.share_device_qrcode)).getDrawable()).getBitmap();

        signUpAndIn("scan19@example.com", "secret123");
        // Camera permission is granted before the scan view is tapped, so CaptureActivity starts
        // with the camera allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = home(0).get();
        home.findViewById(R.id.family_sweep_view).performClick();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, nextStarted(home, CaptureActivity.class)).setup().get();
        // The RemoteView is the first child of capture_frameLayout; decodeFrame on it hands over a
        // bitmap as if the camera saw it.
        RemoteView camera = (RemoteView) ((FrameLayout) capture.findViewById(R.id.capture_frameLayout)).getChildAt(0);

        Bitmap other = ScanUtil.buildBitmap("https://example.com/curtain", HmsScan.QRCODE_SCAN_TYPE, 200, 200,
                new HmsBuildBitmapOption.Creator().create());
        // decodeFrame accepts the frame and the qrcode_error toast is already the latest one, with
        // no waiting.
        assertTrue(camera.decodeFrame(other));
        assertEquals(capture.getString(R.string.qrcode_error), ShadowToast.getTextOfLatestToast());
        // A code the platform refuses: scanning resumes after the message.
        Bitmap unknown = ScanUtil.buildBitmap("https://example.com/curtain?1", HmsScan.QRCODE_SCAN_TYPE, 200, 200,
                new HmsBuildBitmapOption.Creator().create());
        waitUntil(() -> camera.decodeFrame(unknown));
        waitUntil(() -> "Unknown device 1".equals(ShadowToast.getTextOfLatestToast()));
        // Right after the unknown-device message the share code is not taken yet (decodeFrame
        // returns false), so the next line keeps feeding it until the screen accepts it.
        assertFalse(camera.decodeFrame(code));
        waitUntil(() -> camera.decodeFrame(code));
        // The screen finishing, together with the add_success toast, shows the bind went through.
        waitUntil(capture::isFinishing);
        assertEquals(capture.getString(R.string.add_success), ShadowToast.getTextOfLatestToast());
        assertTrue(boundDevices().contains("\"thingId\":" + DEVICE + ",\"note\":\"Living room\",\"status\":0"));
    }
}
