/*
 * Supplies UserSettingPresenter to Dagger. get and provideInstance take a DataManager from the
 * provider and construct a new presenter on every call. create wraps a provider in a factory, and
 * newUserSettingPresenter builds a presenter directly from a DataManager you already have.
 */
package com.iot.curtainbot.feature.usersetting;

import com.lormetia.curtain.bean.source.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSettingPresenter_Factory implements Factory<UserSettingPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public UserSettingPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UserSettingPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static UserSettingPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    // A fresh DataManager is requested from the provider each time; whether it is shared depends
    // on that provider.
    return new UserSettingPresenter(dataManagerProvider.get());
  }

  public static UserSettingPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new UserSettingPresenter_Factory(dataManagerProvider);
  }

  public static UserSettingPresenter newUserSettingPresenter(DataManager dataManager) {
    return new UserSettingPresenter(dataManager);
  }
}
