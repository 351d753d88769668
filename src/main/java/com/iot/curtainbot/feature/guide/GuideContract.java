/*
 * Pairs the guide screen's view and presenter types; neither adds anything to the base contract.
 */
package com.iot.curtainbot.feature.guide;

import com.lormetia.curtain.base.BaseContract;

public interface GuideContract {
    interface View extends BaseContract.View{

    }
    interface Presenter extends BaseContract.Presenter<View>{

    }
}
