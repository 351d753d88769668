/*
 * Sets the presenter on a GroupManageActivity: injectMembers asks the provider for a
 * GroupManagePresenter on each call and stores it through the base activity's injector, while
 * create() only wraps the provider.
 */
package com.iot.curtainbot.feature.groupmanage;

import com.lormetia.curtain.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupManageActivity_MembersInjector
    implements MembersInjector<GroupManageActivity> {
  private final Provider<GroupManagePresenter> presenterProvider;

  public GroupManageActivity_MembersInjector(
      Provider<GroupManagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GroupManageActivity> create(
      Provider<GroupManagePresenter> presenterProvider) {
    return new GroupManageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GroupManageActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
