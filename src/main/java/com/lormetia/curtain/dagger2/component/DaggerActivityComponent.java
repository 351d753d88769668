/*
 * Implements ActivityComponent by building a presenter for each supported activity and handing it
 * to the activity through BaseActivity_MembersInjector. The Builder must receive an
 * ApplicationComponent before build(), and initialize copies it into the component. Every
 * presenter factory then asks that component for the DataManager and throws a NullPointerException
 * if it returns null. No presenter is cached: each inject call constructs a new one, so two
 * activities never share a presenter instance. ActivityModule is accepted by the builder but
 * contributes nothing here.
 */
package com.lormetia.curtain.dagger2.component;

import com.iot.curtainbot.feature.amazon.AlexaAuthActivity;
import com.iot.curtainbot.feature.amazon.AlexaBindActivity;
import com.iot.curtainbot.feature.amazon.AlexaBindPresenter;
import com.lormetia.curtain.base.BaseActivity_MembersInjector;
import com.lormetia.curtain.dagger2.module.ActivityModule;
import com.lormetia.curtain.feature.apply.ApplyActivity;
import com.lormetia.curtain.feature.apply.ApplyPresenter;
import com.lormetia.curtain.feature.device.aplist.ApListActivity;
import com.lormetia.curtain.feature.device.aplist.ApListPresenter;
import com.lormetia.curtain.feature.device.configwifi.ConfigWifiActivity;
import com.lormetia.curtain.feature.device.configwifi.ConfigWifiPresenter;
import com.lormetia.curtain.feature.device.devicescan.DeviceScanActivity;
import com.lormetia.curtain.feature.device.devicescan.DeviceScanPresenter;
import com.lormetia.curtain.feature.devicebind.DeviceBindActivity;
import com.lormetia.curtain.feature.devicebind.DeviceBindPresenter;
import com.lormetia.curtain.feature.google.GoogleAuthActivity;
import com.lormetia.curtain.feature.google.GoogleBindActivity;
import com.lormetia.curtain.feature.google.GoogleBindPresenter;
import com.lormetia.curtain.feature.setting.DeviceSettingActivity;
import com.lormetia.curtain.feature.setting.DeviceSettingPresenter;
import com.lormetia.curtain.feature.splash.SplashActivity;
import com.lormetia.curtain.feature.splash.SplashPresenter;
import com.lormetia.curtain.feature.webview.CommonWebviewActivity;
import com.lormetia.curtain.feature.webview.CommonWebviewPresenter;

