package com.lormetia.curtain.dagger2.module;

import android.app.Application;
import android.text.TextUtils;

import com.lormetia.curtain.bean.source.remote.IServiceApi;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the application and the HTTP API. The API uses absolute URLs, so the base URL only
 * satisfies Retrofit.
 * <p>
 * The system property {@value #SERVER_PROPERTY} (e.g. "http://127.0.0.1:8080") points the account
 * cloud and the device platform at another server, such as the stand-in in stubs/; empty or unset
 * means the hosts as the API names them.
 */
@Module
public class ApplicationModule {

    public static final String SERVER_PROPERTY = "curtainbot.server";
    private static final String[] HOSTS = {"api.curtain-cloud.example", "open.device-platform.example"};

    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public Application provideApplication() {
        return application;
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        String server = System.getProperty(SERVER_PROPERTY, "");
        if (!TextUtils.isEmpty(server)) {
            HttpUrl target = HttpUrl.get(server);
            client.addInterceptor(chain -> {
                Request request = chain.request();
                for (String host : HOSTS) {
                    if (host.equals(request.url().host())) {
                        HttpUrl url = request.url().newBuilder()
                                .scheme(target.scheme()).host(target.host()).port(target.port()).build();
                        request = request.newBuilder().url(url).build();
                    }
                }
                return chain.proceed(request);
            });
        }
        return new Retrofit.Builder()
                .baseUrl("https://" + HOSTS[0] + "/")
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    public IServiceApi provideIServiceApi(Retrofit retrofit) {
        return retrofit.create(IServiceApi.class);
    }
}
