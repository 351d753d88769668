/*
 * Sets the presenter of a DeviceSettingActivity for Dagger by passing a value from the
 * DeviceSettingPresenter provider to BaseActivity_MembersInjector.injectPresenter.
 */
package com.iot.curtainbot.feature.setting;

import com.lormetia.curtain.base.BaseActivity_MembersInjector;
import com.lormetia.curtain.feature.setting.DeviceSettingPresenter;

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
        // Calls presenterProvider.get() on every injection, so each injected activity gets
        // whatever instance the provider yields, whether new or shared by its scope.
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
