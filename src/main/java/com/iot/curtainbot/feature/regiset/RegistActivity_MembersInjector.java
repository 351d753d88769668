package com.iot.curtainbot.feature.regiset;

import com.lormetia.curtain.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter from the provider.
 */
public final class RegistActivity_MembersInjector implements MembersInjector<RegistActivity> {
  private final Provider<RegistPresenter> presenterProvider;

  public RegistActivity_MembersInjector(Provider<RegistPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegistActivity> create(
      Provider<RegistPresenter> presenterProvider) {
    return new RegistActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegistActivity instance) {
    // The presenter is taken from the provider when injectMembers runs and stored through the
    // base activity's injector.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
