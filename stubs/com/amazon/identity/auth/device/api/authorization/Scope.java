// Stand-in for Login with Amazon (not served by any registry), written from the app's calls. It
// cannot reach Amazon: RequestContext.completeSignIn / completeError / completeCancel play the
// sign-in page, and nobody is signed in until completeSignIn is called.
package com.amazon.identity.auth.device.api.authorization;

/**
 * A piece of customer data an app asks access to.
 */
public interface Scope {

    String getName();
}
