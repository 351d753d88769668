/*
 * Supplies CommonWebviewPresenter instances for dependency injection. get() and provideInstance()
 * pull a DataManager from the provider and build a new presenter on every call, with no caching in
 * this class. create() wraps a provider, and newCommonWebviewPresenter() takes a ready DataManager
 * directly.
 */
package com.lormetia.curtain.feature.webview;

import com.lormetia.curtain.bean.source.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonWebviewPresenter_Factory implements Factory<CommonWebviewPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public CommonWebviewPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CommonWebviewPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static CommonWebviewPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new CommonWebviewPresenter(dataManagerProvider.get());
  }

  public static CommonWebviewPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new CommonWebviewPresenter_Factory(dataManagerProvider);
  }

  public static CommonWebviewPresenter newCommonWebviewPresenter(DataManager dataManager) {
    return new CommonWebviewPresenter(dataManager);
  }
}
