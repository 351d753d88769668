/*
 * Applies a group add or delete to the cached group list, sends the whole resulting list to the
 * server and reports back to the view. The cache in UserInfoManager is changed before the request
 * is sent, and onFailure reverses that change. On success the presenter's own copy goes to the
 * view. Callbacks arrive on the main thread, and the subscription is kept so that detachView can
 * dispose of it.
 */
package com.iot.curtainbot.feature.groupmanage;

import com.iot.curtainbot.R;
import com.lormetia.curtain.base.BasePresenter;
import com.lormetia.curtain.bean.model.GroupInfoBean;
import com.lormetia.curtain.bean.model.UserInfoManager;
import com.lormetia.curtain.bean.source.DataManager;
import com.lormetia.curtain.bean.source.remote._ApiResponceSubscriber;
import com.lormetia.curtain.util.GsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class GroupManagePresenter extends BasePresenter<GroupManageContract.View> implements GroupManageContract.Presenter{
    private DataManager dataManager;
    private String devicegroup_topic = "/OpenApi/LuaService/300/OnTopic/P55/UpdateDeviceGroup/json";

    /**
     * Holds only the most recent request's subscription; a second call replaces it.
     */
    private Disposable disposable;

    @Inject
    public GroupManagePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Disposing stops onSuccess and onFailure from running after the view is detached.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void updateDeviceGroup(int groupId, String groupName, GroupInfoBean groupInfoBean, int updateMode) {
        getView().showLoading(getView().getContext().getResources().getString(R.string.waiting));
        // Builds a copy of the cache; a null cache leaves the copy empty.
        List<GroupInfoBean> groupInfoBeans = new ArrayList<>();
        if (UserInfoManager.getInstance().getDeviceGroup() != null) {
            for (GroupInfoBean infoBean : UserInfoManager.getInstance().getDeviceGroup()) {
                groupInfoBeans.add(infoBean);
            }
        }
        // The Family tab puts its "all" entry (group id 0) first only when there are groups.
        if (groupInfoBeans.size() > 0 && groupInfoBeans.get(0).getGroupId() == 0) {
            groupInfoBeans.remove(0);
        }
        // Mode 1 appends a new bean with the given name and id to both the copy and the cache;
        // mode 2 removes the given bean from both by equals(). Any other mode, or mode 2 with a
        // null bean, sends the list unchanged.
        if (updateMode == 1) {
            GroupInfoBean infoBean = new GroupInfoBean();
            infoBean.setGroupName(groupName);
            infoBean.setGroupId(groupId);
            groupInfoBeans.add(infoBean);
            UserInfoManager.getInstance().getDeviceGroup().add(infoBean);
        } else if (updateMode == 2 && groupInfoBean != null){
            groupInfoBeans.remove(groupInfoBean);
            UserInfoManager.getInstance().getDeviceGroup().remove(groupInfoBean);
        }
        // The request carries the full group list as JSON, not only the change.
        String params = GsonUtils.toJson(groupInfoBeans);
        Map<String, String> apiInfo = new HashMap<>();
        apiInfo.put("topic", devicegroup_topic);
        apiInfo.put("params", params);
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Promiss", "YOUR_X_PROMISS_KEY");
        // Authorization sends the logged-in user's access token as a bearer token.
        headers.put("Authorization", "Bearer " + dataManager.getLoggedInUser(getView().getContext()).getAccess_token());
        // The call runs on an io thread and its callbacks run on the main thread, so they may
        // touch the view directly.
        dataManager.updateDeviceGroup(apiInfo, headers)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new _ApiResponceSubscriber() {
                    @Override
                    public void onSuccess(String msg) {
                        getView().hideLoading();
                        getView().updateDeviceGroupSuccess(groupInfoBeans);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // The server kept the old groups: undo the change made to the cache above.
                        if (updateMode == 1) {
                            // The added bean is the last element of the copy, so removing that
                            // element from the cache undoes the add.
                            UserInfoManager.getInstance().getDeviceGroup().remove(groupInfoBeans.get(groupInfoBeans.size() - 1));
                        } else if (updateMode == 2 && groupInfoBean != null) {
                            UserInfoManager.getInstance().getDeviceGroup().add(groupInfoBean);
                        }
                        getView().onFailure(msg);
                        getView().hideLoading();
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        disposable = d;
                    }
                });
    }
}
