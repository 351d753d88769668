/*
 * MVP contract for the Wi-Fi setup page: the View receives bind and device-info results, and the
 * Presenter binds devices, scans APs and fetches device info.
 */
package com.lormetia.curtain.feature.device.configwifi;

import com.lormetia.curtain.base.BaseContract;
import com.lormetia.curtain.bean.model.DeviceBindResponse;

import java.util.List;

public interface ConfigWifiContract {
    interface View extends BaseContract.View {

        void BindDeviceSuccess(DeviceBindResponse response);

        void getDevicesInfoSuccess(Boolean success);
    }

    interface Presenter extends BaseContract.Presenter<View> {

        void requestBindDevice(long deviceId);

        void scanWifiAp(boolean showHidden,int scanType);

        void getDevicesInfo(List<Long> deviceIds);
    }

}
