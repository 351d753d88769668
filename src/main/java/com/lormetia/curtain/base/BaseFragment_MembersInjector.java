package com.lormetia.curtain.base;

/**
 * Sets the presenter field that every fragment inherits from BaseFragment.
 */
public final class BaseFragment_MembersInjector {

    private BaseFragment_MembersInjector() {
    }

    public static <T extends BasePresenter> void injectPresenter(BaseFragment<T> instance, T presenter) {
        instance.presenter = presenter;
    }
}
