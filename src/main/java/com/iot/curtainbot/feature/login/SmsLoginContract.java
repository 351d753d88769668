/*
 * Pairs the login screen with its presenter: the view needs only a success callback, and the
 * presenter handles sign-in and code requests.
 */
package com.iot.curtainbot.feature.login;

import com.lormetia.curtain.base.BaseContract;

public class SmsLoginContract {

    interface View extends BaseContract.View {
        void loginSuccessful();
    }

    interface Presenter extends BaseContract.Presenter<View> {

        void signIn(String phone, String password, Boolean accept);


        void getverificode(String phone, String regionnum);
    }

}
