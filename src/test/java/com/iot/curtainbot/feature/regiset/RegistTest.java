/*
 * Registers new accounts from LoginActivity through the phone and e-mail screens, then checks that
 * Login acts on what they return. Captcha text and SMS or e-mail codes are pulled from log lines
 * with lastLogged. Each registration screen is built from the intent Login started, so returnTo
 * can hand its result back. One test tears a registration screen down while its requests are still
 * running, and uses an RxJava error handler to catch any error raised afterwards.
 */
package com.iot.curtainbot.feature.regiset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.iot.curtainbot.AppTest;
import com.iot.curtainbot.R;
import com.iot.curtainbot.feature.home.HomeActivity;
import com.iot.curtainbot.feature.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.regex.Pattern;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Jobs 5 and 6: register from LoginActivity by phone (SMSRegistActivity, type "regist") and by
 * e-mail (RegistActivity), then log in with what the screen hands back.
 */
public class RegistTest extends AppTest {

    /**
     * Captures the word after the picture id and colon in a log line. For example, "picture code
     * id-7: QWER" gives QWER.
     */
    private static final String PICTURE = "picture code [-\\w]+: (\\w+)";

    /** Waits for the screen's next captcha picture and reads its text from the stand-in's log. */
    private static String captcha(Activity screen, Drawable shown) {
        ImageView picture = screen.findViewById(R.id.regist_picture);
        // Comparing against the drawable already shown makes this wait for a new picture. Passing
        // null waits for the first one.
        waitUntil(() -> picture.getDrawable() != null && picture.getDrawable() != shown);
        return lastLogged(PICTURE);
    }

    /** Hands the finished screen's result to Login as Android does. */
    private static void returnTo(LoginActivity login, Intent started, Activity screen) {
        // The screen must finish with RESULT_OK. The original started intent is then used so Login
        // matches its own request.
        waitUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(login).receiveResult(started, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
    }

    @Test
    public void phoneRegistrationHandsThePhoneToLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((ViewGroup) login.findViewById(R.id.login_type)).getChildAt(1).performClick();
        tap(login, R.id.login_sms_regist);
        Intent started = nextStarted(login, SMSRegistActivity.class);
        assertEquals("regist", started.getStringExtra("type"));

        SMSRegistActivity regist = Robolectric.buildActivity(SMSRegistActivity.class, started).setup().get();
        String first = captcha(regist, null);
        // The current drawable is kept so captcha can wait for the picture loaded after the wrong
        // code.
        Drawable shown = ((ImageView) regist.findViewById(R.id.regist_picture)).getDrawable();
        typeInto(regist, R.id.sms_register_phone, "2025550111");
        // a wrong picture code shows the server's message and loads a new picture
        typeInto(regist, R.id.regist_picturecode, first.equals("AAAA") ? "BBBB" : "AAAA");
        tap(regist, R.id.regist_send_sms_verificode);
        waitForToast("The picture code is wrong");
        // The code is read only after the new drawable appears, so the matching log line belongs
        // to the new picture.
        typeInto(regist, R.id.regist_picturecode, captcha(regist, shown));
        tap(regist, R.id.regist_send_sms_verificode);
        waitForToast(RuntimeEnvironment.getApplication().getString(R.string.sendauth_success));

        typeInto(regist, R.id.regist_sms_verificode, lastLogged("2025550111: REGISTER code (\\d+)"));
        typeInto(regist, R.id.regist_sms_pwd, "phonepass1");
        typeInto(regist, R.id.regist_sms_pwd_again, "phonepass1");
        tap(regist, R.id.login_agree_image);
        tap(regist, R.id.regist_sms_btn);
        returnTo(login, started, regist);
        // Login fills its phone field from the returned result.
        assertEquals("2025550111", ((TextView) login.findViewById(R.id.sms_login_phone)).getText().toString());

        typeInto(login, R.id.login_sms_pwd, "phonepass1");
        // Login has its own agreement flag, separate from the one ticked on the registration
        // screen.
        tap(login, R.id.login_agree_image);
        tap(login, R.id.login_btn);
        nextStarted(login, HomeActivity.class);
    }

    @Test
    public void leavingWhileThePictureAndTheCodeLoadIsSafe() {
        Throwable[] crash = new Throwable[1];
        // Errors that RxJava cannot deliver come to this handler. The latest one is kept in
        // crash[0].
        RxJavaPlugins.setErrorHandler(e -> crash[0] = e);
        ActivityController<SMSRegistActivity> controller = Robolectric.buildActivity(SMSRegistActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SMSRegistActivity.class).putExtra("type", "regist")).setup();
        SMSRegistActivity regist = controller.get();
        typeInto(regist, R.id.regist_picturecode, captcha(regist, null));
        typeInto(regist, R.id.sms_register_phone, "2025550122");
        // a new picture, then the SMS code; the user leaves before either answer shows
        tap(regist, R.id.regist_picture);
        // Both requests start back to back, and the activity is destroyed right after, before
        // either answer is handled.
        regist.findViewById(R.id.regist_send_sms_verificode).performClick();
        controller.pause().stop().destroy();
        long later = System.currentTimeMillis() + 500;
        // Half a second of waiting gives both late answers time to arrive after destroy.
        waitUntil(() -> System.currentTimeMillis() > later);
        // The handler is reset so it does not catch errors from later tests.
        RxJavaPlugins.setErrorHandler(null);
        assertNull(crash[0]);
    }

    @Test
    public void emailRegistrationLogsInThroughLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Without switching tabs, the same link opens the e-mail registration screen.
        tap(login, R.id.login_sms_regist);
        Intent started = nextStarted(login, RegistActivity.class);

        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class, started).setup().get();
        typeInto(regist, R.id.regist_picturecode, captcha(regist, null));
        typeInto(regist, R.id.regist_email, "new@example.com");
        tap(regist, R.id.regist_send_verificode);
        waitForToast(RuntimeEnvironment.getApplication().getString(R.string.email_verifi_send));

        // Pattern.quote makes the dots in the address match literally in the regex.
        typeInto(regist, R.id.regist_verificode, lastLogged(Pattern.quote("new@example.com") + ": REGISTER code (\\d+)"));
        typeInto(regist, R.id.regist_pwd, "mailpass1");
        typeInto(regist, R.id.regist_pwd_again, "mailpass1");
        tap(regist, R.id.regist_btn);
        returnTo(login, started, regist);
        // Home starts with no further input, so Login signs in with the e-mail screen's result
        // alone.
        nextStarted(login, HomeActivity.class);
        assertEquals("new@example.com", dataManager().getLoggedInUser(login).getEmail());
    }
}
