/*
 * Drives ThirdLoginModule on a plain Activity and checks the JS callback's last JSON object after
 * each provider. For Facebook, it catches the FacebookActivity launch, has FacebookPage build the
 * sign-in result, and returns it through onActivityResult. For Amazon, RequestContext completes
 * the sign-in with a user.
 */
package com.iot.curtainbot.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.amazon.identity.auth.device.api.authorization.User;
import com.amazon.identity.auth.device.api.workflow.RequestContext;
import com.facebook.FacebookActivity;
import com.iot.curtainbot.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import io.dcloud.feature.uniapp.UniSDKInstance;

/**
 * Job 30: the uni-app sign-in module hands the Facebook and Amazon account and token to JS.
 */
public class ThirdLoginModuleTest extends AppTest {

    @Test
    public void facebookAndAmazonHandAccountAndTokenToJs() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ThirdLoginModule module = new ThirdLoginModule();
        module.setInstance(new UniSDKInstance(page));
        JsCallback js = new JsCallback("signIn");

        // Starts the Facebook SDK with an executor that drops its background tasks, so sign-in
        // runs without network calls.
        FacebookPage.start(page);
        module.facebookSignIn(js);
        ShadowActivity.IntentForResult login = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), login.intent.getComponent().getClassName());
        // The result must carry the same request code the module used, and FacebookPage grants
        // exactly the permissions that request asked for.
        module.onActivityResult(login.requestCode, Activity.RESULT_OK, FacebookPage.signIn(login.intent, "1000042", "EAAfb7"));
        assertEquals("1000042", js.last().getString("account"));
        assertEquals("EAAfb7", js.last().getString("token"));

        module.amazonSignIn(js);
        // The call returns true only if a sign-in was waiting, which the module's amazonSignIn
        // call set up.
        assertTrue(RequestContext.completeSignIn(new User("amzn1.account.A1", "Ann Lee", "ann@example.com", "98101")));
        JSONObject amazon = js.last();
        assertEquals("amzn1.account.A1", amazon.getString("account"));
        assertEquals("Ann Lee", amazon.getString("name"));
        assertEquals("ann@example.com", amazon.getString("email"));
        // Only the token's prefix is checked, since the rest of the token is not fixed here.
        assertTrue(amazon.getString("token").startsWith("Atza|"));

    }
}
