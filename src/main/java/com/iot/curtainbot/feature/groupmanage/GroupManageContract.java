package com.iot.curtainbot.feature.groupmanage;

import com.iot.curtainbot.base.BaseContract;
import com.iot.curtainbot.bean.model.GroupInfoBean;

import java.util.List;

public interface GroupManageContract {

    interface View extends BaseContract.View {
        void updateDeviceGroupSuccess(List<GroupInfoBean> deviceGroupList);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void updateDeviceGroup(int groupId, String group_name, GroupInfoBean groupInfoBean, int updateMode);
    }
}
