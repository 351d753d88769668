/*
 * Pairs the account-link screens with their presenter: the View callbacks are what
 * GoogleBindPresenter calls after its requests finish, and Presenter adds nothing to the base
 * contract.
 */
package com.lormetia.curtain.feature.google;

import com.lormetia.curtain.base.BaseContract;

public interface GoogleBindContract {
    interface Presenter extends BaseContract.Presenter<GoogleBindContract.View> {

    }

    interface View extends BaseContract.View {
        void bindSuccessful();

        void unBindSuccessful();

        void getAuthCodeSuccess(String code);

        void bindResult(boolean isLink);
    }
}
