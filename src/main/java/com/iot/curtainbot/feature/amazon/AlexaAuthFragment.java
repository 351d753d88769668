/*
 * Handles the consent step when the Alexa app opens this app with a redirect_uri. It must be
 * hosted by AlexaBindActivity: onCreate copies redirect_uri, client_id and state from that
 * activity's data URI, agree asks the activity to fetch an authorization code, and
 * getAuthCodeSuccess sends the code and state back to the redirect URI in a VIEW intent. Cancel
 * sends an access_denied error to the same URI instead, and both outcomes finish the host
 * activity.
 */
package com.iot.curtainbot.feature.amazon;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.iot.curtainbot.R;
import com.lormetia.curtain.base.BaseFragment;
import com.lormetia.curtain.util.ToastUtils;

public class AlexaAuthFragment extends BaseFragment {

    private static final String TAG = AlexaAuthFragment.class.getName();

    private static final String QUERY_PARAMETER_KEY_CLIENT_ID = "client_id";
    private static final String QUERY_PARAMETER_KEY_RESPONSE_TYPE = "response_type";
    private static final String QUERY_PARAMETER_KEY_STATE = "state";
    private static final String QUERY_PARAMETER_KEY_SCOPE = "scope";
    private static final String QUERY_PARAMETER_KEY_REDIRECT_URI = "redirect_uri";
    private static final String USER_ACCEPT = "ACCEPT";
    private static final String USER_DENY = "DENY";
    private String clientId = null;
    private String responseType = null;
    private String state = null;
    private String scope = null;
    private String redirectUri = null;
    private String url = null;

    @Override
    public int getLayout() {
        return R.layout.activity_alexa_auth;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Casting the host means attaching this fragment to any other activity throws
        // ClassCastException.
        AlexaBindActivity alexaBindActivity = (AlexaBindActivity) getActivity();
        Intent intent = alexaBindActivity.getIntent();
        Uri uri = intent.getData();
        // Without a data URI the fields stay null, so both buttons show the error toast instead of
        // proceeding.
        if (uri == null) {
            return;
        }
        redirectUri = uri.getQueryParameter(QUERY_PARAMETER_KEY_REDIRECT_URI);
        clientId = uri.getQueryParameter(QUERY_PARAMETER_KEY_CLIENT_ID);
        state = uri.getQueryParameter(QUERY_PARAMETER_KEY_STATE);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    //bind result
    public void getAuthCodeSuccess(String code) {
        AlexaBindActivity alexaBindActivity = (AlexaBindActivity) getActivity();
        // Example: a redirectUri R with no query, state s1 and code c9 yields R?state=s1&code=c9,
        // with each value encoded by appendQueryParameter. redirectUri must be non-null here,
        // which agree checks before requesting a code.
        Uri uri = Uri.parse(redirectUri).buildUpon()
                .appendQueryParameter("state", state)
                .appendQueryParameter("code", code)
                .build();
        Log.i("alexa::::", redirectUri);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The VIEW intent hands the result to whichever app handles the redirect URI, then the
        // host activity is finished.
        startActivity(intent);
        alexaBindActivity.finish();
    }

    @OnClick(R.id.topbar_image)
    public void back() {
        AlexaBindActivity alexaBindActivity = (AlexaBindActivity) getActivity();
        alexaBindActivity.back();
    }


    @OnClick(R.id.alexa_auth_agree)
    public void agreeLinkWithAlexa() {
        AlexaBindActivity alexaBindActivity = (AlexaBindActivity) getActivity();
        // An empty redirect URI leaves nowhere to return a code, so no code is requested.
        if (TextUtils.isEmpty(redirectUri)) {
            ToastUtils.showToastShort(alexaBindActivity.getContext(), getString(R.string.alexa_auth_error), Gravity.CENTER);
            return;
        }
        alexaBindActivity.getSigeAuthCode();
    }

    @OnClick(R.id.alexa_auth_cancel)
    public void cancelLinkWithAlexa() {
        AlexaBindActivity alexaBindActivity = (AlexaBindActivity) getActivity();
        if (TextUtils.isEmpty(redirectUri)) {
            ToastUtils.showToastShort(alexaBindActivity.getContext(), getString(R.string.alexa_auth_error), Gravity.CENTER);
            return;
        }
        // access_denied is the OAuth 2.0 error code for a user refusing consent.
        Uri uri = Uri.parse(redirectUri).buildUpon()
                .appendQueryParameter("error", "access_denied")
                .appendQueryParameter("error_description", "The user denied the request. ")
                .build();
        Log.i("alexa::::", uri.toString());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
        alexaBindActivity.finish();
    }


    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode, resultCode, data);

    }


}
