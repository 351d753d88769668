/*
 * Declares the two sides of the group-change screen: the presenter runs the network calls and the
 * view is called back with each result.
 */
package com.iot.curtainbot.feature.changegroup;

import com.lormetia.curtain.base.BaseContract;
import com.lormetia.curtain.bean.model.GetBindDeviceResponse;
import com.lormetia.curtain.bean.model.GroupInfoBean;

import java.util.List;

public interface ChangeGroupContract {
    interface View extends BaseContract.View {
        void addDeviceGroupSuccess(List<GroupInfoBean> infoBeans);

        void getBindDevicesSuccess(GetBindDeviceResponse response);

        void updateDeviceGroupSuccess();
    }

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * operate picks the edit made to groupInfoBeans before upload: 1 appends a group with
         * new_group_id and group_name, 2 removes deleteGroupBean, and any other value uploads the
         * list unchanged.
         */
        void addDeviceGroup(List<GroupInfoBean> groupInfoBeans,
                            int new_group_id, String group_name, GroupInfoBean deleteGroupBean, int operate);

        /**
         * useSub true also shows a loading indicator before the request.
         */
        void getBindDevices(boolean useSub);

        void updateDeviceGroup(List<GroupInfoBean> groupInfoBeans, int selGroupId, int deviceGroupId, long thingId);
    }
}
