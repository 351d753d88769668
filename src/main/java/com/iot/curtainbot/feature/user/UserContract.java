package com.iot.curtainbot.feature.user;

import com.lormetia.curtain.base.BaseContract;

/**
 * Contract between the home screen's user tab and its presenter.
 */
public interface UserContract {
    interface View extends BaseContract.View {
    }

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * The signed-in account as the user knows it: e-mail, else phone, else the third-party
         * nickname.
         */
        String getAccount();
    }
}
