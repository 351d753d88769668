/*
 * Performs the network side of the group-change screen. Each public method builds a body with a
 * topic string, adds an auth header with the logged-in user's token, and subscribes to a
 * DataManager call that runs on the IO scheduler and reports on the main thread. Group changes are
 * made in place on the caller's list, and the whole list is sent as JSON. Every subscription joins
 * one CompositeDisposable, which detachView disposes. getBindDevices also fills derived fields on
 * each bound device and stores the result in UserInfoManager before calling the view.
 */
package com.iot.curtainbot.feature.changegroup;

import com.iot.curtainbot.R;
import com.lormetia.curtain.base.BasePresenter;
import com.lormetia.curtain.bean.model.GetBindDeviceResponse;
import com.lormetia.curtain.bean.model.GroupInfoBean;
import com.lormetia.curtain.bean.model.UserInfoManager;
import com.lormetia.curtain.bean.source.DataManager;
import com.lormetia.curtain.bean.source.remote._ApiResponceSubscriber;
import com.lormetia.curtain.util.GsonUtils;
import com.iot.curtainbot.util.MathUtils;
import com.tencent.bugly.crashreport.BuglyLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ChangeGroupPresenter extends BasePresenter<ChangeGroupContract.View> implements ChangeGroupContract.Presenter {

    private DataManager dataManager;
    /**
     * After detachView disposes it, RxJava disposes anything added later at once, so requests made
     * after detach are cancelled right away.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Both group calls post to this topic, and add, delete and move all send the complete group
     * list rather than a single change.
     */
    private String devicegroup_topic = "/OpenApi/LuaService/300/OnTopic/P55/UpdateDeviceGroup/json";
    private String getbinddevice_topic = "/OpenApi/LuaService/300/OnTopic/P55/GetBindDevices/json";

    @Inject
    public ChangeGroupPresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    @Override
    public void detachView() {
        // Disposing cancels pending requests so none of their callbacks run after detach.
        super.detachView();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void addDeviceGroup(List<GroupInfoBean> groupInfoBeans, int group_id, String group_name, GroupInfoBean deleteGroupBean, int operate) {

        // Loading is shown first; both onSuccess and onFailure hide it again.
        getView().showLoading(getView().getContext().getResources().getString(R.string.waiting));
        if (operate == 1) {// add
            // The new bean gets only a name and an id; its thing list is left at the bean's
            // default.
            GroupInfoBean infoBean = new GroupInfoBean();
            infoBean.setGroupName(group_name);
            infoBean.setGroupId(group_id);
            groupInfoBeans.add(infoBean);
        } else if (operate == 2 && deleteGroupBean != null) {// delete

            // Removed from both the caller's list and the shared cache so the two stay in step;
            // List.remove uses equals to find the bean.
            groupInfoBeans.remove(deleteGroupBean);
            UserInfoManager.getInstance().getDeviceGroup().remove(deleteGroupBean);
        }
        // Serialized after the edit, so the upload already contains the added or removed group.
        String groupInfoStr = GsonUtils.toJson(groupInfoBeans);

        // params
        Map<String, String> body = new HashMap<>();
        body.put("topic", devicegroup_topic);
        body.put("params", groupInfoStr);
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Promiss", "X_PROMISS_CLIENT_ID");
        // The token is read at call time, so each request carries the logged-in user's current
        // access token.
        headers.put("Authorization", "Bearer " + dataManager.getLoggedInUser(getView().getContext()).getAccess_token());

        // The request runs on an IO thread and the callbacks run on the main thread, where they
        // can touch views.
        dataManager.updateDeviceGroup(body, headers)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new _ApiResponceSubscriber() {
                    @Override
                    public void onSuccess(String s) {

                        getView().hideLoading();
                        // Passes the edited list; after an add it is one entry longer than before.
                        ChangeGroupPresenter.this.getView().addDeviceGroupSuccess(groupInfoBeans);
                    }

                    @Override
                    public void onFailure(String errorMessage, int code) {
                        // The server kept the old list: undo the change made to it above.
                        if (operate == 1) {
                            groupInfoBeans.remove(groupInfoBeans.size() - 1);
                        } else if (operate == 2 && deleteGroupBean != null) {
                            // On restore the bean goes back at the end of both lists, not at its
                            // former position.
                            groupInfoBeans.add(deleteGroupBean);
                            UserInfoManager.getInstance().getDeviceGroup().add(deleteGroupBean);
                        }
                        getView().onFailure(errorMessage);
                        getView().hideLoading();
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        // Registering each subscription here is what lets detachView cancel it.
                        disposable.add(d);
                    }
                });
    }

    @Override
    public void updateDeviceGroup(List<GroupInfoBean> groupInfoBeans, int selGroupId, int deviceGroupId, long thingId) {

        // Loading is hidden again in both callbacks below.
        getView().showLoading(getView().getContext().getResources().getString(R.string.waiting));
        // 原分组移除device
        for (GroupInfoBean infoBean : groupInfoBeans) {
            // Finds the old group. When deviceGroupId is 0, no entry in the activity's list
            // matches, because that list holds no group 0, so nothing is removed.
            if (infoBean.getGroupId() == deviceGroupId) {
                List<Long> newThingIds = new ArrayList<>();
                // Rebuilds the array without thingId: [10, 20, 30] with thingId 20 becomes [10,
                // 30], and every copy of the id is dropped.
                for (int m = 0; m < infoBean.getThingIds().length; m++) {
                    if (infoBean.getThingIds()[m] != thingId) {
                        newThingIds.add(infoBean.getThingIds()[m]);
                    }
                }
                long[] arr = new long[newThingIds.size()];
                for (int n =0;n<arr.length;n++){
                    arr[n] = newThingIds.get(n);
                }
                infoBean.setThingIds(arr);
            }
        }

        // 新分组增加device
        for (GroupInfoBean infoBean : groupInfoBeans) {
            // The chosen group gets thingId through MathUtils.insertLong, and the returned array
            // replaces the old one.
            if (infoBean.getGroupId() == selGroupId) {
                long[] thingIdAdd = MathUtils.insertLong(infoBean.getThingIds(), thingId);
                infoBean.setThingIds(thingIdAdd);
            }
        }
        // The beans were edited before the request, so the JSON already carries the moved device.
        String groupInfoStr = GsonUtils.toJson(groupInfoBeans);

        // params
        Map<String, String> body = new HashMap<>();
        body.put("topic", devicegroup_topic);
        body.put("params", groupInfoStr);
        Map<String, String> headers = new HashMap<>();

        headers.put("X-Promiss", "X_PROMISS_CLIENT_ID");
        headers.put("Authorization", "Bearer " + dataManager.getLoggedInUser(getView().getContext()).getAccess_token());

        dataManager.updateDeviceGroup(body, headers)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new _ApiResponceSubscriber() {
                    @Override
                    public void onSuccess(String s) {

                        getView().hideLoading();
                        // Only success closes the view; failure shows the message and leaves it
                        // open.
                        getView().updateDeviceGroupSuccess();
                    }

                    @Override
                    public void onFailure(String errorMessage, int code) {
                        getView().onFailure(errorMessage);
                        getView().hideLoading();
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        disposable.add(d);
                    }
                });
    }

    @Override
    public void getBindDevices(boolean useSub) {
        // Only useSub shows loading, but both callbacks still call hideLoading.
        if (useSub) {
            getView().showLoading(getView().getContext().getResources().getString(R.string.waiting));
        }
        // params
        Map<String, String> body = new HashMap<>();
        body.put("topic", getbinddevice_topic);

        Map<String, String> headers = new HashMap<>();

        headers.put("X-Promiss", "X_PROMISS_CLIENT_ID");
        headers.put("Authorization", "Bearer " + dataManager.getLoggedInUser(getView().getContext()).getAccess_token());

        dataManager.getBindDevices(body, headers)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new _ApiResponceSubscriber() {
                    @Override
                    public void onSuccess(String s) {
                        getView().hideLoading();
                        // Parsed first. A null result skips the enrichment and the cache update,
                        // but the view is still called.
                        GetBindDeviceResponse response = GsonUtils.fromLocalJson(s, GetBindDeviceResponse.class);

                        if (response != null) {
                            // 遍历设备列表，设置型号、名称、版本、分组、在线
                            for (int i = 0; i < response.getDeviceBindInfo().size(); i++) {
                                // Devices are walked by index. url and product name always come
                                // from the first product entry, and version from the setting entry
                                // at the same index, so the two lists are paired by position.
                                response.getDeviceBindInfo().get(i).setUrl(response.getProductInfo().get(0).getUrl());
                                response.getDeviceBindInfo().get(i).setVersion(response.getDeviceSettingInfo().get(i).getVersion());
                                response.getDeviceBindInfo().get(i).setDeviceName(response.getProductInfo().get(0).getProductName());

                                // 设置分组名称
                                if (response.getDeviceGroup() != null && response.getDeviceGroup().size() > 0) {
                                    // If a device's id appears in several groups, the last of them
                                    // supplies its groupName; a device in no group keeps the
                                    // groupName it was parsed with.
                                    for (int j = 0; j < response.getDeviceGroup().size(); j++) {
                                        // 从返回GroupInfoBean的设备列表查询某设备具体分组
                                        long[] thingIds = response.getDeviceGroup().get(j).getThingIds();
                                        if (thingIds != null) {
                                            for (int k = 0; k < thingIds.length; k++) {
                                                if (response.getDeviceBindInfo().get(i).getThingId() == thingIds[k]) {
                                                    response.getDeviceBindInfo().get(i).setGroupName(response.getDeviceGroup().get(j).getGroupName());
                                                }
                                            }
                                        }
                                    }
                                }

                                // 设置在线状态
                                if (response.getDeviceOnLineInfo() != null) {
                                    // A device is marked online when its thingId appears in the
                                    // online id array; the flag is only ever set here, never
                                    // cleared.
                                    for (int j = 0; j < response.getDeviceOnLineInfo().length; j++) {
                                        if (response.getDeviceOnLineInfo()[j] == response.getDeviceBindInfo().get(i).getThingId()) {
                                            response.getDeviceBindInfo().get(i).setOnline(true);
                                        }
                                    }
                                }
                            }

                            // All five cached collections are replaced from this one response, and
                            // the view's reloadData then reads them.
                            UserInfoManager.getInstance().setDeviceBindInfo(response.getDeviceBindInfo());
                            UserInfoManager.getInstance().setDeviceSettingInfo(response.getDeviceSettingInfo());
                            UserInfoManager.getInstance().setDeviceGroup(response.getDeviceGroup());
                            UserInfoManager.getInstance().setDeviceLoginInfo(response.getDeviceLoginInfo());
                            UserInfoManager.getInstance().setDeviceOnLineInfo(response.getDeviceOnLineInfo());
                        }

                        // Called after the cache update so the view sees the new data; response
                        // may be null.
                        ChangeGroupPresenter.this.getView().getBindDevicesSuccess(response);

                    }

                    @Override
                    public void onFailure(String errorMessage, int code) {
                        getView().onFailure(errorMessage);
                        getView().hideLoading();
                        // The failure is also written to the crash-report log under the
                        // getBindDevices tag.
                        BuglyLog.e("getBindDevices", "获取设备列表失败::::" + errorMessage);
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        disposable.add(d);
                    }
                });

    }
}
