package com.iot.curtainbot.bean.model;

import com.lormetia.curtain.bean.model.OperateBean;

import java.util.List;

/**
 * Reply of the P55/noticeList topic: {"result": [operations]}, the device's operation log.
 */
public class NoticeListResponse {

    private List<OperateBean> result;

    public List<OperateBean> getResult() {
        return result;
    }
}
