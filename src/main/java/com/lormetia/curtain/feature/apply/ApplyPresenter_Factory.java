/*
 * Builds ApplyPresenter instances, making a new one with the DataManager from its provider on
 * every get call. create wraps a provider, and newApplyPresenter builds directly from a
 * DataManager already in hand, without a provider.
 */
package com.lormetia.curtain.feature.apply;

import com.lormetia.curtain.bean.source.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyPresenter_Factory implements Factory<ApplyPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ApplyPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ApplyPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static ApplyPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new ApplyPresenter(dataManagerProvider.get());
  }

  public static ApplyPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ApplyPresenter_Factory(dataManagerProvider);
  }

  public static ApplyPresenter newApplyPresenter(DataManager dataManager) {
    return new ApplyPresenter(dataManager);
  }
}
