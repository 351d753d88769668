/*
 * Injects into a CaptureActivity the presenter taken from a Dagger Provider. The field write
 * itself is delegated to BaseActivity_MembersInjector.
 */
package com.iot.curtainbot.feature.capture;

import com.lormetia.curtain.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CaptureActivity_MembersInjector implements MembersInjector<CaptureActivity> {
  private final Provider<CapturePresenter> presenterProvider;

  public CaptureActivity_MembersInjector(Provider<CapturePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CaptureActivity> create(
      Provider<CapturePresenter> presenterProvider) {
    return new CaptureActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CaptureActivity instance) {
    // The provider is queried on each injection, so whether instances are shared depends on how
    // that provider is scoped.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
