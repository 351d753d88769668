/*
 * Walks a new user's first start through the real screens. Splash fires the consent screen, the
 * consent result goes back to Splash, Splash then fires Login, and a successful login fires Home.
 * Each screen is built from the intent the previous one started and goes through show, which
 * renders it to a numbered PNG.
 */
package com.iot.curtainbot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.iot.curtainbot.feature.home.HomeActivity;
import com.iot.curtainbot.feature.login.LoginActivity;
import com.iot.curtainbot.feature.permission.PermissionActivity;
import com.iot.curtainbot.feature.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app under Robolectric from its launcher, with the stand-in server of stubs/, and
 * goes through a first start as a new user: consent, sign-up, login, Home. It prints each screen
 * it shows and writes a PNG of it to target/screens/. Run it with the README's start command.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp extends AppTest {

    /**
     * Count of screens rendered so far; it numbers the PNG names so they list in the order of the
     * walk.
     */
    private int shown;

    private <T extends Activity> T show(Class<T> screen, Intent intent) throws IOException {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        waitUntil(() -> true);
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's own size, set by the class's qualifiers: 360 by 640 dp
        // at xxhdpi, three pixels per dp.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The pre-increment makes the first file 1-SplashActivity.png, the second
        // 2-PermissionActivity.png, and so on.
        File file = new File("target/screens", ++shown + "-" + screen.getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[app] shows " + screen.getName() + " -> " + file);
        return activity;
    }

    @Test
    public void firstStart() throws IOException {
        SplashActivity splash = show(SplashActivity.class, null);
        Intent consent = nextStarted(splash, PermissionActivity.class);
        PermissionActivity permission = show(PermissionActivity.class, consent);
        permission.findViewById(R.id.sure).performClick();
        // Robolectric does not route a result between separately built activities, so the consent
        // result is handed to Splash by hand with the intent it started.
        shadowOf(splash).receiveResult(consent, shadowOf(permission).getResultCode(), shadowOf(permission).getResultIntent());

        LoginActivity login = show(LoginActivity.class, nextStarted(splash, LoginActivity.class));
        signUpAndIn("new.user@example.com", "secret123");
        // The account is created first; clearing the stored login then makes the sign-in below go
        // through the login screen itself.
        dataManager().deleteLoggedInUser(RuntimeEnvironment.getApplication());
        ((EditText) login.findViewById(R.id.login_email)).setText("new.user@example.com");
        ((EditText) login.findViewById(R.id.login_pwd)).setText("secret123");
        login.findViewById(R.id.login_agree_image).performClick();
        // Runs what the agree tap posted before the login button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.login_btn).performClick();
        show(HomeActivity.class, nextStarted(login, HomeActivity.class));
    }
}
