package com.iot.curtainbot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.iot.curtainbot.feature.home.HomeActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Base of the device-management tests (jobs 19-24): an account gets its devices on the stand-in's
 * device platform through the app's DataManager (the first binder is admin, a later one waits for
 * approval), accounts are switched by logging in again, and Home's Family tab is read as a user
 * sees it.
 */
public abstract class DeviceAppTest extends AppTest {

    /** Seeded device, online, with no admin: 3 notices, 2 warnings. */
    protected static final long DEVICE = 429502108388L;

    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * Puts the phone in a time zone where it is now about noon, so the seeded log entries (4, 27
     * and 50 hours old; warnings 2 and 30 hours old) fall on distinct days.
     */
    protected static void noon() {
        long now = System.currentTimeMillis();
        int offset = (int) (12 * 3600_000L - now % 86_400_000L);
        TimeZone.setDefault(new SimpleTimeZone(offset, "noon"));
    }

    /** The signed-in admin approves another account's request (DeviceBindApprove). */
    protected static void approve(long thingId, String email) {
        String params = "{\"bindUserName\":\"curtainApp_" + email + "\",\"thingId\":" + thingId + "}";
        assertEquals(0, dataManager().deviceBindApprove(platformRequest("DeviceBindApprove", params), bearer())
                .blockingFirst().getErrCode());
    }

    /** The signed-in account's devices, as the platform lists them (GetBindDevices). */
    protected static String boundDevices() {
        return dataManager().getBindDevices(platformRequest("GetBindDevices", null), bearer()).blockingFirst().getData();
    }

    /** Opens Home and waits until the Family tab lists the given number of devices. */
    protected static ActivityController<HomeActivity> home(int devices) {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        RecyclerView list = home.get().findViewById(R.id.family_device_recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == devices);
        return home;
    }

    /** Taps a device on the Family tab and returns the device page it opens. */
    protected static Intent openDevice(HomeActivity home, int position) {
        row(home.findViewById(R.id.family_device_recyclerView), position).performClick();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        return next[0];
    }
}
