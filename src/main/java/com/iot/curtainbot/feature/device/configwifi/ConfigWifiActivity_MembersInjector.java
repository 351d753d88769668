/*
 * Supplies ConfigWifiActivity's presenter: each injectMembers call takes a ConfigWifiPresenter
 * from the provider and hands it to BaseActivity_MembersInjector.injectPresenter.
 */
package com.iot.curtainbot.feature.device.configwifi;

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
    // Each call asks the provider anew, so the provider's scoping decides whether instances are
    // shared.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
