/*
 * Dagger factory for DeviceSettingPresenter. Each get() pulls a DataManager from the provider and
 * builds a new presenter, so any scoping must come from the caller. The static helpers let
 * generated code build one with or without a provider.
 */
package com.lormetia.curtain.feature.setting;

import com.lormetia.curtain.bean.source.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceSettingPresenter_Factory implements Factory<DeviceSettingPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public DeviceSettingPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DeviceSettingPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static DeviceSettingPresenter provideInstance(
      Provider<DataManager> dataManagerProvider) {
    return new DeviceSettingPresenter(dataManagerProvider.get());
  }

  public static DeviceSettingPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new DeviceSettingPresenter_Factory(dataManagerProvider);
  }

  public static DeviceSettingPresenter newDeviceSettingPresenter(DataManager dataManager) {
    return new DeviceSettingPresenter(dataManager);
  }
}
