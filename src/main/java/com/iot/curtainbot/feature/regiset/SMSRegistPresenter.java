/*
 * Validates the registration and password-reset forms and drives the SMS verification flow against
 * DataManager, reporting every outcome to the attached SMSReistContract.View. Each request method
 * builds a string map of parameters and runs the DataManager call on the io scheduler. Its
 * callbacks arrive on the Android main thread through an ApiResponceSubscriber. All subscriptions
 * are collected in one CompositeDisposable that detachView disposes, so attachView must come
 * before any request, and getView() must stay non-null until the callbacks finish. regist and
 * resetPwd share the same validation chain and payload shape; only the DataManager endpoint
 * differs.
 */
package com.iot.curtainbot.feature.regiset;

import android.view.Gravity;

import com.iot.curtainbot.R;
import com.lormetia.curtain.base.BasePresenter;
import com.lormetia.curtain.bean.model.BaseEmptyResponse;
import com.iot.curtainbot.bean.model.GetVerifyPictureRespone;
import com.lormetia.curtain.bean.source.ApiResponceSubscriber;
import com.lormetia.curtain.bean.source.DataManager;
import com.iot.curtainbot.util.MathUtils;
import com.lormetia.curtain.util.StringUtils;
import com.lormetia.curtain.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class SMSRegistPresenter extends BasePresenter<SMSReistContract.View> implements SMSReistContract.Presenter {
    /**
     * Injected through the constructor; it is the only source of user data and network calls here.
     */
    private DataManager dataManager;
    /**
     * Every request's _onSubscribe adds its subscription here, so detachView disposes them all.
     */
    private CompositeDisposable disposable = new CompositeDisposable();


    @Inject
    public SMSRegistPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Disposing the composite cancels any request still in flight, so no callback reaches a
     * detached view. A disposed CompositeDisposable also disposes anything added to it later at
     * once, so requests started after this call are dropped immediately.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Reads the phone number of the stored logged-in user; it needs an attached view for its
     * Context.
     */
    @Override
    public String getUserPhone() {
        return dataManager.getLoggedInUser(getView().getContext()).getPhone();
    }

    /**
     * The checks run in a fixed order: empty phone, invalid phone, empty password, password under
     * 8 characters, empty confirmation, mismatch, empty code. The first failure reports one
     * localized message and returns without a request. For example, pwd "abc1234" has length 7, so
     * login_passwordtip is shown even if the confirmation also differs.
     */
    @Override
    public void resetPwd(String pwdagain, String username, String verificode, String pwd) {

        if (StringUtils.isEmpty(username)) {
            getView().onFailure(getView().getContext().getString(R.string.input_phone));
            return;
        }

        if (!StringUtils.isMobile(username, getView().getContext())) {
            getView().onFailure(getView().getContext().getResources().getString(R.string.error_number));
            return;
        }
        if (StringUtils.isEmpty(pwd)) {
            getView().onFailure(getView().getContext().getString(R.string.input_pwd));
            return;
        }

        if (pwd.length() < 8) {
            getView().onFailure(getView().getContext().getString(R.string.login_passwordtip));
            return;
        }

        if (StringUtils.isEmpty(pwdagain)) {
            getView().onFailure(getView().getContext().getString(R.string.ensure_pwd_not_empty));
            return;
        }

        // Compared only after both values passed the empty checks, so equals is not reached with
        // an empty confirmation.
        if (!pwdagain.equals(pwd)) {
            getView().onFailure(getView().getContext().getString(R.string.login_inconsistent));
            return;
        }
        if (StringUtils.isEmpty(verificode)) {
            getView().onFailure(getView().getContext().getString(R.string.input_verifi_code));
            return;
        }

        // The loading indicator shown here is hidden in both onSuccess and onFailure below.
        getView().showLoading(getView().getContext().getString(R.string.waiting));
        // The value derived from pwd is sent as both password and confirmPassword; the raw
        // confirmation is not put in the map, since equality was already checked locally.
        String propwd = MathUtils.encryptToSHA(pwd);
        Map<String, String> params = new HashMap<>();
        params.put("confirmPassword", propwd);
        params.put("phone", username);
        params.put("noteVerifyCode", verificode);
        params.put("password", propwd);
        // accountType is fixed to NOTE in both regist and resetPwd.
        params.put("accountType", "NOTE");

        // subscribeOn puts the request on the io scheduler and observeOn delivers results on the
        // main thread, so the callbacks can touch views directly.
        dataManager.resetPwd(params).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                subscribeWith(new ApiResponceSubscriber<BaseEmptyResponse>(getView().getContext()) {
                    @Override
                    public void onSuccess(BaseEmptyResponse data) {
                        // Success reuses registSuccessful, so the view gets the same callback for
                        // a completed reset as for a completed registration.
                        getView().registSuccessful();
                        getView().hideLoading();
                    }

                    @Override
                    public void onFailure(String errorBody, int status) {
                        getView().onFailure(errorBody);
                        getView().hideLoading();
                    }

                    // Called when the subscription starts; adding it to the composite lets
                    // detachView cancel it.
                    @Override
                    public void _onSubscribe(Disposable mdisposable) {
                        disposable.add(mdisposable);
                    }
                });

    }

    /**
     * Requests a captcha image of width 120 and height 50; both sizes are sent as strings.
     */
    @Override
    public void getverifipicture() {

        String code = Locale.getDefault().toString();
        Map<String, String> params = new HashMap<>();
        params.put("width", "120");
        params.put("height", "50");
        dataManager.getVerifyPicture(params).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                subscribeWith(new ApiResponceSubscriber<GetVerifyPictureRespone>(getView().getContext()) {
                    @Override
                    public void onSuccess(GetVerifyPictureRespone data) {
                        getView().hideLoading();
                        getView().getverifipictureSuccessful(data);
                    }

                    // Failure here only reports the message through the view.
                    @Override
                    public void onFailure(String errorBody, int status) {
                        getView().onFailure(errorBody);
                    }

                    @Override
                    public void _onSubscribe(Disposable mdisposable) {
                        disposable.add(mdisposable);
                    }

                });
    }


    /**
     * agree must be non-null, since !agree unboxes it. A false value stops with login_agree before
     * any other check. The rest follows resetPwd's order and payload but posts to
     * dataManager.regist.
     */
    @Override
    public void regist(String pwdagain, String username, String verificode,
                       String pwd, Boolean agree) {
        if (!agree) {
            getView().onFailure(getView().getContext().getString(R.string.login_agree));
            return;
        }
        if (StringUtils.isEmpty(username)) {
            getView().onFailure(getView().getContext().getString(R.string.input_phone));
            return;
        }

        if (!StringUtils.isMobile(username, getView().getContext())) {
            getView().onFailure(getView().getContext().getResources().getString(R.string.error_number));
            return;
        }
        if (StringUtils.isEmpty(pwd)) {
            getView().onFailure(getView().getContext().getString(R.string.input_pwd));
            return;
        }

        if (pwd.length() < 8) {
            getView().onFailure(getView().getContext().getString(R.string.login_passwordtip));
            return;
        }

        if (StringUtils.isEmpty(pwdagain)) {
            getView().onFailure(getView().getContext().getString(R.string.ensure_pwd_not_empty));
            return;
        }

        if (!pwdagain.equals(pwd)) {
            getView().onFailure(getView().getContext().getString(R.string.login_inconsistent));
            return;
        }
        if (StringUtils.isEmpty(verificode)) {
            getView().onFailure(getView().getContext().getString(R.string.input_verifi_code));
            return;
        }

        getView().showLoading(getView().getContext().getString(R.string.waiting));
        String propwd = MathUtils.encryptToSHA(pwd);
        Map<String, String> params = new HashMap<>();
        params.put("confirmPassword", propwd);
        params.put("phone", username);
        params.put("noteVerifyCode", verificode);
        params.put("password", propwd);
        params.put("accountType", "NOTE");

        dataManager.regist(params).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                subscribeWith(new ApiResponceSubscriber<BaseEmptyResponse>(getView().getContext()) {
                    @Override
                    public void onSuccess(BaseEmptyResponse data) {
                        getView().registSuccessful();
                        getView().hideLoading();
                    }

                    @Override
                    public void onFailure(String errorBody, int status) {
                        getView().onFailure(errorBody);
                        getView().hideLoading();
                    }

                    @Override
                    public void _onSubscribe(Disposable mdisposable) {
                        disposable.add(mdisposable);
                    }

                });


    }

    /**
     * Sends the captcha uuid and answer with the phone and region to request an SMS code.
     * operationType is passed through unchanged, so one method serves every caller that needs a
     * code. No field is validated here, so empty or null values go into the map as they are.
     */
    @Override
    public void getverificode(String phone, String country, String code, String uuid, String operationType) {
        Map<String, String> params = new HashMap<>();
        params.put("operationType", operationType);
        params.put("regionNum", country);
        params.put("phone", phone);
        params.put("captchaUuid", uuid);
        params.put("captchaCode", code);

        getView().showLoading(getView().getContext().getString(R.string.waiting));
        dataManager.sendNote(params).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                subscribeWith(new ApiResponceSubscriber<BaseEmptyResponse>(getView().getContext()) {
                    @Override
                    public void onSuccess(BaseEmptyResponse data) {
                        getView().hideLoading();
                        // The centred success toast is shown before the view is told.
                        ToastUtils.showToastShort(getView().getContext(),getView().getContext().getString(R.string.sendauth_success), Gravity.CENTER);
                        getView().getVerifyCodeSuccess();
                    }

                    @Override
                    public void onFailure(String errorBody, int status) {
                        // Failure both shows the server message through onFailure and calls
                        // getVerifyCodeFailure.
                        getView().hideLoading();
                        getView().onFailure(errorBody);
                        getView().getVerifyCodeFailure();
                    }

                    @Override
                    public void _onSubscribe(Disposable mdisposable) {
                        disposable.add(mdisposable);
                    }
                });

    }
}
