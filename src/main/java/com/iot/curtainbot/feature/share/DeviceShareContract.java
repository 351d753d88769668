/*
 * Pairs the sharing screen's success callback with presenter calls for sending a bind request and
 * for approving it.
 */
package com.iot.curtainbot.feature.share;

import com.lormetia.curtain.base.BaseContract;

public interface DeviceShareContract {
    interface View extends BaseContract.View{
        void deviceBindApproveSuccess();
    }

    interface Presenter extends BaseContract.Presenter<View>{
        void requestBindDevice(long thingId,String userName,boolean isAdmin);
        void deviceBindApprove(String bindUserName,long thingId);
    }
}
