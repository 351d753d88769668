/*
 * A single Robolectric test that walks from the Family list to a device's page: it clicks the only
 * device row, starts CommonWebviewActivity with the intent Home built, and checks that the web
 * view loaded that intent's targetUrl and that a received title reaches the top bar. The page's
 * settings button then starts DeviceSettingActivity with the device's id, note, version and admin
 * flag. A rename there is fed back to the page as an activity result, and the page's next settings
 * intent carries the new note.
 */
package com.lormetia.curtain.feature.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.iot.curtainbot.AppTest;
import com.iot.curtainbot.feature.home.HomeActivity;
import com.iot.curtainbot.feature.setting.DeviceSettingActivity;
import com.lormetia.curtain.R;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Job 25: a device's page opens in CommonWebviewActivity, which loads the page the Family tab
 * built, shows the page's title, and opens the device's settings from its settings button; a name
 * changed there comes back to the page.
 */
public class CommonWebviewTest extends AppTest {

    /**
     * The same thing id that FamilyTest uses for Living room, bound here to a fresh account so
     * that it is the only row.
     */
    private static final long LIVING = 429502108388L;

    @Test
    public void theDevicePageLoadsAndItsSettingsButtonOpensTheDeviceSettings() {
        signUpAndIn("page@example.com", "secret123");
        bindDevices(LIVING);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView devices = home.findViewById(R.id.family_device_recyclerView);
        waitUntil(() -> devices.getAdapter().getItemCount() == 1);
        // The row click builds the page intent; the test then starts that activity itself from the
        // intent.
        row(devices, 0).performClick();
        Intent open = nextStarted(home, CommonWebviewActivity.class);

        CommonWebviewActivity page = Robolectric.buildActivity(CommonWebviewActivity.class, open).setup().get();
        WebView web = page.findViewById(R.id.webview_layout);
        // The web view wraps a system WebView in this environment, and its shadow records the
        // loaded address and the chrome client.
        android.webkit.WebView system = (android.webkit.WebView) web.getView();
        assertEquals(open.getStringExtra("targetUrl"), shadowOf(system).getLastLoadedUrl());
        // Calls the page's chrome client as the web view would once the page has a title.
        shadowOf(system).getWebChromeClient().onReceivedTitle(system, "Living room curtain");
        assertEquals("Living room curtain", ((TextView) page.findViewById(R.id.topbar_name)).getText().toString());

        page.findViewById(R.id.topbar_func).performClick();
        Intent settings = nextStarted(page, DeviceSettingActivity.class);
        assertEquals(LIVING, settings.getLongExtra("thingId", 0));
        // The note and version come from the bind record that Home loaded, not from the page.
        assertEquals("Living room", settings.getStringExtra("noteName"));
        assertEquals("1.0.6", settings.getStringExtra("version"));
        assertTrue(settings.getBooleanExtra("isAdmin", false));

        DeviceSettingActivity setting = Robolectric.buildActivity(DeviceSettingActivity.class, settings).setup().get();
        // Rename opens an input dialog; dialogWith finds the shown dialog that holds the given
        // view.
        setting.findViewById(R.id.device_setting_rename).performClick();
        ((EditText) dialogWith(R.id.dialog_common_input_value).findViewById(R.id.dialog_common_input_value)).setText("Den");
        dialogWith(R.id.dialog_common_input_sure).findViewById(R.id.dialog_common_input_sure).performClick();
        TextView name = setting.findViewById(R.id.device_setting_devicename);
        // The new name is shown only after the rename request completes, so the test waits for it.
        waitUntil(() -> "Den".equals(name.getText().toString()));
        setting.findViewById(R.id.topbar_image).performClick();
        // Leaving the settings screen sets its result, which is handed to the page as the answer
        // to the settings intent.
        shadowOf(page).receiveResult(settings, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.topbar_func).performClick();
        // The page keeps the returned name, so the next settings intent carries "Den".
        assertEquals("Den", nextStarted(page, DeviceSettingActivity.class).getStringExtra("noteName"));
    }
}
