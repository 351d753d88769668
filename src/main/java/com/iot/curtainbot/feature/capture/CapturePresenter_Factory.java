/*
 * Builds CapturePresenter instances for Dagger. get asks the DataManager provider for a manager
 * and constructs a new presenter each time. create wraps a provider in a factory, and
 * newCapturePresenter builds a presenter directly from a given DataManager.
 */
package com.iot.curtainbot.feature.capture;

import com.lormetia.curtain.bean.source.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CapturePresenter_Factory implements Factory<CapturePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public CapturePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CapturePresenter get() {
    // Each call builds a fresh presenter; nothing is cached here.
    return provideInstance(dataManagerProvider);
  }

  public static CapturePresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new CapturePresenter(dataManagerProvider.get());
  }

  public static CapturePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new CapturePresenter_Factory(dataManagerProvider);
  }

  public static CapturePresenter newCapturePresenter(DataManager dataManager) {
    return new CapturePresenter(dataManager);
  }
}
