/*
 * Entry screen for linking the account with Alexa, opened with or without a data URI. onCreate
 * picks the path: a signed-out user only has the incoming URI stored in preferences; a signed-in
 * user without a URI gets the link result and link parameters requested from the presenter; one
 * with a URI has it logged, shown in AlexaAuthFragment when it carries redirect_uri, and its code
 * sent to the presenter when its state matches the stored one. Presenter outcomes arrive through
 * the AlexaBindContract.View callbacks, which swap fragments in fragmentContainer or forward a
 * code to the auth fragment.
 */
package com.iot.curtainbot.feature.amazon;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.iot.curtainbot.R;
import com.lormetia.curtain.base.BaseActivity;
import com.lormetia.curtain.util.SharedPrefUtils;

public class AlexaBindActivity extends BaseActivity<AlexaBindPresenter> implements AlexaBindContract.View {

    private static final String TAG = AlexaBindActivity.class.getName();
    private Context context;
    /**
     * Set only by handleAlexAppAccountLink, so it is either null or an AlexaAuthFragment;
     * getAuthCodeSuccess relies on that for its cast.
     */
    private Fragment mFragment = null;

    @Override
    public int getLayout() {
        return R.layout.activity_third_bind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter stays null until this inject call, so attachView and every later presenter use
        // depend on it running first.
        activityComponent.inject(this);
        this.context = this;
        if (presenter != null) {
            presenter.attachView(this);
        }
        Intent intent = getIntent();
        Uri RedirectURI = intent.getData();

        // The login check chooses one of three paths; nothing else in onCreate runs for a
        // signed-out user.
        if (!presenter.isLogin()) {
            Log.i(TAG, "ALEXA_APP_URI::::" + RedirectURI);
            if (RedirectURI != null) {
                // While signed out the URI is only saved as a string under alexa_app_uri, not
                // acted on; a launch without a URI stores nothing.
                SharedPrefUtils.get(context).putPreferencesString("alexa_app_uri", RedirectURI.toString());
            }

        } else {
            if (RedirectURI == null) {
                loadAccountLinkResult();
                loadAccountLinkParam();
            } else {
                // The three handlers run in order on the same URI and each acts on its own
                // parameters: redirect_uri opens the consent fragment, while code with a matching
                // state starts the link, so a URI with both does both.
                consoleUri();
                handleAlexAppAccountLink();
                handleAlexOauthCode();
            }

        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.d("AlexaBindActivity", "AlexaBindActivity  onResume: ");
    }

    /*****************************************************************************
     *  1  处理Alexa App跳转
     *
     *******************************************************************************/
    //1
    //当app跳转进来之后，处理redirect_uri
    public void handleAlexAppAccountLink() {
        // Called only with a non-null data URI; an empty or missing redirect_uri leaves the
        // current fragment and mFragment unchanged.
        Intent intent = getIntent();
        Uri uri = intent.getData();
        String redirect_uri = uri.getQueryParameter("redirect_uri");

        if (TextUtils.isEmpty(redirect_uri)) {
            return;
        }
        AlexaAuthFragment f = new AlexaAuthFragment();
        loadFragment(f);
        // Kept so getAuthCodeSuccess can pass the code to this same instance.
        mFragment = f;
    }

    /*****************************************************************************
     *     2  APP  更新code到服务器
     *
     *****************************************************************************/
    /**
     * 更新 code给服务器
     */
    public void handleAlexOauthCode() {
        // Example: with s1 stored, code=c9&state=s1 passes and clears the stored value, so
        // replaying that URI later does nothing; state=s2 or an empty stored value is ignored.
        Intent intent = getIntent();
        Uri uri = intent.getData();
        String code = uri.getQueryParameter("code");
        // Only a code that comes back with the state this app's link attempt sent is linked,
        // and only once.
        String sent = SharedPrefUtils.get(context).getPreferencesString("alexa_state", "");
        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(sent) && sent.equals(uri.getQueryParameter("state"))) {
            // Cleared before the presenter call, so the stored state is consumed even when
            // presenter is null or the link request fails.
            SharedPrefUtils.get(context).putPreferencesString("alexa_state", "");
            if (presenter != null) {
                presenter.amazonAccountLink(code);
            }
        }
    }

