/*
 * Dagger members injector for ConfigWifiActivity: each injectMembers call takes a fresh presenter
 * from the provider and sets it through the base activity's injector.
 */
package com.lormetia.curtain.feature.device.configwifi;

import com.lormetia.curtain.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigWifiActivity_MembersInjector implements MembersInjector<ConfigWifiActivity> {
  private final Provider<ConfigWifiPresenter> presenterProvider;

  public ConfigWifiActivity_MembersInjector(Provider<ConfigWifiPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConfigWifiActivity> create(
      Provider<ConfigWifiPresenter> presenterProvider) {
    return new ConfigWifiActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConfigWifiActivity instance) {
    // The provider is read on every call, so each injection may get its own presenter.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
