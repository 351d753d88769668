/*
 * Robolectric tests that open HomeActivity for a signed-in account and check its Family tab: the
 * device rows and their enabled controls, the command frames each curtain button logs for a
 * device, the device page intent, the camera-permission and group buttons, the empty view, the
 * group-tab filter and silent login renewal. Most tests call signInWithDevices, whose static flag
 * makes the first call register the account, bind three devices and save two groups, while each
 * later call in the same run only signs in. Because of this, a test that changes shared device
 * data, such as a note name, puts it back before it ends.
 */
package com.lormetia.curtain.feature.family;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.iot.curtainbot.AppTest;
import com.iot.curtainbot.feature.capture.CaptureActivity;
import com.iot.curtainbot.feature.groupmanage.GroupManageActivity;
import com.iot.curtainbot.feature.home.HomeActivity;
import com.lormetia.curtain.R;
import com.lormetia.curtain.bean.model.DeviceBindInfo;
import com.lormetia.curtain.bean.model.UserInfoManager;
import com.lormetia.curtain.feature.webview.CommonWebviewActivity;
import com.lormetia.curtain.util.SharedPrefUtils;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Job 13: the Family tab on Home lists the account's devices from the device platform stand-in,
 * with group tabs, online state and warnings, drives the curtains and opens a device's page.
 */
public class FamilyTest extends AppTest {

    /**
     * Every test that uses signInWithDevices shares this one account, so its devices and groups
     * persist between those tests.
     */
    private static final String EMAIL = "family@example.com";
    private static final String PASSWORD = "secret123";
    /**
     * Fixed thing ids of the three devices; their order in the list is Living room, Bedroom,
     * Study, which is not the order they are bound in.
     */
    private static final long LIVING = 429502108388L;
    private static final long BEDROOM = 429502108389L;
    private static final long STUDY = 429502108390L;
    /**
     * Set after the first full registration; later callers go straight to signIn.
     */
    private static boolean registered;

    /**
     * The account owns Living room (online) and Study (offline), has asked for Bedroom (which
     * another account administers) and keeps Study in group "Upstairs"; "Garden" is empty.
     */
    private static void signInWithDevices() {
        if (registered) {
            signIn(EMAIL, PASSWORD);
            return;
        }
        signUpAndIn(EMAIL, PASSWORD);
        // Binds all three ids; the platform side decides which is owned, online or only requested,
        // as the test helper's comment describes.
        bindDevices(LIVING, STUDY, BEDROOM);
        // Group 1 holds only Study and group 2 has no thingIds, so the Garden tab later filters
        // down to an empty list.
        saveGroups("[{\"groupId\":1,\"groupName\":\"Upstairs\",\"thingIds\":[" + STUDY + "]},"
                + "{\"groupId\":2,\"groupName\":\"Garden\"}]");
        registered = true;
    }

    private static HomeActivity openHome() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Waits until the device list shows its rows with their warning counts. */
    private static RecyclerView loadedDevices(Activity home) {
        RecyclerView devices = home.findViewById(R.id.family_device_recyclerView);
        // A row can appear before its warning count arrives, so the wait also needs the first
        // row's warning point to be shown before any assertion reads the rows.
        waitUntil(() -> devices.getAdapter().getItemCount() == 3
                && row(devices, 0) != null && row(devices, 0).findViewById(R.id.item_device_point).isShown());
        return devices;
    }

