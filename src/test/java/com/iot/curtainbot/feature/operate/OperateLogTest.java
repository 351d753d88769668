/*
 * Builds an operation log for one bound device and checks how OperateLogActivity groups it. After
 * the clock is set with noon, the device is opened from the first home row to add a fresh entry.
 * The log screen is then built for that device, and the test waits for its adapter to fill. Groups
 * are compared with dates computed back from the current time: two entries for today and one for
 * each of the two days before, with every group expanded.
 */
package com.iot.curtainbot.feature.operate;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.iot.curtainbot.DeviceAppTest;
import com.iot.curtainbot.R;
import com.iot.curtainbot.feature.home.HomeActivity;
import com.lormetia.curtain.bean.model.LogDateBean;
import com.lormetia.curtain.bean.model.OperateBean;
import com.lormetia.curtain.util.DateUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 23: the device's operation log, one group per day, newest first, a day's entries together.
 */
public class OperateLogTest extends DeviceAppTest {

    @Test
    public void noticesAreGroupedByDay() {
        noon();
        signUpAndIn("log23@example.com", "secret123");
        bindDevices(DEVICE);
        HomeActivity home = home(1).get();
        // Opening the device from the first home row adds today's entry by this account. The
        // set_success toast marks that the server has accepted it.
        row(home.findViewById(R.id.family_device_recyclerView), 0).findViewById(R.id.item_device_open_view).performClick();
        waitUntil(() -> home.getString(R.string.set_success).equals(ShadowToast.getTextOfLatestToast()));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OperateLogActivity.class).putExtra("thingId", DEVICE);
        OperateLogActivity log = Robolectric.buildActivity(OperateLogActivity.class, intent).setup().get();
        ExpandableListView list = log.findViewById(R.id.operate_log_list);
        ExpandableListAdapter days = list.getExpandableListAdapter();
        waitUntil(() -> days.getGroupCount() > 0);
        assertEquals(3, days.getGroupCount());
        // 86,400,000 ms is one day, so group i holds the date i days back. For example, i = 2 is
        // the day before yesterday.
        long day = 86_400_000L;
        for (int i = 0; i < 3; i++) {
            String date = DateUtils.getDateformat(DateUtils.DatePattern, System.currentTimeMillis() - i * day);
            assertEquals(date, ((LogDateBean) days.getGroup(i)).getDate());
            // getDay must equal the third dash-separated part of the formatted date, so
            // DatePattern is expected to end with the day.
            assertEquals(date.split("-")[2], ((LogDateBean) days.getGroup(i)).getDay());
            assertEquals(i == 0 ? 2 : 1, days.getChildrenCount(i));
            assertEquals(true, list.isGroupExpanded(i));
        }
        // The first child of today's group is the entry just made, so a day's entries are newest
        // first. Its user name is the account e-mail prefixed with curtainApp_, and its percent is
        // 100.
        OperateBean remote = (OperateBean) days.getChild(0, 0);
        assertEquals("curtainApp_log23@example.com", remote.getUserName());
        assertEquals(100, remote.getPercent());
    }
}
