/*
 * Dagger members injector that sets SplashActivity's presenter field. It passes a presenter from
 * its provider to the base activity's injector.
 */
package com.lormetia.curtain.feature.splash;

import com.lormetia.curtain.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SplashPresenter> presenterProvider) {
    return new SplashActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each injection asks the provider again, so the provider, not this class, decides whether the
    // presenter is shared.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
