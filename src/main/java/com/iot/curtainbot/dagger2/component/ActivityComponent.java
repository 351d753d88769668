/*
 * Declares the screen types that can receive dependencies from this component, with one inject
 * overload per activity class. The component depends on ApplicationComponent, so it can only use
 * the objects that component exposes, and it lists ActivityModule as its own module.
 * DaggerActivityComponent implements every overload the same way: it builds a new presenter around
 * the DataManager and hands it to the activity through BaseActivity_MembersInjector.
 */
package com.iot.curtainbot.dagger2.component;

import com.iot.curtainbot.dagger2.module.ActivityModule;
import com.iot.curtainbot.dagger2.scope.ActivityScope;
import com.iot.curtainbot.feature.about.AboutActivity;
import com.iot.curtainbot.feature.alarm.AlarmActivity;
import com.iot.curtainbot.feature.amazon.AlexaAuthActivity;
import com.iot.curtainbot.feature.amazon.AlexaBindActivity;
import com.lormetia.curtain.feature.apply.ApplyActivity;
import com.iot.curtainbot.feature.capture.CaptureActivity;
import com.iot.curtainbot.feature.changegroup.ChangeGroupActivity;
import com.lormetia.curtain.feature.device.aplist.ApListActivity;
import com.iot.curtainbot.feature.device.configwifi.ConfigWifiActivity;
import com.iot.curtainbot.feature.device.devicescan.DeviceScanActivity;
import com.lormetia.curtain.feature.devicebind.DeviceBindActivity;
import com.iot.curtainbot.feature.forgetpwd.ForgetPwdActivity;
import com.lormetia.curtain.feature.google.GoogleAuthActivity;
import com.lormetia.curtain.feature.google.GoogleBindActivity;
import com.iot.curtainbot.feature.groupmanage.GroupManageActivity;
import com.iot.curtainbot.feature.guide.GuideActivity;
import com.iot.curtainbot.feature.home.HomeActivity;
import com.iot.curtainbot.feature.language.LanuageActivity;
import com.iot.curtainbot.feature.login.LoginActivity;
import com.iot.curtainbot.feature.login.SmsLoginActivity;
import com.iot.curtainbot.feature.operate.OperateLogActivity;
import com.iot.curtainbot.feature.permission.PermissionActivity;
import com.iot.curtainbot.feature.regiset.RegistActivity;
import com.iot.curtainbot.feature.regiset.SMSRegistActivity;
import com.iot.curtainbot.feature.setting.DeviceSettingActivity;
import com.iot.curtainbot.feature.share.DeviceShareActivity;
import com.iot.curtainbot.feature.splash.SplashActivity;
import com.iot.curtainbot.feature.usermanage.UserManageActivity;
import com.iot.curtainbot.feature.usersetting.UserSettingActivity;
import com.lormetia.curtain.feature.webview.CommonWebviewActivity;

import dagger.Component;

/**
 * A component instance comes from DaggerActivityComponent.builder(). Its build() throws
 * IllegalStateException unless an ApplicationComponent was set first, so the dependency named here
 * is required.
 */
@ActivityScope
@Component(dependencies = {ApplicationComponent.class}, modules = {ActivityModule.class})
public interface ActivityComponent {

    // Both login screens get a presenter built from DataManager. Each call builds a new presenter
    // rather than reusing an earlier one.
    void inject(LoginActivity loginActivity);
    void inject(SmsLoginActivity smsLoginActivity);

    void inject(RegistActivity registActivity);
    void inject(SMSRegistActivity smsRegistActivity);
    void inject(ForgetPwdActivity forgetPwdActivity);

    // Java chooses among the overloads by the argument's declared type. The com.iot.curtainbot
    // DeviceScanActivity and ConfigWifiActivity here are therefore different targets from the
    // com.lormetia.curtain classes of the same name declared at the end.
    void inject(DeviceScanActivity deviceScanActivity);
    void inject(ConfigWifiActivity configWifiActivity);
    void inject(DeviceBindActivity deviceBindActivity);
    void inject(ApListActivity apListActivity);

    void inject(HomeActivity homeActivity);
    void inject(SplashActivity splashActivity);

    void inject(DeviceSettingActivity deviceSettingActivity);
    void inject(UserManageActivity userManageActivity);
    void inject(ApplyActivity applyActivity);

    void inject(GroupManageActivity groupManageActivity);
    void inject(ChangeGroupActivity changeGroupActivity);
    void inject(CommonWebviewActivity commonWebviewActivity);
    void inject(DeviceShareActivity deviceShareActivity);
    void inject(CaptureActivity captureActivity);
    void inject(AboutActivity aboutActivity);

    void inject(OperateLogActivity operateLogActivity);
    void inject(AlarmActivity alarmActivity);
    void inject(GuideActivity guideActivity);

    void inject(PermissionActivity permissionActivity);

    // AlexaBindActivity and AlexaAuthActivity both end up holding an AlexaBindPresenter.
    void inject(AlexaBindActivity alexaBindActivity);

    /**
     * The Alexa app-to-app screen receives an AlexaBindPresenter.
     */
    void inject(AlexaAuthActivity alexaAuthActivity);

    void inject(GoogleBindActivity googleBindActivity);

    // Like GoogleBindActivity above, this screen is given a GoogleBindPresenter by
    // DaggerActivityComponent.
    void inject(GoogleAuthActivity googleAuthActivity);

    void inject(LanuageActivity lanuageActivity);

    void inject(UserSettingActivity userSettingActivity);

    // The com.lormetia.curtain copies of these screens (the uni-app flow and the older screens).
    void inject(com.lormetia.curtain.feature.device.devicescan.DeviceScanActivity deviceScanActivity);
    // This activity gets a com.lormetia.curtain ConfigWifiPresenter. The com.iot.curtainbot
    // ConfigWifiActivity above gets the com.iot.curtainbot presenter type.
    void inject(com.lormetia.curtain.feature.device.configwifi.ConfigWifiActivity configWifiActivity);
    // Both DeviceSettingActivity overloads receive the same com.lormetia.curtain
    // DeviceSettingPresenter type. The two DeviceScanActivity overloads likewise share the
    // com.lormetia.curtain DeviceScanPresenter.
    void inject(com.lormetia.curtain.feature.setting.DeviceSettingActivity deviceSettingActivity);
    // The presenter for this activity is a com.lormetia.curtain SplashPresenter. The
    // com.iot.curtainbot SplashActivity gets its own package's SplashPresenter.
    void inject(com.lormetia.curtain.feature.splash.SplashActivity splashActivity);
}
