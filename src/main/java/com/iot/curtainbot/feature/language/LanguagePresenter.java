/*
 * Presenter for the language screen, constructed with a DataManager through injection. On
 * detachView it lets the base class detach first, then disposes the held Disposable if one was
 * set.
 */
package com.iot.curtainbot.feature.language;

import com.lormetia.curtain.base.BasePresenter;
import com.lormetia.curtain.bean.source.DataManager;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class LanguagePresenter extends BasePresenter<LanguageContract.View> implements LanguageContract.Presenter{
    private DataManager dataManager;
    private Disposable disposable;
    @Inject
    public LanguagePresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }


    @Override
    public void detachView() {
        super.detachView();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
