package com.lormetia.curtain.feature.apply;

import com.lormetia.curtain.base.BaseContract;
import com.lormetia.curtain.bean.model.UserDeviceBindInfo;

/**
 * Pairs the approval screen's presenter and view. Both presenter requests take the requesting
 * user's name and the thing id, and each success comes back through its matching View callback.
 */
public interface ApplyContract {

    interface Presenter extends BaseContract.Presenter<ApplyContract.View> {
        // 设备绑定/解绑通知审批

        void deviceBindApprove(String bindUserName, long thingId);

        // 获取申请时间
        void getApplyTime(String bindUserName, long thingId);

    }

    interface View extends BaseContract.View {

        // 审批成功
        void deviceBindApproveSuccess();

        // 获取申请时间成功
        void getApplyTimeSuccess(UserDeviceBindInfo userDeviceBindInfo);
    }
}
