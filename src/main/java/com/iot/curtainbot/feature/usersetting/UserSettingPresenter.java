/*
 * Carries out the settings screen's account actions through DataManager. logoff shows a loading
 * indicator and sends the stored user's id to the server on an IO thread. Results come back on the
 * main thread, where the presenter either calls the view's logoffSuccessful or passes the failure
 * message to the view, hiding the loading indicator in both cases. The subscription is kept so
 * detachView can dispose of it if the screen leaves mid-request. Every method reaches the stored
 * user through getView().getContext(), so each needs an attached view.
 */
package com.iot.curtainbot.feature.usersetting;

import com.iot.curtainbot.R;
import com.lormetia.curtain.base.BasePresenter;
import com.lormetia.curtain.bean.model.BaseEmptyResponse;
import com.lormetia.curtain.bean.model.UserBean;
import com.lormetia.curtain.bean.source.ApiResponceSubscriber;
import com.lormetia.curtain.bean.source.DataManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class UserSettingPresenter extends BasePresenter<UserSettingContract.View> implements UserSettingContract.Presenter {
    private DataManager dataManager;
    /**
     * Set from _onSubscribe, so it holds the most recent log-off request.
     */
    private Disposable disposable;

    @Inject
    public UserSettingPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Null when logoff was never called.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void logoff() {
        getView().showLoading(getView().getContext().getString(R.string.waiting));
        UserBean userBean = dataManager.getLoggedInUser(getView().getContext());
        // The request body has a single entry: "userId" mapped to the stored user's id.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userBean.getUserId());
        // subscribeOn puts the request on the IO scheduler wherever it sits in the chain.
        // observeOn brings the callbacks back to the main thread, where they touch views.
        dataManager.logoff(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ApiResponceSubscriber<BaseEmptyResponse>(getView().getContext()) {
                    @Override
                    public void onSuccess(BaseEmptyResponse logoffResponse) {
                        // logoffSuccessful runs before hideLoading. The view then deletes the user
                        // and starts the login screen.
                        getView().logoffSuccessful();
                        getView().hideLoading();
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        getView().onFailure(msg);
                        getView().hideLoading();
                    }

                    @Override
                    public void _onSubscribe(Disposable disposable) {
                        UserSettingPresenter.this.disposable = disposable;
                    }
                });
    }

    @Override
    public void logout() {
        dataManager.deleteLoggedInUser(getView().getContext());
    }

    @Override
    public String getAccountType() {
        return dataManager.getLoggedInUser(getView().getContext()).getAccountType();
    }
}
