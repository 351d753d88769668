/*
 * Builds AboutPresenter instances for Dagger. get and provideInstance take a DataManager from the
 * provider on every call and build a new presenter, so no instance is shared. newAboutPresenter
 * skips the provider for callers that already hold a DataManager, and create wraps a provider in a
 * factory.
 */
package com.iot.curtainbot.feature.about;

import com.lormetia.curtain.bean.source.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public AboutPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AboutPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static AboutPresenter provideInstance(
      Provider<DataManager> dataManagerProvider) {
    return new AboutPresenter(dataManagerProvider.get());
  }

  public static AboutPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new AboutPresenter_Factory(dataManagerProvider);
  }

  public static AboutPresenter newAboutPresenter(DataManager dataManager) {
    return new AboutPresenter(dataManager);
  }
}
