/*
 * Builds PermissionPresenter instances from a DataManager provider. get and provideInstance each
 * take a DataManager from the provider and construct a new presenter, so every call returns a
 * fresh presenter. create wraps a provider in a factory, and newPermissionPresenter builds a
 * presenter directly from a DataManager the caller already has.
 */
package com.iot.curtainbot.feature.permission;

import com.lormetia.curtain.bean.source.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionPresenter_Factory implements Factory<PermissionPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public PermissionPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public PermissionPresenter get() {
        return provideInstance(dataManagerProvider);
    }

    public static PermissionPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
        return new PermissionPresenter(dataManagerProvider.get());
    }

    public static PermissionPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new PermissionPresenter_Factory(dataManagerProvider);
    }

    public static PermissionPresenter newPermissionPresenter(DataManager dataManager) {
        return new PermissionPresenter(dataManager);
    }
}
