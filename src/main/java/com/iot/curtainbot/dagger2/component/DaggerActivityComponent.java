/*
 * Implements ActivityComponent by building one presenter per inject call and setting it on the
 * activity through BaseActivity_MembersInjector.injectPresenter. The only state is the
 * ApplicationComponent copied from the Builder. Every presenter constructor takes the DataManager
 * read from that component at the moment of injection, null-checked so that a null fails with
 * NullPointerException right there. Callers must call builder(), then applicationComponent(...),
 * then build(), and only then inject. Nothing is cached, so two inject calls produce two separate
 * presenters, each wrapping whatever dataManager() returned for that call.
 */
package com.iot.curtainbot.dagger2.component;

import com.lormetia.curtain.base.BaseActivity_MembersInjector;
import com.iot.curtainbot.dagger2.module.ActivityModule;
import com.iot.curtainbot.feature.about.AboutActivity;
import com.iot.curtainbot.feature.about.AboutPresenter;
import com.iot.curtainbot.feature.alarm.AlarmActivity;
import com.iot.curtainbot.feature.alarm.AlarmPresenter;
import com.iot.curtainbot.feature.amazon.AlexaAuthActivity;
import com.iot.curtainbot.feature.amazon.AlexaBindActivity;
import com.iot.curtainbot.feature.amazon.AlexaBindPresenter;
import com.lormetia.curtain.feature.apply.ApplyActivity;
import com.lormetia.curtain.feature.apply.ApplyPresenter;
import com.iot.curtainbot.feature.capture.CaptureActivity;
import com.iot.curtainbot.feature.capture.CapturePresenter;
import com.iot.curtainbot.feature.changegroup.ChangeGroupActivity;
import com.iot.curtainbot.feature.changegroup.ChangeGroupPresenter;
import com.lormetia.curtain.feature.device.aplist.ApListActivity;
import com.lormetia.curtain.feature.device.aplist.ApListPresenter;
import com.iot.curtainbot.feature.device.configwifi.ConfigWifiActivity;
import com.iot.curtainbot.feature.device.configwifi.ConfigWifiPresenter;
import com.iot.curtainbot.feature.device.devicescan.DeviceScanActivity;
import com.lormetia.curtain.feature.device.devicescan.DeviceScanPresenter;
import com.lormetia.curtain.feature.devicebind.DeviceBindActivity;
import com.lormetia.curtain.feature.devicebind.DeviceBindPresenter;
import com.iot.curtainbot.feature.forgetpwd.ForgetPwdActivity;
import com.iot.curtainbot.feature.forgetpwd.ForgetPwdPresenter;
import com.lormetia.curtain.feature.google.GoogleAuthActivity;
import com.lormetia.curtain.feature.google.GoogleBindActivity;
import com.lormetia.curtain.feature.google.GoogleBindPresenter;
import com.iot.curtainbot.feature.groupmanage.GroupManageActivity;
import com.iot.curtainbot.feature.groupmanage.GroupManagePresenter;
import com.iot.curtainbot.feature.guide.GuideActivity;
import com.iot.curtainbot.feature.guide.GuidePresenter;
import com.iot.curtainbot.feature.home.HomeActivity;
import com.iot.curtainbot.feature.home.HomePresenter;
import com.iot.curtainbot.feature.language.LanguagePresenter;
import com.iot.curtainbot.feature.language.LanuageActivity;
import com.iot.curtainbot.feature.login.LoginActivity;
import com.iot.curtainbot.feature.login.LoginPresenter;
import com.iot.curtainbot.feature.login.SmsLoginActivity;
import com.iot.curtainbot.feature.login.SmsLoginPresenter;
import com.iot.curtainbot.feature.operate.OperateLogActivity;
import com.iot.curtainbot.feature.operate.OperateLogPresenter;
import com.iot.curtainbot.feature.permission.PermissionActivity;
import com.iot.curtainbot.feature.permission.PermissionPresenter;
import com.iot.curtainbot.feature.regiset.RegistActivity;
import com.iot.curtainbot.feature.regiset.RegistPresenter;
import com.iot.curtainbot.feature.regiset.SMSRegistActivity;
import com.iot.curtainbot.feature.regiset.SMSRegistPresenter;
import com.iot.curtainbot.feature.setting.DeviceSettingActivity;
import com.lormetia.curtain.feature.setting.DeviceSettingPresenter;
import com.iot.curtainbot.feature.share.DeviceShareActivity;
import com.iot.curtainbot.feature.share.DeviceSharePresenter;
import com.iot.curtainbot.feature.splash.SplashActivity;
import com.iot.curtainbot.feature.splash.SplashPresenter;
import com.iot.curtainbot.feature.usermanage.UserManageActivity;
import com.iot.curtainbot.feature.usermanage.UserManagePresenter;
import com.iot.curtainbot.feature.usersetting.UserSettingActivity;
import com.iot.curtainbot.feature.usersetting.UserSettingPresenter;
import com.lormetia.curtain.feature.webview.CommonWebviewActivity;
import com.lormetia.curtain.feature.webview.CommonWebviewPresenter;

