/*
 * Fills the presenter of an AlexaBindActivity for Dagger: create wraps a presenter provider, and
 * each injectMembers call takes a presenter from it and hands it to BaseActivity's injector, which
 * sets the inherited presenter field.
 */
package com.iot.curtainbot.feature.amazon;

import com.lormetia.curtain.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlexaBindActivity_MembersInjector implements MembersInjector<AlexaBindActivity> {
  private final Provider<AlexaBindPresenter> presenterProvider;

  public AlexaBindActivity_MembersInjector(Provider<AlexaBindPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AlexaBindActivity> create(
      Provider<AlexaBindPresenter> presenterProvider) {
    return new AlexaBindActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AlexaBindActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
