/*
 * Robolectric tests for linking the account with Google: GoogleBindActivity shows a bind or a
 * success fragment according to the link state read from the cloud, and a second test drives
 * GoogleAuthActivity, which App Flip opens, together with VoicePlatformModule. The tests play the
 * outside parties themselves, calling the account cloud through dataManager with the user's bearer
 * token as Google's cloud or the JS side would, and then check how each screen reacts. In the App
 * Flip test the module has to be wired to a page instance and a JsCallback before the auth screen
 * starts, since agreeing sends an event to JS and only JS's answer ends the screen.
 */
package com.lormetia.curtain.feature.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.iot.curtainbot.AppTest;
import com.iot.curtainbot.module.JsCallback;
import com.lormetia.curtain.R;
import com.lormetia.curtain.bean.model.UserBean;
import com.lormetia.curtain.module.VoicePlatformModule;
import com.lormetia.curtain.util.SharedPrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import io.dcloud.feature.uniapp.UniSDKInstance;

/**
 * Jobs 28 and 29: the Google link state with Google Home and unlinking; Google's App Flip, whose
 * code comes from JS.
 */
public class GoogleLinkTest extends AppTest {

    /**
     * The fragment that currently fills the container, which is either the bind page or the
     * success page.
     */
    private static Fragment shown(GoogleBindActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the main looper so that the work queued by the click has finished before the next
        // assertion.
        shadowOf(activity.getMainLooper()).idle();
    }

    /** A call to the account cloud as the signed-in user, as Google's cloud and the JS side make them. */
    private static Map<String, String> asUser(Map<String, String> headers) {
        // Fills the given headers with the user's bearer token and returns a request body for a
        // GOOGLE link with the user id; callers add the rest of the body.
        UserBean user = dataManager().getLoggedInUser(RuntimeEnvironment.getApplication());
        headers.put("Authorization", "Bearer " + user.getAccess_token());
        Map<String, String> body = new HashMap<>();
        body.put("userId", user.getUserId());
        body.put("accountLinkType", "GOOGLE");
        return body;
    }

    /** Job 28: the state selects the page; Google Home links; unlink after the dialog. */
    @Test
    public void googleHomeLinksThenUnlinkAfterTheDialog() {
        signUpAndIn("google-link@example.com", "secret123");
        ActivityController<GoogleBindActivity> controller = Robolectric.buildActivity(GoogleBindActivity.class).setup();
        GoogleBindActivity activity = controller.get();
        // A fresh account has no link yet, so the bind page is shown.
        waitUntil(() -> shown(activity) instanceof GoogleBindFragment);
        // the link addresses from the cloud are kept under their own keys
        SharedPrefUtils prefs = SharedPrefUtils.get(activity);
        // The cloud's two addresses are saved under their own preference keys; the wait covers the
        // asynchronous fetch.
        waitUntil(() -> prefs.getPreferencesString("google_app_url", "").startsWith("https://madeby.google.com/"));
        assertTrue(prefs.getPreferencesString("google_fallback_url", "").startsWith("https://play.google.com/"));
        click(activity, R.id.alexa_sign);
        // The button opens the Google Home address from the saved preference with ACTION_VIEW.
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, home.getAction());
        assertEquals("madeby.google.com", home.getData().getHost());

        // in Google Home the user links; Google's cloud tells the account cloud
        Map<String, String> headers = new HashMap<>();
        Map<String, String> link = asUser(headers);
        link.put("thirdPlatformAuthcode", "google-grant");
        // Creates the link on the account cloud directly, outside the app.
        dataManager().accountLink(link, headers).blockingFirst();
        // Pausing and resuming makes the screen read the link state again, which switches it to
        // the success page.
        controller.pause().resume();
        waitUntil(() -> shown(activity) instanceof GoogleSucFragment);

        click(activity, R.id.google_auth_cancel);
        // The unbind only happens after the dialog's confirm button; cancelling alone keeps the
        // link.
        dialogWith(R.id.dialog_unbind_sure).findViewById(R.id.dialog_unbind_sure).performClick();
        waitUntil(() -> shown(activity) instanceof GoogleBindFragment);
    }

    /** Job 29 and job 30 (VoicePlatformModule): agree waits for JS's code; cancel returns the error. */
    @Test
    public void appFlipReturnsTheCodeFromJsOrTheCancelError() {
        signUpAndIn("google-flip@example.com", "secret123");
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The module needs a page instance and a JS callback before the auth screen runs, because
        // agreeing reports to JS through them.
        VoicePlatformModule module = new VoicePlatformModule();
        module.setInstance(new UniSDKInstance(page));
        JsCallback js = new JsCallback("voicePlatform");
        module.setModuleUniJSCallback(js);

        Intent flip = new Intent("com.google.android.gms.actions.APP_FLIP").addCategory(Intent.CATEGORY_DEFAULT)
                .putExtra("CLIENT_ID", "google-client").putExtra("SCOPE", new String[]{"profile"})
                .putExtra("REDIRECT_URI", "https://oauth-redirect.googleusercontent.example/r/agent");
        // Resolving the App Flip intent through the package manager checks that the manifest
        // routes it to GoogleAuthActivity.
        String screen = page.getPackageManager().resolveActivity(flip, 0).activityInfo.name;
        assertEquals(GoogleAuthActivity.class.getName(), screen);
        flip.setClassName(page, screen);
        GoogleAuthActivity auth = Robolectric.buildActivity(GoogleAuthActivity.class, flip).setup().get();
        click(auth, R.id.google_auth_agree);
        // Agreeing does not end the screen; it only sends JS an event with msgType 0x15.
        assertEquals(0x15, js.last().getIntValue("msgType"));

        // JS: a failure keeps the screen; then the code it got from the cloud ends it
        JSONObject failed = new JSONObject();
        failed.put("errCode", 1);
        // An errCode other than 0 leaves the auth screen open, waiting for another answer.
        module.setGoogleBindResult(failed, null);
        assertFalse(auth.isFinishing());
        Map<String, String> headers = new HashMap<>();
        // A real code from the account cloud, so the result must carry exactly what JS passes in.
        String code = dataManager().getSigeOAuthcode(asUser(headers), headers).blockingFirst().getData().getCode();
        JSONObject granted = new JSONObject();
        granted.put("errCode", 0);
        granted.put("authCode", code);
        // errCode 0 with an authCode finishes the screen with RESULT_OK and the code in
        // AUTHORIZATION_CODE.
        module.setGoogleBindResult(granted, null);
        assertTrue(auth.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        assertEquals(code, shadowOf(auth).getResultIntent().getStringExtra("AUTHORIZATION_CODE"));

        // A second instance from the same intent, used for the cancel path.
        GoogleAuthActivity cancel = Robolectric.buildActivity(GoogleAuthActivity.class, flip).setup().get();
        click(cancel, R.id.google_auth_cancel);
        assertTrue(cancel.isFinishing());
        // Cancelling finishes with result code -2 and the error type and code below, as the App
        // Flip caller expects them.
        assertEquals(-2, shadowOf(cancel).getResultCode());
        assertEquals(2, shadowOf(cancel).getResultIntent().getIntExtra("ERROR_TYPE", 0));
        assertEquals(14, shadowOf(cancel).getResultIntent().getIntExtra("ERROR_CODE", 0));
        // Lets the module release what it holds for the page.
        module.onActivityDestroy();
    }
}
