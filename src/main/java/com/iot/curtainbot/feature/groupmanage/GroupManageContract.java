/*
 * Defines the two sides of the group screen: the presenter changes the group list on the server
 * and returns the resulting list through updateDeviceGroupSuccess.
 */
package com.iot.curtainbot.feature.groupmanage;

import com.lormetia.curtain.base.BaseContract;
import com.lormetia.curtain.bean.model.GroupInfoBean;

import java.util.List;

public interface GroupManageContract {

    interface View extends BaseContract.View {
        void updateDeviceGroupSuccess(List<GroupInfoBean> deviceGroupList);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void updateDeviceGroup(int groupId, String group_name, GroupInfoBean groupInfoBean, int updateMode);
    }
}
