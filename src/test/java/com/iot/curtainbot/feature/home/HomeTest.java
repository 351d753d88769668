/*
 * Checks Home's start-up and tab switching. An AlexaBindActivity opened with a link before any
 * login keeps that link. The first Home after login then starts AlexaBindActivity with it and
 * empties the alexa_app_uri preference, so a second Home starts nothing. A recreated Home shows
 * one visible fragment in the container. "+" opens DeviceScanActivity, and going to the User tab
 * and back leaves the first fragment visible and the second hidden.
 */
package com.iot.curtainbot.feature.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.iot.curtainbot.AppTest;
import com.iot.curtainbot.R;
import com.iot.curtainbot.feature.amazon.AlexaBindActivity;
import com.iot.curtainbot.feature.device.devicescan.DeviceScanActivity;
import com.lormetia.curtain.util.SharedPrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * Job 12: Home switches between its Family and User tabs, "+" adds a device, and an Alexa link
 * that arrived before the login opens Alexa binding once.
 */
public class HomeTest extends AppTest {

    @Test
    public void homeOpensAPendingAlexaLinkAddsDevicesAndSwitchesTabs() {
        Uri link = Uri.parse("https://www.vendor.example/openapi/auth/userLogin?redirect_uri=https://alexa.example&state=1");
        Robolectric.buildActivity(AlexaBindActivity.class, new Intent().setData(link)).setup();
        signUpAndIn("home@example.com", "secret123");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(link, nextStarted(home, AlexaBindActivity.class).getData());
        // After the link is used, its preference reads back as empty.
        assertEquals("", SharedPrefUtils.get(RuntimeEnvironment.getApplication()).getPreferencesString("alexa_app_uri", null));
        ActivityController<HomeActivity> againController = Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(null, shadowOf(againController.get()).getNextStartedActivity());
        // recreate rebuilds the activity as a configuration change would; exactly one visible
        // fragment in fragment_container shows the tabs are not shown twice.
        againController.recreate();
        assertEquals(1, againController.get().getSupportFragmentManager().getFragments().stream()
                .filter(tab -> tab.getId() == R.id.fragment_container && !tab.isHidden()).count());

        home.findViewById(R.id.home_bottom_add).performClick();
        nextStarted(home, DeviceScanActivity.class);

        // The fragment list is read before the switches and checked after them.
        List<Fragment> tabs = home.getSupportFragmentManager().getFragments();
        home.findViewById(R.id.home_bottom_user_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.home_bottom_family_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tabs.get(0).isHidden());
        assertTrue(tabs.get(1).isHidden());
    }
}
