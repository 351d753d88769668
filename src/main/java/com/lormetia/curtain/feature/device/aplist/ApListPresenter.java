/*
 * Presenter for the AP list screen, built by Dagger with a DataManager. It adds no behaviour
 * beyond disposing its disposable, when one is held, as the view detaches.
 */
package com.lormetia.curtain.feature.device.aplist;

import com.lormetia.curtain.base.BasePresenter;
import com.lormetia.curtain.bean.source.DataManager;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ApListPresenter extends BasePresenter<ApListContract.View> implements ApListContract.Presenter {

    private DataManager dataManager;
    private Disposable disposable;

    @Inject
    public ApListPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        if(disposable != null){
            disposable.dispose();
        }
    }
}
