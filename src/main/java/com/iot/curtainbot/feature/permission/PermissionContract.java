/*
 * Declares view and presenter roles for the permission screen that add nothing to the base
 * contract types.
 */
package com.iot.curtainbot.feature.permission;

import com.lormetia.curtain.base.BaseContract;

public class PermissionContract {
    interface View extends BaseContract.View {
    }
    
    interface Presenter extends BaseContract.Presenter<View> {
    }
}
