/*
 * Fills an ApplyActivity's presenter field. On each injectMembers call it asks the provider for a
 * presenter and stores it through the BaseActivity injector, so the field is set wherever
 * BaseActivity declares it.
 */
package com.lormetia.curtain.feature.apply;

import com.lormetia.curtain.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyActivity_MembersInjector implements MembersInjector<ApplyActivity> {
  private final Provider<ApplyPresenter> presenterProvider;

  public ApplyActivity_MembersInjector(Provider<ApplyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ApplyActivity> create(
      Provider<ApplyPresenter> presenterProvider) {
    return new ApplyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ApplyActivity instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
