/*
 * Pairs the operate-log screen with its presenter. The presenter's getNoticeList takes a device
 * id, and the view receives the parsed response through getNoticeListSuccess.
 */
package com.iot.curtainbot.feature.operate;

import com.lormetia.curtain.base.BaseContract;
import com.iot.curtainbot.bean.model.NoticeListResponse;

public interface OperateLogContract {

    interface View extends BaseContract.View {
        void getNoticeListSuccess(NoticeListResponse response);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void getNoticeList(long thingId);
    }

}
