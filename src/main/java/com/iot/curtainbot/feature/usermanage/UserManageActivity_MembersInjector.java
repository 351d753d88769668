/*
 * Sets UserManageActivity's presenter field by passing a presenter from the provider to
 * BaseActivity's injector. The provider is asked again on every injectMembers call.
 */
package com.iot.curtainbot.feature.usermanage;

import com.lormetia.curtain.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserManageActivity_MembersInjector implements MembersInjector<UserManageActivity> {
    private final Provider<UserManagePresenter> presenterProvider;

    public UserManageActivity_MembersInjector(
            Provider<UserManagePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<UserManageActivity> create(
            Provider<UserManagePresenter> presenterProvider) {
        return new UserManageActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(UserManageActivity instance) {
        // The activity's onCreate triggers this through activityComponent.inject before it
        // attaches the presenter.
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
