/*
 * Fills the presenter of an AlexaAuthActivity for Dagger: create wraps a presenter provider, and
 * each injectMembers call takes a presenter from it and hands it to BaseActivity's injector, which
 * sets the inherited presenter field.
 */
package com.iot.curtainbot.feature.amazon;

import com.lormetia.curtain.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlexaAuthActivity_MembersInjector implements MembersInjector<AlexaAuthActivity> {
  private final Provider<AlexaBindPresenter> presenterProvider;

  public AlexaAuthActivity_MembersInjector(Provider<AlexaBindPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AlexaAuthActivity> create(
      Provider<AlexaBindPresenter> presenterProvider) {
    return new AlexaAuthActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AlexaAuthActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
