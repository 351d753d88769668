/*
 * Builds GoogleBindPresenter instances from a DataManager provider. get delegates to
 * provideInstance, which takes a DataManager from the provider and calls the constructor, so each
 * get yields a new presenter. newGoogleBindPresenter builds one directly from a DataManager
 * already in hand.
 */
package com.lormetia.curtain.feature.google;

import com.lormetia.curtain.bean.source.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleBindPresenter_Factory implements Factory<GoogleBindPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public GoogleBindPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public GoogleBindPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static GoogleBindPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new GoogleBindPresenter(dataManagerProvider.get());
  }

  public static GoogleBindPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new GoogleBindPresenter_Factory(dataManagerProvider);
  }

  public static GoogleBindPresenter newGoogleBindPresenter(DataManager dataManager) {
    return new GoogleBindPresenter(dataManager);
  }
}
