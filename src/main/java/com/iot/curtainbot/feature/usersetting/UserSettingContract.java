/*
 * Declares the settings screen's view–presenter pair: the view learns when log-off succeeds, and
 * the presenter logs off, clears the user and reports the account type.
 */
package com.iot.curtainbot.feature.usersetting;

import com.lormetia.curtain.base.BaseContract;

public interface UserSettingContract {

    interface View extends BaseContract.View {
        void logoffSuccessful();
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void logoff();

        void logout();

        String getAccountType();
    }
}
