/*
 * Pairs the login screen's view and presenter interfaces. The presenter runs a sign-in or version
 * check and reports back through loginSuccessful or getNewestVersion.
 */
package com.iot.curtainbot.feature.login;

import com.lormetia.curtain.base.BaseContract;
import com.lormetia.curtain.bean.model.AppUpgradeBean;

public interface LoginContract {

    interface View extends BaseContract.View {

        void loginSuccessful();

        void getNewestVersion(AppUpgradeBean bean);
    }

    interface Presenter extends BaseContract.Presenter<View> {

        /**
         * Every sign-in method takes the agreement state, and the presenter checks it before
         * anything else.
         */
        void signIn(String sEmail, String sPassword, Boolean isAgree);

        void signInSms(String smsPhone, String smsPassword, Boolean isAgree);

        void thirdSignIn(String token, String id, String accountType, Boolean isAgree);

        void thirdWeChatSignIn(String token, String id, String openId, String accountType, Boolean isAgree);

        void checkVersion();
    }
}
