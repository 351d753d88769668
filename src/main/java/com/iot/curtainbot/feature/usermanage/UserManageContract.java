/*
 * Declares the two sides of the user-manage screen. The presenter takes a device id, plus a user
 * name for a single unbind, and reports each successful request back through the matching view
 * callback.
 */
package com.iot.curtainbot.feature.usermanage;

import com.lormetia.curtain.base.BaseContract;
import com.lormetia.curtain.bean.model.BindUserInfo;

import java.util.List;

public interface UserManageContract {

    interface View extends BaseContract.View {
        void getDeviceBindUsersSuccess(List<BindUserInfo> bindUserInfos);

        void deviceUnBindSuccess();

        void deviceUnBindALLSuccess();
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void getDeviceBindUsers(long thingId);

        void deviceUnBind(String userName, long thingId);

        void deviceUnBindALL(long thingId);
    }
}
