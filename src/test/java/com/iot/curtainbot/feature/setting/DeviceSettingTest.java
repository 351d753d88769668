/*
 * Tests DeviceSettingActivity in two ways: reached from a device's web page off the home list, and
 * built directly with the extras that page sends. The first test covers renaming, the help links,
 * each row's target screen, the note returned on leaving, and deleting the device until the home
 * list is empty. The second binds one device to three accounts and shows that the isAdmin extra
 * decides whether a delete unbinds only the caller or every account. The delete helper also checks
 * that members do not see the user management row.
 */
package com.iot.curtainbot.feature.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.iot.curtainbot.DeviceAppTest;
import com.iot.curtainbot.R;
import com.iot.curtainbot.feature.alarm.AlarmActivity;
import com.iot.curtainbot.feature.amazon.AlexaBindActivity;
import com.iot.curtainbot.feature.changegroup.ChangeGroupActivity;
import com.iot.curtainbot.feature.home.HomeActivity;
import com.iot.curtainbot.feature.operate.OperateLogActivity;
import com.iot.curtainbot.feature.share.DeviceShareActivity;
import com.iot.curtainbot.feature.usermanage.UserManageActivity;
import com.lormetia.curtain.feature.google.GoogleBindActivity;
import com.lormetia.curtain.feature.webview.CommonWebviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 20: the device settings screen, opened from the device page.
 */
public class DeviceSettingTest extends DeviceAppTest {

