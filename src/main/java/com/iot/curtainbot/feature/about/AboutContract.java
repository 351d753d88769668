/*
 * Pairs the about screen's View and Presenter types and adds no methods beyond the base contract.
 */
package com.iot.curtainbot.feature.about;

import com.lormetia.curtain.base.BaseContract;

public interface AboutContract {
    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter<View> {

    }
}
