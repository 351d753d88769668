/*
 * Builds the application-wide object graph from one ApplicationModule. The Builder must be given
 * the module before build(), and the constructor then wires providers in dependency order: the
 * Retrofit provider feeds the service API factory, and the service API and database helper
 * providers both feed the DataManager factory. Nothing is created during wiring; each object is
 * made on its first get().
 */
package com.iot.curtainbot.dagger2.component;

import android.app.Application;

import com.iot.curtainbot.dagger2.module.ApplicationModule_ProvideIServiceApiFactory;
import com.lormetia.curtain.bean.source.DataManager;
import com.lormetia.curtain.bean.source.DataManager_Factory;
import com.lormetia.curtain.bean.source.local.DatabaseHelper;
import com.lormetia.curtain.bean.source.local.DatabaseHelper_Factory;
import com.lormetia.curtain.bean.source.remote.IServiceApi;
import com.lormetia.curtain.dagger2.module.ApplicationModule;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Implements ApplicationComponent from ApplicationModule. The Retrofit, the IServiceApi and the
 * DatabaseHelper are singletons; dataManager() builds a DataManager over them on each call.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    private ApplicationModule applicationModule;
    private Provider<Retrofit> provideRetrofitProvider;
    private Provider<IServiceApi> provideIServiceApiProvider;
    private Provider<DatabaseHelper> databaseHelperProvider;
    private Provider<DataManager> dataManagerProvider;

    private DaggerApplicationComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.applicationModule = builder.applicationModule;
        // DoubleCheck makes the first get() create the instance and cache it for later calls. This
        // line must come before the next one, because the service API factory is handed this
        // provider.
        this.provideRetrofitProvider = DoubleCheck.provider((Provider<Retrofit>) applicationModule::provideRetrofit);
        this.provideIServiceApiProvider = DoubleCheck.provider(
                ApplicationModule_ProvideIServiceApiFactory.create(applicationModule, provideRetrofitProvider));
        this.databaseHelperProvider = DoubleCheck.provider(DatabaseHelper_Factory.create());
        // Left unwrapped on purpose of scope, so every get() yields a new DataManager that still
        // shares the cached service API and database helper.
        this.dataManagerProvider = DataManager_Factory.create(provideIServiceApiProvider, databaseHelperProvider);
    }

    @Override
    public Application application() {
        // Asks the module on every call; a null from it throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                applicationModule.provideApplication(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DataManager dataManager() {
        return dataManagerProvider.get();
    }

    @Override
    public DatabaseHelper databaseHelper() {
        return databaseHelperProvider.get();
    }

    public static final class Builder {
        private ApplicationModule applicationModule;

        private Builder() {
        }

        public ApplicationComponent build() {
            // Catches a builder whose applicationModule was never called.
            if (applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerApplicationComponent(this);
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            // A null module is rejected here, so build only ever sees an unset field, never an
            // explicit null.
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }
    }
}
