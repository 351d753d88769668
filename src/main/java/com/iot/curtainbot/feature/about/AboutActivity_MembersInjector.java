/*
 * Sets the presenter of an AboutActivity by taking a value from the supplied Provider and passing
 * it to BaseActivity_MembersInjector. create is a static shorthand for the constructor. The
 * provider is asked once for each injectMembers call, not at construction.
 */
package com.iot.curtainbot.feature.about;

import com.lormetia.curtain.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector
    implements MembersInjector<AboutActivity> {
  private final Provider<AboutPresenter> presenterProvider;

  public AboutActivity_MembersInjector(Provider<AboutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<AboutPresenter> presenterProvider) {
    return new AboutActivity_MembersInjector(presenterProvider);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void injectMembers(AboutActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
