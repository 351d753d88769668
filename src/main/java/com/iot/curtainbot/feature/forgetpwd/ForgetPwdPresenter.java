/*
 * Drives the password-reset flow for a ForgetPwdContract.View. It loads an image captcha, sends an
 * email code for the typed captcha, and checks and then submits the new password. Each request
 * goes through DataManager as an RxJava stream subscribed on the io scheduler and observed on the
 * main thread. An ApiResponceSubscriber routes each result to the view's callbacks. Only the
 * latest subscription is kept, and detachView disposes it. A view must be attached before any
 * call, since every method uses getView().
 */
package com.iot.curtainbot.feature.forgetpwd;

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

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdContract.View> implements ForgetPwdContract.Presenter {

    private DataManager dataManager;
    /**
     * Holds only the latest request's subscription. Starting a new request overwrites it, so
     * detachView cancels just that one.
     */
    private Disposable disposable;

    @Override
    public void detachView() {
        super.detachView();
        // Disposing stops a pending callback from reaching the detached view.
        if (disposable != null) disposable.dispose();
    }

    @Inject
    public ForgetPwdPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public String getUserEmail() {
        // Needs the attached view's Context to read the stored logged-in user.
        return dataManager.getLoggedInUser(getView().getContext()).getEmail();
    }

    @Override
    public void getverifipicture() {
        String country = Locale.getDefault().toString();
        Map<String, String> map = new HashMap<>();
        // Asks for a 120 by 50 captcha image. The response also carries the uuid the view keeps
        // for the code request.
        map.put("width", "120");
        map.put("height", "50");
        dataManager.getVerifyPicture(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribeWith(
                new ApiResponceSubscriber<GetVerifyPictureRespone>(getView().getContext()){

                    @Override
                    public void onSuccess(GetVerifyPictureRespone body) {
                        // 处理成功的结果

                        getView().hideLoading();
                        getView().getverifipictureSuccessful(body);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // 处理失败的结果

                        getView().onFailure(msg);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        disposable = d; // 在订阅后获取到 Disposable 对象，保存起来用于取消订阅
                    }
                });
    }

    @Override
    public void resetpwd(String confirmPassword, String email, String emailVerifyCode,
                         String password) {
        // The checks stop at the first failure, in this order: email present, email format,
        // password present, at least 8 characters, confirmation present, confirmation equal, code
        // present. For example, "abc12345" passes the length check with 8 characters, but
        // "abc1234" fails it.
        if (StringUtils.isEmpty(email)) {
            getView().onFailure("请输入邮箱");
            return;
        }
        if (!BaseUtils.isEmail(email)) {
            getView().onFailure("请输入正确的邮箱");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            getView().onFailure("请输入密码");
            return;
        }
        if (password.length() < 8) {
            getView().onFailure("密码不能少于8位");
            return;
        }
        if (StringUtils.isEmpty(confirmPassword)) {
            getView().onFailure("确认密码不能为空");
            return;
        }
        if (!confirmPassword.equals(password)) {
            getView().onFailure("两次输入密码不一致");
            return;
        }
        if (StringUtils.isEmpty(emailVerifyCode)) {
            getView().onFailure("请输入验证码");
            return;
        }
        // Loading is shown only after all checks pass, so the early returns leave nothing to hide.
        getView().showLoading("请稍后...");
        //加密
        String newPasswordStr = MathUtils.encryptToSHA(password);
        Map<String, String> map = new HashMap<>();
        map.put("confirmPassword", newPasswordStr);
        map.put("email", email);
        map.put("emailVerifyCode", emailVerifyCode);
        map.put("password", newPasswordStr);
        map.put("accountType", "EMAIL");
        dataManager.resetPwd(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribeWith(
                new ApiResponceSubscriber<BaseEmptyResponse>(getView().getContext()) {

                    @Override
                    public void onSuccess(BaseEmptyResponse body) {
                        // 处理成功的结果
                        getView().resetpwdSuccessful();
                        getView().hideLoading();
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // 处理失败的结果
                        getView().onFailure(msg);
                        getView().hideLoading();

                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        disposable = d; // 在订阅后获取到 Disposable 对象，保存起来用于取消订阅
                    }
                });
    }




    @Override
    public void getverificode(String email,String code,String captchaUuid,String type) {
        // regionNum carries the default locale string, for example en_US.
        String country = Locale.getDefault().toString();
        Map<String, String> map = new HashMap<>();
        map.put("email", email);
        map.put("operationType", type);
        map.put("regionNum", country);
        map.put("captchaUuid", captchaUuid);
        map.put("captchaCode", code);
        // Loading stays up until one of the two callbacks hides it.
        getView().showLoading(getView().getContext().getString(R.string.waiting));
        dataManager.sendEmail(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribeWith(
                new ApiResponceSubscriber<BaseEmptyResponse>(getView().getContext()) {

                    @Override
                    public void onSuccess(BaseEmptyResponse body) {
                        // 处理成功的结果
                        getView().hideLoading();
                        ToastUtils.showToastShort(getView().getContext(),getView().getContext().getResources().getString(R.string.email_verifi_send), Gravity.CENTER);
                        getView().getVerifyCodeSuccess();
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // 处理失败的结果
                        getView().hideLoading();
                        getView().onFailure(msg);
                        // After the error is shown, the view is told to load a new captcha image
                        // and uuid for the next try.
                        getView().getVerifyCodeFailure();
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        disposable = d; // 在订阅后获取到 Disposable 对象，保存起来用于取消订阅
                    }
                });
    }

}
