/*
 * Runs a bind request from scan to approval. The requester scans with Bluetooth enabled, finds a
 * device that another account administers, asks to bind and sees the request under review; the
 * back arrow then closes the bind screen. The owner signs in and approves through ApplyActivity.
 * Back as the requester, the device appears in Home's family list with its open control enabled.
 * Each sign-in switches the account that the screens built next act for, so the calls must run in
 * this order.
 */
package com.lormetia.curtain.feature.devicebind;

import static com.iot.curtainbot.feature.device.devicescan.AddDeviceTest.rowWith;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.iot.curtainbot.AppTest;
import com.iot.curtainbot.CurtainDevice;
import com.iot.curtainbot.R;
import com.iot.curtainbot.feature.device.devicescan.DeviceScanActivity;
import com.iot.curtainbot.feature.home.HomeActivity;
import com.lormetia.curtain.bean.ConstantValue;
import com.lormetia.curtain.feature.apply.ApplyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


/**
 * Job 18: a scanned device that another account administers: the bind request is sent and shown
 * under review, and the back arrow closes the screen; once its admin approves, the device is in the
 * requester's list.
 */
public class DeviceBindTest extends AppTest {

    @Test
    public void requestIsReviewedThenApproved() {
        signUpAndIn("owner@example.com", "secret123"); // administers wlxz_8389 (devices.json)
        signUpAndIn("asker@example.com", "secret123");
        // Bluetooth must be on and the BLE permissions granted before the scan screen is built, or
        // it cannot scan.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ConstantValue.BlePermissions_S);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_bottom_add).performClick();
        ActivityController<DeviceScanActivity> scanning = Robolectric.buildActivity(DeviceScanActivity.class,
                nextStarted(home, DeviceScanActivity.class)).setup();
        DeviceScanActivity scan = scanning.get();
        // A device with this name and address starts up; the list is then polled until a row with
        // that name appears.
        new CurtainDevice("wlxz_8389", "C0:5E:6F:00:83:89").switchOn();
        RecyclerView devices = scan.findViewById(R.id.device_scan_recyclerView);
        waitUntil(() -> rowWith(devices, "wlxz_8389") != null);
        rowWith(devices, "wlxz_8389").findViewById(R.id.item_scan_device_btn).performClick();
        DeviceBindActivity bind = Robolectric.buildActivity(DeviceBindActivity.class,
                nextStarted(scan, DeviceBindActivity.class)).setup().get();
        Button state = bind.findViewById(R.id.devicebind_bindstate);
        // Tapping the bind state sends the request, and the button text changes to the reviewing
        // string once it is accepted.
        state.performClick();
        waitUntil(() -> bind.getString(R.string.reviewing).equals(state.getText().toString()));
        bind.findViewById(R.id.topbar_image).performClick(); // the back arrow closes the screen
        assertTrue(bind.isFinishing());
        // The scan screen is destroyed before the account switches, so it stops working for the
        // requester.
        scanning.pause().stop().destroy();

        // The admin approves the request from the device's user list.
        signIn("owner@example.com", "secret123");
        Intent request = new Intent(RuntimeEnvironment.getApplication(), ApplyActivity.class)
                .putExtra("thingId", 429502108389L).putExtra("bindUserName", "curtainApp_asker@example.com");
        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class, request).setup().get();
        apply.findViewById(R.id.apply_btn).performClick();
        waitUntil(apply::isFinishing);

        signIn("asker@example.com", "secret123");
        RecyclerView family = Robolectric.buildActivity(HomeActivity.class).setup().get()
                .findViewById(R.id.family_device_recyclerView);
        // The approved device shows in the family list under this label, and the wait lasts until
        // its open control is also enabled.
        waitUntil(() -> rowWith(family, "Bedroom") != null
                && rowWith(family, "Bedroom").findViewById(R.id.item_device_open_view).isEnabled());
    }
}
