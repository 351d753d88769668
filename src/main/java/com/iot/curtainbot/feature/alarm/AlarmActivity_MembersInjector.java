/*
 * Sets the presenter of an AlarmActivity by taking a value from the supplied Provider and passing
 * it to BaseActivity_MembersInjector. create is a static shorthand for the constructor. The
 * provider is asked once for each injectMembers call, not at construction.
 */
package com.iot.curtainbot.feature.alarm;

import com.lormetia.curtain.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmActivity_MembersInjector
    implements MembersInjector<AlarmActivity> {
  private final Provider<AlarmPresenter> presenterProvider;

  public AlarmActivity_MembersInjector(Provider<AlarmPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AlarmActivity> create(
      Provider<AlarmPresenter> presenterProvider) {
    return new AlarmActivity_MembersInjector(presenterProvider);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void injectMembers(AlarmActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
