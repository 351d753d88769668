package com.lormetia.curtain.base;

/**
 * Sets the presenter field that every activity inherits from BaseActivity.
 */
public final class BaseActivity_MembersInjector {

    private BaseActivity_MembersInjector() {
    }

    public static <T extends BasePresenter> void injectPresenter(BaseActivity<T> instance, T presenter) {
        instance.presenter = presenter;
    }
}
