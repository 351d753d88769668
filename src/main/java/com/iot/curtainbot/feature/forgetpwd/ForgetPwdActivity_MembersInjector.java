/*
 * Sets a ForgetPwdActivity's presenter from a Dagger Provider. create wraps the provider, and
 * injectMembers asks it for a ForgetPwdPresenter and hands that to
 * BaseActivity_MembersInjector.injectPresenter. This must run before the activity uses its
 * presenter.
 */
package com.iot.curtainbot.feature.forgetpwd;

import com.lormetia.curtain.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdActivity_MembersInjector implements MembersInjector<ForgetPwdActivity> {
  private final Provider<ForgetPwdPresenter> presenterProvider;

  public ForgetPwdActivity_MembersInjector(Provider<ForgetPwdPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ForgetPwdActivity> create(
      Provider<ForgetPwdPresenter> presenterProvider) {
    return new ForgetPwdActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ForgetPwdActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
