/*
 * Supplies DeviceBindPresenter instances: get and provideInstance build a new presenter from the
 * DataManager the provider gives on that call, create wraps a provider in a factory, and
 * newDeviceBindPresenter builds one from a DataManager passed directly. Nothing is cached, so
 * every get call returns a separate presenter.
 */
package com.lormetia.curtain.feature.devicebind;

import com.lormetia.curtain.bean.source.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceBindPresenter_Factory implements Factory<DeviceBindPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public DeviceBindPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DeviceBindPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static DeviceBindPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new DeviceBindPresenter(dataManagerProvider.get());
  }

  public static DeviceBindPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new DeviceBindPresenter_Factory(dataManagerProvider);
  }

  public static DeviceBindPresenter newDeviceBindPresenter(DataManager dataManager) {
    return new DeviceBindPresenter(dataManager);
  }
}
