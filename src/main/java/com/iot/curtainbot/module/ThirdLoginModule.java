/*
 * Exposes Facebook and Amazon sign-in to uni-app JavaScript and answers the JS callback of the
 * latest call with the provider's user id and access token. Each entry method stores its callback
 * in a shared field, builds a fresh SDK listener and then starts the provider's flow. Facebook
 * results come back through onActivityResult, which passes them to the callback manager made by
 * the last Facebook sign-in. An Amazon success first fetches the user profile, to add name and
 * email, before answering. Cancel and error paths only log, except an Amazon profile error, which
 * shows a toast.
 */
package com.iot.curtainbot.module;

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

/**
 * 第三方登录（Facebook、亚马逊）
 */
public class ThirdLoginModule extends UniModule {

    private static final String TAG = ThirdLoginModule.class.getName();
    private Context mContext;
    /**
     * Callback of the most recent sign-in call, read by both providers' listeners when they
     * answer; a later facebookSignIn or amazonSignIn replaces it, so a late result from an earlier
     * flow goes to the newer callback.
     */
    private UniJSCallback uniJSCallback = null;
    /**
     * Stays null until facebookSignIn has run, and onActivityResult skips forwarding while it is
     * null.
     */
    private CallbackManager facebookCallbackMgr; // 定义FaceBook回调接口
    /**
     * Recreated on every amazonSignIn, and the authorize request is built against it so that its
     * registered listener receives the result.
     */
    private RequestContext amzonRequestContext; // 亚马逊 登录用的
    private UserLicenseManager facebookUserLM;

    public void initModule() {
        mContext = mWXSDKInstance.getContext();
    }

    @Override
    public void onActivityCreate() {
        super.onActivityCreate();
    }

