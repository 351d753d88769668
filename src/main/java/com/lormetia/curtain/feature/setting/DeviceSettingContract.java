/*
 * Declares the callbacks the device settings screen receives and the device operations its
 * presenter offers, each identified by a long device id.
 */
package com.lormetia.curtain.feature.setting;

import com.lormetia.curtain.base.BaseContract;

public interface DeviceSettingContract {
    interface View extends BaseContract.View {


        /**
         * Called once a rename has been stored.
         */
        void setDeviceBindInfoSuccess();

        void deviceUnBindSuccess();

    }

    interface Presenter extends BaseContract.Presenter<DeviceSettingContract.View> {
        void deleteDevice(long thingid, String friendlyName);

        void setDeviceBindInfo(long thingId,  String deviceName);

        void deviceUnBindALL(long thingId);

        void deviceUnBind(long thingId);

    }
}
