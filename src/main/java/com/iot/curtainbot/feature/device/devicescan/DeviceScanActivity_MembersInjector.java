/*
 * Fills the presenter of DeviceScanActivity for Dagger. injectMembers gets a presenter from the
 * provider and passes it to BaseActivity_MembersInjector.injectPresenter, so the field it sets is
 * declared in BaseActivity. It must run before anything reads presenter, as the order in onCreate
 * ensures.
 */
package com.iot.curtainbot.feature.device.devicescan;

import com.lormetia.curtain.base.BaseActivity_MembersInjector;
import com.lormetia.curtain.feature.device.devicescan.DeviceScanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceScanActivity_MembersInjector implements MembersInjector<DeviceScanActivity> {
  private final Provider<DeviceScanPresenter> presenterProvider;

  public DeviceScanActivity_MembersInjector(Provider<DeviceScanPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeviceScanActivity> create(
      Provider<DeviceScanPresenter> presenterProvider) {
    return new DeviceScanActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeviceScanActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
