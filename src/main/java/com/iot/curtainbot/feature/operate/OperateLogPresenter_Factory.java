/*
 * Builds OperateLogPresenter instances from a DataManager provider. get and provideInstance each
 * take a DataManager from the provider and construct a new presenter, so every call returns a
 * fresh presenter. create wraps a provider in a factory, and newOperateLogPresenter builds a
 * presenter directly from a DataManager the caller already has.
 */
package com.iot.curtainbot.feature.operate;

import com.lormetia.curtain.bean.source.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OperateLogPresenter_Factory implements Factory<OperateLogPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public OperateLogPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public OperateLogPresenter get() {
        return provideInstance(dataManagerProvider);
    }

    public static OperateLogPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
        return new OperateLogPresenter(dataManagerProvider.get());
    }

    public static OperateLogPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new OperateLogPresenter_Factory(dataManagerProvider);
    }

    public static OperateLogPresenter newOperateLogPresenter(DataManager dataManager) {
        return new OperateLogPresenter(dataManager);
    }
}
