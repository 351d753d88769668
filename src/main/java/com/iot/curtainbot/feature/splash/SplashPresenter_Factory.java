/*
 * Builds SplashPresenter instances from a DataManager provider.
 */
package com.iot.curtainbot.feature.splash;

import com.lormetia.curtain.bean.source.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public SplashPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SplashPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static SplashPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    // Each call to get or provideInstance asks the provider for a DataManager and constructs a new
    // presenter; newSplashPresenter bypasses the provider and uses the DataManager it is given.
    return new SplashPresenter(dataManagerProvider.get());
  }

  public static SplashPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new SplashPresenter_Factory(dataManagerProvider);
  }

  public static SplashPresenter newSplashPresenter(DataManager dataManager) {
    return new SplashPresenter(dataManager);
  }
}
