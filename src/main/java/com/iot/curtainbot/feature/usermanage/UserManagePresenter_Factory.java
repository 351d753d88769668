/*
 * Builds UserManagePresenter instances for injection. get and provideInstance read a DataManager
 * from the provider and construct a new presenter each time. newUserManagePresenter builds one
 * from a DataManager that is passed in directly, and create wraps a provider in a new factory.
 */
package com.iot.curtainbot.feature.usermanage;

import com.lormetia.curtain.bean.source.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserManagePresenter_Factory implements Factory<UserManagePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public UserManagePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UserManagePresenter get() {
    // No instance is cached, so every get() call returns a separate presenter.
    return provideInstance(dataManagerProvider);
  }

  public static UserManagePresenter provideInstance(
      Provider<DataManager> dataManagerProvider) {
    return new UserManagePresenter(dataManagerProvider.get());
  }

  public static UserManagePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new UserManagePresenter_Factory(dataManagerProvider);
  }

  public static UserManagePresenter newUserManagePresenter(DataManager dataManager) {
    return new UserManagePresenter(dataManager);
  }
}
