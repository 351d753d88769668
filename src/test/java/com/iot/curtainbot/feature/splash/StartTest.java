package com.iot.curtainbot.feature.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.iot.curtainbot.R;
import com.iot.curtainbot.feature.login.LoginActivity;
import com.iot.curtainbot.feature.permission.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartShowsConsentThenLogin() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent consent = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), consent.getComponent().getClassName());

        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, consent).setup().get();
        permission.findViewById(R.id.checkBox_personal).performClick();
        permission.findViewById(R.id.sure).performClick();
        shadowOf(splash.get()).receiveResult(consent, shadowOf(permission).getResultCode(), shadowOf(permission).getResultIntent());
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }
}
