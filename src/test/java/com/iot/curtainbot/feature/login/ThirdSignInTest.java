/*
 * Tests the Google, Facebook and Amazon buttons on LoginActivity by giving each one the answer its
 * client library would. clickAgreed opens a fresh login screen, proves the button is refused until
 * the agreement box is ticked, then clicks it again. The Google and Facebook tests then read the
 * activity the app asked for and return a result through receiveResult. The Amazon test finishes
 * through RequestContext. signedInAs confirms that HomeActivity started and that the stored user
 * has the expected account type.
 */
package com.iot.curtainbot.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.amazon.identity.auth.device.api.authorization.User;
import com.amazon.identity.auth.device.api.workflow.RequestContext;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.iot.curtainbot.AppTest;
import com.iot.curtainbot.R;
import com.iot.curtainbot.feature.home.HomeActivity;
import com.lormetia.curtain.bean.model.UserBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Date;

/**
 * Job 8: Google, Facebook and Amazon sign-in on the login screen. The sign-in services cannot be
 * reached: each test hands the app its client's answer the way the client does.
 */
public class ThirdSignInTest extends AppTest {

    /** Clicks as a user does: one click a frame. */
    public static void click(Activity activity, int view) {
        activity.findViewById(view).performClick();
        // Idling the main looper runs the work the click posted, such as toasts and started
        // activities, before anything is checked.
        shadowOf(activity.getMainLooper()).idle();
    }

    /** Opens Login, clicks the button before and after ticking the agreement. */
    private static LoginActivity clickAgreed(int button) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, button);
        // Before the box is ticked, the click may only show the agreement toast and start nothing.
        assertEquals(login.getString(R.string.login_agree), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        click(login, R.id.login_agree_image);
        click(login, button);
        return login;
    }

    private static UserBean signedInAs(LoginActivity login, String type) {
        nextStarted(login, HomeActivity.class);
        // The user is read from the data manager, so the check covers what the sign-in stored, not
        // only that Home opened.
        UserBean user = dataManager().getLoggedInUser(RuntimeEnvironment.getApplication());
        assertEquals(type, user.getAccountType());
        return user;
    }

    @Test
    public void googleSignInRegistersAndGoesHome() throws Exception {
        LoginActivity login = clickAgreed(R.id.google_btn);
        Intent asked = shadowOf(login).getNextStartedActivity();
        assertEquals(SignInHubActivity.class.getName(), asked.getComponent().getClassName());
        // SignInHubActivity's answer: the signed-in account
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"g-1001\",\"tokenId\":\"g-id-token\","
                + "\"email\":\"ann@example.com\",\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600)
                + "\",\"obfuscatedIdentifier\":\"g1\",\"grantedScopes\":[\"email\",\"profile\"]}");
        // The account goes back under the key googleSignInAccount with RESULT_OK, answering the
        // intent the app started.
        shadowOf(login).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account));
        assertEquals("g-1001", signedInAs(login, "GOOGLE").getThirdPlatformUserid());
    }

    @Test
    public void facebookSignInRegistersAndGoesHome() throws Exception {
        LoginActivity login = clickAgreed(R.id.facebook_btn);
        Intent asked = shadowOf(login).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), asked.getComponent().getClassName());
        // FacebookActivity's answer: LoginClient's token result for the request it was given
        Parcelable request = asked.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // A token for user fb-1001 under the app's own id, valid for one hour (3,600,000 ms from
        // now).
        AccessToken token = new AccessToken("fb-token", FacebookSdk.getApplicationId(), "fb-1001",
                Collections.singleton("public_profile"), null, null, AccessTokenSource.WEB_VIEW,
                new Date(System.currentTimeMillis() + 3_600_000), new Date(), null);
        // createTokenResult is reached by reflection, looked up with the request's runtime class
        // and made accessible before it is invoked statically.
        Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        tokenResult.setAccessible(true);
        shadowOf(login).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra(
                "com.facebook.LoginFragment:Result", (Parcelable) tokenResult.invoke(null, request, token)));
        assertEquals("fb-1001", signedInAs(login, "FACEBOOK").getThirdPlatformUserid());
    }

    /** Amazon, twice with the same customer: the second registration is refused -400 and logs in. */
    @Test
    public void amazonSignInRegistersThenAlreadyRegisteredLogsIn() {
        // The same customer object is used for both sign-ins, so both carry the id
        // amzn1.account.A1.
        User customer = new User("amzn1.account.A1", "Ann", "ann@example.com", "98101");
        LoginActivity login = clickAgreed(R.id.amazon_btn);
        assertTrue(RequestContext.completeSignIn(customer));
        String userId = signedInAs(login, "AMAZON").getUserId();

        login = clickAgreed(R.id.amazon_btn);
        assertTrue(RequestContext.completeSignIn(customer));
        // The user id from the first pass must come back unchanged, which proves no second account
        // was made.
        assertEquals(userId, signedInAs(login, "AMAZON").getUserId());
        // The pattern captures the status code and message logged for the latest
        // register_third_platform call.
        assertEquals("-400 This account is already registered",
                lastLogged("register_third_platform -> (-?\\d+ [^\\n]+)"));
    }
}
