/*
 * Supplies ConfigWifiPresenter instances to Dagger, pulling a DataManager from the provider on
 * each get() so every call builds a new presenter. The static methods offer the same construction
 * with or without a provider.
 */
package com.lormetia.curtain.feature.device.configwifi;

import com.lormetia.curtain.bean.source.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigWifiPresenter_Factory implements Factory<ConfigWifiPresenter> {
  /**
   * Resolved lazily: the DataManager is fetched at each get(), not when the factory is created.
   */
  private final Provider<DataManager> dataManagerProvider;

  public ConfigWifiPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ConfigWifiPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  /**
   * Calls provider.get() once per presenter built.
   */
  public static ConfigWifiPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new ConfigWifiPresenter(dataManagerProvider.get());
  }

  public static ConfigWifiPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ConfigWifiPresenter_Factory(dataManagerProvider);
  }

  /**
   * Builds a presenter directly from an existing DataManager, with no provider involved.
   */
  public static ConfigWifiPresenter newConfigWifiPresenter(DataManager dataManager) {
    return new ConfigWifiPresenter(dataManager);
  }
}
