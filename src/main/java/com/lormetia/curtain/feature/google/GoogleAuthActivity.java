/*
 * Shows a consent screen to an app that started this activity for a result with EXTRA_APP_FLIP_*
 * extras, and answers that app with either an authorization code or an error. Tapping agree shows
 * a loading dialog and posts a GOOGLE_AUTH_AGREE VoicePlatformEvent on the default EventBus. The
 * activity then waits on the same bus for one of two events. A GOOGLE_AUTH_SUCCESS event's message
 * becomes the AUTHORIZATION_CODE extra returned with RESULT_OK. A GOOGLE_AUTH_FAILURE event only
 * hides the dialog and leaves the screen open. Tapping cancel returns an error result at once, and
 * the bus registration made in onCreate is undone in onDestroy.
 */
package com.lormetia.curtain.feature.google;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import butterknife.OnClick;

import com.lormetia.curtain.R;
import com.lormetia.curtain.base.BaseActivity;
import com.lormetia.curtain.module.VoicePlatformEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoogleAuthActivity extends BaseActivity<GoogleBindPresenter> implements GoogleBindContract.View {
    private static final String TAG = "GoogleAuthActivity";
    /**
     * Keys of the result contract: the caller reads AUTHORIZATION_CODE on success, or ERROR_TYPE
     * and ERROR_CODE on failure, while CLIENT_ID, SCOPE and REDIRECT_URI are read from the
     * launching intent.
     */
    private static final String EXTRA_APP_FLIP_AUTHORIZATION_CODE =
            "AUTHORIZATION_CODE";
    private static final String EXTRA_APP_FLIP_ERROR_TYPE = "ERROR_TYPE";
    private static final String EXTRA_APP_FLIP_ERROR_CODE = "ERROR_CODE";
    private static final String EXTRA_APP_FLIP_CLIENT_ID = "CLIENT_ID";
    private static final String EXTRA_APP_FLIP_SCOPES = "SCOPE";
    private static final String EXTRA_APP_FLIP_REDIRECT_URI = "REDIRECT_URI";
    private static final String AUTH_CODE =
            "authcode_from_AppFlipSampleApp";
    /**
     * Values written into the error result; cancelGoogleAuth sends type 2 with code 14.
     */
    private static final int APP_FLIP_RECOVERABLE_ERROR = 1;
    private static final int APP_FLIP_UNRECOVERABLE_ERROR = 2;
    private static final int APP_FLIP_INVALID_REQUEST_ERROR = 3;
    private static final int APP_FLIP_USER_DENIED_3P_CONSENT_ERROR_CODE = 13;
    private static final int APP_FLIP_CANCELLED_BY_USER_ERROR_CODE = 14;
    /**
     * Result code for the error path; -2 differs from both RESULT_OK (-1) and RESULT_CANCELED (0),
     * so the caller can tell an explicit error from a plain back press.
     */
    private static final int APP_FLIP_RESULT_ERROR = -2;

    /**
     * Filled only when the launching intent has CLIENT_ID; otherwise all three stay null.
     */
    private String clientId;
    private String[] scopes;
    private String redirectUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first so that presenter is in place before it is attached to this view.
        activityComponent.inject(this);
        if (presenter != null) {
            presenter.attachView(this);
        }
        Log.d(TAG, "GoogleAuthActivity  onCreate: ");
        Intent i = getIntent();
        // getExtras() is non-null once hasExtra is true, so the reads below cannot hit a null
        // bundle; a missing SCOPE or REDIRECT_URI just yields null.
        if (i.hasExtra(EXTRA_APP_FLIP_CLIENT_ID)) {
            clientId = i.getExtras().getString(EXTRA_APP_FLIP_CLIENT_ID);
            scopes = i.getExtras().getStringArray(EXTRA_APP_FLIP_SCOPES);
            redirectUri = i.getExtras().getString(EXTRA_APP_FLIP_REDIRECT_URI);
            Log.d(TAG, "passed in clientId: " + clientId + "\n");
            Log.d(TAG, "passed in RedirectUri: " + redirectUri + "\n");

        } else {
            Log.d(TAG, "couldn't find extra " + EXTRA_APP_FLIP_CLIENT_ID);
        }
        // Paired with unregister in onDestroy; EventBus throws if the same instance registers
        // twice, so this must not move to onResume.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "GoogleAuthActivity  onResume: ");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Because this activity is registered, it also receives the
     * GOOGLE_AUTH_AGREE event it posts itself; that type matches neither branch and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VoicePlatformEvent event) {
        String message = event.getMessage();
        Log.e("message", "GoogleAuthActivity message::config received");
        int eventType = event.getEventType();
        if (eventType == VoicePlatformEvent.GOOGLE_AUTH_SUCCESS) {
            hideLoading();
            getAuthCodeSuccess(message);
        } else if (eventType == VoicePlatformEvent.GOOGLE_AUTH_FAILURE) {
            hideLoading();
        }

    }

    @OnClick(R.id.topbar_image)
    public void back() {
        finish();
    }

    /**
     * The loading dialog stays up until onEvent sees a success or failure event.
     */
    @OnClick(R.id.google_auth_agree)
    public void agreeGoogleAuth() {
        showLoading(getContext().getString(R.string.waiting));
        EventBus.getDefault().post(new VoicePlatformEvent("success", VoicePlatformEvent.GOOGLE_AUTH_AGREE));

    }

    /**
     * Answers the caller with ERROR_TYPE 2 and ERROR_CODE 14 under result code -2, then closes.
     */
    @OnClick(R.id.google_auth_cancel)
    public void cancelGoogleAuth() {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_APP_FLIP_ERROR_TYPE, APP_FLIP_UNRECOVERABLE_ERROR);
        intent.putExtra(EXTRA_APP_FLIP_ERROR_CODE,
                (APP_FLIP_CANCELLED_BY_USER_ERROR_CODE));
        setResult(APP_FLIP_RESULT_ERROR, intent);
        finish();
    }

    @Override
    public void bindSuccessful() {

    }

    @Override
    public void unBindSuccessful() {

    }

    /**
     * Writes the code into the launching intent itself, so the result carries the caller's own
     * extras, such as CLIENT_ID, plus AUTHORIZATION_CODE.
     */
    @Override
    public void getAuthCodeSuccess(String code) {
        Intent intent = getIntent();
        intent.putExtra(EXTRA_APP_FLIP_AUTHORIZATION_CODE,
                code);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void bindResult(boolean isSuc) {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_google_auth;
    }
}
