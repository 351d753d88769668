/*
 * Walks the add-device path screen by screen, passing each started Intent from one Robolectric
 * activity to the next. The main test covers the Bluetooth permission request and the listing of
 * both kinds of advertised device. It goes on through a connect timeout and retry, picking an
 * access point from those the CurtainDevice reports, three refused passwords and a right one, then
 * the guide screen and the device showing on Home. The second test closes the scan screen while
 * replies for new devices are pending, and fails if an uncaught exception reaches the test thread.
 * The tall screen qualifier lays out more rows as children, which is what rowWith searches.
 */
package com.iot.curtainbot.feature.device.devicescan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.iot.curtainbot.AppTest;
import com.iot.curtainbot.CurtainDevice;
import com.iot.curtainbot.R;
import com.iot.curtainbot.feature.device.configwifi.ConfigWifiActivity;
import com.iot.curtainbot.feature.guide.GuideActivity;
import com.iot.curtainbot.feature.home.HomeActivity;
import com.lormetia.curtain.bean.ConstantValue;
import com.lormetia.curtain.feature.device.aplist.ApListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/**
 * Job 16: Home's "+" -> Bluetooth scan -> connect -> Wi-Fi set-up over BLE (AP list, password
 * checks) -> the device joins -> bind on the device platform -> guide -> Home lists the device.
 */
@Config(qualifiers = "h1000dp")
public class AddDeviceTest extends AppTest {

