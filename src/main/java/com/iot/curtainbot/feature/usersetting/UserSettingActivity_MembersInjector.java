/*
 * Injects UserSettingActivity for Dagger. injectMembers asks the provider for a
 * UserSettingPresenter on every call and passes it to
 * BaseActivity_MembersInjector.injectPresenter, so the activity receives its presenter through the
 * base class's injection step.
 */
package com.iot.curtainbot.feature.usersetting;

import com.lormetia.curtain.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSettingActivity_MembersInjector implements MembersInjector<UserSettingActivity> {
  private final Provider<UserSettingPresenter> presenterProvider;

  public UserSettingActivity_MembersInjector(Provider<UserSettingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserSettingActivity> create(
      Provider<UserSettingPresenter> presenterProvider) {
    return new UserSettingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserSettingActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
