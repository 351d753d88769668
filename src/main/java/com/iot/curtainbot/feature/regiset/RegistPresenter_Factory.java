/*
 * Gives Dagger RegistPresenter instances. get and provideInstance pull a DataManager from the
 * provider at call time, create wraps a provider in a factory, and newRegistPresenter builds a
 * presenter from a DataManager already in hand.
 */
package com.iot.curtainbot.feature.regiset;

import com.lormetia.curtain.bean.source.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new presenter from the DataManager the provider returns.
 */
public final class RegistPresenter_Factory implements Factory<RegistPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public RegistPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public RegistPresenter get() {
        return provideInstance(dataManagerProvider);
    }

    public static RegistPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
        return new RegistPresenter(dataManagerProvider.get());
    }

    public static RegistPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new RegistPresenter_Factory(dataManagerProvider);
    }

    /**
     * Skips the provider entirely, so the caller chooses the DataManager.
     */
    public static RegistPresenter newRegistPresenter(DataManager dataManager) {
        return new RegistPresenter(dataManager);
    }
}
