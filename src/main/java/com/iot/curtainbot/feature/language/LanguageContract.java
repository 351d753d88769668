/*
 * Pairs the language screen's view and presenter types so the presenter is typed to that view.
 */
package com.iot.curtainbot.feature.language;

import com.lormetia.curtain.base.BaseContract;

public interface LanguageContract {
    interface View extends BaseContract.View{

    }

    interface Presenter extends BaseContract.Presenter<View>{

    }
}
