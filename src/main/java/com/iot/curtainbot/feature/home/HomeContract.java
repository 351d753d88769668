/*
 * Defines the home screen's exchange: the presenter's checkVersion asks the server for upgrade
 * data, and the view receives the newest entry through getNewestVersion.
 */
package com.iot.curtainbot.feature.home;

import com.lormetia.curtain.base.BaseContract;
import com.lormetia.curtain.bean.model.AppUpgradeBean;

public interface HomeContract {
    interface View extends BaseContract.View{
        void getNewestVersion(AppUpgradeBean appUpgradeBean);
    }
    interface Presenter extends BaseContract.Presenter<View>{
        public void checkVersion();
    }
}
