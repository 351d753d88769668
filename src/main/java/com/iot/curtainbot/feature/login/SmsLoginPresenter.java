/*
 * Checks the login input, sends the hashed password or a code request to the server through
 * DataManager, and reports each outcome back to the attached view. Requests run on the io
 * scheduler and deliver results on the main thread. Each subscription is added to one
 * CompositeDisposable, which detachView disposes. A view must be attached before signIn or
 * getverificode, since both call getView() at once.
 */
package com.iot.curtainbot.feature.login;

import android.view.Gravity;

import com.iot.curtainbot.R;
import com.lormetia.curtain.base.BasePresenter;
import com.lormetia.curtain.bean.model.BaseEmptyResponse;
import com.lormetia.curtain.bean.model.LoginResponse;
import com.lormetia.curtain.bean.source.ApiResponceSubscriber;
import com.lormetia.curtain.bean.source.DataManager;
import com.iot.curtainbot.util.MathUtils;
import com.lormetia.curtain.util.SharedPrefUtils;
import com.lormetia.curtain.util.StringUtils;
import com.lormetia.curtain.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class SmsLoginPresenter extends BasePresenter<SmsLoginContract.View> implements SmsLoginContract.Presenter {



    private DataManager dataManager;

    /**
     * Holds every request's subscription; detachView disposes them all so their callbacks stop.
     */
    private CompositeDisposable disposable = new CompositeDisposable();


    @Inject
    public SmsLoginPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }


    @Override
    public void detachView() {
        super.detachView();
        // Disposing stops pending requests from reaching their callbacks after the view is
        // detached.
        if (disposable != null)
            disposable.dispose();
    }

    @Override
    public void signIn(String phone, String password, Boolean accept) {
        // Checks run in a fixed order and stop at the first failure: agreement, empty phone, empty
        // password, then phone format; each reports a string resource through onFailure.
        if (!accept) {
            getView().onFailure(getView().getContext().getString(R.string.login_agree));
            return;
        }

        if (StringUtils.isEmpty(phone)) {
            getView().onFailure(getView().getContext().getString(R.string.input_phone));
            return;
        }
        if (StringUtils.isEmpty(password)) {
            getView().onFailure(getView().getContext().getString(R.string.input_pwd));
            return;
        }
        if (!StringUtils.isMobile(phone, getView().getContext())) {
            getView().onFailure(getView().getContext().getResources().getString(R.string.error_number));
            return;
        }
        // The raw password is replaced by its hash from MathUtils before the request map is built.
        password = MathUtils.encryptToSHA(password);

        getView().showLoading(getView().getContext().getString(R.string.waiting));
        Map<String, String> maps = new HashMap<>();
        // The request body has three string fields: account type NOTE, the hashed password and the
        // phone number; no area code is sent.
        maps.put("accountType", "NOTE");
        maps.put("password", password);
        maps.put("phone", phone);
        // subscribeOn(io) runs the call off the main thread, while observeOn(mainThread) lets the
        // callbacks touch views.
        dataManager.signin(maps).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ApiResponceSubscriber<LoginResponse>(getView().getContext()) {
                    @Override
                    public void onSuccess(LoginResponse response) {
                        // User data is saved before loginSuccessful opens the home screen and
                        // finishes the activity.
                        dataManager.saveThirdLoggedInUser(SmsLoginPresenter.this.getView().getContext(), response);
                        SmsLoginPresenter.this.getView().loginSuccessful();
                        SmsLoginPresenter.this.getView().hideLoading();
                        //最近一次登录的时间
                        SharedPrefUtils.get(SmsLoginPresenter.this.getView().getContext()).putPreferences("need_back_login_periods", System.currentTimeMillis());

                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // Shows the server's message and clears the loading indicator that was
                        // started before the request.
                        SmsLoginPresenter.this.getView().onFailure(message);
                        SmsLoginPresenter.this.getView().hideLoading();
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        disposable.add(d);
                    }
                });


    }

    @Override
    public void getverificode(String phone, String regionnum) {
        // No checks here; the activity validates the phone first. regionNum carries the area-code
        // text with its plus sign, e.g. "+86".
        Map<String, String> maps = new HashMap<>();
        maps.put("operationType", "LOGIN");
        maps.put("regionNum", regionnum);
        maps.put("phone", phone);
        dataManager.sendNote(maps).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ApiResponceSubscriber<BaseEmptyResponse>(getView().getContext()) {
                    @Override
                    public void onSuccess(BaseEmptyResponse response) {
                        // Success only shows a toast; the activity had already started the
                        // countdown.
                        ToastUtils.showToastShort(SmsLoginPresenter.this.getView().getContext(), SmsLoginPresenter.this.getView().getContext().getString(R.string.sendauth_success), Gravity.CENTER);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        SmsLoginPresenter.this.getView().onFailure(message);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        disposable.add(d);

                    }
                });

    }
}
