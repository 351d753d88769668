/*
 * Pairs the splash view's silent-login result callbacks with the presenter's login-state queries
 * and silent-login request.
 */
package com.iot.curtainbot.feature.splash;

import com.lormetia.curtain.base.BaseContract;

public interface SplashContract {
    interface View extends BaseContract.View {
        void silentloginSuccess();
        void silentloginfail();
    }

    interface Presenter extends BaseContract.Presenter<View> {
        Boolean isLogin();
        void deleteLoggedInUser();
        void silentLogin();
    }
}
