/*
 * Presenter for the guide screen. It keeps the injected DataManager, and on detach it calls
 * super.detachView and then disposes the stored subscription if one is set.
 */
package com.iot.curtainbot.feature.guide;

import com.lormetia.curtain.base.BasePresenter;
import com.lormetia.curtain.bean.source.DataManager;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class GuidePresenter extends BasePresenter<GuideContract.View> implements GuideContract.Presenter {
    private Disposable disposable;
    private DataManager dataManager;

    @Inject
    public GuidePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        if(disposable != null) {
            disposable.dispose();
        }
    }
}
