/*
 * Builds ConfigWifiPresenter instances for Dagger from a DataManager provider. get() delegates to
 * provideInstance, which pulls a DataManager from the provider on each call and passes it to the
 * constructor. create wraps a provider in a new factory, and newConfigWifiPresenter builds a
 * presenter from a DataManager that is already resolved.
 */
package com.iot.curtainbot.feature.device.configwifi;

import com.lormetia.curtain.bean.source.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigWifiPresenter_Factory implements Factory<ConfigWifiPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ConfigWifiPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ConfigWifiPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static ConfigWifiPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new ConfigWifiPresenter(dataManagerProvider.get());
  }

  public static ConfigWifiPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ConfigWifiPresenter_Factory(dataManagerProvider);
  }

  public static ConfigWifiPresenter newConfigWifiPresenter(DataManager dataManager) {
    return new ConfigWifiPresenter(dataManager);
  }
}
