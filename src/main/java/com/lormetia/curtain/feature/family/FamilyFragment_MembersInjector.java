/*
 * Dagger members injector for FamilyFragment: each injectMembers call takes a fresh presenter from
 * the provider and hands the field assignment to the base fragment's injector.
 */
package com.lormetia.curtain.feature.family;

import com.lormetia.curtain.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FamilyFragment_MembersInjector
    implements MembersInjector<FamilyFragment> {
  private final Provider<FamilyPresenter> presenterProvider;

  public FamilyFragment_MembersInjector(Provider<FamilyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FamilyFragment> create(
      Provider<FamilyPresenter> presenterProvider) {
    return new FamilyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FamilyFragment instance) {
    // Delegates to the base fragment's injector because the presenter field belongs to
    // BaseFragment.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
