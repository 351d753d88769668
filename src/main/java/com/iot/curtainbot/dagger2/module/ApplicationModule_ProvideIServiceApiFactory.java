/*
 * Supplies IServiceApi instances to Dagger by passing a Retrofit from the provider to
 * ApplicationModule's provideIServiceApi. get obtains the Retrofit when it is called, and nothing
 * is cached here, so each call returns whatever the module method returns. create is a static
 * shorthand for the constructor.
 */
package com.iot.curtainbot.dagger2.module;

import com.lormetia.curtain.bean.source.remote.IServiceApi;
import com.lormetia.curtain.dagger2.module.ApplicationModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class ApplicationModule_ProvideIServiceApiFactory
    implements Factory<IServiceApi> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideIServiceApiFactory(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IServiceApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static IServiceApi provideInstance(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    // Retrofit is fetched only at provision time, not when the factory is constructed.
    return proxyProvideIServiceApi(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideIServiceApiFactory create(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideIServiceApiFactory(module, retrofitProvider);
  }

  public static IServiceApi proxyProvideIServiceApi(
      ApplicationModule instance, Retrofit retrofit) {
    // If the module method returns null, this throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideIServiceApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
