/*
 * Supplies GoogleBindActivity with its presenter: each injectMembers call takes a value from the
 * provider at that moment and stores it in the activity through
 * BaseActivity_MembersInjector.injectPresenter.
 */
package com.lormetia.curtain.feature.google;

import com.lormetia.curtain.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogleBindActivity_MembersInjector implements MembersInjector<GoogleBindActivity> {
  private final Provider<GoogleBindPresenter> presenterProvider;

  public GoogleBindActivity_MembersInjector(Provider<GoogleBindPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same as the constructor; the provider is only read later, in injectMembers.
   */
  public static MembersInjector<GoogleBindActivity> create(
      Provider<GoogleBindPresenter> presenterProvider) {
    return new GoogleBindActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GoogleBindActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
