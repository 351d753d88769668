package com.iot.curtainbot.feature.regiset;

import com.lormetia.curtain.base.BaseContract;
import com.iot.curtainbot.bean.model.GetVerifyPictureRespone;

/**
 * Contract between the e-mail registration screen and its presenter.
 */
public interface RegistContract {
    interface View extends BaseContract.View {
        void registSuccessful();

        void getverifipictureSuccessful(GetVerifyPictureRespone response);

        void getVerifyCodeSuccess();

        void getVerifyCodeFailure();
    }

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * The confirmation comes first and the password last. Callers must keep this order,
         * because the presenter compares the two.
         */
        void regist(String confirmPassword, String email, String emailVerifyCode,
                    String password);

        void getverifipicture();

        /**
         * code is the captcha text and type is the operation type sent to the server.
         */
        void getverificode(String email, String code, String captchaUuid, String type);
    }
}
