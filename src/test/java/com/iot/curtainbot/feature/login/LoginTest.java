/*
 * Drives the login screens in Robolectric, tapping controls in the order a user would and checking
 * after each tap which toast appears and whether any screen was started. The helper refused covers
 * the rejected path: a toast and nothing launched. The helper loggedIn covers the accepted path:
 * HomeActivity is started, the login screen finishes, and a non-empty access token is stored for
 * the logged-in user. Each test builds a fresh activity, so the agreement flag starts unset and
 * the first refusal is always the agreement toast.
 */
package com.iot.curtainbot.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.iot.curtainbot.AppTest;
import com.iot.curtainbot.R;
import com.iot.curtainbot.feature.home.HomeActivity;
import com.sahooz.library.countrypicker.PickActivity;

import com.lormetia.curtain.widget.LoadingDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 2-4: log in on LoginActivity's e-mail and phone tabs and on SmsLoginActivity, with the
 * checks the presenters make in their order, against the stand-in account cloud.
 */
public class LoginTest extends AppTest {

    /**
     * Resolves a string resource through the application, so messages can be compared with toasts
     * from any screen.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Taps the button and expects the message, with no request made and the screen kept. */
    private static void refused(Activity screen, int button, int message) {
        tap(screen, button);
        waitForToast(text(message));
        // getNextStartedActivity removes the intent it returns, so null here means this tap
        // launched nothing since the last check.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private static void loggedIn(Activity screen) {
        nextStarted(screen, HomeActivity.class);
        // Login must finish once Home starts, and the stored token shows that the server's answer
        // was saved.
        assertTrue(screen.isFinishing());
        assertFalse(dataManager().getLoggedInUser(screen).getAccess_token().isEmpty());
    }

    @Test
    public void emailTabChecksInOrderThenLogsIn() {
        signUpAndIn("mail@example.com", "mailpass1");
        // Clears the user stored by signUpAndIn, so the token that loggedIn checks can only come
        // from this login.
        dataManager().deleteLoggedInUser(RuntimeEnvironment.getApplication());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Traced order of checks: agreement, empty e-mail, empty password, password length, e-mail
        // form. Each step fills only the field the previous toast named.
        refused(login, R.id.login_btn, R.string.login_agree);
        tap(login, R.id.login_agree_image);
        refused(login, R.id.login_btn, R.string.input_email);
        typeInto(login, R.id.login_email, "mail-at-example");
        refused(login, R.id.login_btn, R.string.input_pwd);
        // the length is checked before the e-mail's form
        typeInto(login, R.id.login_pwd, "short");
        refused(login, R.id.login_btn, R.string.login_passwordtip);
        // "mailpass1" passes the length check, so only the malformed address is left to be
        // refused.
        typeInto(login, R.id.login_pwd, "mailpass1");
        refused(login, R.id.login_btn, R.string.input_email_invalid);
        // the agreement text toggles the same flag as its box
        tap(login, R.id.login_protocol);
        typeInto(login, R.id.login_email, "mail@example.com");
        // The first tap on the text cleared the flag that the box had set, so with every field
        // valid the agreement toast comes back. The second tap sets the flag again.
        refused(login, R.id.login_btn, R.string.login_agree);
        tap(login, R.id.login_protocol);
        tap(login, R.id.login_btn);
        loggedIn(login);
    }

    @Test
    public void refusedLoginShowsTheServersMessageAndStays() {
        signUpAndIn("refused@example.com", "rightpass1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.login_agree_image);
        typeInto(login, R.id.login_email, "refused@example.com");
        typeInto(login, R.id.login_pwd, "wrongpass1");
        tap(login, R.id.login_btn);
        // The toast carries the server's own message text, not a string resource.
        waitForToast("Wrong password");
        // The update prompt may show too; the loading dialog must be gone.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingDialog && d.isShowing()));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void phoneTabWithAreaCodeChecksInOrderThenLogsIn() {
        signUpPhone("2025550101", "phonepass1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((ViewGroup) login.findViewById(R.id.login_type)).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.logintype_sms).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.logintype_email).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_sms_country).getVisibility());

        refused(login, R.id.login_btn, R.string.login_agree);
        tap(login, R.id.login_agree_image);
        refused(login, R.id.login_btn, R.string.input_phone);
        // "202-555" only has to be non-empty here: error_number comes after the password check,
        // once both fields are filled.
        typeInto(login, R.id.sms_login_phone, "202-555");
        refused(login, R.id.login_btn, R.string.input_pwd);
        typeInto(login, R.id.login_sms_pwd, "wrongpass");
        refused(login, R.id.login_btn, R.string.error_number);

        tap(login, R.id.login_sms_country);
        // The picker is started for a result. The same intent is passed back through receiveResult
        // so LoginActivity can match it to its request.
        Intent pick = nextStarted(login, PickActivity.class);
        PickActivity picker = Robolectric.buildActivity(PickActivity.class, pick).setup().get();
        // The picker's list is the first child of its content view. Per the asserts below,
        // clicking item 5 yields +44 and United Kingdom.
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        shadowOf(list).performItemClick(5);
        // The picker's result code and intent are forwarded by hand into Login, as Android would
        // do when the picker closes.
        shadowOf(login).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("+44", ((TextView) login.findViewById(R.id.sms_login_areacode)).getText().toString());
        assertEquals("United Kingdom", ((TextView) login.findViewById(R.id.login_sms_country)).getText().toString());

        // With a full number the request now reaches the server, and its refusal of "wrongpass" is
        // shown as its own text.
        typeInto(login, R.id.sms_login_phone, "2025550101");
        tap(login, R.id.login_btn);
        waitForToast("Wrong password");
        typeInto(login, R.id.login_sms_pwd, "phonepass1");
        tap(login, R.id.login_btn);
        loggedIn(login);
    }

    @Test
    public void smsLoginSendsACodeAndLogsIn() {
        signUpPhone("2025550102", "smspass12");
        SmsLoginActivity sms = Robolectric.buildActivity(SmsLoginActivity.class).setup().get();
        typeInto(sms, R.id.sms_login_phone, "2025550102");
        // A successful send hides the send button and shows the countdown view, as checked below.
        tap(sms, R.id.sms_login_send_verificode);
        waitForToast(text(R.string.sendauth_success));
        // The code is the group of digits captured from the logged SMS line for +1 2025550102.
        String code = lastLogged("SMS to \\+1 2025550102: LOGIN code (\\d+)");
        assertNotNull(code);
        assertEquals(View.GONE, sms.findViewById(R.id.sms_login_send_verificode).getVisibility());
        assertEquals(View.VISIBLE, sms.findViewById(R.id.sms_login_validate_time).getVisibility());

        // SmsLoginPresenter.signIn sends the phone and the password; the code box is not read
        typeInto(sms, R.id.sms_login_verificode, code);
        typeInto(sms, R.id.login_sms_pwd, "smspass12");
        // With the code and password filled in, the agreement is still required, so the box is
        // ticked last.
        refused(sms, R.id.sms_login_btn, R.string.login_agree);
        tap(sms, R.id.login_agree_image);
        tap(sms, R.id.sms_login_btn);
        loggedIn(sms);
    }
}