    @Test
    public void familyTabListsTheDevicesAndDrivesThem() {
        signInWithDevices();
        HomeActivity home = openHome();
        RecyclerView devices = loadedDevices(home);
        assertEquals("Living room", text(row(devices, 0), R.id.item_device_name));
        assertEquals("Upstairs", text(row(devices, 2), R.id.item_device_group));
        // Only a bound device that is online can be driven: Bedroom is a request, Study offline.
        for (int i = 0; i < 3; i++) {
            // Only row 0 has its open control enabled; rows 1 and 2 are the request and the
            // offline device.
            assertEquals(i == 0, row(devices, i).findViewById(R.id.item_device_open_view).isEnabled());
        }

        int[] buttons = {R.id.item_device_open_view, R.id.item_device_close_view, R.id.item_device_pause_view};
        // Parallel to buttons: the click on buttons[i] must make commands[i] the latest frame
        // logged for LIVING.
        String[] commands = {"AA,F3,00,64,00,00,01", "AA,F3,00,00,00,00,9D", "AA,F3,01,00,00,00,9E"};
        for (int i = 0; i < buttons.length; i++) {
            // Copied to an effectively final local so that the waitUntil lambda can capture it.
            String command = commands[i];
            row(devices, 0).findViewById(buttons[i]).performClick();
            // The capture group takes the comma-separated hex frame after the arrow, so the wait
            // ends only when the latest frame equals this button's command.
            waitUntil(() -> command.equals(lastLogged(LIVING + " <- ([0-9A-F,]+)")));
        }
        waitUntil(() -> home.getString(R.string.set_success).equals(ShadowToast.getTextOfLatestToast()));

        // The device list synced for voice use, read from the log; it names owned devices by note
        // and leaves out the merely requested Bedroom.
        String synced = lastLogged("voice devices of curtainApp_" + EMAIL + ": (.*)");
        assertTrue(synced, synced.contains(LIVING + "=Living room") && synced.contains(STUDY + "=Study"));
        assertFalse(synced, synced.contains(String.valueOf(BEDROOM)));

        row(devices, 0).performClick();
        Intent page = nextStarted(home, CommonWebviewActivity.class);
        // The page address carries the thing id as "0x000000" followed by its lowercase hex, a
        // numeric timestamp, a 32-hex-digit session id and language en.
        assertTrue(page.getStringExtra("targetUrl"), page.getStringExtra("targetUrl").matches(
                "https://www\\.curtain-host\\.example/proxy/020/#/h5/curtains/pages/index\\?thingId=0x000000"
                        + Long.toHexString(LIVING) + "&t=\\d+&sessionId=[0-9a-f]{32}&language=en&app=true"));
        assertTrue(page.getBooleanExtra("isDevice", false) && page.getBooleanExtra("isAdmin", false));
        // Thing id, note, version and a warning count of 2 are joined into one string, so a single
        // assertion shows every mismatch at once.
        assertEquals(LIVING + " Living room 1.0.6 2", page.getLongExtra("thingId", 0) + " " + page.getStringExtra("note")
                + " " + page.getStringExtra("version") + " " + page.getIntExtra("warnNum", 0));
    }

