/*
 * Dagger Factory that builds LanguagePresenter. get and provideInstance take a DataManager from
 * the provider and construct a new presenter on every call. create wraps a provider in a factory,
 * and newLanguagePresenter builds a presenter from a DataManager passed in directly.
 */
package com.iot.curtainbot.feature.language;

import com.lormetia.curtain.bean.source.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LanguagePresenter_Factory implements Factory<LanguagePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public LanguagePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LanguagePresenter get() {
    return provideInstance(dataManagerProvider);
  }

  // Each call yields a new presenter; nothing is cached.
  public static LanguagePresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new LanguagePresenter(dataManagerProvider.get());
  }

  public static LanguagePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new LanguagePresenter_Factory(dataManagerProvider);
  }

  public static LanguagePresenter newLanguagePresenter(DataManager dataManager) {
    return new LanguagePresenter(dataManager);
  }
}
