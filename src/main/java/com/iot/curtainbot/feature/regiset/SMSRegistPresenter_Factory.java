/*
 * Builds SMSRegistPresenter instances for Dagger from a Provider of DataManager. get() and the
 * static provideInstance call the provider's get() each time, so every call yields a new presenter
 * with whatever DataManager the provider returns. newSMSRegistPresenter takes a DataManager
 * directly and skips the provider.
 */
package com.iot.curtainbot.feature.regiset;

import com.lormetia.curtain.bean.source.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SMSRegistPresenter_Factory implements Factory<SMSRegistPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public SMSRegistPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public SMSRegistPresenter get() {
        return provideInstance(dataManagerProvider);
    }

    public static SMSRegistPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
        return new SMSRegistPresenter(dataManagerProvider.get());
    }

    public static SMSRegistPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new SMSRegistPresenter_Factory(dataManagerProvider);
    }

    public static SMSRegistPresenter newSMSRegistPresenter(DataManager dataManager) {
        return new SMSRegistPresenter(dataManager);
    }
}
