/*
 * Calls the account-link server on behalf of an AlexaBindContract.View. Every request builds a
 * parameter map with the user id and accountLinkType "AMAZON", plus headers with the app id and a
 * bearer access token taken from the logged-in user. Each request runs on the io scheduler and
 * reports back on the main thread through ApiResponceSubscriber. A view must be attached and a
 * user logged in before any call, since both are dereferenced at once. getAccountLinkParam quietly
 * saves the link URLs that AlexaBindFragment later reads; the other requests show a loading state
 * and report their result or failure to the view.
 */
package com.iot.curtainbot.feature.amazon;

import android.text.TextUtils;
import android.util.Log;

import com.iot.curtainbot.R;
import com.lormetia.curtain.base.BasePresenter;
import com.lormetia.curtain.bean.model.AccountLinkParamResponse;
import com.lormetia.curtain.bean.model.AccountLinkResponse;
import com.lormetia.curtain.bean.model.BaseEmptyResponse;
import com.lormetia.curtain.bean.model.SigeOuthCodeResponse;
import com.lormetia.curtain.bean.source.ApiResponceSubscriber;
import com.lormetia.curtain.bean.source.DataManager;
import com.lormetia.curtain.util.SharedPrefUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AlexaBindPresenter extends BasePresenter<AlexaBindContract.View> {
    private DataManager dataManager;
    /**
     * Holds the subscription of the latest amazonAccountLink or cancelAccountLink call, for
     * disposal in detachView; the other requests do not store theirs here.
     */
    private Disposable disposable;

    @Inject
    public AlexaBindPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Null until one of those two requests has subscribed.
        if (disposable != null)
            disposable.dispose();
    }


    /**
     * Uses the view's context, so it needs an attached view.
     */
    public Boolean isLogin() {
        return dataManager.isLogin(getView().getContext());
    }


    /**
     * Sends the code returned by Amazon as thirdPlatformAuthcode, unchanged, together with the
     * logged-in user's id.
     */
    public void amazonAccountLink(String code) {
        getView().showLoading(getView().getContext().getString(R.string.waiting));
        Map<String, String> parameters = new HashMap<>();
        parameters.put("accountLinkType", "AMAZON");
        parameters.put("thirdPlatformAuthcode", code);
        parameters.put("userId", dataManager.getLoggedInUser(getView().getContext()).getUserId());


        Map<String, String> headers = new HashMap<>();
        headers.put("X-Promiss", "YOUR_APP_ID");
        headers.put("Authorization", "Bearer " + dataManager.getLoggedInUser(getView().getContext()).getAccess_token());
        // subscribeOn affects the source wherever it sits in the chain, so the network call runs
        // on io while observeOn puts the callbacks on the main thread.
        dataManager.accountLink(parameters, headers).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(new ApiResponceSubscriber<List<AccountLinkResponse>>(getView().getContext()) {
            @Override
            public void onSuccess(List<AccountLinkResponse> accountLinkResponses) {
                getView().hideLoading();
                // Only a one-element list is reported. An empty or longer list calls no
                // bindResult, but loading is still hidden above.
                if (accountLinkResponses.size() == 1) {
                    AccountLinkResponse accountLinkResponse = accountLinkResponses.get(0);
                    getView().bindResult(accountLinkResponse.isLinked());
                }

            }

            @Override
            public void onFailure(String msg, int code) {
                // Failure shows the server message first, then hides the loading state.
                getView().onFailure(msg);
                getView().hideLoading();
            }

            @Override
            public void _onSubscribe(Disposable mdisposable) {
                AlexaBindPresenter.this.disposable = mdisposable;

            }
        });


    }


    /**
     * Same identity and headers as linking but with no auth code.
     */
    public void cancelAccountLink() {
        getView().showLoading(getView().getContext().getString(R.string.waiting));

        Map<String, String> parameters = new HashMap<>();
        parameters.put("accountLinkType", "AMAZON");
        parameters.put("userId", dataManager.getLoggedInUser(getView().getContext()).getUserId());

        Map<String, String> headers = new HashMap<>();
        headers.put("X-Promiss", "YOUR_APP_ID");
        headers.put("Authorization", "Bearer " + dataManager.getLoggedInUser(getView().getContext()).getAccess_token());
        dataManager.cancelAccountLink(parameters, headers).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(new ApiResponceSubscriber<BaseEmptyResponse>(getView().getContext()) {
            @Override
            public void onSuccess(BaseEmptyResponse accountLinkResponses) {
                getView().hideLoading();
                getView().unBindSuccessful();
            }

            @Override
            public void onFailure(String msg, int code) {
                getView().onFailure(msg);
                getView().hideLoading();
            }

            @Override
            public void _onSubscribe(Disposable mdisposable) {
                AlexaBindPresenter.this.disposable = mdisposable;

            }
        });

    }


    /**
     * Queries the current link status. Like amazonAccountLink, it reports only when the list has
     * exactly one entry, but it hides loading after bindResult rather than before.
     */
    public void getAccountLinkResult() {
        getView().showLoading(getView().getContext().getString(R.string.waiting));
        Map<String, String> parameters = new HashMap<>();
        parameters.put("userId", dataManager.getLoggedInUser(getView().getContext()).getUserId());
        parameters.put("accountLinkType", "AMAZON");
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Promiss", "YOUR_APP_ID");
        headers.put("Authorization", "Bearer " + dataManager.getLoggedInUser(getView().getContext()).getAccess_token());
        dataManager.getAccountLinkResult(parameters, headers).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(new ApiResponceSubscriber<List<AccountLinkResponse>>(getView().getContext()) {
            @Override
            public void onSuccess(List<AccountLinkResponse> accountLinkResponses) {
                Log.v("alex", "err:::" + accountLinkResponses.size());
                if (accountLinkResponses.size() == 1) {
                    AccountLinkResponse accountLinkResponse = accountLinkResponses.get(0);
                    getView().bindResult(accountLinkResponse.isLinked());
                }
                getView().hideLoading();
            }

            // The subscription is not kept, so detachView does not dispose this request.
            @Override
            public void _onSubscribe(Disposable disposable) {
            }

            @Override
            public void onFailure(String msg, int code) {
                Log.v("alex", "err:::" + msg);
                getView().onFailure(msg);
                getView().hideLoading();
            }
        });


    }

    /**
     * Runs without a loading state, and a failure is only logged, so the fragment keeps using
     * stored or built-in URLs.
     */
    public void getAccountLinkParam() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("userId", dataManager.getLoggedInUser(getView().getContext()).getUserId());
        parameters.put("accountLinkType", "AMAZON");
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Promiss", "YOUR_APP_ID");
        headers.put("Authorization", "Bearer " + dataManager.getLoggedInUser(getView().getContext()).getAccess_token());
        dataManager.getAccountLinkParams(parameters, headers).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(new ApiResponceSubscriber<AccountLinkParamResponse>(getView().getContext()) {
            @Override
            public void onSuccess(AccountLinkParamResponse response) {
                Log.v("alex", "getAccountLinkParams:::" + response.toString());
                String appurl = response.getTHIRD_PLATFORM_APP_URL();
                String h5url = response.getTHIRD_PLATFORM_FALLBACK_URL();
                // Only non-empty values are written, so an empty field keeps the previously stored
                // URL.
                if (!TextUtils.isEmpty(appurl)) {
                    SharedPrefUtils.get(getView().getContext()).putPreferencesString("alexa_app_url", appurl);
                }
                if (!TextUtils.isEmpty(h5url)) {
                    SharedPrefUtils.get(getView().getContext()).putPreferencesString("amazon_fallback_url", h5url);
                }

            }

            @Override
            public void onFailure(String msg, int code) {
                Log.v("alex", "err:::" + msg);
            }

            @Override
            public void _onSubscribe(Disposable disposable) {
            }
        });
    }


    /**
     * Fetches a code from the server and hands it to the view through getAuthCodeSuccess.
     */
    public void getSigeOAuthcode() {
        getView().showLoading(getView().getContext().getString(R.string.waiting));
        Map<String, String> parameters = new HashMap<>();
        parameters.put("userId", dataManager.getLoggedInUser(getView().getContext()).getUserId());
        parameters.put("accountLinkType", "AMAZON");
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Promiss", "YOUR_APP_ID");
        headers.put("Authorization", "Bearer " + dataManager.getLoggedInUser(getView().getContext()).getAccess_token());
        dataManager.getSigeOAuthcode(parameters, headers).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(new ApiResponceSubscriber<SigeOuthCodeResponse>(getView().getContext()) {
            @Override
            public void onSuccess(SigeOuthCodeResponse response) {
                Log.v("alexa", "SigeOuthCodeResponse received");
                getView().hideLoading();
                getView().getAuthCodeSuccess(response.getCode());

            }


            @Override
            public void onFailure(String msg, int code) {
                Log.v("alex", "err:::" + msg);
                getView().onFailure(msg);
                getView().hideLoading();
            }

            @Override
            public void _onSubscribe(Disposable disposable) {
            }
        });
    }
}
