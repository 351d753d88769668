package com.iot.curtainbot;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.iot.curtainbot.dagger2.component.ApplicationComponent;
import com.iot.curtainbot.dagger2.component.DaggerApplicationComponent;
import com.lormetia.curtain.dagger2.module.ApplicationModule;

/**
 * The application: builds the one ApplicationComponent that every screen's component depends on,
 * and starts the Facebook SDK, whose LoginManager LoginActivity takes when it opens.
 */
public class CurtainBotApplication extends Application {

    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        FacebookSdk.sdkInitialize(this);
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
