/*
 * Walks Home's user tab into AboutActivity and UserSettingActivity and checks what each row opens:
 * password reset, the agreement and privacy web pages, the language list and account deletion. The
 * web pages are identified by the targetUrl extra, built from the shared PAGES prefix. Choosing
 * another language stores it, restarts at SplashActivity and kills the process; screens built
 * afterwards show the new language's text and page. Deleting the account clears the login, so the
 * same credentials are refused. The last test checks that a deletion reply arriving after the
 * screen is destroyed reaches no RxJava error handler.
 */
package com.iot.curtainbot.feature.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.iot.curtainbot.AppTest;
import com.iot.curtainbot.R;
import com.iot.curtainbot.feature.about.AboutActivity;
import com.iot.curtainbot.feature.forgetpwd.ForgetPwdActivity;
import com.iot.curtainbot.feature.home.HomeActivity;
import com.iot.curtainbot.feature.language.LanuageActivity;
import com.iot.curtainbot.feature.login.LoginActivity;
import com.iot.curtainbot.feature.splash.SplashActivity;
import com.iot.curtainbot.feature.usersetting.UserSettingActivity;
import com.lormetia.curtain.feature.webview.CommonWebviewActivity;
import com.lormetia.curtain.util.SharedPrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Job 11: Home's user tab -> UserSettingActivity (password, language, agreement and privacy
 * pages, deleting the account) and AboutActivity.
 */
public class UserTabTest extends AppTest {

    /**
     * Common prefix of the agreement and privacy URLs; only the path after it changes with the
     * page and the language.
     */
    private static final String PAGES = "https://w.vendor.example/APPdiaoyong/2022/";

    private static UserSettingActivity settings() {
        // Builds the settings screen without an Intent, as the language and deletion tests open it
        // directly.
        return Robolectric.buildActivity(UserSettingActivity.class).setup().get();
    }

    private static String text(android.app.Activity screen, int id) {
        // Reads the text of the view with that id. It throws ClassCastException if the view is not
        // a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void confirm() {
        // Finds the open dialog that holds the confirm button and asserts it is showing before
        // tapping it, so a missing dialog fails here rather than at a later check.
        Dialog dialog = dialogWith(R.id.dialog_unbind_sure);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_unbind_sure).performClick();
    }

    @Test
    public void userTabOpensSettingsPagesAndAbout() {
        signUpAndIn("user@example.com", "userpass1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home, R.id.home_bottom_user_view);
        // The user tab shows the signed-in account's email.
        assertEquals("user@example.com", text(home, R.id.user_account));

        tap(home, R.id.user_about);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, nextStarted(home, AboutActivity.class))
                .setup().get();
        assertEquals("Version: V3.04 build20250811111507", text(about, R.id.about_us_version));
        assertEquals("Contact: contact@mail.example", text(about, R.id.about_us_contact));

        tap(home, R.id.user_setting);
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class,
                nextStarted(home, UserSettingActivity.class)).setup().get();
        // The change-password row must be visible for this email account before it is tapped.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.usercenter_changepwd).getVisibility());
        tap(settings, R.id.usercenter_changepwd);
        nextStarted(settings, ForgetPwdActivity.class);
        tap(settings, R.id.usercenter_agreement);
        // Agreement and privacy open the same web activity and differ only in the targetUrl path.
        assertEquals(PAGES + "1213/175.html",
                nextStarted(settings, CommonWebviewActivity.class).getStringExtra("targetUrl"));
        tap(settings, R.id.usercenter_privacy);
        assertEquals(PAGES + "1213/174.html",
                nextStarted(settings, CommonWebviewActivity.class).getStringExtra("targetUrl"));
    }

    @Test
    public void chosenLanguageRestartsTheAppInIt() {
        signUpAndIn("lang@example.com", "langpass1");
        UserSettingActivity settings = settings();
        tap(settings, R.id.usercenter_language);
        LanuageActivity language = Robolectric.buildActivity(LanuageActivity.class,
                nextStarted(settings, LanuageActivity.class)).setup().get();
        RecyclerView list = language.findViewById(R.id.language_recyclerView);
        // the device speaks English: that row is ticked, and tapping it asks nothing
        View english = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, english.findViewById(R.id.item_language_select).getVisibility());
        english.performClick();
        assertEquals(null, ShadowDialog.getLatestDialog());

        // Row 0 is the other language; unlike the ticked row, tapping it needs a confirmation.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        confirm();
        // The choice is stored as "zh" before the restart, so the restarted process can read it.
        assertEquals("zh", SharedPrefUtils.get(language).getPreferencesString("selected_language", ""));
        Intent restart = nextStarted(language, SplashActivity.class);
        // NEW_TASK is required because the restart Intent is launched as a fresh task, followed by
        // killing the current process.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Screens built after the switch read the stored language, so the About title now comes
        // from the Chinese resources.
        assertEquals("关于我们", text(about, R.id.topbar_name));
        settings = settings();
        tap(settings, R.id.usercenter_agreement);
        // With the language switched, the agreement row opens a different page under the same
        // prefix.
        assertEquals(PAGES + "1027/162.html",
                nextStarted(settings, CommonWebviewActivity.class).getStringExtra("targetUrl"));
    }

    @Test
    public void deletedAccountGoesBackToLoginAndCannotLogIn() {
        signUpAndIn("gone@example.com", "gonepass1");
        UserSettingActivity settings = settings();
        tap(settings, R.id.usercenter_logoff);
        confirm();
        Intent login = nextStarted(settings, LoginActivity.class);
        // CLEAR_TASK drops the settings and home screens, so back cannot return to the deleted
        // account's screens.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(dataManager().isLogin(RuntimeEnvironment.getApplication()));

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        tap(again, R.id.login_agree_image);
        typeInto(again, R.id.login_email, "gone@example.com");
        typeInto(again, R.id.login_pwd, "gonepass1");
        tap(again, R.id.login_btn);
        // Signing in with the deleted account's credentials must be refused with this toast.
        waitForToast("This account is not registered");
    }

    @Test
    public void leavingBeforeTheLogOffReplyIsSafe() throws InterruptedException {
        signUpAndIn("leave@example.com", "leavepass1");
        Throwable[] crash = new Throwable[1];
        // Any error RxJava cannot deliver to a subscriber lands here instead of crashing the test
        // thread, so it can be asserted at the end.
        RxJavaPlugins.setErrorHandler(e -> crash[0] = e);
        ActivityController<UserSettingActivity> controller = Robolectric.buildActivity(UserSettingActivity.class).setup();
        tap(controller.get(), R.id.usercenter_logoff);
        confirm();
        // the cloud deletes the account, and the user leaves before its reply shows
        for (int i = 0; i < 500 && lastLogged("deleted (\\S*leave@example.com)") == null; i++) {
            // Polls up to 500 × 20 ms = 10 s for the log line showing that the account was
            // deleted, so the screen is destroyed only after the request has gone out.
            Thread.sleep(20);
        }
        controller.pause().stop().destroy();
        long later = System.currentTimeMillis() + 500;
        // Waits another 500 ms after destruction, giving the pending reply time to arrive at a
        // destroyed screen.
        waitUntil(() -> System.currentTimeMillis() > later);
        // The global handler is reset before asserting so it cannot leak into tests that run
        // later.
        RxJavaPlugins.setErrorHandler(null);
        assertNull(crash[0]);
    }
}
