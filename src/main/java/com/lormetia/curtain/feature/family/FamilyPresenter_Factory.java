/*
 * Builds FamilyPresenter objects for Dagger: get and provideInstance take a DataManager from the
 * provider on each call and pass it to the constructor. newFamilyPresenter takes a DataManager
 * directly. create only wraps the provider, and no presenter is cached.
 */
package com.lormetia.curtain.feature.family;

import com.lormetia.curtain.bean.source.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FamilyPresenter_Factory implements Factory<FamilyPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public FamilyPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FamilyPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static FamilyPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new FamilyPresenter(dataManagerProvider.get());
  }

  public static FamilyPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new FamilyPresenter_Factory(dataManagerProvider);
  }

  public static FamilyPresenter newFamilyPresenter(DataManager dataManager) {
    return new FamilyPresenter(dataManager);
  }
}