    /** The row of the list that shows this text, or null. */
    public static View rowWith(RecyclerView list, String text) {
        // Only attached child views are searched, so a row that is scrolled away or not yet bound
        // gives null even when the adapter holds it.
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            // TextView matches ignore case and accept a substring, so "Office" would also hit a
            // row whose text merely contains it.
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static void expectToast(int text) {
        // Only the latest toast is compared, so an earlier toast with the same text cannot satisfy
        // a later wait once another toast has replaced it.
        waitUntil(() -> RuntimeEnvironment.getApplication().getString(text).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void newDeviceJoinsWifiAndIsBound() throws InterruptedException {
        signUpAndIn("adder@example.com", "secret123");
        // The shadow adapter reports Bluetooth as enabled for the scan screen.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Five access point entries, one unnamed and Office twice; the AP list later has three
        // rows, so two of these entries do not become rows.
        CurtainDevice curtain = new CurtainDevice("wlxz_8390", "C0:5E:6F:00:83:90")
                .near("Home", "homepass1").near("", "hidden123").near("Office", "office123")
                .near("Office", "office123").near("Attic", "attic1234");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_bottom_add).performClick();
        ActivityController<DeviceScanActivity> scanning =
                Robolectric.buildActivity(DeviceScanActivity.class, nextStarted(home, DeviceScanActivity.class)).setup();
        DeviceScanActivity scan = scanning.get();
        String[] permissions = ConstantValue.BlePermissions_S;
        // The scan screen must ask for exactly the ConstantValue.BlePermissions_S set.
        assertArrayEquals(permissions, shadowOf(scan).getLastRequestedPermission().requestedPermissions);
        // The permission dialog's intent is taken off the queue so it is not mistaken for the next
        // app screen.
        shadowOf(scan).getNextStartedActivity(); // the system's permission dialog
        // Pause and resume mirror the dialog covering and then uncovering the screen before the
        // result arrives.
        scanning.pause().resume();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        // The results array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so each
        // entry reads as granted; the grant above keeps later permission checks in agreement.
        scan.onRequestPermissionsResult(11, permissions, new int[3]);

        // "wlxz" devices are listed through GetProxyInfo, "SHX" ones directly.
        curtain.switchOn();
        RecyclerView devices = scan.findViewById(R.id.device_scan_recyclerView);
        waitUntil(() -> rowWith(devices, "wlxz_8390") != null);
        new CurtainDevice("SHX_0001", "C0:5E:6F:00:00:01").switchOn();
        waitUntil(() -> rowWith(devices, "SHX_0001") != null);

        // With the device switched off the connect cannot succeed; five seconds of main-looper
        // time then let the connect_timeout toast appear.
        curtain.switchOff();
        rowWith(devices, "wlxz_8390").findViewById(R.id.item_scan_device_btn).performClick();
        shadowOf(scan.getMainLooper()).idleFor(Duration.ofSeconds(5));
        expectToast(R.string.connect_timeout);
        curtain.switchOn();
        Thread.sleep(1000); // the screen drops a tap within a second of the last one
        rowWith(devices, "wlxz_8390").findViewById(R.id.item_scan_device_btn).performClick();
        Intent config = nextStarted(scan, ConfigWifiActivity.class);
        assertNull(shadowOf(scan).getNextStartedActivity()); // opened once
        ActivityController<ConfigWifiActivity> configuring = Robolectric.buildActivity(ConfigWifiActivity.class, config).setup();
        ConfigWifiActivity wifi = configuring.get();

        // The phone is on no Wi-Fi: an AP must be picked from the ones the device sees.
        wifi.findViewById(R.id.select_wifi_next).performClick();
        expectToast(R.string.error_ap);
        wifi.findViewById(R.id.select_wifi_choose_more).performClick();
        Intent pick = nextStarted(wifi, ApListActivity.class);
        ApListActivity aps = Robolectric.buildActivity(ApListActivity.class, pick).setup().get();
        RecyclerView apList = aps.findViewById(R.id.wifi_list_recyclerView);
        // Attic showing up means the list has been filled, so the count check that follows sees
        // the final rows.
        waitUntil(() -> rowWith(apList, "Attic") != null);
        assertEquals(3, apList.getAdapter().getItemCount());
        rowWith(apList, "Office").performClick();
        // Robolectric does not deliver results between separately built activities, so the picked
        // AP is handed back to ConfigWifiActivity by hand.
        shadowOf(wifi).receiveResult(pick, shadowOf(aps).getResultCode(), shadowOf(aps).getResultIntent());

        EditText password = wifi.findViewById(R.id.select_wifi_pwd);
        // Three refusals in order: an empty password, one too short, and one the device cannot
        // join with; joined stays null after the last.
        wifi.findViewById(R.id.select_wifi_next).performClick();
        expectToast(R.string.empty_wifi_pwd);
        password.setText("short");
        wifi.findViewById(R.id.select_wifi_next).performClick();
        expectToast(R.string.error_wifi_pwd);
        password.setText("wrongpass");
        wifi.findViewById(R.id.select_wifi_next).performClick();
        expectToast(R.string.ap_connect_fail);
        assertNull(curtain.joined);
        password.setText("office123");
        wifi.findViewById(R.id.select_wifi_next).performClick();

        Intent guideIntent = nextStarted(wifi, GuideActivity.class);
        // joined holds the SSID the device accepted, and it is set only once the right password
        // was sent.
        assertEquals("Office", curtain.joined);
        // Both screens are destroyed before the long idle, so any delayed scan work still queued
        // runs against finished activities.
        configuring.pause().stop().destroy();
        scanning.pause().stop().destroy();
        shadowOf(scan.getMainLooper()).idleFor(Duration.ofMinutes(25)); // the scan's planned end is dropped
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        // Choosing this view and idling moves the guide to the step whose alexa_sign button opens
        // the step dialog.
        guide.findViewById(R.id.guide_roman_selview).performClick();
        shadowOf(guide.getMainLooper()).idle();
        guide.findViewById(R.id.alexa_sign).performClick();
        Dialog steps = ShadowDialog.getLatestDialog();
        // Three confirm taps walk through the dialog, and it must be closed after the third.
        for (int i = 0; i < 3; i++) {
            steps.findViewById(R.id.dialog_guide_sure).performClick();
            shadowOf(guide.getMainLooper()).idle();
        }
        assertFalse(steps.isShowing());
        guide.findViewById(R.id.guide_exit).performClick();

        HomeActivity back = Robolectric.buildActivity(HomeActivity.class, nextStarted(guide, HomeActivity.class)).setup().get();
        RecyclerView family = back.findViewById(R.id.family_device_recyclerView);
        waitUntil(() -> rowWith(family, "Study") != null);
    }

    @Test
    public void scanClosedBeforeThePlatformAnswers() throws InterruptedException {
        signUpAndIn("leaver@example.com", "secret123");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ConstantValue.BlePermissions_S);
        ActivityController<DeviceScanActivity> scanning = Robolectric.buildActivity(DeviceScanActivity.class).setup();
        // Two new devices one after the other, and the screen closes before the platform answers.
        new CurtainDevice("wlxz_8389", "C0:5E:6F:00:83:89").switchOn();
        new CurtainDevice("wlxz_8390", "C0:5E:6F:00:83:90").switchOn();
        scanning.pause().stop().destroy();
        // A one-element array lets the lambda store the exception, since a lambda can only capture
        // effectively final locals.
        Throwable[] crash = new Throwable[1];
        // The handler goes on the test thread, which Robolectric also uses as the main looper
        // thread.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        Thread.sleep(1000); // the GetProxyInfo replies come in after the screen closed
        shadowOf(Looper.getMainLooper()).idle();
        // Cleared so the handler does not outlive this test.
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertNull(crash[0]);
    }
}
