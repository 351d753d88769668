/*
 * Supplies DeviceScanPresenter instances: get and provideInstance build a new presenter from the
 * DataManager the provider returns on that call, create wraps a provider in a factory, and
 * newDeviceScanPresenter takes a DataManager directly. Nothing is cached, so each get call yields
 * a separate presenter.
 */
package com.lormetia.curtain.feature.device.devicescan;

import com.lormetia.curtain.bean.source.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceScanPresenter_Factory implements Factory<DeviceScanPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public DeviceScanPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DeviceScanPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static DeviceScanPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new DeviceScanPresenter(dataManagerProvider.get());
  }

  public static DeviceScanPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new DeviceScanPresenter_Factory(dataManagerProvider);
  }

  public static DeviceScanPresenter newDeviceScanPresenter(DataManager dataManager) {
    return new DeviceScanPresenter(dataManager);
  }
}
