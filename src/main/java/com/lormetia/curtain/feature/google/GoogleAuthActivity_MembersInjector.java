/*
 * Supplies GoogleAuthActivity with its presenter: each injectMembers call takes a value from the
 * provider at that moment and stores it in the activity through
 * BaseActivity_MembersInjector.injectPresenter.
 */
package com.lormetia.curtain.feature.google;

import com.lormetia.curtain.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogleAuthActivity_MembersInjector implements MembersInjector<GoogleAuthActivity> {
  private final Provider<GoogleBindPresenter> presenterProvider;

  public GoogleAuthActivity_MembersInjector(Provider<GoogleBindPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same as the constructor; the provider is only read later, in injectMembers.
   */
  public static MembersInjector<GoogleAuthActivity> create(
      Provider<GoogleBindPresenter> presenterProvider) {
    return new GoogleAuthActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GoogleAuthActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
