/*
 * Injects a LanguagePresenter into a LanuageActivity. Each injectMembers call takes a presenter
 * from the provider and passes it to the base activity's presenter injection; create builds an
 * injector from a provider.
 */
package com.iot.curtainbot.feature.language;

import com.lormetia.curtain.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanuageActivity_MembersInjector implements MembersInjector<LanuageActivity> {
  private final Provider<LanguagePresenter> presenterProvider;

  public LanuageActivity_MembersInjector(Provider<LanguagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LanuageActivity> create(
      Provider<LanguagePresenter> presenterProvider) {
    return new LanuageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LanuageActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
