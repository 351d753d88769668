/*
 * Presenter for the web view screen, built by injection with a DataManager, whose only extra work
 * is cleanup on detach.
 */
package com.lormetia.curtain.feature.webview;

import com.lormetia.curtain.base.BasePresenter;
import com.lormetia.curtain.bean.source.DataManager;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class CommonWebviewPresenter extends BasePresenter<CommonWebviewContract.View> implements CommonWebviewContract.Presenter {

    private DataManager dataManager;

    private Disposable disposable;

    @Inject
    public CommonWebviewPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void detachView() {
        super.detachView();

        // Runs after the base detach; the null check covers a detach before any subscription was
        // stored.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
