/*
 * Declares the injection entry points for activity screens under @ActivityScope, taking
 * application-wide objects from ApplicationComponent and listing ActivityModule as its module.
 * DaggerActivityComponent implements it: each inject overload fills in the presenter of the
 * matching activity type.
 */
package com.lormetia.curtain.dagger2.component;

import com.iot.curtainbot.feature.amazon.AlexaAuthActivity;
import com.iot.curtainbot.feature.amazon.AlexaBindActivity;
import com.lormetia.curtain.dagger2.module.ActivityModule;
import com.lormetia.curtain.dagger2.scope.ActivityScope;
import com.lormetia.curtain.feature.apply.ApplyActivity;
import com.lormetia.curtain.feature.device.aplist.ApListActivity;
import com.lormetia.curtain.feature.device.configwifi.ConfigWifiActivity;
import com.lormetia.curtain.feature.device.devicescan.DeviceScanActivity;
import com.lormetia.curtain.feature.devicebind.DeviceBindActivity;
import com.lormetia.curtain.feature.google.GoogleAuthActivity;
import com.lormetia.curtain.feature.google.GoogleBindActivity;
import com.lormetia.curtain.feature.setting.DeviceSettingActivity;
import com.lormetia.curtain.feature.splash.SplashActivity;
import com.lormetia.curtain.feature.webview.CommonWebviewActivity;

import dagger.Component;

/**
 * holds @ActivityScope
 * @Objects activity UI
 */
@ActivityScope
@Component(modules = ActivityModule.class, dependencies = ApplicationComponent.class)
public interface ActivityComponent {

    /**
     * The overload is picked by the static type of the argument, so each activity class that needs
     * a presenter must have its own overload here and a matching implementation in
     * DaggerActivityComponent.
     */
    void inject(DeviceScanActivity activity);

    void inject(ConfigWifiActivity activity);

    void inject(DeviceBindActivity activity);

    void inject(ApListActivity activity);

    void inject(SplashActivity activity);

    void inject(DeviceSettingActivity activity);

    void inject(ApplyActivity activity);

    void inject(CommonWebviewActivity activity);

    void inject(AlexaBindActivity activity);

    /**
     * In DaggerActivityComponent this activity receives an AlexaBindPresenter, the same presenter
     * type as AlexaBindActivity; the two Google activities below likewise share
     * GoogleBindPresenter.
     */
    void inject(AlexaAuthActivity activity);

    void inject(GoogleBindActivity activity);

    void inject(GoogleAuthActivity activity);
}
