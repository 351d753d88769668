// Stand-in for Login with Amazon (not served by any registry), written from the app's calls. It
// cannot reach Amazon: RequestContext.completeSignIn / completeError / completeCancel play the
// sign-in page, and nobody is signed in until completeSignIn is called.
package com.amazon.identity.auth.device.api.authorization;

/**
 * The customer profile scopes.
 */
public final class ProfileScope implements Scope {

    private final String name;

    private ProfileScope(String name) {
        this.name = name;
    }

    /**
     * Name, e-mail address and user id.
     */
    public static Scope profile() {
        return new ProfileScope("profile");
    }

    public static Scope postalCode() {
        return new ProfileScope("postal_code");
    }

    @Override
    public String getName() {
        return name;
    }
}
