package com.iot.curtainbot.bean.model;

import com.lormetia.curtain.bean.model.AlarmBean;

import java.util.List;

/**
 * Reply of the P55/warnList topic: {"result": [alarms]}.
 */
public class AlarmListResponse {

    private List<AlarmBean> result;

    public List<AlarmBean> getResult() {
        return result;
    }
}
