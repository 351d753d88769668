/*
 * Builds GroupManagePresenter instances from a DataManager provider. get() and provideInstance()
 * ask the provider for a DataManager and construct a new presenter on each call. create() wraps a
 * provider in a factory, and newGroupManagePresenter() takes a DataManager directly.
 */
package com.iot.curtainbot.feature.groupmanage;

import com.lormetia.curtain.bean.source.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupManagePresenter_Factory implements Factory<GroupManagePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public GroupManagePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public GroupManagePresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static GroupManagePresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new GroupManagePresenter(dataManagerProvider.get());
  }

  public static GroupManagePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new GroupManagePresenter_Factory(dataManagerProvider);
  }

  public static GroupManagePresenter newGroupManagePresenter(DataManager dataManager) {
    return new GroupManagePresenter(dataManager);
  }
}
