package com.iot.curtainbot.feature.capture;

import com.lormetia.curtain.base.BaseContract;
import com.lormetia.curtain.bean.model.DeviceBindResponse;

/**
 * Defines the scan screen's contract: the presenter takes a numeric thing id to bind, and the view
 * is told when the bind succeeds. The message code is shared by the activity's handler and its
 * restart scheduling.
 */
public interface CaptureContract {

    // 重新预览
    int CAPTURE_MESSAGE_RESTART_PREVIEW = 0x10005;

    interface View extends BaseContract.View {

        void BindDeviceSuccess(DeviceBindResponse response);
    }

    interface Presenter extends BaseContract.Presenter<View> {

        void requestBindDevice(long thingId);
    }
}
