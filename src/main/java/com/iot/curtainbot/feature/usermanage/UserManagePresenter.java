/*
 * Sends three requests for a device through DataManager: list its bound users, unbind one user,
 * and unbind all users. Each method builds a JSON params string, wraps it with a topic path in a
 * body map, adds headers that carry the logged-in user's access token, shows a loading indicator
 * and then subscribes. Network work runs on the io scheduler, and results reach the attached view
 * on the main thread. All three methods share one disposable field, which detachView disposes.
 */
package com.iot.curtainbot.feature.usermanage;

import com.iot.curtainbot.R;
import com.lormetia.curtain.base.BasePresenter;
import com.lormetia.curtain.bean.model.BindUserInfo;
import com.iot.curtainbot.bean.model.GetDeviceBindUsersResponse;
import com.lormetia.curtain.bean.model.ThirdUserInfo;
import com.lormetia.curtain.bean.source.DataManager;
import com.lormetia.curtain.bean.source.remote._ApiResponceSubscriber;
import com.lormetia.curtain.util.GsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class UserManagePresenter extends BasePresenter<UserManageContract.View> implements UserManageContract.Presenter {
    private DataManager dataManager;
    /**
     * Holds only the most recent subscription. Each new request overwrites it, so detachView
     * disposes only the last one started.
     */
    private Disposable disposable;

    /**
     * Sent in the body's "topic" field. The three topics differ only in their operation segment.
     */
    private String getdevicebind_topic = "/OpenApi/LuaService/300/OnTopic/P55/GetDeviceBindUsers/json";
    private String deviceunbind_topic = "/OpenApi/LuaService/300/OnTopic/P55/DeviceUnBind/json";
    private String deviceunbindall_topic = "/OpenApi/LuaService/300/OnTopic/P55/DeviceUnBindAll/json";

    @Inject
    public UserManagePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void detachView() {
        super.detachView();

        // The field stays null until the first request subscribes.
        if (disposable != null)
            disposable.dispose();
    }

    @Override
    public void getDeviceBindUsers(long thingId) {
        JSONObject object = new JSONObject();
        // The view is used here before the request starts, so a view must be attached when this is
        // called.
        getView().showLoading(getView().getContext().getResources().getString(R.string.waiting));
        // A put failure is only logged, and the request is still sent with whatever was added. For
        // thingId 42 the params string becomes {"thingId":42}.
        try {
            object.put("thingId", thingId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = object.toString();
        Map<String, String> body = new HashMap<>();
        body.put("topic", getdevicebind_topic);
        body.put("params", params);

        Map<String, String> headers = new HashMap<>();
        headers.put("X-Promiss", "YOUR_PROMISS_ID");
        // The token is read from the logged-in user each time a request is built.
        headers.put("Authorization", "Bearer " + dataManager.getLoggedInUser(getView().getContext()).getAccess_token());

        // subscribeOn(io) runs the network call on the io scheduler even though it comes after
        // observeOn. observeOn delivers the callbacks on the main thread, where they may touch
        // views.
        dataManager.getDeviceBindUsers(body, headers)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new _ApiResponceSubscriber() {
                    @Override
                    public void onSuccess(String result) {
                        getView().hideLoading();
                        GetDeviceBindUsersResponse response = GsonUtils.fromLocalJson(result, GetDeviceBindUsersResponse.class);

                        // Names are copied by index: the second bound user gets the name of the
                        // second third-party user. This relies on both lists being in the same
                        // order, with thirdUserInfos at least as long. The activity later sends
                        // this name when unbinding one user.
                        List<BindUserInfo> bindUserInfos = response.getDeviceBindUsers();
                        List<ThirdUserInfo> thirdUserInfos = response.getThirdUserInfo();
                        for (int i = 0; i < bindUserInfos.size(); i++) {
                            bindUserInfos.get(i).setUserName(thirdUserInfos.get(i).getUserName());
                        }
                        getView().getDeviceBindUsersSuccess(bindUserInfos);
                    }

                    @Override
                    public void onFailure(String error, int code) {
                        // The error text goes to the view before the loading indicator is hidden.
                        // The code is not used.
                        getView().onFailure(error);
                        getView().hideLoading();
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        // This runs at subscription, before any result, so detachView can cancel a
                        // request that is still in flight.
                        disposable = d;
                    }
                });
    }

    @Override
    public void deviceUnBind(String userName, long thingId) {
        JSONObject object = new JSONObject();
        getView().showLoading(getView().getContext().getResources().getString(R.string.waiting));
        try {
            object.put("thingId", thingId);
            object.put("userName", userName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = object.toString();
        Map<String, String> body = new HashMap<>();
        body.put("topic", deviceunbind_topic);
        body.put("params", params);

        Map<String, String> headers = new HashMap<>();
        headers.put("X-Promiss", "YOUR_PROMISS_ID");
        headers.put("Authorization", "Bearer " + dataManager.getLoggedInUser(getView().getContext()).getAccess_token());

        dataManager.deviceUnBind(body, headers)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new _ApiResponceSubscriber() {
                    @Override
                    public void onSuccess(String result) {
                        // Loading is not hidden here. The view's deviceUnBindSuccess starts
                        // getDeviceBindUsers, which shows loading again and hides it when the list
                        // arrives or fails.
                        getView().deviceUnBindSuccess();
                    }

                    @Override
                    public void onFailure(String error, int code) {
                        getView().onFailure(error);
                        getView().hideLoading();
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        disposable = d;
                    }
                });
    }

    @Override
    public void deviceUnBindALL(long thingId) {
        JSONObject object = new JSONObject();
        getView().showLoading(getView().getContext().getResources().getString(R.string.waiting));
        try {
            object.put("thingId", thingId);
            // Unbind-all sends the logged-in user's third-party name, not a name taken from the
            // list.
            object.put("userName", dataManager.getLoggedInUser(getView().getContext()).getThirdUserName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = object.toString();
        Map<String, String> body = new HashMap<>();
        body.put("topic", deviceunbindall_topic);
        body.put("params", params);

        Map<String, String> headers = new HashMap<>();
        headers.put("X-Promiss", "YOUR_PROMISS_ID");
        headers.put("Authorization", "Bearer " + dataManager.getLoggedInUser(getView().getContext()).getAccess_token());

        dataManager.deviceUnBindALL(body, headers)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new _ApiResponceSubscriber() {
                    @Override
                    public void onSuccess(String result) {
                        // The indicator is hidden before the view navigates away to the home
                        // screen.
                        getView().hideLoading();
                        getView().deviceUnBindALLSuccess();
                    }

                    @Override
                    public void onFailure(String error, int code) {
                        getView().onFailure(error);
                        getView().hideLoading();
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        disposable = d;
                    }
                });
    }
}
