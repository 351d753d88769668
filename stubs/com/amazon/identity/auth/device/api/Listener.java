// Stand-in for Login with Amazon (not served by any registry), written from the app's calls. It
// cannot reach Amazon: RequestContext.completeSignIn / completeError / completeCancel play the
// sign-in page, and nobody is signed in until completeSignIn is called.
package com.amazon.identity.auth.device.api;

/**
 * Receives the outcome of an asynchronous Login with Amazon call.
 */
public interface Listener<T, U> {

    void onSuccess(T result);

    void onError(U error);
}
