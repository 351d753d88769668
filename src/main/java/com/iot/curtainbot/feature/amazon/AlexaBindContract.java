/*
 * Defines the callbacks the account-link presenter drives on its screen; both activities implement
 * View, and Presenter adds nothing to BaseContract.Presenter.
 */
package com.iot.curtainbot.feature.amazon;

import com.lormetia.curtain.base.BaseContract;

public interface AlexaBindContract {
    interface View extends BaseContract.View {
        void unBindSuccessful();
        void getAuthCodeSuccess(String authcode);
        void bindSuccessful();
        void bindResult(boolean result);
    }

    interface Presenter extends BaseContract.Presenter<View> {
    }
}
