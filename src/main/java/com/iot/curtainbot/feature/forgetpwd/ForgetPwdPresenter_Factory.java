/*
 * Builds ForgetPwdPresenter instances for Dagger. get and provideInstance take a DataManager from
 * the provider on each call and pass it to the constructor. create wraps a provider, and
 * newForgetPwdPresenter takes a DataManager directly. Every call returns a new presenter, and
 * nothing is cached here.
 */
package com.iot.curtainbot.feature.forgetpwd;

import com.lormetia.curtain.bean.source.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPwdPresenter_Factory implements Factory<ForgetPwdPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ForgetPwdPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ForgetPwdPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static ForgetPwdPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new ForgetPwdPresenter(dataManagerProvider.get());
  }

  public static ForgetPwdPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ForgetPwdPresenter_Factory(dataManagerProvider);
  }

  public static ForgetPwdPresenter newForgetPwdPresenter(DataManager dataManager) {
    return new ForgetPwdPresenter(dataManager);
  }
}
