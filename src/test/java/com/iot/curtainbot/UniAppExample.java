/*
 * Drives the three uni-app modules as a JS page would, all on one plain Activity wrapped in a
 * UniSDKInstance that each module receives through setInstance before any call. Flows that leave
 * the page are finished by hand: the started intent is read from the shadow, the other screen is
 * built or its result is fed back, and then the module gets the matching JS call. Output is told
 * apart by prefix: "[host]" for what the host or user does, and "[native]" for the Wi-Fi events
 * received by onEvent while it is registered.
 */
package com.iot.curtainbot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amazon.identity.auth.device.api.authorization.User;
import com.amazon.identity.auth.device.api.workflow.RequestContext;
import com.iot.curtainbot.feature.amazon.AlexaAuthActivity;
import com.iot.curtainbot.module.FacebookPage;
import com.iot.curtainbot.module.JsCallback;
import com.iot.curtainbot.module.ThirdLoginModule;
import com.lormetia.curtain.bean.model.UserBean;
import com.lormetia.curtain.feature.google.GoogleAuthActivity;
import com.lormetia.curtain.module.DeviceWifiConfigModule;
import com.lormetia.curtain.module.VoicePlatformModule;
import com.lormetia.curtain.module.WifiConfigEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

import io.dcloud.feature.uniapp.UniSDKInstance;

/**
 * Plays the uni-app host and its JS page against the stand-in server: creates the three native
 * modules on a running page Activity, calls every @UniJSMethod method and prints what comes back
 * through the callbacks ("[js]") and what reaches the native side ("[native]"). Not part of the
 * test run; run it with {@code mvn -B -q test -Dtest=UniAppExample}.
 */
public class UniAppExample extends AppTest {

    private static void host(String what) {
        System.out.println("[host] " + what);
    }

