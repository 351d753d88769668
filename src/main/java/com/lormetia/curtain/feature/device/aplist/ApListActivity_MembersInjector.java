/*
 * Dagger injector for ApListActivity: injectMembers takes a presenter from the provider and passes
 * it to BaseActivity's injector to set the presenter field. onCreate relies on this through
 * activityComponent.inject.
 */
package com.lormetia.curtain.feature.device.aplist;

import com.lormetia.curtain.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApListActivity_MembersInjector implements MembersInjector<ApListActivity> {
  private final Provider<ApListPresenter> presenterProvider;

  public ApListActivity_MembersInjector(Provider<ApListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ApListActivity> create(Provider<ApListPresenter> presenterProvider) {
    return new ApListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ApListActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
