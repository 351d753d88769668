/*
 * Dagger factory for SplashPresenter. get() and provideInstance take a DataManager from the
 * provider and build a new presenter each time. create wraps a provider, and newSplashPresenter
 * builds directly from a DataManager.
 */
package com.lormetia.curtain.feature.splash;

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
    return new SplashPresenter(dataManagerProvider.get());
  }

  public static SplashPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new SplashPresenter_Factory(dataManagerProvider);
  }

  public static SplashPresenter newSplashPresenter(DataManager dataManager) {
    return new SplashPresenter(dataManager);
  }
}
