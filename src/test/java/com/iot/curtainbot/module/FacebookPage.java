package com.iot.curtainbot.module;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Date;
import java.util.Set;

/**
 * Plays the parts of Facebook Login that run outside the app: the SDK's start (its init provider)
 * and the FacebookActivity sign-in page, whose result is the Intent it returns. The SDK's own
 * Graph calls (settings, app events, profile) are kept on this machine: their executor drops them.
 */
public final class FacebookPage {

    private FacebookPage() {
    }

    public static void start(Context context) {
        if (FacebookSdk.isInitialized()) {
            return;
        }
        FacebookSdk.setExecutor(task -> { });
        AppEventsLogger.setFlushBehavior(AppEventsLogger.FlushBehavior.EXPLICIT_ONLY);
        FacebookSdk.sdkInitialize(context.getApplicationContext());
        FacebookSdk.setAutoLogAppEventsEnabled(false);
    }

    /**
     * The result FacebookActivity returns when the user signs in and grants what the request
     * (in the Intent that started it) asks for.
     */
    public static Intent signIn(Intent started, String userId, String token) {
        try {
            Object request = started.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
            Class<?> requestClass = Class.forName("com.facebook.login.LoginClient$Request");
            Method permissions = requestClass.getDeclaredMethod("getPermissions");
            permissions.setAccessible(true);
            @SuppressWarnings("unchecked")
            Set<String> granted = (Set<String>) permissions.invoke(request);
            AccessToken accessToken = new AccessToken(token, FacebookSdk.getApplicationId(), userId, granted,
                    Collections.emptySet(), Collections.emptySet(), AccessTokenSource.WEB_VIEW,
                    new Date(System.currentTimeMillis() + 3600_000L), new Date(), null);
            Method create = Class.forName("com.facebook.login.LoginClient$Result")
                    .getDeclaredMethod("createTokenResult", requestClass, AccessToken.class);
            create.setAccessible(true);
            return new Intent().putExtra("com.facebook.LoginFragment:Result",
                    (Parcelable) create.invoke(null, request, accessToken));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
