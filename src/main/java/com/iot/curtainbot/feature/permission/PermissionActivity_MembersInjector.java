/*
 * Supplies PermissionActivity with its presenter. create wraps a Provider, and each injectMembers
 * call takes one presenter from it and stores it through the base activity's injectPresenter.
 * Whether repeated injections share one presenter depends on the provider's scope.
 */
package com.iot.curtainbot.feature.permission;

import com.lormetia.curtain.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PermissionActivity_MembersInjector implements MembersInjector<PermissionActivity> {
    private final Provider<PermissionPresenter> presenterProvider;

    public PermissionActivity_MembersInjector(Provider<PermissionPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PermissionActivity> create(Provider<PermissionPresenter> presenterProvider) {
        return new PermissionActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PermissionActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