import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Assigned once in initialize and never reassigned. build() guarantees it is non-null, so the
     * presenter getters call dataManager() on it without checking the component itself.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Private, so the only way to get an instance is Builder.build(), which has already checked
     * applicationComponent.
     */
    private DaggerActivityComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns a fresh Builder with no dependency set. applicationComponent(...) must be called on
     * it before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every getter in this group follows the same steps: ask applicationComponent for the
     * DataManager, let Preconditions.checkNotNull throw NullPointerException with the given
     * message if it is null, and pass it to a new presenter. No field holds the result, so each
     * call creates a separate object.
     */
    private LoginPresenter getLoginPresenter() {
        return new LoginPresenter(
                Preconditions.checkNotNull(
                        applicationComponent.dataManager(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private SmsLoginPresenter getSmsLoginPresenter() {
        return new SmsLoginPresenter(
                Preconditions.checkNotNull(
                        applicationComponent.dataManager(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private RegistPresenter getRegistPresenter() {
        return new RegistPresenter(
                Preconditions.checkNotNull(
                        applicationComponent.dataManager(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private SMSRegistPresenter getSMSRegistPresenter() {
        return new SMSRegistPresenter(
                Preconditions.checkNotNull(
                        applicationComponent.dataManager(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private ForgetPwdPresenter getForgetPwdPresenter() {
        return new ForgetPwdPresenter(
                Preconditions.checkNotNull(
                        applicationComponent.dataManager(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * This is the com.lormetia.curtain DeviceScanPresenter. Both DeviceScanActivity overloads call
     * this getter, so the two activity classes receive the same presenter type.
     */
    private DeviceScanPresenter getDeviceScanPresenter() {
        return new DeviceScanPresenter(
                Preconditions.checkNotNull(
                        applicationComponent.dataManager(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds the com.iot.curtainbot ConfigWifiPresenter. Only the com.iot.curtainbot
     * ConfigWifiActivity uses it; the com.lormetia.curtain activity builds its own package's
     * presenter inline.
     */
    private ConfigWifiPresenter getConfigWifiPresenter() {
        return new ConfigWifiPresenter(
                Preconditions.checkNotNull(
                        applicationComponent.dataManager(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private DeviceBindPresenter getDeviceBindPresenter() {
        return new DeviceBindPresenter(
                Preconditions.checkNotNull(
                        applicationComponent.dataManager(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private ApListPresenter getApListPresenter() {
        return new ApListPresenter(
                Preconditions.checkNotNull(
                        applicationComponent.dataManager(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private HomePresenter getHomePresenter() {
        return new HomePresenter(
                Preconditions.checkNotNull(
                        applicationComponent.dataManager(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds the com.iot.curtainbot SplashPresenter. The com.lormetia.curtain SplashActivity does
     * not use this getter; it constructs its own package's SplashPresenter inline.
     */
    private SplashPresenter getSplashPresenter() {
        return new SplashPresenter(
                Preconditions.checkNotNull(
                        applicationComponent.dataManager(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * This is the com.lormetia.curtain DeviceSettingPresenter. Both DeviceSettingActivity
     * overloads obtain their presenter here.
     */
    private DeviceSettingPresenter getDeviceSettingPresenter() {
        return new DeviceSettingPresenter(
                Preconditions.checkNotNull(
                        applicationComponent.dataManager(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private UserManagePresenter getUserManagePresenter() {
        return new UserManagePresenter(
                Preconditions.checkNotNull(
                        applicationComponent.dataManager(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private ApplyPresenter getApplyPresenter() {
        return new ApplyPresenter(
                Preconditions.checkNotNull(
                        applicationComponent.dataManager(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private GroupManagePresenter getGroupManagePresenter() {
        return new GroupManagePresenter(
                Preconditions.checkNotNull(
                        applicationComponent.dataManager(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private ChangeGroupPresenter getChangeGroupPresenter() {
        return new ChangeGroupPresenter(
                Preconditions.checkNotNull(
                        applicationComponent.dataManager(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private CommonWebviewPresenter getCommonWebviewPresenter() {
        return new CommonWebviewPresenter(
                Preconditions.checkNotNull(
                        applicationComponent.dataManager(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private DeviceSharePresenter getDeviceSharePresenter() {
        return new DeviceSharePresenter(
                Preconditions.checkNotNull(
                        applicationComponent.dataManager(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private CapturePresenter getCapturePresenter() {
        return new CapturePresenter(
                Preconditions.checkNotNull(
                        applicationComponent.dataManager(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private AboutPresenter getAboutPresenter() {
        return new AboutPresenter(
                Preconditions.checkNotNull(
                        applicationComponent.dataManager(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private OperateLogPresenter getOperateLogPresenter() {
        return new OperateLogPresenter(
                Preconditions.checkNotNull(
                applicationComponent.dataManager(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private AlarmPresenter getAlarmPresenter() {
        return new AlarmPresenter(
                Preconditions.checkNotNull(
                        applicationComponent.dataManager(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private GuidePresenter getGuidePresenter() {
        return new GuidePresenter(
                Preconditions.checkNotNull(
                        applicationComponent.dataManager(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private PermissionPresenter getPermissionPresenter() {
        return new PermissionPresenter(
                Preconditions.checkNotNull(
                        applicationComponent.dataManager(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called by both injectAlexaBindActivity and injectAlexaAuthActivity. Each of those screens
     * receives its own AlexaBindPresenter instance, never a shared one.
     */
    private AlexaBindPresenter getAlexaBindPresenter() {
        return new AlexaBindPresenter(
                Preconditions.checkNotNull(
                        applicationComponent.dataManager(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Called by both injectGoogleBindActivity and injectGoogleAuthActivity, in the same way as the
     * Alexa pair. A new presenter is made for each call.
     */
    private GoogleBindPresenter getGoogleBindPresenter() {
        return new GoogleBindPresenter(Preconditions.checkNotNull(applicationComponent.dataManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private LanguagePresenter getLanguagePresenter() {
        return new LanguagePresenter(Preconditions.checkNotNull(applicationComponent.dataManager(),
                "Cannot return null from a non-@Nullable component method"));
    }

    private UserSettingPresenter getUserSettingPresenter() {
        return new UserSettingPresenter(Preconditions.checkNotNull(applicationComponent.dataManager(),
                "Cannot return null from a non-@Nullable component method"));
    }
    /**
     * Only copies the component reference. No presenter is built here, so all presenter
     * construction happens during the inject calls.
     */
    private void initialize(final Builder builder) {
        this.applicationComponent = builder.applicationComponent;
    }

    /**
     * The public inject overloads delegate to private injectX helpers. Java picks the overload
     * from the argument's declared type, so an activity has to be passed as its concrete class for
     * a matching method to compile.
     */
    @Override
    public void inject(LoginActivity loginActivity) {
        injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(SmsLoginActivity smsLoginActivity) {
        injectSmsLoginActivity(smsLoginActivity);
    }

    @Override
    public void inject(RegistActivity registActivity) {
        injectRegistActivity(registActivity);
    }

    @Override
    public void inject(SMSRegistActivity smsRegistActivity) {
        injectSMSRegistActivity(smsRegistActivity);
    }

    @Override
    public void inject(ForgetPwdActivity forgetPwdActivity) {
        injectForgetPwdActivity(forgetPwdActivity);
    }

    /**
     * Targets the com.iot.curtainbot DeviceScanActivity, yet it receives the same
     * com.lormetia.curtain presenter type as the com.lormetia.curtain overload further down.
     */
    @Override
    public void inject(DeviceScanActivity deviceScanActivity) {
        injectDeviceScanActivity(deviceScanActivity);
    }

    @Override
    public void inject(ConfigWifiActivity configWifiActivity) {
        injectConfigWifiActivity(configWifiActivity);
    }

    @Override
    public void inject(DeviceBindActivity deviceBindActivity) {
        injectDeviceBindActivity(deviceBindActivity);
    }

    @Override
    public void inject(ApListActivity apListActivity) {
        injectApListActivity(apListActivity);
    }

    @Override
    public void inject(HomeActivity homeActivity) {
        injectHomeActivity(homeActivity);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
        injectSplashActivity(splashActivity);
    }

    @Override
    public void inject(DeviceSettingActivity deviceSettingActivity) {
        injectDeviceSettingActivity(deviceSettingActivity);
    }

    @Override
    public void inject(UserManageActivity userManageActivity) {
        injectUserManageActivity(userManageActivity);
    }

    @Override
    public void inject(ApplyActivity applyActivity) {
        injectApplyActivity(applyActivity);
    }

    @Override
    public void inject(GroupManageActivity groupManageActivity) {
        injectGroupManageActivity(groupManageActivity);
    }

    @Override
    public void inject(ChangeGroupActivity changeGroupActivity) {
        injectChangeGroupActivity(changeGroupActivity);
    }

    @Override
    public void inject(CommonWebviewActivity commonWebviewActivity) {
        injectCommonWebviewActivity(commonWebviewActivity);
    }

    @Override
    public void inject(DeviceShareActivity deviceShareActivity) {
        injectDeviceShareActivity(deviceShareActivity);
    }

    @Override
    public void inject(CaptureActivity captureActivity) {
        injectCaptureActivity(captureActivity);
    }

    @Override
    public void inject(AboutActivity aboutActivity) {
        injectAboutActivity(aboutActivity);
    }

    @Override
    public void inject(OperateLogActivity operateLogActivity) {
        injectOperateLogActivity(operateLogActivity);
    }

    @Override
    public void inject(AlarmActivity alarmActivity) {
        injectAlarmActivity(alarmActivity);
    }

    @Override
    public void inject(GuideActivity guideActivity) {
        injectGuideActivity(guideActivity);
    }

    @Override
    public void inject(PermissionActivity permissionActivity) {
        injectPermissionActivity(permissionActivity);
    }

    @Override
    public void inject(AlexaBindActivity alexaBindActivity) {
        injectAlexaBindActivity(alexaBindActivity);
    }

    @Override
    public void inject(GoogleBindActivity googleBindActivity) {
        injectGoogleBindActivity(googleBindActivity);
    }

    @Override
    public void inject(GoogleAuthActivity googleAuthActivity) {
        injectGoogleAuthActivity(googleAuthActivity);
    }

    @Override
    public void inject(LanuageActivity lanuageActivity) {
        injectLanuageActivity(lanuageActivity);
    }

    @Override
    public void inject(UserSettingActivity userSettingActivity) {
        injectUserSettingActivity(userSettingActivity);
    }

    @Override
    public void inject(AlexaAuthActivity alexaAuthActivity) {
        injectAlexaAuthActivity(alexaAuthActivity);
    }

    /**
     * These four overloads for com.lormetia.curtain activities call injectPresenter directly,
     * without a private helper. The scan and setting overloads reuse the shared getters, while
     * config-wifi and splash construct their own package's presenter inline with the same null
     * check.
     */
    @Override
    public void inject(com.lormetia.curtain.feature.device.devicescan.DeviceScanActivity deviceScanActivity) {
        BaseActivity_MembersInjector.injectPresenter(deviceScanActivity, getDeviceScanPresenter());
    }

    @Override
    public void inject(com.lormetia.curtain.feature.device.configwifi.ConfigWifiActivity configWifiActivity) {
        // Builds the com.lormetia.curtain ConfigWifiPresenter, not the com.iot.curtainbot one that
        // getConfigWifiPresenter returns. The fully qualified name is required because the simple
        // name ConfigWifiPresenter is imported from the other package.
        BaseActivity_MembersInjector.injectPresenter(configWifiActivity,
                new com.lormetia.curtain.feature.device.configwifi.ConfigWifiPresenter(
                        Preconditions.checkNotNull(
                                applicationComponent.dataManager(),
                                "Cannot return null from a non-@Nullable component method")));
    }

    @Override
    public void inject(com.lormetia.curtain.feature.setting.DeviceSettingActivity deviceSettingActivity) {
        // Shares getDeviceSettingPresenter with the com.iot.curtainbot DeviceSettingActivity,
        // since only the com.lormetia.curtain presenter type is imported.
        BaseActivity_MembersInjector.injectPresenter(deviceSettingActivity, getDeviceSettingPresenter());
    }

    @Override
    public void inject(com.lormetia.curtain.feature.splash.SplashActivity splashActivity) {
        // Fully qualified for the same reason as the config-wifi case: the simple name
        // SplashPresenter refers to the com.iot.curtainbot class in this file.
        BaseActivity_MembersInjector.injectPresenter(splashActivity,
                new com.lormetia.curtain.feature.splash.SplashPresenter(
                        Preconditions.checkNotNull(
                                applicationComponent.dataManager(),
                                "Cannot return null from a non-@Nullable component method")));
    }

    /**
     * The auth screen is given an AlexaBindPresenter, the same type its bind screen gets.
     */
    private AlexaAuthActivity injectAlexaAuthActivity(AlexaAuthActivity instance) {
        // A new presenter is built for this call, so this screen and AlexaBindActivity never hold
        // the same presenter object.
        BaseActivity_MembersInjector.injectPresenter(instance, getAlexaBindPresenter());
        return instance;
    }

    /**
     * Each private injectX helper sets the presenter and returns the same activity instance it was
     * given. The public inject methods ignore that return value.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, getLoginPresenter());
        return instance;
    }

    private SmsLoginActivity injectSmsLoginActivity(SmsLoginActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, getSmsLoginPresenter());
        return instance;
    }

    private RegistActivity injectRegistActivity(RegistActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, getRegistPresenter());
        return instance;
    }

    private SMSRegistActivity injectSMSRegistActivity(SMSRegistActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, getSMSRegistPresenter());
        return instance;
    }

    private ForgetPwdActivity injectForgetPwdActivity(ForgetPwdActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, getForgetPwdPresenter());
        return instance;
    }

    private DeviceScanActivity injectDeviceScanActivity(DeviceScanActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, getDeviceScanPresenter());
        return instance;
    }

    private ConfigWifiActivity injectConfigWifiActivity(ConfigWifiActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, getConfigWifiPresenter());
        return instance;
    }

    private DeviceBindActivity injectDeviceBindActivity(DeviceBindActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, getDeviceBindPresenter());
        return instance;
    }

    private ApListActivity injectApListActivity(ApListActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, getApListPresenter());
        return instance;
    }

    private HomeActivity injectHomeActivity(HomeActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, getHomePresenter());
        return instance;
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, getSplashPresenter());
        return instance;
    }

    private DeviceSettingActivity injectDeviceSettingActivity(DeviceSettingActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, getDeviceSettingPresenter());
        return instance;
    }

    private UserManageActivity injectUserManageActivity(UserManageActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, getUserManagePresenter());
        return instance;
    }

    private ApplyActivity injectApplyActivity(ApplyActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, getApplyPresenter());
        return instance;
    }

    private GroupManageActivity injectGroupManageActivity(GroupManageActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, getGroupManagePresenter());
        return instance;
    }

    private ChangeGroupActivity injectChangeGroupActivity(ChangeGroupActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, getChangeGroupPresenter());
        return instance;
    }

    private CommonWebviewActivity injectCommonWebviewActivity(CommonWebviewActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, getCommonWebviewPresenter());
        return instance;
    }

    private DeviceShareActivity injectDeviceShareActivity(DeviceShareActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, getDeviceSharePresenter());
        return instance;
    }

    private CaptureActivity injectCaptureActivity(CaptureActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, getCapturePresenter());
        return instance;
    }

    private AboutActivity injectAboutActivity(AboutActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, getAboutPresenter());
        return instance;
    }

    private OperateLogActivity injectOperateLogActivity(OperateLogActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, getOperateLogPresenter());
        return instance;
    }

    private AlarmActivity injectAlarmActivity(AlarmActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, getAlarmPresenter());
        return instance;
    }

    private GuideActivity injectGuideActivity(GuideActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, getGuidePresenter());
        return instance;
    }

    private PermissionActivity injectPermissionActivity(PermissionActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, getPermissionPresenter());
        return instance;
    }

    private AlexaBindActivity injectAlexaBindActivity(AlexaBindActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, getAlexaBindPresenter());
        return instance;
    }

    private GoogleBindActivity injectGoogleBindActivity(GoogleBindActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, getGoogleBindPresenter());
        return instance;
    }

    private GoogleAuthActivity injectGoogleAuthActivity(GoogleAuthActivity instance) {
        // Reuses getGoogleBindPresenter, so this screen holds a GoogleBindPresenter of its own,
        // separate from the one GoogleBindActivity receives.
        BaseActivity_MembersInjector.injectPresenter(instance, getGoogleBindPresenter());
        return instance;
    }

    private LanuageActivity injectLanuageActivity(LanuageActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, getLanguagePresenter());
        return instance;
    }

    private UserSettingActivity injectUserSettingActivity(UserSettingActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, getUserSettingPresenter());
        return instance;
    }


    /**
     * Collects the one required dependency before build(). Its constructor is private, so the only
     * way to obtain a Builder is DaggerActivityComponent.builder().
     */
    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public ActivityComponent build() {
            // This check catches the case where applicationComponent(...) was never called. The
            // setter already rejects null, so a missing call is the only way the field can still
            // be null here. The message reads
            // com.iot.curtainbot.dagger2.component.ApplicationComponent must be set.
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            // Passes the builder itself to the constructor. initialize copies the reference out of
            // it, so calling the setter again after build() does not change a component that was
            // already built.
            return new DaggerActivityComponent(this);
        }

        @Deprecated
        public Builder activityModule(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // Fails fast with NullPointerException on a null argument, so the error points at this
            // call rather than at build(). If it is called more than once, the last value wins.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
