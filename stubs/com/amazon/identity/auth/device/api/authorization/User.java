// Stand-in for Login with Amazon (not served by any registry), written from the app's calls. It
// cannot reach Amazon: RequestContext.completeSignIn / completeError / completeCancel play the
// sign-in page, and nobody is signed in until completeSignIn is called.
package com.amazon.identity.auth.device.api.authorization;

import android.content.Context;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.Listener;

/**
 * An Amazon customer's profile.
 */
public class User {

    private final String userId;
    private final String userName;
    private final String userEmail;
    private final String userPostalCode;

    public User(String userId, String userName, String userEmail, String userPostalCode) {
        this.userId = userId;
        this.userName = userName;
        this.userEmail = userEmail;
        this.userPostalCode = userPostalCode;
    }

    /**
     * Gives the signed-in customer's profile, or an AuthError when nobody is signed in.
     */
    public static void fetch(Context context, Listener<User, AuthError> listener) {
        User user = AuthorizationManager.signedInUser();
        if (user != null) {
            listener.onSuccess(user);
        } else {
            listener.onError(new AuthError("No customer is signed in"));
        }
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserPostalCode() {
        return userPostalCode;
    }

    @Override
    public String toString() {
        return "User{" + userId + ", " + userName + ", " + userEmail + "}";
    }
}