import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Sole dependency, set once in initialize and read by every presenter factory; it is non-null
   * after construction because Builder.build rejects a missing value.
   */
  private ApplicationComponent applicationComponent;

  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh presenter on each call from the application component's DataManager;
   * checkNotNull turns a null from dataManager() into a NullPointerException with this message
   * instead of letting the presenter hold null. The other presenter factories below follow the
   * same shape.
   */
  private DeviceScanPresenter getDeviceScanPresenter() {
    return new DeviceScanPresenter(Preconditions.checkNotNull(
        applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ConfigWifiPresenter getConfigWifiPresenter() {
    return new ConfigWifiPresenter(Preconditions.checkNotNull(
        applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private DeviceBindPresenter getDeviceBindPresenter() {
    return new DeviceBindPresenter(Preconditions.checkNotNull(
        applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ApListPresenter getApListPresenter() {
    return new ApListPresenter(Preconditions.checkNotNull(
        applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private SplashPresenter getSplashPresenter() {
    return new SplashPresenter(Preconditions.checkNotNull(
        applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private DeviceSettingPresenter getDeviceSettingPresenter() {
    return new DeviceSettingPresenter(Preconditions.checkNotNull(
        applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ApplyPresenter getApplyPresenter() {
    return new ApplyPresenter(Preconditions.checkNotNull(
        applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private CommonWebviewPresenter getCommonWebviewPresenter() {
    return new CommonWebviewPresenter(Preconditions.checkNotNull(
        applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called by both injectAlexaBindActivity and injectAlexaAuthActivity, so each of those
   * activities gets its own new AlexaBindPresenter.
   */
  private AlexaBindPresenter getAlexaBindPresenter() {
    return new AlexaBindPresenter(Preconditions.checkNotNull(
        applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called by both injectGoogleBindActivity and injectGoogleAuthActivity, each receiving a
   * separate GoogleBindPresenter.
   */
  private GoogleBindPresenter getGoogleBindPresenter() {
    return new GoogleBindPresenter(Preconditions.checkNotNull(
        applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Runs from the private constructor, so the dependency is in place before any inject call can
   * reach a presenter factory.
   */
  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
  }

  /**
   * Each public inject delegates to its private injector and ignores the returned activity.
   */
  @Override
  public void inject(DeviceScanActivity activity) {
    injectDeviceScanActivity(activity);
  }

  @Override
  public void inject(ConfigWifiActivity activity) {
    injectConfigWifiActivity(activity);
  }

  @Override
  public void inject(DeviceBindActivity activity) {
    injectDeviceBindActivity(activity);
  }

  @Override
  public void inject(ApListActivity activity) {
    injectApListActivity(activity);
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  @Override
  public void inject(DeviceSettingActivity activity) {
    injectDeviceSettingActivity(activity);
  }

  @Override
  public void inject(ApplyActivity activity) {
    injectApplyActivity(activity);
  }

  @Override
  public void inject(CommonWebviewActivity activity) {
    injectCommonWebviewActivity(activity);
  }

  @Override
  public void inject(AlexaBindActivity activity) {
    injectAlexaBindActivity(activity);
  }

  @Override
  public void inject(AlexaAuthActivity activity) {
    injectAlexaAuthActivity(activity);
  }

  @Override
  public void inject(GoogleBindActivity activity) {
    injectGoogleBindActivity(activity);
  }

  @Override
  public void inject(GoogleAuthActivity activity) {
    injectGoogleAuthActivity(activity);
  }

  /**
   * Each private injector sets one member, the presenter, and returns the same activity it
   * received.
   */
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

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, getSplashPresenter());
    return instance;
  }

  private DeviceSettingActivity injectDeviceSettingActivity(DeviceSettingActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, getDeviceSettingPresenter());
    return instance;
  }

  private ApplyActivity injectApplyActivity(ApplyActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, getApplyPresenter());
    return instance;
  }

  private CommonWebviewActivity injectCommonWebviewActivity(CommonWebviewActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, getCommonWebviewPresenter());
    return instance;
  }

  private AlexaBindActivity injectAlexaBindActivity(AlexaBindActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, getAlexaBindPresenter());
    return instance;
  }

  private AlexaAuthActivity injectAlexaAuthActivity(AlexaAuthActivity instance) {
    // Receives an AlexaBindPresenter, the same presenter type that AlexaBindActivity gets.
    BaseActivity_MembersInjector.injectPresenter(instance, getAlexaBindPresenter());
    return instance;
  }

  private GoogleBindActivity injectGoogleBindActivity(GoogleBindActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, getGoogleBindPresenter());
    return instance;
  }

  private GoogleAuthActivity injectGoogleAuthActivity(GoogleAuthActivity instance) {
    // Receives a GoogleBindPresenter, the same presenter type that GoogleBindActivity gets.
    BaseActivity_MembersInjector.injectPresenter(instance, getGoogleBindPresenter());
    return instance;
  }

  /**
   * Collects the dependency before the component exists; its constructor is private, so instances
   * come only from DaggerActivityComponent.builder().
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Call after applicationComponent(...). For example, builder().build() with nothing set throws
     * IllegalStateException naming ApplicationComponent's canonical class name.
     */
    public ActivityComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }


    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Still throws NullPointerException for a null module, even though the instance is then
      // discarded.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Null is rejected here, so the unset check in build only fires when this method was never
     * called; calling it twice keeps the last value.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
