/*
 * Runs both password-reset routes from LoginActivity. Each reset screen shows an image captcha,
 * and captcha reads its answer with lastLogged once the image is shown. The one-time code sent by
 * SMS or e-mail is read the same way. The test types these in, sets the new password twice and
 * submits, then returnTo hands the reset screen's result back to Login by hand. On the phone route
 * Login fills in the number and refuses the old password before the new one opens Home; on the
 * e-mail route Login signs straight in, and a fresh Login refuses the old password.
 */
package com.iot.curtainbot.feature.forgetpwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.iot.curtainbot.AppTest;
import com.iot.curtainbot.R;
import com.iot.curtainbot.feature.home.HomeActivity;
import com.iot.curtainbot.feature.login.LoginActivity;
import com.iot.curtainbot.feature.regiset.SMSRegistActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.regex.Pattern;

/**
 * Job 7: reset the password from LoginActivity by phone (SMSRegistActivity in reset mode) and by
 * e-mail (ForgetPwdActivity); afterwards only the new password logs in.
 */
public class ResetPasswordTest extends AppTest {

    private static String captcha(Activity screen) {
        // The captcha image having a drawable shows the code was fetched, so its matching line
        // should exist by the time it is read.
        waitUntil(() -> ((ImageView) screen.findViewById(R.id.regist_picture)).getDrawable() != null);
        // The group captures the word after "picture code", an id made of word characters and
        // hyphens, and a colon.
        return lastLogged("picture code [-\\w]+: (\\w+)");
    }

    private static void returnTo(LoginActivity login, Intent started, Activity screen) {
        waitUntil(screen::isFinishing);
        // Robolectric does not pass results between activities built separately, so the result
        // code and intent set by the reset screen are delivered to Login here.
        shadowOf(login).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void resetByPhone() {
        signUpPhone("2025550121", "oldphone1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((ViewGroup) login.findViewById(R.id.login_type)).getChildAt(1).performClick();
        tap(login, R.id.login_forget_pwd);
        Intent started = nextStarted(login, SMSRegistActivity.class);

        SMSRegistActivity reset = Robolectric.buildActivity(SMSRegistActivity.class, started).setup().get();
        // In reset mode the agreement checkbox is hidden.
        assertEquals(View.GONE, reset.findViewById(R.id.login_agree_image).getVisibility());
        typeInto(reset, R.id.regist_picturecode, captcha(reset));
        typeInto(reset, R.id.sms_register_phone, "2025550121");
        tap(reset, R.id.regist_send_sms_verificode);
        waitForToast(reset.getString(R.string.sendauth_success));
        // The SMS code is the run of digits logged for this number with the FORGET_PWD type.
        typeInto(reset, R.id.regist_sms_verificode, lastLogged("2025550121: FORGET_PWD code (\\d+)"));
        typeInto(reset, R.id.regist_sms_pwd, "newphone1");
        typeInto(reset, R.id.regist_sms_pwd_again, "newphone1");
        tap(reset, R.id.regist_sms_btn);
        returnTo(login, started, reset);
        // Login gets the phone number back in the result and fills it in.
        assertEquals("2025550121", ((TextView) login.findViewById(R.id.sms_login_phone)).getText().toString());

        tap(login, R.id.login_agree_image);
        typeInto(login, R.id.login_sms_pwd, "oldphone1");
        tap(login, R.id.login_btn);
        // The old password is refused first, which shows the reset replaced it.
        waitForToast("Wrong password");
        typeInto(login, R.id.login_sms_pwd, "newphone1");
        tap(login, R.id.login_btn);
        nextStarted(login, HomeActivity.class);
    }

    @Test
    public void resetByEmail() {
        signUpAndIn("forgot@example.com", "oldmail12");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.login_forget_pwd);
        Intent started = nextStarted(login, ForgetPwdActivity.class);

        ForgetPwdActivity reset = Robolectric.buildActivity(ForgetPwdActivity.class, started).setup().get();
        // the stored login's e-mail is filled in
        assertEquals("forgot@example.com", ((TextView) reset.findViewById(R.id.forgetpwd_email)).getText().toString());
        typeInto(reset, R.id.regist_picturecode, captcha(reset));
        tap(reset, R.id.forgetpwd_send_verificode);
        waitForToast(reset.getString(R.string.email_verifi_send));
        typeInto(reset, R.id.forgetpwd_verificode,
                lastLogged(Pattern.quote("forgot@example.com") + ": FORGET_PWD code (\\d+)"));
        typeInto(reset, R.id.forgetpwd_pwd, "newmail12");
        typeInto(reset, R.id.forgetpwd_pwd_again, "newmail12");
        tap(reset, R.id.forgetpwd_btn);
        // Login signs in with the e-mail and the new password it gets back
        returnTo(login, started, reset);
        nextStarted(login, HomeActivity.class);

        // A fresh Login checks that the old e-mail password is refused and no screen is started.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(again, R.id.login_agree_image);
        typeInto(again, R.id.login_email, "forgot@example.com");
        typeInto(again, R.id.login_pwd, "oldmail12");
        tap(again, R.id.login_btn);
        waitForToast("Wrong password");
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
