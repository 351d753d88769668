/*
 * Dagger factory that builds DataManager from a provider of IServiceApi and a provider of
 * DatabaseHelper. get() and the static provideInstance each pull one instance from each provider
 * and pass them to the constructor through newDataManager.
 */
package com.lormetia.curtain.bean.source;

import com.lormetia.curtain.bean.source.local.DatabaseHelper;
import com.lormetia.curtain.bean.source.remote.IServiceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
    private final Provider<IServiceApi> iServiceApiProvider;
    private final Provider<DatabaseHelper> databaseHelperProvider;

    public DataManager_Factory(Provider<IServiceApi> iServiceApiProvider, Provider<DatabaseHelper> databaseHelperProvider) {
        this.iServiceApiProvider = iServiceApiProvider;
        this.databaseHelperProvider = databaseHelperProvider;
    }

    /**
     * Every call constructs a new DataManager. Whether callers share one instance depends on the
     * scoping around this factory.
     */
    @Override
    public DataManager get() {
        return provideInstance(this.iServiceApiProvider, this.databaseHelperProvider);
    }

    /**
     * Asks iServiceApiProvider first, then databaseHelperProvider, which matches the constructor's
     * argument order.
     */
    public static DataManager provideInstance(Provider<IServiceApi> iServiceApiProvider, Provider<DatabaseHelper> databaseHelperProvider) {
        return newDataManager(iServiceApiProvider.get(), databaseHelperProvider.get());
    }

    public static DataManager_Factory create(Provider<IServiceApi> iServiceApiProvider, Provider<DatabaseHelper> databaseHelperProvider) {
        return new DataManager_Factory(iServiceApiProvider, databaseHelperProvider);
    }

    public static DataManager newDataManager(IServiceApi iServiceApi, DatabaseHelper databaseHelper) {
        return new DataManager(iServiceApi, databaseHelper);
    }
}
