/*
 * Every request follows one shape: build a string map, pass it to DataManager, run the call on the
 * io scheduler, deliver the callbacks on the main thread, and store the subscription in the shared
 * disposable field. Each callback reads the view through getView(), so detachView disposes that
 * stored subscription. getverificode needs the captchaUuid that getverifipicture last delivered to
 * the view. regist needs the code that getverificode caused to be e-mailed.
 */
package com.iot.curtainbot.feature.regiset;

import android.view.Gravity;

import com.iot.curtainbot.R;
import com.lormetia.curtain.base.BasePresenter;
import com.lormetia.curtain.bean.model.BaseEmptyResponse;
import com.iot.curtainbot.bean.model.GetVerifyPictureRespone;
import com.lormetia.curtain.bean.source.ApiResponceSubscriber;
import com.lormetia.curtain.bean.source.DataManager;
import com.iot.curtainbot.util.BaseUtils;
import com.iot.curtainbot.util.MathUtils;
import com.lormetia.curtain.util.StringUtils;
import com.lormetia.curtain.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter for e-mail registration. It checks the inputs, hashes the password and runs the
 * captcha, e-mail-code and register requests; results reach the view on the main thread.
 */
public class RegistPresenter extends BasePresenter<RegistContract.View> implements RegistContract.Presenter {

    /**
     * Source of the captcha, register and e-mail requests. Each method returns a stream that this
     * class subscribes to.
     */
    private DataManager dataManager;
    /**
     * Set by every request's _onSubscribe, so it holds the request started last.
     */
    private Disposable disposable;

    /**
     * Dagger calls this through RegistPresenter_Factory, which supplies the DataManager.
     */
    @Inject
    public RegistPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void detachView() {
        // Disposing the stored subscription stops its callbacks, which would otherwise call
        // getView() after detach.
        super.detachView();
        // Null when no request was ever made.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void getverifipicture() {
        Map<String, String> params = new HashMap<>();
        // The captcha size travels as the strings "120" and "50".
        params.put("width", "120");
        params.put("height", "50");
        // subscribeOn puts the request on an io thread wherever it sits in the chain. observeOn
        // moves the callbacks below it to the main thread, where the view can be touched.
        dataManager.getVerifyPicture(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ApiResponceSubscriber<GetVerifyPictureRespone>(getView().getContext()) {
                    @Override
                    public void onSuccess(GetVerifyPictureRespone data) {
                        // The picture's uuid reaches the activity here and replaces the one stored
                        // there.
                        getView().hideLoading();
                        getView().getverifipictureSuccessful(data);
                    }

                    @Override
                    public void onFailure(String errorBody, int status) {
                        // status is not used here; only errorBody is shown.
                        getView().onFailure(errorBody);
                    }

                    @Override
                    public void _onSubscribe(Disposable mdisposable) {
                        disposable = mdisposable;
                    }
                });
    }

    /**
     * Example: with a valid e-mail, password abc12345 and confirmation abc1234, the run passes the
     * e-mail and length checks and stops at login_inconsistent. With password abc1234 it stops
     * earlier, at login_passwordtip, because seven characters is under the minimum.
     */
    @Override
    public void regist(String confirmPassword, String email, String emailVerifyCode,
                       String password) {
        // The checks run in order and the first failure reports and returns before the loading
        // indicator is shown.
        if (StringUtils.isEmpty(email)) {
            getView().onFailure(getView().getContext().getString(R.string.input_email));
            return;
        }
        if (!BaseUtils.isEmail(email)) {
            getView().onFailure(getView().getContext().getString(R.string.input_email_invalid));
            return;
        }
        if (StringUtils.isEmpty(password)) {
            getView().onFailure(getView().getContext().getString(R.string.input_pwd));
            return;
        }
        if (password.length() < 8) {
            getView().onFailure(getView().getContext().getString(R.string.login_passwordtip));
            return;
        }
        if (StringUtils.isEmpty(confirmPassword)) {
            getView().onFailure(getView().getContext().getString(R.string.ensure_pwd_not_empty));
            return;
        }
        // The raw texts are compared before hashing, so the hashed pair sent later is equal by
        // construction.
        if (!confirmPassword.equals(password)) {
            getView().onFailure(getView().getContext().getString(R.string.login_inconsistent));
            return;
        }
        if (StringUtils.isEmpty(emailVerifyCode)) {
            getView().onFailure(getView().getContext().getString(R.string.input_verifi_code));
            return;
        }

        // Reached only when all seven checks pass.
        getView().showLoading(getView().getContext().getString(R.string.waiting));
        // The digest is sent as both password and confirmPassword; the raw password never leaves.
        String propwd = MathUtils.encryptToSHA(password);
        Map<String, String> params = new HashMap<>();
        params.put("confirmPassword", propwd);
        params.put("email", email);
        params.put("emailVerifyCode", emailVerifyCode);
        params.put("password", propwd);
        // The account type is fixed, so this screen registers e-mail accounts only.
        params.put("accountType", "EMAIL");

        dataManager.regist(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ApiResponceSubscriber<BaseEmptyResponse>(getView().getContext()) {
                    @Override
                    public void onSuccess(BaseEmptyResponse data) {
                        // On success the view is told first and the indicator is hidden after. On
                        // failure the message comes first, then the indicator goes.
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
                        disposable = mdisposable;
                    }
                });
    }

    /**
     * Sends the e-mail code. The view has already checked the e-mail and the captcha text.
     */
    @Override
    public void getverificode(String email, String code, String captchaUuid, String type) {
        // The default locale's toString is sent as regionNum, for example en_US or zh_CN, or just
        // en when the locale has no country.
        String country = Locale.getDefault().toString();
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("operationType", type);
        params.put("regionNum", country);
        params.put("captchaUuid", captchaUuid);
        params.put("captchaCode", code);

        // Loading is shown before the request and hidden in both callbacks.
        getView().showLoading(getView().getContext().getString(R.string.waiting));
        dataManager.sendEmail(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ApiResponceSubscriber<BaseEmptyResponse>(getView().getContext()) {
                    @Override
                    public void onSuccess(BaseEmptyResponse data) {
                        getView().hideLoading();
                        ToastUtils.showToastShort(getView().getContext(), getView().getContext().getString(R.string.email_verifi_send), Gravity.CENTER);
                        // The view then starts its 60-second countdown.
                        getView().getVerifyCodeSuccess();
                    }

                    @Override
                    public void onFailure(String errorBody, int status) {
                        getView().hideLoading();
                        getView().onFailure(errorBody);
                        // After the message, the view is asked to load a new captcha.
                        getView().getVerifyCodeFailure();
                    }

                    @Override
                    public void _onSubscribe(Disposable mdisposable) {
                        // Overwrites any subscription stored earlier.
                        disposable = mdisposable;
                    }
                });
    }
}