    @Test
    public void renameAndDeleteFromTheDevicePage() {
        signUpAndIn("admin20@example.com", "secret123");
        bindDevices(DEVICE);
        ActivityController<HomeActivity> controller = home(1);
        HomeActivity home = controller.get();
        // openDevice gives the intent for the first row's page. The web activity built from it
        // starts settings through its top-bar button.
        Intent page = openDevice(home, 0);
        CommonWebviewActivity web = Robolectric.buildActivity(CommonWebviewActivity.class, page).setup().get();
        web.findViewById(R.id.topbar_func).performClick();
        Intent settings = nextStarted(web, DeviceSettingActivity.class);
        DeviceSettingActivity activity = Robolectric.buildActivity(DeviceSettingActivity.class, settings).setup().get();
        // The name, device id and firmware come through from the device page to the settings
        // screen.
        assertEquals("Living room", ((TextView) activity.findViewById(R.id.device_setting_devicename)).getText().toString());
        assertEquals(String.valueOf(DEVICE), ((TextView) activity.findViewById(R.id.device_setting_user_deviceid_text)).getText().toString());
        assertEquals("1.0.6", ((TextView) activity.findViewById(R.id.device_setting_user_firmware_text)).getText().toString());

        activity.findViewById(R.id.device_setting_rename).performClick();
        Dialog rename = dialogWith(R.id.dialog_common_input_value);
        EditText name = rename.findViewById(R.id.dialog_common_input_value);
        // A name of only spaces is refused with input_device_name and the dialog stays open, so
        // blank input counts as empty.
        name.setText("  ");
        rename.findViewById(R.id.dialog_common_input_sure).performClick();
        assertEquals(activity.getString(R.string.input_device_name), ShadowToast.getTextOfLatestToast());
        assertTrue(rename.isShowing());
        // Pressing back before a valid rename returns the old name as the note result.
        activity.onBackPressed();
        assertEquals("Living room", shadowOf(activity).getResultIntent().getStringExtra("note"));
        name.setText("Den");
        rename.findViewById(R.id.dialog_common_input_sure).performClick();
        // The label and the bound-device list change only after the server answers with
        // set_success.
        waitUntil(() -> activity.getString(R.string.set_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Den", ((TextView) activity.findViewById(R.id.device_setting_devicename)).getText().toString());
        assertTrue(boundDevices().contains("\"note\":\"Den\""));

        int[] help = {R.id.device_setting_xiaoai, R.id.device_setting_xiaodu, R.id.device_setting_tmall};
        for (int i = 0; i < help.length; i++) {
            activity.findViewById(help[i]).performClick();
            // The three help rows open pages ending in 135.html, 136.html and 137.html, in the
            // order of the array.
            assertTrue(nextStarted(activity, CommonWebviewActivity.class).getStringExtra("targetUrl").endsWith((135 + i) + ".html"));
        }
        int[] rows = {R.id.device_setting_google, R.id.device_setting_amazon, R.id.device_setting_user_manage,
                R.id.device_setting_share_deice, R.id.device_setting_move_group, R.id.device_setting_operation_log,
                R.id.device_setting_alarm};
        Class<?>[] screens = {GoogleBindActivity.class, AlexaBindActivity.class, UserManageActivity.class,
                DeviceShareActivity.class, ChangeGroupActivity.class, OperateLogActivity.class, AlarmActivity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            Intent next = nextStarted(activity, screens[i]);
            // The first two targets, indices 0 and 1, are not checked for thingId. The other five
            // must carry this device's id.
            if (i > 1) assertEquals(DEVICE, next.getLongExtra("thingId", 0));
        }
        activity.findViewById(R.id.topbar_image).performClick();
        // Leaving through the top-bar image returns the new name.
        assertEquals("Den", shadowOf(activity).getResultIntent().getStringExtra("note"));

        waitUntil(() -> true); // the debounced buttons take clicks again
        activity.findViewById(R.id.device_setting_delete_device).performClick();
        dialogWith(R.id.dialog_bothremind_sure).findViewById(R.id.dialog_bothremind_sure).performClick();
        Intent back = nextStarted(activity, HomeActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings the existing HomeActivity forward. The controller below
        // delivers this intent to it.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Waits until the voice-device list logged for this user is the empty object {}.
        waitUntil(() -> "{}".equals(lastLogged("voice devices of curtainApp_admin20@example.com: (\\{.*\\})")));
        // The intent is delivered through newIntent, and Home goes back to resumed, after which it
        // shows nodata_view.
        controller.pause().stop().newIntent(back).restart().start().resume();
        waitUntil(() -> home.findViewById(R.id.nodata_view).getVisibility() == View.VISIBLE);
    }

    /** A member's delete unbinds only itself; the admin's unbinds every user. */
    @Test
    public void memberDeleteLeavesOthersAdminDeleteRemovesAll() {
        // A device id separate from DEVICE, bound by each of the three accounts in turn.
        long device = 429502108390L;
        for (String user : new String[]{"a20", "b20", "c20"}) {
            signUpAndIn(user + "@example.com", "secret123");
            bindDevices(device);
        }
        signIn("a20@example.com", "secret123");
        // Signed in as a20, the test approves b20 and c20 for the device.
        approve(device, "b20@example.com");
        approve(device, "c20@example.com");

        signIn("b20@example.com", "secret123");
        // b20 deletes as a member. Only its own binding goes, and c20 still lists the device.
        delete(device, false);
        assertTrue(boundDevices().contains("\"deviceBindInfo\":[]"));
        signIn("c20@example.com", "secret123");
        assertTrue(boundDevices().contains("\"thingId\":" + device));

        signIn("a20@example.com", "secret123");
        // a20's admin delete also clears the device from c20's list.
        delete(device, true);
        assertTrue(boundDevices().contains("\"deviceBindInfo\":[]"));
        signIn("c20@example.com", "secret123");
        assertTrue(boundDevices().contains("\"deviceBindInfo\":[]"));
    }

    private static void delete(long device, boolean isAdmin) {
        // These are the extras the settings screen reads: the device id, a note, and whether the
        // caller is admin.
        Intent intent = new Intent().putExtra("thingId", device).putExtra("noteName", "Study").putExtra("isAdmin", isAdmin);
        DeviceSettingActivity activity = Robolectric.buildActivity(DeviceSettingActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), DeviceSettingActivity.class)).setup().get();
        // The user management row shows only when isAdmin is true.
        assertEquals(isAdmin ? View.VISIBLE : View.GONE, activity.findViewById(R.id.device_setting_user_manage).getVisibility());
        activity.findViewById(R.id.device_setting_delete_device).performClick();
        dialogWith(R.id.dialog_bothremind_sure).findViewById(R.id.dialog_bothremind_sure).performClick();
        nextStarted(activity, HomeActivity.class);
        // The confirm dialog must be closed once Home is started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
