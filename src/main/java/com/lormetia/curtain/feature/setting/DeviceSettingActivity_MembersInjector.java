/*
 * Gives DeviceSettingActivity its presenter. Each injectMembers call takes one presenter from the
 * provider and passes it to the base activity's presenter injection.
 */
package com.lormetia.curtain.feature.setting;

import com.lormetia.curtain.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceSettingActivity_MembersInjector implements MembersInjector<DeviceSettingActivity> {
  private final Provider<DeviceSettingPresenter> presenterProvider;

  public DeviceSettingActivity_MembersInjector(Provider<DeviceSettingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeviceSettingActivity> create(
      Provider<DeviceSettingPresenter> presenterProvider) {
    return new DeviceSettingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeviceSettingActivity instance) {
    // The provider's binding decides whether get() returns a new or a shared presenter.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
