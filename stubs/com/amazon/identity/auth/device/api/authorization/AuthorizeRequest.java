// Stand-in for Login with Amazon (not served by any registry), written from the app's calls. It
// cannot reach Amazon: RequestContext.completeSignIn / completeError / completeCancel play the
// sign-in page, and nobody is signed in until completeSignIn is called.
package com.amazon.identity.auth.device.api.authorization;

import com.amazon.identity.auth.device.api.workflow.RequestContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The scopes to ask for, and the RequestContext whose listener receives the answer.
 */
public class AuthorizeRequest {

    private final RequestContext requestContext;
    private final Scope[] scopes;

    private AuthorizeRequest(RequestContext requestContext, Scope[] scopes) {
        this.requestContext = requestContext;
        this.scopes = scopes;
    }

    public RequestContext getRequestContext() {
        return requestContext;
    }

    public Scope[] getScopes() {
        return scopes;
    }

    public static class Builder {

        private final RequestContext requestContext;
        private final List<Scope> scopes = new ArrayList<>();

        public Builder(RequestContext requestContext) {
            this.requestContext = requestContext;
        }

        public Builder addScopes(Scope... scopes) {
            this.scopes.addAll(Arrays.asList(scopes));
            return this;
        }

        public AuthorizeRequest build() {
            return new AuthorizeRequest(requestContext, scopes.toArray(new Scope[0]));
        }
    }
}
