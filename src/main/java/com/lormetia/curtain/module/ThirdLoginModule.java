/*
 * Lets the uni-app page sign the user in with Facebook or Login with Amazon and returns the
 * account id and token to JavaScript. Each sign-in method stores the page callback in the shared
 * uniJSCallback field, sets up that SDK's listener and then starts the SDK's login UI. Results
 * come back asynchronously through those listeners. Facebook results depend on onActivityResult
 * forwarding them to the callback manager, while the Amazon flow fetches the user profile before
 * replying. Cancellations and errors are only logged, except a failed Amazon profile fetch, which
 * shows a toast.
 */
package com.lormetia.curtain.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.Listener;
import com.amazon.identity.auth.device.api.authorization.AuthCancellation;
import com.amazon.identity.auth.device.api.authorization.AuthorizationManager;
import com.amazon.identity.auth.device.api.authorization.AuthorizeListener;
import com.amazon.identity.auth.device.api.authorization.AuthorizeRequest;
import com.amazon.identity.auth.device.api.authorization.AuthorizeResult;
import com.amazon.identity.auth.device.api.authorization.ProfileScope;
import com.amazon.identity.auth.device.api.authorization.User;
import com.amazon.identity.auth.device.api.workflow.RequestContext;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.lormetia.curtain.util.UserLicenseManager;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.util.Arrays;

public class ThirdLoginModule extends UniModule  {

    private Context mContext;

    /**
     * Shared by both sign-in flows and overwritten on each call, so whichever sign-in was started
     * last receives the reply; it is kept alive so repeated logins can reuse it.
     */
    private UniJSCallback uniJSCallback = null;

    /**
     * The sign-in methods set mContext again themselves, so they do not depend on this running
     * first.
     */
    public void initModule() {
        mContext = mWXSDKInstance.getContext();
    }

    @Override
    public void onActivityCreate() {
        super.onActivityCreate();
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
    }

    //******************************************FaceBook登录
    private UserLicenseManager facebookUserLM;
    //FB登录结果回调
    private CallbackManager facebookCallbackMgr;

    /**
     * A new callback manager and listener are built on every call before login starts, and
     * facebookCallbackMgr then points at the newest one, ready for onActivityResult.
     */
    @UniJSMethod(uiThread = true)
    public void facebookSignIn(UniJSCallback jsCallback) {
        mContext = mWXSDKInstance.getContext();
        uniJSCallback = jsCallback;
        initFacebookManager();
        Log.e(TAG, "facebookSignIn");
        Activity activity = (Activity) mUniSDKInstance.getContext();
        Log.e(TAG, "activity::" + activity.getLocalClassName());
        // Asks only for the public_profile read permission; the login screen reports back through
        // the activity result.
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile"));
    }

