/*
 * Runs the account-link network calls for the Google link screens and reports results to the
 * attached GoogleBindContract.View. Each request builds a body of the logged-in user's id plus
 * accountLinkType GOOGLE, and headers of X-Promiss and a Bearer access token, all read through
 * DataManager. Work is subscribed on the io scheduler and observed on the main thread, so every
 * callback may touch the view directly. All calls except getAccountLinkParam show a loading dialog
 * first and hide it on both success and failure. Every call reads getView(), so a view must be
 * attached when the request starts and when its response arrives.
 */
package com.lormetia.curtain.feature.google;

import android.text.TextUtils;
import android.util.Log;

import com.lormetia.curtain.R;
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

public class GoogleBindPresenter extends BasePresenter<GoogleBindContract.View> {
    private DataManager dataManager;
    /**
     * Holds the subscription handed over in cancelAccountLink's _onSubscribe, so that detachView
     * can dispose it.
     */
    private Disposable disposable;

    @Inject
    public GoogleBindPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void detachView() {
        // The view is released before disposing; a null disposable means cancelAccountLink was
        // never started.
        super.detachView();
        if (disposable != null) {
            disposable.dispose();
        }
    }


    /**
     * On success the code goes to getAuthCodeSuccess: GoogleAuthActivity returns it to its caller,
     * while GoogleBindActivity ignores it.
     */
    public void getSigeOAuthcode() {
        getView().showLoading(getView().getContext().getString(R.string.waiting));
        Map<String, String> map = new HashMap<>();
        map.put("userId", dataManager.getLoggedInUser(getView().getContext()).getUserId());
        map.put("accountLinkType", "GOOGLE");
        Map<String, String> header = new HashMap<>();
        header.put("X-Promiss", "YOUR_X_PROMISS_KEY");
        header.put("Authorization", "Bearer " + dataManager.getLoggedInUser(getView().getContext()).getAccess_token());
        dataManager.getSigeOAuthcode(map, header)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribeWith(new ApiResponceSubscriber<SigeOuthCodeResponse>(getView().getContext()) {
            @Override
            public void onSuccess(SigeOuthCodeResponse response) {
                Log.v("alexa", "SigeOuthCodeResponse received");
                getView().hideLoading();
                getView().getAuthCodeSuccess(response.getCode());
            }

            @Override
            public void onFailure(String error, int statusCode) {
                Log.v("alex", "err:::" + error);
                getView().onFailure(error);
                getView().hideLoading();
            }

            @Override
            public void _onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * On success the view gets unBindSuccessful; in GoogleBindActivity that puts
     * GoogleBindFragment back.
     */
    public void cancelAccountLink() {
        getView().showLoading(getView().getContext().getString(R.string.waiting));
        Map<String, String> map = new HashMap<>();
        map.put("accountLinkType", "GOOGLE");
        // String.valueOf turns a null user id into the text "null", whereas the other requests put
        // the id in as is.
        map.put("userId", String.valueOf(dataManager.getLoggedInUser(getView().getContext()).getUserId()));
        Map<String, String> header = new HashMap<>();
        header.put("X-Promiss", "YOUR_X_PROMISS_KEY");
        header.put("Authorization", "Bearer " + dataManager.getLoggedInUser(getView().getContext()).getAccess_token());
        dataManager.cancelAccountLink(map, header)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ApiResponceSubscriber<BaseEmptyResponse>(getView().getContext()) {
                    @Override
                    public void onSuccess(BaseEmptyResponse response) {

                        getView().hideLoading();
                        getView().unBindSuccessful();
                    }

                    @Override
                    public void onFailure(String error, int statusCode) {

                        getView().onFailure(error);
                        getView().hideLoading();
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        disposable = d;
                    }
                });

    }

    /**
     * Acts only on a list of exactly one entry. A single entry with linked true calls
     * bindResult(true), which shows GoogleSucFragment in GoogleBindActivity. An empty list, or one
     * with two or more entries, leaves the current fragment and only hides the loading dialog.
     */
    public void getAccountLinkResult() {
        getView().showLoading(getView().getContext().getString(R.string.waiting));
        Map<String, String> map = new HashMap<>();
        map.put("userId", dataManager.getLoggedInUser(getView().getContext()).getUserId());
        map.put("accountLinkType", "GOOGLE");
        Map<String, String> header = new HashMap<>();
        header.put("X-Promiss", "YOUR_X_PROMISS_KEY");
        header.put("Authorization", "Bearer " + dataManager.getLoggedInUser(getView().getContext()).getAccess_token());
        dataManager.getAccountLinkResult(map, header)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ApiResponceSubscriber<List<AccountLinkResponse>>(getView().getContext()) {
                    @Override
                    public void onSuccess(List<AccountLinkResponse> response) {
                        Log.v("alex", "err:::" + response.size());

                        if (response.size() == 1) {
                            AccountLinkResponse ret = response.get(0);
                            getView().bindResult(ret.isLinked());

                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onFailure(String error, int statusCode) {
                        Log.v("alex", "err:::" + error);
                        getView().onFailure(error);
                        getView().hideLoading();
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Runs without a loading dialog, and a failure is only logged, so the view learns nothing
     * either way; results go to shared preferences rather than to the view.
     */
    public void getAccountLinkParam() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", dataManager.getLoggedInUser(getView().getContext()).getUserId());
        map.put("accountLinkType", "GOOGLE");
        Map<String, String> header = new HashMap<>();
        header.put("X-Promiss", "YOUR_X_PROMISS_KEY");
        header.put("Authorization", "Bearer " + dataManager.getLoggedInUser(getView().getContext()).getAccess_token());
        dataManager.getAccountLinkParams(map, header)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ApiResponceSubscriber<AccountLinkParamResponse>(getView().getContext()) {
                    @Override
                    public void onSuccess(AccountLinkParamResponse response) {
                        Log.v("alex", "getAccountLinkParams:::" + response.toString());
                        String appUrl = response.getTHIRD_PLATFORM_APP_URL();
                        String fallbackUrl = response.getTHIRD_PLATFORM_FALLBACK_URL();
                        // Each URL is saved only when non-empty, so an empty or missing value
                        // keeps whatever was stored under google_app_url or google_fallback_url
                        // before.
                        if (!TextUtils.isEmpty(appUrl)) {
                            SharedPrefUtils.get(getView().getContext()).putPreferencesString("google_app_url", appUrl);
                        }
                        if (!TextUtils.isEmpty(fallbackUrl)) {
                            SharedPrefUtils.get(getView().getContext()).putPreferencesString("google_fallback_url", fallbackUrl);
                        }
                    }

                    @Override
                    public void onFailure(String error, int statusCode) {

                        Log.v("alex", "err:::" + error);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {

                    }
                });
    }


}
