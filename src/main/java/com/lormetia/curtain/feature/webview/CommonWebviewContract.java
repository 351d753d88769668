/*
 * Pairs the web view screen's view and presenter types on the shared base contracts.
 */
package com.lormetia.curtain.feature.webview;

import com.lormetia.curtain.base.BaseContract;

public interface CommonWebviewContract {

    interface View extends BaseContract.View {
    }

    interface Presenter extends BaseContract.Presenter<View> {
    }
}