    @Test
    public void scanAsksForTheCameraAndGroupButtonOpensGroups() {
        signUpAndIn("buttons@example.com", PASSWORD);
        HomeActivity home = openHome();
        // The first pass refuses the camera and the second grants it; each click on the scan view
        // asks again because the permission is not held yet.
        for (int grant : new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
            home.findViewById(R.id.family_sweep_view).performClick();
            Intent ask = shadowOf(home).getNextStartedActivity();
            // Robolectric records a permission request as a started activity whose extra holds the
            // requested names.
            String[] asked = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked);
            if (grant == PackageManager.PERMISSION_GRANTED) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            }
            // Replays the system's answer to that request so the activity's result handler sees
            // the grant or the refusal.
            shadowOf(home).receiveResult(ask, Activity.RESULT_OK, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{grant}));
            shadowOf(Looper.getMainLooper()).idle();
            // Only a refusal shows the camera reminder toast; a grant leads on to CaptureActivity.
            if (grant == PackageManager.PERMISSION_DENIED) {
                assertEquals(home.getString(R.string.permission_camera_remind), ShadowToast.getTextOfLatestToast());
            }
        }
        nextStarted(home, CaptureActivity.class);

        home.findViewById(R.id.family_group_manage).performClick();
        nextStarted(home, GroupManageActivity.class);
    }

    @Test
    public void anAccountWithoutDevicesSeesTheEmptyView() {
        signUpAndIn("nodevices@example.com", PASSWORD);
        HomeActivity home = openHome();
        // The first fragment of Home is the Family tab, whose own view holds the empty view.
        View family = home.getSupportFragmentManager().getFragments().get(0).getView();
        waitUntil(() -> family.findViewById(R.id.nodata_view).isShown());
        assertFalse(family.findViewById(R.id.family_device_recyclerView).isShown());
    }

    /** FamilyPresenter joins product, settings, group and online state to each device. */
    @Test
    public void devicesJoinTheirProductSettingsGroupAndOnlineStateAndGroupTabsFilter() {
        signInWithDevices();
        HomeActivity home = openHome();
        RecyclerView devices = loadedDevices(home);
        // The presenter keeps the joined records in UserInfoManager, in the same order as the
        // rows.
        List<DeviceBindInfo> joined = UserInfoManager.getInstance().getDeviceBindInfo();
        DeviceBindInfo living = joined.get(0);
        DeviceBindInfo bedroom = joined.get(1);
        DeviceBindInfo study = joined.get(2);
        assertEquals("1.0.6", living.getVersion());
        assertEquals("1.0.5", study.getVersion());
        assertEquals("Curtain Robot", study.getDeviceName());
        // Bedroom counts as online although the account only asked for it; its status is 0.
        assertTrue(living.getOnline() && bedroom.getOnline());
        assertFalse(study.getOnline());
        assertNull(living.getGroupName());
        assertEquals("Upstairs", study.getGroupName());
        assertEquals(0, bedroom.getStatus());

        RecyclerView tabs = home.findViewById(R.id.family_group_recyclerView);
        // One "all" tab plus the two saved groups gives three tabs.
        assertEquals(3, tabs.getAdapter().getItemCount());
        assertEquals(home.getString(R.string.all), text(row(tabs, 0), R.id.item_group_name));
        // Tab 1 is Upstairs, so only Study is left in the list.
        row(tabs, 1).performClick();
        assertEquals(1, devices.getAdapter().getItemCount());
        assertEquals("Study", text(row(devices, 0), R.id.item_device_name));
        // Tab 2 is Garden, which has no devices, so the empty view replaces the list.
        row(tabs, 2).performClick();
        assertTrue(home.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.nodata_view).isShown());
        row(tabs, 0).performClick();
        assertEquals(3, devices.getAdapter().getItemCount());
        assertTrue(devices.isShown());
    }

    /** Outside Chinese a device without a note shows its device name, in both list modes. */
    @Test
    public void aDeviceWithoutANoteShowsItsNameInEnglish() {
        signInWithDevices();
        // Saving Study's settings without a noteName clears its note for this test.
        dataManager().setDeviceBindInfo(platformRequest("SetDeviceBindInfo", "{\"thingId\":" + STUDY + "}"), bearer())
                .blockingFirst();
        HomeActivity home = openHome();
        assertEquals("Curtain Robot", text(row(loadedDevices(home), 2), R.id.item_device_name));
        // Switches to the landscape list, which must fall back to the device name as well.
        home.findViewById(R.id.family_group_change).performClick();
        assertEquals("Curtain Robot", text(row(home.findViewById(R.id.family_device_land_recyclerView), 2),
                R.id.item_device_name));
        // Puts the note back, since later tests on the shared account expect row 2 to read
        // "Study".
        dataManager().setDeviceBindInfo(platformRequest("SetDeviceBindInfo", "{\"thingId\":" + STUDY
                + ",\"noteName\":\"Study\"}"), bearer()).blockingFirst();
    }

    /** Leaving Home while two commands are under way: neither answer reaches the closed screen. */
    @Test
    public void leavingWithCommandsUnderWayDropsTheirAnswers() throws InterruptedException {
        signInWithDevices();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        View living = row(loadedDevices(home.get()), 0);
        living.findViewById(R.id.item_device_open_view).performClick();
        living.findViewById(R.id.item_device_close_view).performClick();
        // Polls for up to 500 × 20 ms = 10 s until the close frame is the latest one logged, so
        // both commands have gone out.
        for (int i = 0; i < 500 && !"AA,F3,00,00,00,00,9D".equals(lastLogged(LIVING + " <- ([0-9A-F,]+)")); i++) {
            Thread.sleep(20);
        }
        // A further half second passes before the screen is torn down.
        Thread.sleep(500);
        home.pause().stop().destroy();
        Throwable[] crash = new Throwable[1];
        // Any error RxJava cannot deliver, such as an answer reaching a disposed screen, lands in
        // crash[0] rather than being thrown.
        RxJavaPlugins.setErrorHandler(e -> crash[0] = e);
        shadowOf(Looper.getMainLooper()).idle();
        // Restores RxJava's default handler so that later tests are not affected.
        RxJavaPlugins.reset();
        assertNull(crash[0]);
    }

    /** A refused token (HTTP 401) and a login older than 118 minutes both renew the login silently. */
    @Test
    public void aRefusedOrStaleLoginIsRenewedSilently() {
        signInWithDevices();
        SharedPrefUtils prefs = SharedPrefUtils.get(RuntimeEnvironment.getApplication());
        // An unusable token makes the next device request get a 401, which must lead to a new
        // token.
        prefs.putPreferencesString("access_token", "expired");
        loadedDevices(openHome());
        String renewed = prefs.getPreferencesString("access_token", "");
        assertNotEquals("expired", renewed);

        // Marks the last login 119 minutes ago, which is past the 118-minute limit, so opening
        // Home renews the token once more.
        prefs.putPreferences("need_back_login_periods", System.currentTimeMillis() - 119 * 60 * 1000L);
        loadedDevices(openHome());
        assertNotEquals(renewed, prefs.getPreferencesString("access_token", ""));
    }
}
