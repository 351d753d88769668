/*
 * Declares both sides of the Wi-Fi setup screen: the requests the activity asks the presenter to
 * make (AP scan, online query, bind) and the callbacks through which the presenter reports
 * results.
 */
package com.iot.curtainbot.feature.device.configwifi;

import com.lormetia.curtain.base.BaseContract;
import com.lormetia.curtain.bean.model.DeviceBindResponse;

import java.util.List;

public interface ConfigWifiContract {
    interface Presenter extends BaseContract.Presenter<View> {
        void scanWifiAp(boolean showHidden, int scanType);//扫描wifi

        void requestBindDevice(long thingId);

        void getDevicesInfo(List<Long> ids);
    }

    interface View extends BaseContract.View {
        void BindDeviceSuccess(DeviceBindResponse deviceBindResponse);

        /**
         * Receives true when the server reported online info for the queried devices, and false
         * otherwise.
         */
        void getDevicesInfoSuccess(Boolean isSuccess);
    }
}
