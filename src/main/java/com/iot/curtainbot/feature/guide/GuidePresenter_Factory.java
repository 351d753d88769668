/*
 * Builds GuidePresenter instances. get and provideInstance pull a DataManager from the provider
 * and call the constructor, create wraps a provider in a factory, and newGuidePresenter takes a
 * DataManager directly.
 */
package com.iot.curtainbot.feature.guide;

import com.lormetia.curtain.bean.source.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuidePresenter_Factory implements Factory<GuidePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public GuidePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public GuidePresenter get() {
    // Nothing is cached: every get call constructs a new presenter.
    return provideInstance(dataManagerProvider);
  }

  public static GuidePresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new GuidePresenter(dataManagerProvider.get());
  }

  public static GuidePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new GuidePresenter_Factory(dataManagerProvider);
  }

  public static GuidePresenter newGuidePresenter(DataManager dataManager) {
    return new GuidePresenter(dataManager);
  }
}
