/*
 * Pairs the bind screen's presenter, which sends a bind request for a thing id, with a view that
 * receives the parsed bind reply.
 */
package com.lormetia.curtain.feature.devicebind;

import com.lormetia.curtain.base.BaseContract;
import com.lormetia.curtain.bean.model.DeviceBindResponse;

public interface DeviceBindContract {
  interface Presenter extends BaseContract.Presenter<View> {
    void requestBindDevice(long thingId);
  }
  
  interface View extends BaseContract.View {
    void BindDeviceSuccess(DeviceBindResponse response);
  }
}
