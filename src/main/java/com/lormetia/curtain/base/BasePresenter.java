package com.lormetia.curtain.base;

import androidx.lifecycle.LifecycleObserver;

/**
 * Holds the attached view. getView() is null before attachView and after detachView, so work
 * that finishes late can test it before touching the screen.
 */
public class BasePresenter<V extends BaseContract.View> implements BaseContract.Presenter<V>, LifecycleObserver {

    private V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }
}
