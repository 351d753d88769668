/*
 * Dagger factory for ApListPresenter. get and provideInstance take a DataManager from the provider
 * and build a new presenter on each call, with no caching. create wraps a provider, and
 * newApListPresenter builds a presenter from a DataManager the caller already has.
 */
package com.lormetia.curtain.feature.device.aplist;

import com.lormetia.curtain.bean.source.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApListPresenter_Factory implements Factory<ApListPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ApListPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ApListPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static ApListPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new ApListPresenter(dataManagerProvider.get());
  }

  public static ApListPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ApListPresenter_Factory(dataManagerProvider);
  }

  public static ApListPresenter newApListPresenter(DataManager dataManager) {
    return new ApListPresenter(dataManager);
  }
}
