/*
 * Drives SplashActivity under Robolectric through each launch path: a first start that goes
 * through the consent screen, a consent already given with a stored login, and a stored login
 * older than 118 minutes. The "hasagree" preference decides whether the splash opens
 * PermissionActivity at all. Because separately built activities do not pass results to each
 * other, answerConsent builds the consent screen from the Intent the splash started and hands its
 * result back by hand. The last test also reads and rewrites the stored access_token and
 * need_back_login_periods, so the refresh can be seen as a new token and a later timestamp.
 */
package com.iot.curtainbot.feature.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.iot.curtainbot.AppTest;
import com.iot.curtainbot.R;
import com.iot.curtainbot.feature.home.HomeActivity;
import com.iot.curtainbot.feature.login.LoginActivity;
import com.iot.curtainbot.feature.permission.PermissionActivity;
import com.iot.curtainbot.feature.user.UserFragment;
import com.lormetia.curtain.feature.family.FamilyFragment;
import com.lormetia.curtain.util.SharedPrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * Job 1: the launcher shows the consent screen on a first start, then Login or Home.
 */
public class StartTest extends AppTest {

    /**
     * Returns the splash after the consent screen has answered it. The splash has to be set up
     * first, because the consent Intent is whatever it started. The PermissionActivity is built
     * from that same Intent so it sees the splash's request.
     */
    private SplashActivity answerConsent(int button) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent consent = nextStarted(splash, PermissionActivity.class);
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, consent).setup().get();
        permission.findViewById(button).performClick();
        // Robolectric does not route one activity's result to another, so the click's result code
        // and data are copied back as the reply to the consent Intent.
        shadowOf(splash).receiveResult(consent, shadowOf(permission).getResultCode(), shadowOf(permission).getResultIntent());
        return splash;
    }

    @Test
    public void firstStartAgreeLeadsToLogin() {
        SplashActivity splash = answerConsent(R.id.sure);
        nextStarted(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
        // Agreeing must persist the flag that lets later starts skip the consent screen.
        assertTrue(SharedPrefUtils.get(splash).getSharedPreferences().getBoolean("hasagree", false));
    }

    @Test
    public void firstStartCancelClosesTheApp() {
        SplashActivity splash = answerConsent(R.id.cancel);
        assertTrue(splash.isFinishing());
        // Cancelling finishes the splash and starts nothing, so the app simply closes.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void consentRowsEachShowTheirOwnText() {
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        int[] rows = {R.id.item_storage, R.id.item_location, R.id.item_net, R.id.item_bluetooth};
        int[] titles = {R.string.permission_item_big_title_storage, R.string.permission_item_big_title_locate,
                R.string.permission_item_big_title_net, R.string.permission_item_big_title_bluetooth};
        // rows and titles are parallel arrays, so row i must show title i; both have four entries.
        for (int i = 0; i < rows.length; i++) {
            android.widget.TextView title = permission.findViewById(rows[i]).findViewById(R.id.item_top_text);
            assertEquals(permission.getString(titles[i]), title.getText().toString());
        }
    }

    @Test
    public void storedFreshLoginGoesHomeWithTwoTabs() {
        // Consent is stored first so the splash goes straight to its login check instead of
        // opening PermissionActivity.
        SharedPrefUtils.get(RuntimeEnvironment.getApplication()).putPreferences("hasagree", true);
        signUpAndIn("start@example.com", "secret123");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent home = nextStarted(splash, HomeActivity.class);

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // The checks rely on the fragment manager's order: the family tab at index 0, the user tab
        // at index 1.
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        assertTrue(tabs.get(0) instanceof FamilyFragment);
        assertTrue(tabs.get(1) instanceof UserFragment);
        assertFalse(tabs.get(0).isHidden());
        assertTrue(tabs.get(1).isHidden());
        activity.findViewById(R.id.home_bottom_user_view).performClick();
        // The tab switch runs as a posted fragment transaction, so the main looper is idled before
        // the hidden states are read.
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(tabs.get(0).isHidden());
        assertFalse(tabs.get(1).isHidden());
    }

    @Test
    public void loginOlderThan118MinutesIsRefreshed() {
        SharedPrefUtils.get(RuntimeEnvironment.getApplication()).putPreferences("hasagree", true);
        signUpAndIn("stale@example.com", "secret123");
        SharedPrefUtils prefs = SharedPrefUtils.get(RuntimeEnvironment.getApplication());
        String token = prefs.getPreferencesString("access_token", "");
        // 119 × 60 × 1000 = 7,140,000 ms, so the stored login time sits one minute past the
        // 118-minute limit.
        long stale = System.currentTimeMillis() - 119 * 60 * 1000L;
        prefs.putPreferences("need_back_login_periods", stale);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        nextStarted(splash, HomeActivity.class);
        assertNotEquals(token, prefs.getPreferencesString("access_token", ""));
        // A refresh both replaces the token and writes a newer login time, so the stored value
        // must now be after the stale one.
        assertTrue(prefs.getPreferencesLong("need_back_login_periods", 0L) > stale);
    }
}
