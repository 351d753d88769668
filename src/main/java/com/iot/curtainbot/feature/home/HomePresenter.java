/*
 * Fetches upgrade configuration for the logged-in user and hands the first entry to the home view.
 * checkVersion builds query parameters and auth headers from DataManager's logged-in user, runs
 * the request on the io scheduler and observes the result on the main thread. It stores the
 * subscription so that detachView can dispose of it.
 */
package com.iot.curtainbot.feature.home;

import android.util.Log;

import com.lormetia.curtain.base.BasePresenter;
import com.lormetia.curtain.bean.model.AppUpgradeBean;
import com.lormetia.curtain.bean.source.ApiResponceSubscriber;
import com.lormetia.curtain.bean.source.DataManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {
    private Disposable disposable;
    private DataManager dataManager;

    @Inject
    public HomePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        if(disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void checkVersion() {
        Map<String, String> params = new HashMap<>();
        params.put("applicationid", "com.iot.curtainbot");
        params.put("ostypecode", "10000");
        // getView() is dereferenced here, so checkVersion may only run while a view is attached.
        // The logged-in user supplies both the userId and the bearer token.
        params.put("userId", dataManager.getLoggedInUser(getView().getContext()).getUserId());
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Promiss", "X_PROMISS_PLACEHOLDER");
        headers.put("Authorization", "Bearer " + dataManager.getLoggedInUser(getView().getContext()).getAccess_token());
        // subscribeOn puts the request on io wherever it sits in the chain, and observeOn makes
        // onSuccess run on the main thread, where the view can be updated.
        dataManager.appupgradecfg(params, headers).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribeWith(new ApiResponceSubscriber<List<AppUpgradeBean>>(getView().getContext()) {
                    @Override
                    public void onSuccess(List<AppUpgradeBean> appUpgradeBeans) {
                        // An empty list shows nothing. When several entries come back, only the
                        // first is used.
                        if (appUpgradeBeans.size() > 0) {
                            Log.i("update", appUpgradeBeans.get(0).toString());
                            getView().getNewestVersion(appUpgradeBeans.get(0));
                        }
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        // Stored so detachView can dispose of it; only the latest request's
                        // subscription is kept.
                        disposable = d;
                    }

                    // Failures are ignored, so no prompt and no message appear when the request
                    // fails.
                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
    }

}
