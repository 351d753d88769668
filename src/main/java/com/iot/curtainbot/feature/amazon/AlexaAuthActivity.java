/*
 * Shows a consent screen for an incoming Alexa link URI and relays the user's answer over
 * EventBus. onCreate injects and attaches the presenter, registers for events and reads the
 * launching intent. The agree button takes the code query parameter from that intent's data URI,
 * shows a spinner and posts the code as an ALEXA_AUTH_AGREE event; onEvent closes the screen when
 * an ALEXA_AUTH_SUCCESS event arrives. The remaining methods match AlexaBindActivity: they can
 * submit a code to the presenter once its stored state matches, and swap result fragments into
 * fragmentContainer when the View callbacks are invoked.
 */
package com.iot.curtainbot.feature.amazon;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.iot.curtainbot.R;
import com.lormetia.curtain.base.BaseActivity;
import com.lormetia.curtain.module.VoicePlatformEvent;
import com.lormetia.curtain.util.SharedPrefUtils;
import com.lormetia.curtain.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the AlexaBindContract.View for its presenter; the presenter field is inherited from
 * BaseActivity and is filled by activityComponent.inject.
 */
public class AlexaAuthActivity extends BaseActivity<AlexaBindPresenter> implements AlexaBindContract.View {

    private static final String TAG = AlexaAuthActivity.class.getName();
    private static final String QUERY_PARAMETER_KEY_CLIENT_ID = "client_id";
    private static final String QUERY_PARAMETER_KEY_RESPONSE_TYPE = "response_type";
    private static final String QUERY_PARAMETER_KEY_STATE = "state";
    private static final String QUERY_PARAMETER_KEY_SCOPE = "scope";
    private static final String QUERY_PARAMETER_KEY_REDIRECT_URI = "redirect_uri";
    private static final String USER_ACCEPT = "ACCEPT";
    private static final String USER_DENY = "DENY";
    /**
     * Set to this in onCreate and used for SharedPrefUtils lookups, so those lookups depend on
     * onCreate having run.
     */
    private Context context;
    /**
     * clientId, state and redirectUri are filled in onCreate only when the launching intent has a
     * redirect_uri extra; otherwise they stay null.
     */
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter stays null until this inject call, so attachView and every later presenter use
        // depend on it running first.
        activityComponent.inject(this);
        this.context = this;
        if (presenter != null) {
            presenter.attachView(this);
        }
        // Registered here and unregistered in onDestroy, so onEvent receives VoicePlatformEvent
        // posts for the life of the activity, including the ones this activity posts itself.
        EventBus.getDefault().register(this);
        Log.d("AlexaAuthActivity", "AlexaAuthActivity  created:start ");
        Intent intent = getIntent();
        // Expects the activity to be launched with a data URI.
        Uri RedirectURI = getIntent().getData();
        Log.e(TAG, "ALEXA_APP_URI::::" + RedirectURI.toString());
        // The extras are read only when redirect_uri is among them; a client_id or state missing
        // from the bundle then leaves that field null.
        if (intent.hasExtra(QUERY_PARAMETER_KEY_REDIRECT_URI)) {
            //app的信息
            clientId = intent.getExtras().getString(QUERY_PARAMETER_KEY_CLIENT_ID);
            state = intent.getExtras().getString(QUERY_PARAMETER_KEY_STATE);
            redirectUri = intent.getExtras().getString(QUERY_PARAMETER_KEY_REDIRECT_URI);
        }
        Log.d("AlexaAuthActivity", "redirectUri" + "  created:start "+redirectUri);

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("AlexaBindActivity", "AlexaBindActivity  onResume: ");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread so the spinner and finish can be used directly. Any other event
     * type, including the ALEXA_AUTH_AGREE this activity posts, falls through both branches and is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VoicePlatformEvent voicePlatformEvent) {
        String config = voicePlatformEvent.getMessage();
        Log.e("message", "AlexaAuthActivity message::config:::" + config);
        int eventType = voicePlatformEvent.getEventType();
        // Both outcomes clear the spinner shown by getSigeAuthCode; only success finishes the
        // activity, through getAuthCodeSuccess.
        if (eventType == VoicePlatformEvent.ALEXA_AUTH_SUCCESS) {
            hideLoading();
            getAuthCodeSuccess(config);
        } else if (eventType == VoicePlatformEvent.ALEXA_AUTH_FAILURE) {
            hideLoading();
        }
    }


    /*****************************************************************************
     *     2  APP  更新code到服务器
     *
     *****************************************************************************/
    /**
     * 更新 code给服务器
     */
    public void handleAlexOauthCode() {
        // Expects a data URI on the launching intent and context set by onCreate. Example: with s1
        // stored, a URI with code=c9&state=s1 passes; state=s2, no code, or an empty stored value
        // does nothing.
        Intent intent = getIntent();
        Uri uri = intent.getData();
        String code = uri.getQueryParameter("code");
        // Only a code that comes back with the state this app's link attempt sent is linked,
        // and only once.
        String sent = SharedPrefUtils.get(context).getPreferencesString("alexa_state", "");
        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(sent) && sent.equals(uri.getQueryParameter("state"))) {
            // Clearing before the presenter call means a second delivery of the same URI fails the
            // check even if this link request fails, and a null presenter still consumes the
            // stored state.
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
        // Logs each OAuth-related query parameter that is present and changes no state; the code
        // value itself is not logged, only that one arrived.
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

    public void getSigeAuthCode(String code) {
        // The spinner stays until onEvent sees ALEXA_AUTH_SUCCESS or ALEXA_AUTH_FAILURE; the code
        // travels as the event message to whichever subscriber handles ALEXA_AUTH_AGREE.
        showLoading(getResources().getString(R.string.waiting));
        EventBus.getDefault().post(new VoicePlatformEvent(code, VoicePlatformEvent.ALEXA_AUTH_AGREE));
    }

    @Override
    public void unBindSuccessful() {
        // After an unbind the plain bind fragment replaces whatever is in fragmentContainer.
        Fragment f = new AlexaBindFragment();
        loadFragment(f);
    }

    @Override
    public void getAuthCodeSuccess(String code) {
        // Only closes the screen; the code argument is not used here.
        finish();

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
        // replace removes the fragment currently in fragmentContainer; commit is scheduled rather
        // than immediate and throws IllegalStateException if called after the activity's state has
        // been saved.
        ft.replace(R.id.fragmentContainer, f);
        ft.commit();
    }


    @OnClick(R.id.alexa_auth_agree)
    public void agreeLinkWithAlexa() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // The code comes from the launching intent's data URI, not from the extras read in
        // onCreate; an empty or missing code shows an error toast and posts nothing.
        String code = uri.getQueryParameter("code");
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToastShort(getContext(), getString(R.string.alexa_auth_error), Gravity.CENTER);
            return;
        }
        getSigeAuthCode(code);
    }

    @OnClick(R.id.alexa_auth_cancel)
    public void cancelLinkWithAlexa() {
        // Cancel just closes the screen without posting any event.
        finish();
    }


    //return code
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Keeps the low 16 bits so a request started from a fragment, which FragmentActivity tags
        // in the upper 16 bits, still matches; for example 0x1000E masks to 14.
        int unmaskReqestCode = requestCode & 0xffff;
        Log.i(TAG, "requestCode::" + unmaskReqestCode);
        Log.i(TAG, "resultCode::" + resultCode);
        Log.i(TAG, "unmaskReqestCode::" + unmaskReqestCode);
        // A cancelled or failed result is ignored whatever its request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (unmaskReqestCode) {
            //done
            case 14: {
                // Request code 14 needs an Intent with a non-empty code extra; only then is the
                // code sent to the presenter to link the account.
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
