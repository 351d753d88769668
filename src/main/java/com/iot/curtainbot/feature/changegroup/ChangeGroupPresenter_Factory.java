/*
 * Builds ChangeGroupPresenter for dependency injection: get() takes a DataManager from its
 * provider and constructs a new presenter each time, and the static helpers create the factory
 * itself or build a presenter straight from a given DataManager.
 */
package com.iot.curtainbot.feature.changegroup;

import com.lormetia.curtain.bean.source.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeGroupPresenter_Factory implements Factory<ChangeGroupPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ChangeGroupPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChangeGroupPresenter get() {
    // Nothing is cached, so two get() calls return two different presenters.
    return provideInstance(dataManagerProvider);
  }

  public static ChangeGroupPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new ChangeGroupPresenter(dataManagerProvider.get());
  }

  public static ChangeGroupPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ChangeGroupPresenter_Factory(dataManagerProvider);
  }

  public static ChangeGroupPresenter newChangeGroupPresenter(DataManager dataManager) {
    return new ChangeGroupPresenter(dataManager);
  }
}
