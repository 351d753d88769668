/*
 * Exercises the update prompt. The first test lets Login's own check show a prompt with the
 * English notes and a visible "later" button, then accepts it. It waits for the ProgressDialog to
 * close and compares the file written under the cache's xupdate folder; after login, Home prompts
 * again. The second test passes AppUpgradeBean values built by version straight to
 * getNewestVersion. The same version and a disabled one change nothing, while a forced one read
 * with zh selected shows the Chinese notes, hides "later" and cannot be cancelled or closed with
 * back.
 */
package com.iot.curtainbot.feature.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.gson.Gson;
import com.iot.curtainbot.AppTest;
import com.iot.curtainbot.feature.login.LoginActivity;
import com.lormetia.curtain.bean.model.AppUpgradeBean;
import com.lormetia.curtain.util.SharedPrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Job 10: the update check on Login and Home against the stand-in's upgrade config (V3.05, code
 * 305, optional; the app is 304), the XUpdate prompt and the download through
 * OKHttpUpdateHttpService.
 */
public class UpdateTest extends AppTest {

    private static final String NOTES_EN = "1. Bug fixes\n2. Smoother device Wi-Fi set-up";

    private static AlertDialog prompted(AlertDialog before) {
        // Compared by reference with the dialog seen before, so it returns only once a different
        // AlertDialog is the latest; passing null lets any dialog count.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void newerVersionIsPromptedOnLoginAndHomeAndDownloadsIntoAFile() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AlertDialog prompt = prompted(null);
        assertEquals(NOTES_EN, shadowOf(prompt).getMessage().toString());
        assertEquals(View.VISIBLE, prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog
                && !ShadowDialog.getLatestDialog().isShowing());
        File apk = new File(login.getCacheDir(), "xupdate/curtainbot-V3.05.apk");
        assertArrayEquals("Stand-in update package curtainbot-V3.05.apk\n".getBytes(StandardCharsets.UTF_8),
                Files.readAllBytes(apk.toPath()));

        // The latest AlertDialog before Home starts is kept, so the wait below returns only for
        // Home's own prompt.
        AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        signUpAndIn("update@example.com", "secret123");
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(NOTES_EN, shadowOf(prompted(progress)).getMessage().toString());
    }

    private static AppUpgradeBean version(String code, String enabled, String mode) {
        // Gson's fromJson reads leniently, so single quotes and unquoted keys parse; the md5 is
        // left empty.
        return new Gson().fromJson("{newappver:'" + code + "',newappverdesc:'V" + code + "',enableflagcode:'"
                + enabled + "',upgrademodecode:'" + mode + "',upgradepath:'http://127.0.0.1:1/a.apk',"
                + "upgradecont:'中文说明',upgradecontlangdesc:'Notes',md5:''}", AppUpgradeBean.class);
    }

    /** Only a newer, enabled version is prompted; a forced one has no "later" and cannot be cancelled. */
    @Test
    public void versionComparisonAndForcedMode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AlertDialog shown = prompted(null);
        // 304 equals the app's version and 306 has enableflagcode 0, so neither shows a prompt;
        // assertSame proves the latest dialog is still the first one.
        login.getNewestVersion(version("304", "1", "1"));
        login.getNewestVersion(version("306", "0", "1"));
        assertSame(shown, ShadowAlertDialog.getLatestAlertDialog());

        // With zh selected, the prompt uses upgradecont rather than upgradecontlangdesc.
        SharedPrefUtils.get(login).putPreferencesString("selected_language", "zh");
        login.getNewestVersion(version("306", "1", "2"));
        AlertDialog forced = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(shown, forced);
        assertEquals("中文说明", shadowOf(forced).getMessage().toString());
        assertEquals(View.GONE, forced.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf((Dialog) forced).isCancelable());
        // Back does not close the forced dialog.
        forced.onBackPressed();
        assertTrue(forced.isShowing());
    }
}
