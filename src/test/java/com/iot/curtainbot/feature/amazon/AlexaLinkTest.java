package com.iot.curtainbot.feature.amazon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.iot.curtainbot.AppTest;
import com.iot.curtainbot.R;
import com.iot.curtainbot.module.JsCallback;
import com.lormetia.curtain.feature.webview.CommonWebviewActivity;
import com.lormetia.curtain.module.VoicePlatformModule;
import com.lormetia.curtain.util.SharedPrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.dcloud.feature.uniapp.UniSDKInstance;

/**
 * Jobs 26 and 27: linking the account with Alexa from the app (Alexa app or web login) and from
 * the Alexa app (app-to-app link), against the account cloud stand-in.
 */
public class AlexaLinkTest extends AppTest {

    /** The app's link that the Alexa app opens (the redirect_uri of the link parameters). */
    private static final String APP_LINK = "https://www.vendor.example/openapi/auth/userLogin";

    /** Opens a link as the system does: the screen its intent filter names, with the link as data. */
    private static <T extends Activity> T openLink(String link, Class<T> expected) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        String screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        assertEquals(expected.getName(), screen);
        return Robolectric.buildActivity(expected, intent.setClassName(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static Fragment shown(AlexaBindActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** Opens the Alexa screen and waits for the unlinked state and the link parameters from the cloud. */
    private static AlexaBindActivity openUnlinked() {
        AlexaBindActivity activity = Robolectric.buildActivity(AlexaBindActivity.class).setup().get();
        waitUntil(() -> shown(activity) instanceof AlexaBindFragment
                && !SharedPrefUtils.get(activity).getPreferencesString("amazon_fallback_url", "").isEmpty());
        return activity;
    }

    private static Intent nextView(Activity activity) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, next[0].getAction());
        return next[0];
    }

    /** Plays the web page loading a URL in the built-in browser. */
    private static void pageStarted(CommonWebviewActivity page, String url) {
        android.webkit.WebView web = (android.webkit.WebView)
                ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webview_layout)).getView();
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
    }

    /** Job 26: the web login's redirect brings the code that links; the state selects the page; unlink. */
    @Test
    public void webLoginLinksAndUnlinkAfterTheDialog() {
        signUpAndIn("alexa-web@example.com", "secret123");
        AlexaBindActivity activity = openUnlinked();
        click(activity, R.id.alexa_sign);
        Intent web = nextStarted(activity, CommonWebviewActivity.class);
        String login = web.getStringExtra("targetUrl");
        assertTrue(login, login.startsWith("https://www.amazon.com/ap/oa?"));

        CommonWebviewActivity page = Robolectric.buildActivity(CommonWebviewActivity.class, web).setup().get();
        pageStarted(page, Uri.parse(login).getQueryParameter("redirect_uri") + "/?code=ANcode42&state=123456");
        assertTrue(page.isFinishing());
        shadowOf(activity).receiveResult(web, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        waitUntil(() -> shown(activity) instanceof AlexaSucFragment);

        // the state comes from the cloud: a new screen opens linked, and unlinks after the dialog
        AlexaBindActivity again = Robolectric.buildActivity(AlexaBindActivity.class).setup().get();
        waitUntil(() -> shown(again) instanceof AlexaSucFragment);
        click(again, R.id.google_auth_cancel);
        dialogWith(R.id.dialog_unbind_sure).findViewById(R.id.dialog_unbind_sure).performClick();
        waitUntil(() -> shown(again) instanceof AlexaBindFragment);
        openUnlinked();
    }

    /** Job 26 rule: only a page under the redirect_uri ends the web login, and only a code links. */
    @Test
    public void onlyTheRedirectWithACodeLinks() {
        signUpAndIn("alexa-redirect@example.com", "secret123");
        AlexaBindActivity activity = openUnlinked();
        click(activity, R.id.alexa_sign);
        Intent web = nextStarted(activity, CommonWebviewActivity.class);
        String redirect = Uri.parse(web.getStringExtra("targetUrl")).getQueryParameter("redirect_uri");
        CommonWebviewActivity page = Robolectric.buildActivity(CommonWebviewActivity.class, web).setup().get();
        pageStarted(page, "https://www.amazon.com/ap/signin?openid.return_to=" + Uri.encode(redirect + "?code=x"));
        assertFalse(page.isFinishing());
        pageStarted(page, redirect + "/?error=access_denied&error_description=denied&state=123456");
        assertTrue(page.isFinishing());
        assertEquals("access_denied", shadowOf(page).getResultIntent().getStringExtra("error"));
        shadowOf(activity).receiveResult(web, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof AlexaBindFragment);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Job 26: with the Alexa app installed, linking goes through it and comes back by the app link. */
    @Test
    public void alexaAppLinksWhenInstalled() {
        signUpAndIn("alexa-app@example.com", "secret123");
        PackageInfo alexa = new PackageInfo();
        alexa.packageName = "com.amazon.dee.app";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alexa);
        AlexaBindActivity activity = openUnlinked();
        click(activity, R.id.alexa_sign);
        Uri consent = nextView(activity).getData();
        assertEquals("/spa/skill-account-linking-consent", consent.getPath());
        assertTrue(activity.isFinishing());

        // a return with a code but not the state this attempt sent links nothing
        String back = consent.getQueryParameter("redirect_uri") + "?code=ANapp7&state=";
        openLink(back + "123456", AlexaBindActivity.class);
        openUnlinked();
        // the Alexa app sends the user back through the redirect_uri with the code and the state
        AlexaBindActivity linked = openLink(back + consent.getQueryParameter("state"), AlexaBindActivity.class);
        waitUntil(() -> shown(linked) instanceof AlexaSucFragment);
    }

    /** Job 27: the Alexa app's link; agree sends the partner code, cancel the denial, to its redirect. */
    @Test
    public void alexaAppLinkGetsThePartnerCodeOrTheDenial() {
        signUpAndIn("alexa-a2a@example.com", "secret123");
        String link = APP_LINK + "?client_id=alexa-skill&response_type=code&state=S7&scope=profile&redirect_uri="
                + Uri.encode("https://alexa.amazon.example/link/back");
        AlexaBindActivity agree = openLink(link, AlexaBindActivity.class);
        assertTrue(shown(agree) instanceof AlexaAuthFragment);
        click(agree, R.id.alexa_auth_agree);
        Uri back = nextView(agree).getData();
        assertEquals("https://alexa.amazon.example/link/back", back.buildUpon().clearQuery().build().toString());
        assertEquals("S7", back.getQueryParameter("state"));
        assertTrue(back.getQueryParameter("code").length() > 8);
        assertTrue(agree.isFinishing());

        AlexaBindActivity cancel = openLink(link, AlexaBindActivity.class);
        click(cancel, R.id.alexa_auth_cancel);
        Uri denied = nextView(cancel).getData();
        assertEquals("access_denied", denied.getQueryParameter("error"));
        assertEquals("The user denied the request. ", denied.getQueryParameter("error_description"));
        assertNull(denied.getQueryParameter("code"));
        assertTrue(cancel.isFinishing());
    }

    /** Job 27, uni-app variant: the code goes to JS, whose result ends the screen. */
    @Test
    public void uniAppVariantHandsTheCodeToJs() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        VoicePlatformModule module = new VoicePlatformModule();
        module.setInstance(new UniSDKInstance(page));
        JsCallback js = new JsCallback("voicePlatform");
        module.setModuleUniJSCallback(js);

        AlexaAuthActivity auth = openLink("https://oauth.example/alexa?code=ANuni9&state=123456", AlexaAuthActivity.class);
        click(auth, R.id.alexa_auth_agree);
        JSONObject agreed = js.last();
        assertEquals("ANuni9", agreed.getString("message"));
        assertEquals(0x1F, agreed.getIntValue("msgType"));
        assertFalse(auth.isFinishing());
        JSONObject result = new JSONObject();
        result.put("errCode", 0);
        result.put("authCode", "ANuni9");
        module.setAlexaBindResult(result, null);
        assertTrue(auth.isFinishing());

        AlexaAuthActivity cancel = openLink("https://oauth.example/alexa?code=ANuni10", AlexaAuthActivity.class);
        click(cancel, R.id.alexa_auth_cancel);
        assertTrue(cancel.isFinishing());
        module.onActivityDestroy();
    }

    /** Taps a view and lets the main looper run (ButterKnife takes taps again after it). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(activity.getMainLooper()).idle();
    }
}