    /**
     * Builds a JSON object from alternating keys and values, so json("errCode", 0, "authCode",
     * code) gives {"errCode":0,"authCode":code}. An odd count fails on the missing last value, and
     * a key that is not a String fails its cast.
     */
    private static JSONObject json(Object... pairs) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.put((String) pairs[i], pairs[i + 1]);
        }
        return o;
    }

    @Subscribe
    public void onEvent(WifiConfigEvent event) {
        // Prints the first payload the event carries, checked in order: message, array, object,
        // and only if all three are null the success flag.
        Object payload = event.getMessage() != null ? event.getMessage()
                : event.getJSONArray() != null ? event.getJSONArray()
                : event.getJSONObject() != null ? event.getJSONObject() : event.isSuccess();
        System.out.println("[native] WifiConfigEvent " + event.getEventType() + ": " + payload);
    }

    @Test
    public void run() {
        // The account signed in here is the one whose access token and user id are read below.
        signUpAndIn("uniapp@example.com", "secret123");
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        UniSDKInstance instance = new UniSDKInstance(page);

        // ThirdLoginModule: Facebook (served SDK, its sign-in page played) and Amazon (stand-in)
        ThirdLoginModule login = new ThirdLoginModule();
        login.setInstance(instance);
        JsCallback signIn = new JsCallback("ThirdLoginModule");
        FacebookPage.start(page);
        login.facebookSignIn(signIn);
        // The request code and intent of the started sign-in are fed back to the module, together
        // with the result FacebookPage.signIn builds for that intent.
        ShadowActivity.IntentForResult facebook = shadowOf(page).getNextStartedActivityForResult();
        host("started " + facebook.intent.getComponent().getShortClassName() + "; the user signs in");
        login.onActivityResult(facebook.requestCode, Activity.RESULT_OK,
                FacebookPage.signIn(facebook.intent, "1000042", "EAAfb-example"));
        login.amazonSignIn(signIn);
        host("Login with Amazon page: the user signs in");
        // Amazon sign-in has no activity result; completing the request context is what reaches
        // the module's listener.
        RequestContext.completeSignIn(new User("amzn1.account.EXAMPLE", "Ann Lee", "ann@example.com", "98101"));

        // VoicePlatformModule: the Alexa screen, Google's App Flip and the Alexa app-to-app link
        VoicePlatformModule voice = new VoicePlatformModule();
        voice.setInstance(instance);
        JsCallback voiceEvents = new JsCallback("VoicePlatformModule events");
        // This callback receives what the module pushes on its own, apart from the per-call
        // callbacks.
        voice.setModuleUniJSCallback(voiceEvents);
        voice.handleAlexaVoicePlatform(json("from", "settings"), new JsCallback("handleAlexaVoicePlatform"));
        host("started " + shadowOf(page).getNextStartedActivity().getComponent().getShortClassName());

        // Builds the App Flip intent Google would send, carrying the client id and the redirect
        // URI that the screen answers to.
        Intent flip = new Intent("com.google.android.gms.actions.APP_FLIP").setClass(page, GoogleAuthActivity.class)
                .putExtra("CLIENT_ID", "google-client").putExtra("REDIRECT_URI", "https://google.example/r");
        GoogleAuthActivity google = Robolectric.buildActivity(GoogleAuthActivity.class, flip).setup().get();
        host("Google opened GoogleAuthActivity; the user agrees");
        tap(google, com.lormetia.curtain.R.id.google_auth_agree);
        UserBean user = dataManager().getLoggedInUser(page);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + user.getAccess_token());
        Map<String, String> ask = new HashMap<>();
        ask.put("userId", user.getUserId());
        ask.put("accountLinkType", "GOOGLE");
        // A real code for the user is asked from the server, using the user's bearer token and the
        // GOOGLE link type, so that setGoogleBindResult gets a code the screen can return.
        String code = dataManager().getSigeOAuthcode(ask, headers).blockingFirst().getData().getCode();
        voice.setGoogleBindResult(json("errCode", 0, "authCode", code), new JsCallback("setGoogleBindResult"));
        // After setGoogleBindResult, the Google screen's result code and AUTHORIZATION_CODE extra
        // show what it hands back.
        host("GoogleAuthActivity returned " + shadowOf(google).getResultCode() + " with AUTHORIZATION_CODE "
                + shadowOf(google).getResultIntent().getStringExtra("AUTHORIZATION_CODE"));

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://oauth.example/alexa?code=ANexample&state=1"));
        AlexaAuthActivity alexa = Robolectric.buildActivity(AlexaAuthActivity.class, link).setup().get();
        host("the Alexa app opened AlexaAuthActivity; the user agrees");
        tap(alexa, com.iot.curtainbot.R.id.alexa_auth_agree);
        // The code passed here matches the one in the link at 470.
        voice.setAlexaBindResult(json("errCode", 0, "authCode", "ANexample"), new JsCallback("setAlexaBindResult"));
        host("AlexaAuthActivity finishing: " + alexa.isFinishing());

        // DeviceWifiConfigModule (job 17): the native Wi-Fi set-up and the bind results JS reports
        EventBus.getDefault().register(this);
        DeviceWifiConfigModule wifi = new DeviceWifiConfigModule();
        wifi.setInstance(instance);
        wifi.setWifiUniJSCallback(new JsCallback("DeviceWifiConfigModule events"));
        wifi.handleDeviceWifiConfig(json("from", "add device"), new JsCallback("handleDeviceWifiConfig"));
        host("started " + shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // The proxy info is a JSON array, so it is parsed rather than passed as a string.
        wifi.setSigeDevicesProxy(json("proxyInfo", JSONArray.parseArray("[{\"thingId\":\"1001\"}]")),
                new JsCallback("setSigeDevicesProxy"));
        wifi.setSigeDevicesInfo(json("thingIds", "1001"), new JsCallback("setSigeDevicesInfo"));
        wifi.setSigeDevicesBindResult(json("isExist", false), new JsCallback("setSigeDevicesBindResult"));
        wifi.setDeviceBindSuccess(json("deviceName", "Curtain-1001"), new JsCallback("setDeviceBindSuccess"));
        wifi.setDeviceBindFailure(json("deviceName", "Curtain-1002"), new JsCallback("setDeviceBindFailure"));

        // Unregistering first keeps the teardown below from printing further events.
        EventBus.getDefault().unregister(this);
        wifi.onActivityDestroy();
        voice.onActivityDestroy();
    }
}