    /**
     * 在组件对应的 Activity 的 Destory 中会调用
     */
    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
    }

    /**
     * 发起 Facebook 登录，结果通过 uniJSCallback 返回
     */
    @UniJSMethod(uiThread = true)
    public void facebookSignIn(UniJSCallback uniJSCallback) {
        mContext = mWXSDKInstance.getContext();
        this.uniJSCallback = uniJSCallback;

        // The manager and callback must exist before login starts, or the result that arrives
        // through onActivityResult has nowhere to go.
        initFacebookManager();
        Log.e(TAG, "facebookSignIn");
        // The login screen is launched from the hosting Activity, so the module context must
        // really be an Activity or this cast throws ClassCastException.
        Activity activity = (Activity) mUniSDKInstance.getContext();
        Log.e(TAG, "activity::" + activity.getLocalClassName());

        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile"));
    }

    private void initFacebookManager() {
        facebookCallbackMgr = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(facebookCallbackMgr, new FacebookCallback<LoginResult>() { // 注册回调接口
            @Override
            public void onSuccess(LoginResult result) {
                Log.e(TAG, "facebook onSuccess:::" + result.toString());
                handleFacebookLoginResult(result);
            }

            // Cancel and error only log here, and the JS callback is not invoked on these paths.
            @Override
            public void onCancel() {
                Log.e(TAG, "facebook onCancel:::");
            }

            @Override
            public void onError(FacebookException e) {

                Log.e(TAG, "facebook error:::" + e.toString());
            }
        });
    }

    /**
     * Sends {account: Facebook user id, token: access token} to the stored callback, and sends
     * nothing when no callback is stored.
     */
    public void handleFacebookLoginResult(LoginResult result) {
        Log.e(TAG, "handleFacebookLoginResult::::");
        AccessToken accessToken = result.getAccessToken();
        Log.e(TAG, "accessToken::::" + accessToken.toString());
        String fbuserid = accessToken.getUserId();
         String token = accessToken.getToken();

        Log.e(TAG, "fbuserid::::" + fbuserid);
        // This line logs only whether a token is present, not its value.
        Log.e(TAG, "token::::" + (token == null ? null : "***"));

        if (uniJSCallback != null) {
            JSONObject resp = new JSONObject();
            resp.put("account", fbuserid);
             resp.put("token", token);
            Log.e(TAG, "uniJSCallback");
            // invokeAndKeepAlive keeps the JS callback alive, so a later sign-in result can invoke
            // it again.
            uniJSCallback.invokeAndKeepAlive(resp);
        }

    }

    /**
     * 发起亚马逊登录，结果通过 uniJSCallback 返回
     */
    @UniJSMethod(uiThread = true)
    public void amazonSignIn(UniJSCallback uniJSCallback) {
        mContext = mWXSDKInstance.getContext();
        this.uniJSCallback = uniJSCallback;

        // The RequestContext and its listener must be made before authorize, because the request
        // is built from that context.
        initAmazonRequest();

        Log.d(TAG, "initAmazonRequest::");

        // Asks for the profile and postalCode scopes, and the outcome goes to the listener
        // registered in initAmazonRequest.
        AuthorizationManager.authorize(
                new AuthorizeRequest.Builder(amzonRequestContext)

                        .addScopes(ProfileScope.profile(), ProfileScope.postalCode()).build()

        );
        Log.d(TAG, "authorize::");

    }

    public void initAmazonRequest() {
        amzonRequestContext = RequestContext.create(mWXSDKInstance.getContext().getApplicationContext());
        amzonRequestContext.registerListener(new AuthorizeListener() {
            /* Authorization was completed successfully. */
            @Override
            public void onSuccess(AuthorizeResult result) {
                Log.d(TAG, "getAccessToken::" + (result.getAccessToken() == null ? null : "***"));
                Log.d(TAG, "getAuthorizationCode::" + (result.getAuthorizationCode() == null ? null : "***"));
                Log.d(TAG, "getClientId::" + result.getClientId());
                Log.d(TAG, "getRedirectURI::" + result.getRedirectURI());
                Log.d(TAG, "getUser::" + result.getUser());

                // Authorization alone yields the token, so the name, email and user id come from
                // this profile fetch, which is the step that answers JS.
                fetchUserProfile(result);
            }

            /* There was an error during the attempt to authorize the application. */
            @Override
            public void onError(AuthError ae) {
                Log.e(TAG, "AuthError during authorization", ae);
            }

            /* Authorization was cancelled before it could be completed. */
            @Override
            public void onCancel(AuthCancellation cancellation) {
                Log.e(TAG, "User cancelled authorization");
            }
        });
    }

    /**
     * Fetches the Amazon profile and sends {name, email, account, token} to the stored callback,
     * taking the token from the authorize result captured by the listener.
     */
    public void fetchUserProfile(AuthorizeResult result) {
        User.fetch(mContext, new Listener<User, AuthError>() {
            @Override
            public void onSuccess(User user) {

                String userName = user.getUserName();// 全名
                String email = user.getUserEmail(); // 邮箱
                String userid = user.getUserId();
                String token = result.getAccessToken();

                if (uniJSCallback != null) {
                    JSONObject resp = new JSONObject();
                    resp.put("name", userName);
                    resp.put("email", email);
                    resp.put("account", userid);
                    resp.put("token", token);
                    Log.e(TAG, "uniJSCallback");
                    uniJSCallback.invokeAndKeepAlive(resp);
                }

            }

            @Override
            public void onError(AuthError ae) {
                // runOnUiThread posts the toast to the UI thread, whichever thread this error
                // listener runs on.
                mWXSDKInstance.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast toast = Toast.makeText(mContext.getApplicationContext(),
                                "Error retrieving profile information.\nPlease log in again", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });
            }
        });
    }

    /**
     * 对应 Activity 的 onActivityResult，将结果转交给 Facebook 回调管理器
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gives each activity result to the Facebook SDK, which picks out its own login result and
        // fires the callback registered in initFacebookManager; before the first Facebook sign-in
        // nothing is forwarded.
        if (facebookCallbackMgr != null) {
            facebookCallbackMgr.onActivityResult(requestCode, resultCode, data);
        }
    }

}
