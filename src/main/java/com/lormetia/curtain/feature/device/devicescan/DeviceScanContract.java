/*
 * Shared constants and the view and presenter contracts for the device scan page. The view takes
 * the list of rows to show.
 */
package com.lormetia.curtain.feature.device.devicescan;

import android.bluetooth.BluetoothDevice;

import com.lormetia.curtain.base.BaseContract;
import com.lormetia.curtain.bean.model.ProxyInfo;

import java.util.List;

public interface DeviceScanContract {
    /**
     * Request code used when asking the system to enable Bluetooth.
     */
    int REQUEST_ENABLE_BLE = 1;

    /**
     * 1,500,000 ms is 1,500 s, so each scan runs for 25 minutes unless it is stopped sooner.
     */
    long SCAN_PERIOD = 1500000; // 停止BLE扫描的预设时间，单位为毫秒

    interface View extends BaseContract.View{
        void refreshDeviceList(List<ProxyInfo> scanDeviceBeans);
    }

    interface Presenter extends BaseContract.Presenter<View>{
        void addBleItem(BluetoothDevice device, int rssi, byte[] scanRecord);

        void clearDeviceList();

        void writeRead(long thingId);

        void getProxyInfo(List<String> names);
    }
}
