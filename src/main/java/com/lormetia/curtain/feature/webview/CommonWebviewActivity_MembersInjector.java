/*
 * Dagger members injector for CommonWebviewActivity. injectMembers takes a presenter from its
 * provider and stores it through the base activity's injector. That fills the presenter field,
 * which onCreate then attaches to the view.
 */
package com.lormetia.curtain.feature.webview;

import com.lormetia.curtain.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonWebviewActivity_MembersInjector implements MembersInjector<CommonWebviewActivity> {
  private final Provider<CommonWebviewPresenter> presenterProvider;

  public CommonWebviewActivity_MembersInjector(Provider<CommonWebviewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommonWebviewActivity> create(
      Provider<CommonWebviewPresenter> presenterProvider) {
    return new CommonWebviewActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommonWebviewActivity instance) {
    // The provider is asked anew on every injection.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
