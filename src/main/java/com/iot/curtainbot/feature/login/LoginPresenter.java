/*
 * Checks login input, builds a parameter map and sends it through DataManager on the io scheduler,
 * with results delivered on the main thread. A successful login stores the response and a
 * timestamp in shared preferences, then tells the view. Third-party sign-in first calls a register
 * endpoint and then logs in with the same map. It also continues to the login call when
 * registration fails with -400. checkVersion asks for upgrade data using the stored user's id and
 * token. Every subscription joins one CompositeDisposable, which detachView disposes, so pending
 * replies stop reaching the view.
 */
package com.iot.curtainbot.feature.login;

import android.util.Log;

import com.iot.curtainbot.R;
import com.lormetia.curtain.base.BasePresenter;
import com.lormetia.curtain.bean.model.AppUpgradeBean;
import com.lormetia.curtain.bean.model.BaseEmptyResponse;
import com.lormetia.curtain.bean.model.LoginResponse;
import com.lormetia.curtain.bean.source.ApiResponceSubscriber;
import com.lormetia.curtain.bean.source.DataManager;
import com.iot.curtainbot.util.BaseUtils;
import com.iot.curtainbot.util.MathUtils;
import com.lormetia.curtain.util.SharedPrefUtils;
import com.lormetia.curtain.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    /**
     * Once disposed in detachView, this container disposes any subscription later added to it, so
     * requests started after detaching never deliver.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private DataManager dataManager;

    /**
     * Dagger calls this constructor through LoginPresenter_Factory.
     */
    @Inject
    public LoginPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void detachView() {
        // The view is released first, then outstanding requests are cancelled.
        super.detachView();
        if (disposable != null) disposable.dispose();
    }

    @Override
    public void thirdWeChatSignIn(String token, String id, String openId, String accountType, Boolean isAgree) {

        // The agreement check comes before showing the loading indicator, so a rejected attempt
        // leaves no spinner to hide.
        if (!isAgree) {
            getView().onFailure(getView().getContext().getString(R.string.login_agree));
            return;
        }
        getView().showLoading(getView().getContext().getString(R.string.waiting));
        // The password is derived only from the platform user id, so register and login, which
        // share this map, always send the same value for the same id.
        String pwd = MathUtils.getMd5(id);
        Map<String, String> param = new HashMap<>();
        param.put("thirdPlatformUserid", id);
        param.put("thirdPlatformUserAccesstoken", token);
        param.put("userPassword", pwd);
        param.put("accountType", accountType);
        // WeChat adds its open id, and sends the same id as both thirdPlatformUserid and
        // wxunionid.
        param.put("wxopenid", openId);
        param.put("wxunionid", id);

        // subscribeOn puts the network call on the io scheduler, and observeOn delivers callbacks
        // on the main thread where the view can be touched.
        dataManager.thirdRegist(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ApiResponceSubscriber<BaseEmptyResponse>(getView().getContext()) {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseEmptyResponse baseEmptyResponse) {
                        Log.i("LoginPresenter", "success");
                        // The loading indicator stays up here; thirdLogin hides it when the login
                        // call finishes.
                        thirdLogin(param);

                    }

                    @Override
                    public void onFailure(String message, int errCode) {
                        Log.i("LoginPresenter", "failure:::" + errCode);
                        // -400 from registration still goes on to log in
                        if (errCode == -400) {
                            thirdLogin(param);
                        } else {
                            // Any other error ends the flow, so the loading shown earlier is
                            // hidden here.
                            getView().onFailure(message);
                            getView().hideLoading();
                        }

                    }
                });
    }

    @Override
    public void thirdSignIn(String token, String id, String accountType, Boolean isAgree) {

        if (!isAgree) {
            getView().onFailure(getView().getContext().getString(R.string.login_agree));
            return;
        }
        getView().showLoading(getView().getContext().getString(R.string.waiting));
        String pwd = MathUtils.getMd5(id);
        Map<String, String> param = new HashMap<>();
        param.put("thirdPlatformUserid", id);
        param.put("thirdPlatformUserAccesstoken", token);
        param.put("userPassword", pwd);
        param.put("accountType", accountType);

        dataManager.thirdRegist(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ApiResponceSubscriber<BaseEmptyResponse>(getView().getContext()) {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseEmptyResponse baseEmptyResponse) {
                        Log.i("LoginPresenter", "success");
                        thirdLogin(param);

                    }

                    @Override
                    public void onFailure(String message, int errCode) {
                        Log.i("LoginPresenter", "failure:::" + errCode);
                        // -400 from registration still goes on to log in
                        if (errCode == -400) {
                            thirdLogin(param);
                        } else {
                            getView().onFailure(message);
                            getView().hideLoading();
                        }

                    }
                });
    }

    @Override
    public void checkVersion() {
        Map<String, String> param = new HashMap<>();
        param.put("applicationid", "com.iot.curtainbot");
        param.put("ostypecode", "10000");

        // Reads the stored user for both the id and the access token, so a user must already be
        // saved.
        param.put("userId", dataManager.getLoggedInUser(getView().getContext()).getUserId());


        Map<String, String> headerparam = new HashMap<>();
        headerparam.put("X-Promiss", "YOUR_PROMISS_KEY");
        // The token is sent as a bearer Authorization header alongside the query map.
        headerparam.put("Authorization", "Bearer " + dataManager.getLoggedInUser(getView().getContext()).getAccess_token());


        dataManager.appupgradecfg(param, headerparam)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ApiResponceSubscriber<List<AppUpgradeBean>>(getView().getContext()) {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<AppUpgradeBean> appUpgradeBeans) {
                        // Only the first entry is passed on, and an empty list produces no
                        // callback at all.
                        if (appUpgradeBeans.size() > 0) {
                            Log.i("update", appUpgradeBeans.get(0).toString());
                            getView().getNewestVersion(appUpgradeBeans.get(0));
                        }
                    }

                    @Override
                    public void onFailure(String message, int errCode) {

                    }
                });
    }

    /**
     * Shared final step of both third-party flows: it takes the same map used for registration,
     * including accountType.
     */
    private void thirdLogin(Map<String, String> map) {

        dataManager.thirdSignin(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ApiResponceSubscriber<LoginResponse>(getView().getContext()) {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(LoginResponse loginResponse) {
                        Log.i("thirdLogin", "success");
                        dataManager.saveThirdLoggedInUser(getView().getContext(), loginResponse);
                        getView().loginSuccessful();
                        getView().hideLoading();
                        // Records the login time in milliseconds under a preference key, as the
                        // email and SMS paths also do.
                        SharedPrefUtils.get(getView().getContext()).putPreferences("need_back_login_periods", System.currentTimeMillis());
                        // This is a case-sensitive match on the account type, so only the WeChat
                        // flow clears this preference flag.
                        if (map.get("accountType").equals("WECHAT")) {
                            SharedPrefUtils.get(getView().getContext()).putPreferences("is_first_newversion_wechatlogin", false);
                        }

                    }

                    @Override
                    public void onFailure(String message, int errCode) {
                        getView().onFailure(message);
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void signIn(String sEmail, String sPassword, Boolean isAgree) {
        if (!isAgree) {
            getView().onFailure(getView().getContext().getString(R.string.login_agree));
            return;
        }
        if (StringUtils.isEmpty(sEmail)) {
            getView().onFailure(getView().getContext().getString(R.string.input_email));
            return;
        }
        if (StringUtils.isEmpty(sPassword)) {
            getView().onFailure(getView().getContext().getString(R.string.input_pwd));
            return;
        }
        if (sPassword.length() < 8) {
            getView().onFailure(getView().getContext().getString(R.string.login_passwordtip));
            return;
        }
        if (!BaseUtils.isEmail(sEmail)) {
            getView().onFailure(getView().getContext().getString(R.string.input_email_invalid));
            return;
        }
        getView().showLoading(getView().getContext().getString(R.string.waiting));
        // The result of encryptToSHA is sent in place of the typed password.
        String encrypt = MathUtils.encryptToSHA(sPassword);

        Map<String, String> param = new HashMap<>();
        // "EMAIL" tells the shared signin endpoint which identifier key to read; the SMS path
        // sends "NOTE" with a phone instead.
        param.put("accountType", "EMAIL");
        param.put("email", sEmail);
        param.put("password", encrypt);
        dataManager.signin(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ApiResponceSubscriber<LoginResponse>(getView().getContext()) {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(LoginResponse loginResponse) {
                        dataManager.saveThirdLoggedInUser(getView().getContext(), loginResponse);
                        getView().loginSuccessful();
                        getView().hideLoading();
                        SharedPrefUtils.get(getView().getContext()).putPreferences("need_back_login_periods", System.currentTimeMillis());
                    }

                    @Override
                    public void onFailure(String message, int errCode) {
                        getView().onFailure(message);
                        getView().hideLoading();
                    }
                });

    }

    @Override
    public void signInSms(String smsPhone, String smsPassword, Boolean isAgree) {
        if (!isAgree) {
            getView().onFailure(getView().getContext().getString(R.string.login_agree));
            return;
        }
        if (StringUtils.isEmpty(smsPhone)) {
            getView().onFailure(getView().getContext().getString(R.string.input_phone));
            return;
        }
        if (StringUtils.isEmpty(smsPassword)) {
            getView().onFailure(getView().getContext().getString(R.string.input_pwd));
            return;
        }

        if (!StringUtils.isMobile(smsPhone, getView().getContext())) {
            getView().onFailure(getView().getContext().getResources().getString(R.string.error_number));
            return;
        }

        // The hash is computed before the loading indicator appears; the order has no effect on
        // the request.
        String encrypt = MathUtils.encryptToSHA(smsPassword);

        getView().showLoading(getView().getContext().getString(R.string.waiting));
        Map<String, String> param = new HashMap<>();
        param.put("accountType", "NOTE");
        param.put("password", encrypt);
        param.put("phone", smsPhone);
        dataManager.signin(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ApiResponceSubscriber<LoginResponse>(getView().getContext()) {
                    @Override
                    public void _onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(LoginResponse loginResponse) {
                        dataManager.saveThirdLoggedInUser(getView().getContext(), loginResponse);
                        getView().loginSuccessful();
                        getView().hideLoading();
                        SharedPrefUtils.get(getView().getContext()).putPreferences("need_back_login_periods", System.currentTimeMillis());
                    }

                    @Override
                    public void onFailure(String message, int errCode) {
                        getView().onFailure(message);
                        getView().hideLoading();

                    }
                });
    }
}
