/*
 * Dagger member injector for DeviceScanActivity. injectMembers takes a presenter from the provider
 * and passes it to the base activity's presenter injector, so the presenter is set only after
 * injection runs.
 */
package com.lormetia.curtain.feature.device.devicescan;

import com.lormetia.curtain.base.BaseActivity_MembersInjector;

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
