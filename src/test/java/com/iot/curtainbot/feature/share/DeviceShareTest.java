/*
 * Shares one device from DeviceShareActivity, built with the extras that device settings pass, and
 * checks each receiver's bound-device list. The owner shares as admin, and the friend then lists
 * the device with status 2. Next, the friend opens the screen as a member and shares to a third
 * account, which lists the device with status 0. send types the account, clicks share, and waits
 * for the screen to finish with the share_success toast.
 */
package com.iot.curtainbot.feature.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.iot.curtainbot.DeviceAppTest;
import com.iot.curtainbot.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 21: sharing a device to another account; the admin's share is approved at once, a member's
 * stays a request.
 */
public class DeviceShareTest extends DeviceAppTest {

    @Test
    public void adminSharesToAnAccountThatThenListsTheDevice() {
        signUpAndIn("friend21@example.com", "secret123");
        signUpAndIn("third21@example.com", "secret123");
        signUpAndIn("owner21@example.com", "secret123");
        bindDevices(DEVICE);

        DeviceShareActivity share = open(true);
        assertEquals("Living room", ((TextView) share.findViewById(R.id.share_device_name)).getText().toString());
        assertEquals("1.0.6", ((TextView) share.findViewById(R.id.share_device_version)).getText().toString());
        // A QR code image is set as soon as the screen is created.
        assertNotNull(((ImageView) share.findViewById(R.id.share_device_qrcode)).getDrawable());
        share.findViewById(R.id.share_btn).performClick();
        // An empty account is refused with share_empty, and the screen stays open.
        assertEquals(share.getString(R.string.share_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(share.isFinishing());
        send(share, "friend21@example.com");

        signIn("friend21@example.com", "secret123");
        assertTrue(boundDevices().contains("\"thingId\":" + DEVICE + ",\"note\":\"Living room\",\"status\":2"));
        // Opens home as the friend before the friend shares onward as a member.
        home(1);
        send(open(false), "third21@example.com");
        signIn("third21@example.com", "secret123");
        assertTrue(boundDevices().contains("\"thingId\":" + DEVICE + ",\"note\":\"Living room\",\"status\":0"));
    }

    /** The share screen as the device settings open it. */
    private static DeviceShareActivity open(boolean isAdmin) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceShareActivity.class).putExtra("thingId", DEVICE)
                .putExtra("note", "Living room").putExtra("version", "1.0.6").putExtra("isAdmin", isAdmin);
        return Robolectric.buildActivity(DeviceShareActivity.class, intent).setup().get();
    }

    private static void send(DeviceShareActivity share, String account) {
        ((EditText) share.findViewById(R.id.share_account)).setText(account);
        waitUntil(() -> true); // the debounced button takes a click again
        share.findViewById(R.id.share_btn).performClick();
        // The screen finishes only after the share is accepted. The success toast is checked after
        // that.
        waitUntil(share::isFinishing);
        assertEquals(share.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
    }
}
