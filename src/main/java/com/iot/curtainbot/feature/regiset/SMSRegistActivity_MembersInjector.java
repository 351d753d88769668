/*
 * Dagger member injector for the activity: injectMembers takes a presenter from the provider each
 * time it runs and hands it to the base activity's injectPresenter, so the presenter field is set
 * only once injection has run.
 */
package com.iot.curtainbot.feature.regiset;

import com.lormetia.curtain.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SMSRegistActivity_MembersInjector implements MembersInjector<SMSRegistActivity> {
  private final Provider<SMSRegistPresenter> presenterProvider;

  public SMSRegistActivity_MembersInjector(Provider<SMSRegistPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SMSRegistActivity> create(
      Provider<SMSRegistPresenter> presenterProvider) {
    return new SMSRegistActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SMSRegistActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
