package com.iot.curtainbot.feature.user;

import com.lormetia.curtain.bean.source.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies UserPresenter for injection, building it from a DataManager provider.
 */
public final class UserPresenter_Factory implements Factory<UserPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public UserPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UserPresenter get() {
    // Each get() asks the provider again and returns a new presenter.
    return provideInstance(dataManagerProvider);
  }

  public static UserPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new UserPresenter(dataManagerProvider.get());
  }

  public static UserPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new UserPresenter_Factory(dataManagerProvider);
  }

  public static UserPresenter newUserPresenter(DataManager dataManager) {
    return new UserPresenter(dataManager);
  }
}
