/*
 * Fills a DeviceBindActivity's presenter field: injectMembers takes a DeviceBindPresenter from the
 * provider on each call and hands it to the BaseActivity injector, and create builds the injector
 * from that provider.
 */
package com.lormetia.curtain.feature.devicebind;

import com.lormetia.curtain.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceBindActivity_MembersInjector implements
    MembersInjector<DeviceBindActivity> {
  private final Provider<DeviceBindPresenter> presenterProvider;

  public DeviceBindActivity_MembersInjector(Provider<DeviceBindPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeviceBindActivity> create(
      Provider<DeviceBindPresenter> presenterProvider) {
    return new DeviceBindActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeviceBindActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
