/*
 * Builds AlarmPresenter instances for Dagger. get and provideInstance take a DataManager from the
 * provider on every call and build a new presenter, so no instance is shared between requests.
 * newAlarmPresenter builds one from a DataManager the caller already holds, and create wraps a
 * provider in a factory.
 */
package com.iot.curtainbot.feature.alarm;

import com.lormetia.curtain.bean.source.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AlarmPresenter_Factory implements Factory<AlarmPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public AlarmPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AlarmPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  // The provider is asked for its DataManager each time, so the provider's own binding decides
  // whether presenters share one.
  public static AlarmPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new AlarmPresenter(dataManagerProvider.get());
  }

  public static AlarmPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new AlarmPresenter_Factory(dataManagerProvider);
  }

  public static AlarmPresenter newAlarmPresenter(DataManager dataManager) {
    return new AlarmPresenter(dataManager);
  }
}
