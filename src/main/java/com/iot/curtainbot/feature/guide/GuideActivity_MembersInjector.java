/*
 * Injects a GuideActivity by taking a presenter from the provider and handing it to
 * BaseActivity_MembersInjector.injectPresenter. The provider is asked again on every injectMembers
 * call, so the provider alone decides whether the presenter is shared or new.
 */
package com.iot.curtainbot.feature.guide;

import com.lormetia.curtain.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {
  private final Provider<GuidePresenter> presenterProvider;

  public GuideActivity_MembersInjector(Provider<GuidePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GuideActivity> create(Provider<GuidePresenter> presenterProvider) {
    return new GuideActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GuideActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
