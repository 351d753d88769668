/*
 * Empty MVP contract that pairs the splash view with its presenter and adds nothing to the base
 * contracts.
 */
package com.lormetia.curtain.feature.splash;

import com.lormetia.curtain.base.BaseContract;

public interface SplashContract {

    interface Presenter extends BaseContract.Presenter<View> {

    }

    interface View extends BaseContract.View {

    }
}
