/*
 * Checks that a bound device moves into a newly created group. The account starts with one group,
 * Upstairs, holding LIVING, and Home's Family tab lists that single device. DeviceSettingActivity,
 * opened with the extras it reads, launches ChangeGroupActivity; there a group is added through
 * the common input dialog, then selected and confirmed with the top bar button. After Home is
 * paused and resumed, the Family tab must show three tabs and the device labelled with the new
 * group. The new tab must list the device and the old tab must show the empty view.
 */
package com.iot.curtainbot.feature.changegroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.iot.curtainbot.AppTest;
import com.iot.curtainbot.R;
import com.iot.curtainbot.feature.home.HomeActivity;
import com.iot.curtainbot.feature.setting.DeviceSettingActivity;
import com.lormetia.curtain.bean.model.UserInfoManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 15: from a device's settings, "move to group" makes a new group and moves the device there
 * from its old group; the Family tab then shows it under the new group only.
 */
public class ChangeGroupTest extends AppTest {

    private static final long LIVING = 429502108388L;

    @Test
    public void aDeviceMovesToANewGroup() {
        signUpAndIn("move@example.com", "secret123");
        bindDevices(LIVING);
        saveGroups("[{\"groupId\":1,\"groupName\":\"Upstairs\",\"thingIds\":[" + LIVING + "]}]");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        RecyclerView devices = home.get().findViewById(R.id.family_device_recyclerView);
        // One device row confirms that the saved group and binding reached Home before anything is
        // moved.
        waitUntil(() -> devices.getAdapter().getItemCount() == 1);

        // The settings screen reads the device id, note name, version and admin flag from extras;
        // the note name is what the move screen shows as the device name.
        Intent settings = new Intent().putExtra("thingId", LIVING).putExtra("noteName", "Living room")
                .putExtra("version", "1.0.6").putExtra("isAdmin", true);
        DeviceSettingActivity setting = Robolectric.buildActivity(DeviceSettingActivity.class, settings).setup().get();
        setting.findViewById(R.id.device_setting_move_group).performClick();
        ChangeGroupActivity move = Robolectric.buildActivity(ChangeGroupActivity.class,
                nextStarted(setting, ChangeGroupActivity.class)).setup().get();
        assertEquals("Living room", text(move.findViewById(android.R.id.content), R.id.change_group_device_name));
        RecyclerView groups = move.findViewById(R.id.change_group_recyclerView);
        assertEquals(1, groups.getAdapter().getItemCount());
        // The device's current group is the only row, and its select mark is visible.
        assertTrue(row(groups, 0).findViewById(R.id.item_change_group_select).isShown());

        move.findViewById(R.id.group_manage_add3).performClick();
        ((EditText) dialogWith(R.id.dialog_common_input_value).findViewById(R.id.dialog_common_input_value)).setText("Downstairs");
        dialogWith(R.id.dialog_common_input_sure).findViewById(R.id.dialog_common_input_sure).performClick();
        // The screen then reloads the groups from the platform (without the Family tab's "all").
        waitUntil(() -> "Downstairs".equals(UserInfoManager.getInstance().getDeviceGroup().get(1).getGroupName()));
        assertEquals("Downstairs", text(row(groups, 1), R.id.item_change_group_groupname));
        row(groups, 1).performClick();
        // Idling the main looper lets the row's selection settle before the top bar's confirm
        // button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        move.findViewById(R.id.topbar_func).performClick();
        waitUntil(move::isFinishing);

        // Pause then resume makes Home reload, as coming back from the settings screens would.
        home.pause().resume();
        RecyclerView tabs = home.get().findViewById(R.id.family_group_recyclerView);
        // Three tabs means "all", Upstairs and Downstairs, in that order; the clicks on rows 2 and
        // 1 below rely on that order.
        waitUntil(() -> tabs.getAdapter().getItemCount() == 3
                && "Downstairs".equals(text(row(devices, 0), R.id.item_device_group)));
        row(tabs, 2).performClick();
        assertEquals(1, devices.getAdapter().getItemCount());
        row(tabs, 1).performClick();
        // The visible fragment's nodata_view shows that Upstairs no longer holds the device.
        assertTrue(home.get().getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.nodata_view).isShown());
    }
}
