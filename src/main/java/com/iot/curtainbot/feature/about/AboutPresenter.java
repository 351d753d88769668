/*
 * Presenter for the about screen; it keeps the injected DataManager and, when detached, disposes
 * its subscription if one is held.
 */
package com.iot.curtainbot.feature.about;

import com.lormetia.curtain.base.BasePresenter;
import com.lormetia.curtain.bean.source.DataManager;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class AboutPresenter extends BasePresenter<AboutContract.View> implements AboutContract.Presenter {

    private DataManager dataManager;
    private Disposable disposable;

    @Inject
    public AboutPresenter(DataManager dataManager) {

        this.dataManager = dataManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null check lets detach run when no subscription was ever stored.
        if (disposable != null) disposable.dispose();
    }

}
