/*
 * Supplies ChangeGroupActivity with its presenter: each injectMembers call takes one instance from
 * the provider and hands it to the base activity's injection helper, which sets the presenter
 * field.
 */
package com.iot.curtainbot.feature.changegroup;

import com.lormetia.curtain.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeGroupActivity_MembersInjector implements MembersInjector<ChangeGroupActivity> {
  private final Provider<ChangeGroupPresenter> presenterProvider;

  public ChangeGroupActivity_MembersInjector(Provider<ChangeGroupPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangeGroupActivity> create(
      Provider<ChangeGroupPresenter> presenterProvider) {
    return new ChangeGroupActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangeGroupActivity instance) {
    // The provider is asked on every call, so an unscoped provider yields a new presenter per
    // injection.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
