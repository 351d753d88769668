/*
 * Starts Alexa account linking from the bind screen. signInWithAmazon takes the link URLs that
 * AlexaBindPresenter.getAccountLinkParam saved in preferences, or built-in defaults, and stamps
 * both with one fresh random state. It stores that state under "alexa_state" so AlexaBindActivity
 * can match the code that comes back. If the package "com.amazon.dee.app" is installed, the app
 * URL is opened directly; otherwise the fallback URL loads in CommonWebviewActivity. Click
 * handlers are wired by AlexaBindFragment_ViewBinding.
 */
package com.iot.curtainbot.feature.amazon;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import butterknife.OnClick;

import com.iot.curtainbot.R;
import com.lormetia.curtain.base.BaseFragment;
import com.lormetia.curtain.feature.webview.CommonWebviewActivity;
import com.lormetia.curtain.util.AppUtils;
import com.lormetia.curtain.util.SharedPrefUtils;

import java.util.UUID;

/**
 * Must be hosted by AlexaBindActivity: every handler casts getActivity() to it, so any other host
 * throws ClassCastException on click.
 */
public class AlexaBindFragment extends BaseFragment {

    private static final String TAG = AlexaBindFragment.class.getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Bound to the top bar image; navigation itself is left to AlexaBindActivity.back().
     */
    @OnClick(R.id.topbar_image)
    public void back() {
        ((AlexaBindActivity) getActivity()).back();
    }


    @OnClick(R.id.alexa_sign)
    public void signInWithAmazon() {
        // Built-in defaults are used until the server has supplied the link URLs
        String appurl = SharedPrefUtils.get(context).getPreferencesString("alexa_app_url", "");
        // isEmpty is true for null as well as "", so both a missing and a blank stored URL fall
        // back to the default.
        if (TextUtils.isEmpty(appurl)) {
            appurl = "https://alexa.amazon.com/spa/skill-account-linking-consent?fragment=skill-account-linking-consent&client_id=amzn1.application-oa2-client.YOUR_CLIENT_ID&scope=alexa::skills:account_linking&skill_stage=development&response_type=code&redirect_uri=https://www.vendor.example/openapi/auth/userLogin&state=123456";
        }

        String h5url = SharedPrefUtils.get(context).getPreferencesString("amazon_fallback_url", "");
        if (TextUtils.isEmpty(h5url)) {
            h5url = "https://www.amazon.com/ap/oa?client_id=amzn1.application-oa2-client.YOUR_CLIENT_ID&scope=alexa::skills:account_linking&response_type=code&redirect_uri=https://oauth.vendor-auth.example&state=123456";
        }


        // Each link attempt sends a state of its own; AlexaBindActivity links only a code that
        // comes back with it.
        String state = UUID.randomUUID().toString();
        // The state is saved before either URL is opened, so it is already in place when a code
        // returns. A later tap overwrites it, so only the newest attempt can match.
        SharedPrefUtils.get(context).putPreferencesString("alexa_state", state);
        appurl = withState(appurl, state);
        h5url = withState(h5url, state);

        Log.i("alexa", appurl);
        Log.i("alexa", h5url);


        // Use the Alexa app when installed, otherwise link through the web page
        if (AppUtils.isAppInstalled(context, "com.amazon.dee.app")) {
            // finish() closes AlexaBindActivity as soon as the external view intent has been
            // started.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appurl)));
            ((AlexaBindActivity) getActivity()).finish();
        } else {
            // The URL travels in the "targetUrl" extra. Request code 14 is started on the
            // activity, so the activity's onActivityResult, not this fragment's, receives the
            // result.
            Intent intent = new Intent(context, CommonWebviewActivity.class);
            intent.putExtra("targetUrl", h5url);
            ((AlexaBindActivity) getActivity()).startActivityForResult(intent,14);
        }


    }


    /** The URL with its state parameter set to the given value. */
    private static String withState(String url, String state) {
        // Rebuilds the query without any "state" entries and then appends the new one. For
        // example, "?a=1&state=123456&b=2" with state "x" becomes "?a=1&b=2&state=x". Other names
        // keep their first-seen order, and all their repeated values are kept, grouped under that
        // name.
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if (!name.equals("state")) {
                for (String value : uri.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, value);
                }
            }
        }
        // The state is appended last, so exactly one state parameter exists even if the input had
        // none or several.
        return builder.appendQueryParameter("state", state).build().toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_alexa_bind;
    }
}
