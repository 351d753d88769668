/*
 * Groups the AP list screen's View and Presenter types; neither adds methods to BaseContract.
 */
package com.lormetia.curtain.feature.device.aplist;

import com.lormetia.curtain.base.BaseContract;

public interface ApListContract {

    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter<View> {

    }
}
