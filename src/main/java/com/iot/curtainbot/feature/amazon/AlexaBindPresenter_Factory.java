/*
 * Dagger factory for AlexaBindPresenter. get() pulls a DataManager from the provider and
 * constructs a new presenter on each call. create wraps a provider in a factory, and
 * newAlexaBindPresenter builds a presenter directly from a ready DataManager.
 */
package com.iot.curtainbot.feature.amazon;

import com.lormetia.curtain.bean.source.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlexaBindPresenter_Factory implements Factory<AlexaBindPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public AlexaBindPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AlexaBindPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static AlexaBindPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new AlexaBindPresenter(dataManagerProvider.get());
  }

  public static AlexaBindPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new AlexaBindPresenter_Factory(dataManagerProvider);
  }

  public static AlexaBindPresenter newAlexaBindPresenter(DataManager dataManager) {
    return new AlexaBindPresenter(dataManager);
  }
}
