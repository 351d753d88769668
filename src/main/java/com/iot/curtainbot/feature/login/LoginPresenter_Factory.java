/*
 * Supplies LoginPresenter instances to Dagger, getting the DataManager from a provider each time.
 */
package com.iot.curtainbot.feature.login;

import com.lormetia.curtain.bean.source.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public LoginPresenter_Factory(Provider<DataManager> dataManagerProvider) {

        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public LoginPresenter get() {
        return provideInstance(dataManagerProvider);
    }

    public static LoginPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
        return new LoginPresenter(dataManagerProvider.get());
    }

    public static LoginPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new LoginPresenter_Factory(dataManagerProvider);
    }

    /**
     * Builds a presenter from a ready DataManager without going through a provider.
     */
    public static LoginPresenter newLoginPresenter(DataManager dataManager) {
        return new LoginPresenter(dataManager);
    }
}
