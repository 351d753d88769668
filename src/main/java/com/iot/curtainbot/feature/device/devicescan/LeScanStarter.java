/*
 * Starts a legacy LE scan on the activity's adapter, reporting through mLeScanCallback;
 * mBluetoothAdapter must be set before it runs.
 */
package com.iot.curtainbot.feature.device.devicescan;

class LeScanStarter implements Runnable {
    final DeviceScanActivity acti;

    LeScanStarter(DeviceScanActivity inActivity) {
        acti = inActivity;
    }

    @Override
    public void run() {
        acti.mBluetoothAdapter.startLeScan(acti.mLeScanCallback);
    }
}
