/*
 * Defines the alarm screen contract: the presenter fetches the alarm list and marks alarms read
 * for a thing id, and the view receives the fetched list.
 */
package com.iot.curtainbot.feature.alarm;

import com.lormetia.curtain.base.BaseContract;
import com.iot.curtainbot.bean.model.AlarmListResponse;

public interface AlarmContract {
    interface View extends BaseContract.View {

        void getAlarmListSuccess(AlarmListResponse alarmListResponse);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void getAlarmList(long thingId);

        void readAlram(long thingId);
    }
}
