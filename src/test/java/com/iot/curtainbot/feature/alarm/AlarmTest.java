/*
 * Checks that a seeded device's warnings are grouped by local day and that reading them clears the
 * Family tab's warning mark. The clock is put at noon so warnings 2 and 30 hours old land on today
 * and yesterday. Home is stopped while the alarm screen is open and restarted afterwards, so its
 * list is read again.
 */
package com.iot.curtainbot.feature.alarm;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.iot.curtainbot.DeviceAppTest;
import com.iot.curtainbot.R;
import com.iot.curtainbot.feature.home.HomeActivity;
import com.lormetia.curtain.bean.model.AlarmBean;
import com.lormetia.curtain.bean.model.LogDateBean;
import com.lormetia.curtain.util.DateUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 24: the device's warnings by day; opening them marks them read and the Family tab's warning
 * mark goes.
 */
public class AlarmTest extends DeviceAppTest {

    @Test
    public void warningsByDayAreMarkedRead() {
        noon();
        signUpAndIn("alarm24@example.com", "secret123");
        bindDevices(DEVICE);
        ActivityController<HomeActivity> home = home(1);
        RecyclerView devices = home.get().findViewById(R.id.family_device_recyclerView);
        // The mark must be seen before the warnings are opened, or its going away later would
        // prove nothing.
        waitUntil(() -> row(devices, 0).findViewById(R.id.item_device_point).getVisibility() == View.VISIBLE);
        home.pause().stop();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlarmActivity.class).putExtra("thingId", DEVICE);
        AlarmActivity alarms = Robolectric.buildActivity(AlarmActivity.class, intent).setup().get();
        ExpandableListAdapter days = ((ExpandableListView) alarms.findViewById(R.id.alarm_list)).getExpandableListAdapter();
        waitUntil(() -> days.getGroupCount() > 0);
        // At noon, 2 hours back is 10:00 today and 30 hours back is 06:00 yesterday, so there are
        // two days with one warning each.
        assertEquals(2, days.getGroupCount());
        for (int i = 0; i < 2; i++) {
            // Group 0 is today and group 1 is 86,400,000 ms earlier, so days are listed newest
            // first.
            String date = DateUtils.getDateformat(DateUtils.DatePattern, System.currentTimeMillis() - i * 86_400_000L);
            assertEquals(date, ((LogDateBean) days.getGroup(i)).getDate());
            assertEquals(1, days.getChildrenCount(i));
        }
        assertEquals(80, ((AlarmBean) days.getChild(0, 0)).getElectricity());

        // Taking Home back through restart and resume lets it fetch the devices again, now with
        // the warnings read.
        home.restart().start().resume();
        waitUntil(() -> row(devices, 0).findViewById(R.id.item_device_point).getVisibility() == View.GONE);
    }
}
