/*
 * Backs the splash screen with the login state from DataManager and a silent re-login request.
 * Every method reads the attached view's context, so attachView must come before any call.
 * silentLogin runs getReToken on an IO thread and reports on the main thread. On success it saves
 * the returned user and the current time, then calls silentloginSuccess. On failure it shows the
 * error, hides loading and calls silentloginfail.
 */
package com.iot.curtainbot.feature.splash;

import com.lormetia.curtain.base.BasePresenter;
import com.lormetia.curtain.bean.model.LoginResponse;
import com.lormetia.curtain.bean.model.UserBean;
import com.lormetia.curtain.bean.source.ApiResponceSubscriber;
import com.lormetia.curtain.bean.source.DataManager;
import com.lormetia.curtain.util.SharedPrefUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {

    private DataManager dataManager;
    private Disposable disposable;

    @Inject
    public SplashPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        // disposable is still null if silentLogin was never called.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public Boolean isLogin() {
        return dataManager.isLogin(getView().getContext());
    }

    public UserBean getUserBean() {
        return dataManager.getLoggedInUser(getView().getContext());
    }


    @Override
    public void deleteLoggedInUser() {
        dataManager.deleteLoggedInUser(getView().getContext());
    }

    @Override
    public void silentLogin() {
        dataManager.getReToken(getView().getContext())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ApiResponceSubscriber<LoginResponse>(getView().getContext()) {
            @Override
            public void onSuccess(LoginResponse response) {
                dataManager.saveThirdLoggedInUser(getView().getContext(),response);
                // This is the need_back_login_periods timestamp that SplashActivity compares
                // against its 7,080,000 ms threshold on the next launch.
                SharedPrefUtils.get(getView().getContext()).putPreferences("need_back_login_periods",System.currentTimeMillis());
                getView().silentloginSuccess();
            }

            @Override
            public void onFailure(String errorMsg,int code) {
                getView().onFailure(errorMsg);
                getView().hideLoading();
                getView().silentloginfail();
            }

            @Override
            public void _onSubscribe(Disposable d) {
                // Only the latest subscription is kept; detachView disposes it so results stop
                // reaching a detached view.
                disposable = d;
            }
        });
    }
}
