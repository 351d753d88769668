/*
 * Builds SmsLoginPresenter for dependency injection: get() makes a new presenter from the
 * provider's current DataManager on each call, and the static methods do the same without a
 * factory instance.
 */
package com.iot.curtainbot.feature.login;

import com.lormetia.curtain.bean.source.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsLoginPresenter_Factory implements Factory<SmsLoginPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public SmsLoginPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SmsLoginPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static SmsLoginPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    // Nothing is cached here; any sharing of a presenter must come from the caller.
    return new SmsLoginPresenter(dataManagerProvider.get());
  }

  public static SmsLoginPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new SmsLoginPresenter_Factory(dataManagerProvider);
  }

  public static SmsLoginPresenter newSmsLoginPresenter(DataManager dataManager) {
    return new SmsLoginPresenter(dataManager);
  }
}