    public void loadAccountLinkResult() {
        presenter.getAccountLinkResult();

    }

    public void loadAccountLinkParam() {
        presenter.getAccountLinkParam();
    }

    //check alexa app uri
    public void consoleUri() {
        // Logging only; the code value is not written to the log, just its arrival.
        Intent intent = getIntent();
        Uri uri = intent.getData();

        if (uri != null) {
            String redirect_uri = uri.getQueryParameter("redirect_uri");
            if (redirect_uri != null) {
                Log.i(TAG, "redirect_uri::::" + redirect_uri);
            }
            String code = uri.getQueryParameter("code");
            if (code != null) {
                Log.i(TAG, "code::::received");
            }
            String state = uri.getQueryParameter("state");
            if (state != null) {
                Log.i(TAG, "state::::" + state);
            }
            String error = uri.getQueryParameter("error");
            if (error != null) {
                Log.i(TAG, "error::" + error);
            }
            String error_description = uri.getQueryParameter("error_description");
            if (error_description != null) {
                Log.i(TAG, "error_description::" + error_description);
            }
        }

    }


    public void back() {
        onBackPressed();
    }


    public void cancelAccountLink() {
        presenter.cancelAccountLink();
    }

    /**
     * AlexaAuthFragment's agree button reaches the presenter through this method.
     */
    public void getSigeAuthCode() {
        presenter.getSigeOAuthcode();
    }

    @Override
    public void unBindSuccessful() {
        Fragment f = new AlexaBindFragment();
        loadFragment(f);
    }

    @Override
    public void getAuthCodeSuccess(String code) {
        // With no auth fragment shown (the launch URI had no redirect_uri) the code is dropped.
        if (mFragment != null) {
            ((AlexaAuthFragment) mFragment).getAuthCodeSuccess(code);
        }
    }

    //update result
    @Override
    public void bindSuccessful() {
        // A successful bind does not switch fragments by itself; it asks the presenter for the
        // link result again.
        Log.i(TAG, "bindSuccessful::::");
        //update result
        presenter.getAccountLinkResult();
    }

    @Override
    public void bindResult(boolean result) {
        Fragment f = null;
        // false shows AlexaBindFragment, true shows AlexaSucFragment.
        if (!result) {
            f = new AlexaBindFragment();
        } else {
            f = new AlexaSucFragment();
        }

        loadFragment(f);
    }


    public void loadFragment(Fragment f) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace removes the fragment currently in fragmentContainer, including the auth fragment
        // mFragment still points to; commit is scheduled and throws IllegalStateException after
        // the state is saved.
        ft.replace(R.id.fragmentContainer, f);
        ft.commit();
    }


    //return code
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Keeps the low 16 bits so a request started from a fragment, which FragmentActivity tags
        // in the upper bits, still matches; 0x1000E masks to 14.
        int unmaskReqestCode = requestCode & 0xffff;
        Log.i(TAG, "requestCode::" + unmaskReqestCode);
        Log.i(TAG, "resultCode::" + resultCode);
        Log.i(TAG, "unmaskReqestCode::" + unmaskReqestCode);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (unmaskReqestCode) {
            //done
            case 14: {
                // Request code 14 links the account only when the result Intent exists and carries
                // a non-empty code extra.
                if (data == null) {
                    break;
                } else {
                    Log.i(TAG, "data is not null::");
                }
                final String code = data.getStringExtra("code");
                if (TextUtils.isEmpty(code)) {
                    break;
                }
                Log.i(TAG, "code::received");
                //加载服务器状态
                presenter.amazonAccountLink(code);
                break;
            }
            default:
                break;
        }


    }


}
