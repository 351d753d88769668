// Stand-in for Login with Amazon (not served by any registry), written from the app's calls. It
// cannot reach Amazon: RequestContext.completeSignIn / completeError / completeCancel play the
// sign-in page, and nobody is signed in until completeSignIn is called.
package com.amazon.identity.auth.device.api.workflow;

import android.content.Context;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.authorization.AuthCancellation;
import com.amazon.identity.auth.device.api.authorization.AuthorizationManager;
import com.amazon.identity.auth.device.api.authorization.AuthorizeListener;
import com.amazon.identity.auth.device.api.authorization.AuthorizeResult;
import com.amazon.identity.auth.device.api.authorization.Scope;
import com.amazon.identity.auth.device.api.authorization.User;

/**
 * Holds the listener that receives the answer of the sign-in page. The answer is delivered as soon
 * as it comes; one that comes before a listener is registered waits for onResume.
 */
public class RequestContext {

    /**
     * The context whose authorize request the sign-in page is answering, or null.
     */
    private static RequestContext waiting;

    private final Context context;
    private AuthorizeListener listener;
    private Scope[] scopes;
    private Object answer;

    private RequestContext(Context context) {
        this.context = context;
    }

    public static RequestContext create(Context context) {
        return new RequestContext(context);
    }

    public void registerListener(AuthorizeListener listener) {
        this.listener = listener;
    }

    /**
     * Delivers an answer that came while no listener was registered.
     */
    public void onResume() {
        deliver();
    }

    /**
     * Makes this context the one the sign-in page answers. Called by AuthorizationManager.authorize.
     */
    public void await(Scope[] scopes) {
        this.scopes = scopes;
        waiting = this;
    }

    /**
     * Plays the sign-in page: the customer signs in and agrees. Returns false when no request waits.
     */
    public static boolean completeSignIn(User user) {
        if (waiting == null) {
            return false;
        }
        return answer(AuthorizationManager.signIn(waiting.context, user, waiting.scopes));
    }

    /**
     * Plays the sign-in page failing. Returns false when no request waits.
     */
    public static boolean completeError(String message) {
        return waiting != null && answer(new AuthError(message));
    }

    /**
     * Plays the customer leaving the sign-in page. Returns false when no request waits.
     */
    public static boolean completeCancel() {
        return waiting != null && answer(new AuthCancellation("Cancelled by the customer"));
    }

    private static boolean answer(Object answer) {
        RequestContext context = waiting;
        waiting = null;
        context.answer = answer;
        context.deliver();
        return true;
    }

    private void deliver() {
        if (listener == null || answer == null) {
            return;
        }
        Object a = answer;
        answer = null;
        if (a instanceof AuthorizeResult) {
            listener.onSuccess((AuthorizeResult) a);
        } else if (a instanceof AuthError) {
            listener.onError((AuthError) a);
        } else {
            listener.onCancel((AuthCancellation) a);
        }
    }
}
