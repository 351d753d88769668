package com.iot.curtainbot.feature.permission;

import com.lormetia.curtain.base.BasePresenter;
import com.lormetia.curtain.bean.source.DataManager;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Presenter for the permission screen. It holds a DataManager and a Disposable, and on detach it
 * disposes the Disposable after the base detach whenever one is set.
 */
public class PermissionPresenter extends BasePresenter<PermissionContract.View> implements
        PermissionContract.Presenter {
    private DataManager dataManager;
    
    private Disposable disposable;
    
    @Inject
    public PermissionPresenter(DataManager dataManager) {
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
