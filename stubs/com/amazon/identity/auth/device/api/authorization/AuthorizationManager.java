// Stand-in for Login with Amazon (not served by any registry), written from the app's calls. It
// cannot reach Amazon: RequestContext.completeSignIn / completeError / completeCancel play the
// sign-in page, and nobody is signed in until completeSignIn is called.
package com.amazon.identity.auth.device.api.authorization;

import android.content.Context;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.Listener;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Starts sign-in requests and keeps the one signed-in customer with the scopes granted.
 */
public final class AuthorizationManager {

    private static AuthorizeResult session;
    private static final Set<String> GRANTED = new HashSet<>();

    private AuthorizationManager() {
    }

    /**
     * Opens the sign-in page; its answer goes to the request context's listener.
     */
    public static void authorize(AuthorizeRequest request) {
        request.getRequestContext().await(request.getScopes());
    }

    /**
     * Gives the signed-in customer's token when every scope was granted, else a result without
     * token.
     */
    public static void getToken(Context context, Scope[] scopes, Listener<AuthorizeResult, AuthError> listener) {
        boolean granted = session != null;
        for (Scope scope : scopes) {
            granted &= GRANTED.contains(scope.getName());
        }
        listener.onSuccess(granted ? session
                : new AuthorizeResult(null, null, context.getPackageName(), null, null));
    }

    public static void signOut(Context context, Listener<Void, AuthError> listener) {
        session = null;
        GRANTED.clear();
        listener.onSuccess(null);
    }

    /**
     * Signs the customer in with the scopes the page asked for and issues a new access token.
     * Called by RequestContext.completeSignIn.
     */
    public static AuthorizeResult signIn(Context context, User user, Scope[] scopes) {
        GRANTED.clear();
        for (Scope scope : scopes) {
            GRANTED.add(scope.getName());
        }
        session = new AuthorizeResult("Atza|" + UUID.randomUUID(), null, context.getPackageName(),
                "amzn://" + context.getPackageName(), user);
        return session;
    }

    static User signedInUser() {
        return session == null ? null : session.getUser();
    }
}
