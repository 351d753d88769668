// Stand-in for Login with Amazon (not served by any registry), written from the app's calls. It
// cannot reach Amazon: RequestContext.completeSignIn / completeError / completeCancel play the
// sign-in page, and nobody is signed in until completeSignIn is called.
package com.amazon.identity.auth.device.api.authorization;

/**
 * The answer of a successful authorization or token request. The access token is null when
 * nobody is signed in for the asked scopes.
 */
public class AuthorizeResult {

    private final String accessToken;
    private final String authorizationCode;
    private final String clientId;
    private final String redirectURI;
    private final User user;

    public AuthorizeResult(String accessToken, String authorizationCode, String clientId,
                           String redirectURI, User user) {
        this.accessToken = accessToken;
        this.authorizationCode = authorizationCode;
        this.clientId = clientId;
        this.redirectURI = redirectURI;
        this.user = user;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Null here: requests ask for a token, not for a code.
     */
    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public String getClientId() {
        return clientId;
    }

    public String getRedirectURI() {
        return redirectURI;
    }

    public User getUser() {
        return user;
    }
}