    private void initFacebookManager() {
        facebookCallbackMgr = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(facebookCallbackMgr, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                //登录成功
                Log.e(TAG, "facebook onSuccess:::" + loginResult.toString());
                handleFacebookLoginResult(loginResult);

            }

            // Cancel and error only log, so the page callback is never invoked in those cases.
            @Override
            public void onCancel() {
                //登录取消
                Log.e(TAG, "facebook onCancel:::");
            }

            @Override
            public void onError(FacebookException exception) {
                //登录异常
                Log.e(TAG, "facebook error:::" + exception.toString());
            }
        });
    }

    /**
     * Sends the Facebook user id as account plus the access token string; nothing is sent if no
     * callback was stored.
     */
    public void handleFacebookLoginResult(final LoginResult result) {

        Log.e(TAG, "handleFacebookLoginResult::::");
        AccessToken accessToken = result.getAccessToken();
        Log.e(TAG, "accessToken::::" + accessToken.toString());

        final String fbuserid = accessToken.getUserId();
        String token = accessToken.getToken();
        Log.e(TAG, "fbuserid::::" + fbuserid);
        if (uniJSCallback != null) {
            JSONObject pageJO = new JSONObject();
            pageJO.put("account", fbuserid);
            pageJO.put("token", token);
            Log.e(TAG, "uniJSCallback");
            uniJSCallback.invokeAndKeepAlive(pageJO);
        }
    }

    //********************************亚马逊登录
    private RequestContext amzonRequestContext;

    @UniJSMethod(uiThread = true)
    public void amazonSignIn(UniJSCallback jsCallback) {
        mContext = mWXSDKInstance.getContext();
        uniJSCallback = jsCallback;
        // Must run before the request is built, because the builder takes the freshly created
        // amzonRequestContext that holds the listener.
        initAmazonRequest();
        Log.d(TAG, "initAmazonRequest::");
        // Requests the profile and postal code scopes; the outcome arrives at the listener
        // registered on that context, not as a return value.
        AuthorizationManager.authorize(new AuthorizeRequest.Builder(amzonRequestContext)
                .addScopes(ProfileScope.profile(), ProfileScope.postalCode())
                .build());
        Log.d(TAG, "authorize::");
    }

    public void initAmazonRequest() {
        // Built from the application context and recreated on each sign-in, so each request
        // carries its own listener.
        amzonRequestContext = RequestContext.create(mWXSDKInstance.getContext().getApplicationContext());

        final AuthorizeListener authListener = new AuthorizeListener() {
            @Override
            public void onSuccess(final AuthorizeResult authorizeResult) {
            /* Your app is now authorized for the requested scopes */
                Log.d(TAG, "getClientId::" + authorizeResult.getClientId());
                Log.d(TAG, "getRedirectURI::" + authorizeResult.getRedirectURI());
                Log.d(TAG, "getUser::" + authorizeResult.getUser());
                // Authorization alone gives no user data, so the profile is fetched before the
                // page gets an answer.
                fetchUserProfile(authorizeResult);
            }

            @Override
            public void onError(final AuthError ae) {
            /* Failed to authorize.  */
                Log.e(TAG, "AuthError during authorization", ae);
            }

            @Override
            public void onCancel(final AuthCancellation cancellation) {
            /* User cancelled authorization.  */
                Log.e(TAG, "User cancelled authorization");
            }
        };

        // Register your AuthorizeListener to handle the results of your authorization request
        amzonRequestContext.registerListener(authListener);
    }

    /**
     * On success, replies with name, email, user id and the access token from the earlier
     * authorization result.
     */
    public void fetchUserProfile(final AuthorizeResult authorizeResult) {
        User.fetch(mContext, new Listener<User, AuthError>() {
            /* fetch completed successfully.  */
            @Override
            public void onSuccess(final User user) {
                final String userName = user.getUserName();
                final String userEmail = user.getUserEmail();
                final String account = user.getUserId();
                final String token = authorizeResult.getAccessToken();
                if (uniJSCallback != null) {
                    JSONObject pageJO = new JSONObject();
                    pageJO.put("name", userName);
                    pageJO.put("email", userEmail);
                    pageJO.put("account", account);
                    pageJO.put("token", token);
                    Log.e(TAG, "uniJSCallback");
                    uniJSCallback.invokeAndKeepAlive(pageJO);
                }
            }

            @Override
            public void onError(final AuthError ae) {
            /* Error occurred during the fetch. */
                mWXSDKInstance.runOnUiThread(new Runnable() {
                    public void run() {
                        // Posted through runOnUiThread because a Toast must be shown from the UI
                        // thread; it is centred on screen.
                        Toast toast = Toast.makeText(mContext.getApplicationContext(),
                                "Error retrieving profile information.\nPlease log in again",
                                Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });
            }
        });
    }

    /**
     * Passes every activity result to the newest Facebook callback manager, which acts only on its
     * own login request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // only set up once facebookSignIn has been called
        if (facebookCallbackMgr != null) {
            facebookCallbackMgr.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Static, so it already holds its value when instance code logs with it.
     */
    private static final String TAG = ThirdLoginModule.class.getCanonicalName();
}
