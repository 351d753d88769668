// Stand-in for Login with Amazon (not served by any registry), written from the app's calls. It
// cannot reach Amazon: RequestContext.completeSignIn / completeError / completeCancel play the
// sign-in page, and nobody is signed in until completeSignIn is called.
package com.amazon.identity.auth.device.api.authorization;

/**
 * Tells that the user left the sign-in page without answering.
 */
public class AuthCancellation {

    private final String description;

    public AuthCancellation(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
