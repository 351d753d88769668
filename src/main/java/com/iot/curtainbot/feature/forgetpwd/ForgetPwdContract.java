/*
 * Defines both sides of the password-reset screen. The view implements the four result callbacks
 * the presenter fires after its network calls. The presenter offers the calls the view makes from
 * its buttons and onCreate: captcha load, email code send, password reset and stored-email lookup.
 */
package com.iot.curtainbot.feature.forgetpwd;

import com.lormetia.curtain.base.BaseContract;
import com.iot.curtainbot.bean.model.GetVerifyPictureRespone;

public interface ForgetPwdContract {
    interface View extends BaseContract.View{

        void getverifipictureSuccessful(GetVerifyPictureRespone body);

        void resetpwdSuccessful();

        void getVerifyCodeFailure();

        void getVerifyCodeSuccess();

    }
    interface Presenter extends  BaseContract.Presenter<View>{
        void getverifipicture();
        /**
         * The confirmation comes first and the password last.
         */
        void resetpwd(String confirmPassword, String email, String emailVerifyCode,
                      String password);

        void getverificode(String email,String code,String captchaUuid,String type);
        String getUserEmail();
    }
}
