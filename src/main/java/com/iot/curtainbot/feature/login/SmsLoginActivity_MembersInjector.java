/*
 * Supplies SmsLoginActivity's presenter: injectMembers asks the held provider for a
 * SmsLoginPresenter on every call and stores it through the base activity's injector.
 */
package com.iot.curtainbot.feature.login;

import com.lormetia.curtain.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmsLoginActivity_MembersInjector
    implements MembersInjector<SmsLoginActivity> {
  private final Provider<SmsLoginPresenter> presenterProvider;

  public SmsLoginActivity_MembersInjector(Provider<SmsLoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SmsLoginActivity> create(
      Provider<SmsLoginPresenter> presenterProvider) {
    return new SmsLoginActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SmsLoginActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
