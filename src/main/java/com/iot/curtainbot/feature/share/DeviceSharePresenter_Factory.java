/*
 * Builds DeviceSharePresenter instances from a DataManager provider. get and provideInstance read
 * the provider on each call and construct a new presenter. create wraps a provider in a factory,
 * and newDeviceSharePresenter constructs one directly from a given manager.
 */
package com.iot.curtainbot.feature.share;

import com.lormetia.curtain.bean.source.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceSharePresenter_Factory implements Factory<DeviceSharePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public DeviceSharePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DeviceSharePresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static DeviceSharePresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    // Nothing is cached here, so each get returns a new presenter; any reuse depends on the scope
    // that holds the factory.
    return new DeviceSharePresenter(dataManagerProvider.get());
  }

  public static DeviceSharePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new DeviceSharePresenter_Factory(dataManagerProvider);
  }

  public static DeviceSharePresenter newDeviceSharePresenter(DataManager dataManager) {
    return new DeviceSharePresenter(dataManager);
  }
}
