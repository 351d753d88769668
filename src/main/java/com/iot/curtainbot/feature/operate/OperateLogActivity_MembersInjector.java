/*
 * Supplies OperateLogActivity with its presenter. create wraps a Provider, and each injectMembers
 * call takes a presenter from that provider and stores it through the base activity's
 * injectPresenter. Whether repeated injections share one presenter depends on the provider's
 * scope.
 */
package com.iot.curtainbot.feature.operate;

import com.lormetia.curtain.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OperateLogActivity_MembersInjector
        implements MembersInjector<OperateLogActivity> {
    private final Provider<OperateLogPresenter> presenterProvider;

    public OperateLogActivity_MembersInjector(Provider<OperateLogPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OperateLogActivity> create(
            Provider<OperateLogPresenter> presenterProvider) {
        return new OperateLogActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OperateLogActivity instance) {
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
