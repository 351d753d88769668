/*
 * Supplies the share activity's presenter during injection. Each injectMembers call takes a value
 * from the provider and stores it through the base activity's presenter injector, while create
 * only wraps the provider.
 */
package com.iot.curtainbot.feature.share;

import com.lormetia.curtain.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceShareActivity_MembersInjector implements MembersInjector<DeviceShareActivity> {
  private final Provider<DeviceSharePresenter> presenterProvider;

  public DeviceShareActivity_MembersInjector(Provider<DeviceSharePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeviceShareActivity> create(
      Provider<DeviceSharePresenter> presenterProvider) {
    return new DeviceShareActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeviceShareActivity instance) {
    // Whether this is a new or a shared presenter depends on the provider's scope.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
