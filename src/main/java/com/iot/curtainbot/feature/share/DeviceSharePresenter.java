/*
 * Sends a device-sharing request through the data manager and, for an admin share, chains an
 * approval request once it succeeds. Both calls post a topic and a JSON params string with a
 * bearer token from the logged-in user, subscribe on the io scheduler and deliver results on the
 * main thread. The loading indicator opened in requestBindDevice stays up across the chained
 * approval. It closes only on the final success or on a failure. Only the latest subscription is
 * kept in disposable, and detachView disposes it.
 */
package com.iot.curtainbot.feature.share;

import com.iot.curtainbot.R;
import com.lormetia.curtain.base.BasePresenter;
import com.lormetia.curtain.bean.source.DataManager;
import com.lormetia.curtain.bean.source.remote._ApiResponceSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceSharePresenter extends BasePresenter<DeviceShareContract.View> implements DeviceShareContract.Presenter{
    private DataManager dataManager;
    private Disposable disposable;

    /**
     * The two topic strings pick the remote service path, one for the bind request and one for the
     * approval.
     */
    private String binddevice_topic = "/OpenApi/LuaService/300/OnTopic/P55/DeviceBindRequest/json";
    private String approve_topic = "/OpenApi/LuaService/300/OnTopic/P55/DeviceBindApprove/json";

    @Inject
    public DeviceSharePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Disposing keeps callbacks for the held subscription from reaching a detached view.
        if(disposable != null) disposable.dispose();
    }

    @Override
    public void requestBindDevice(long thingId,String userName,boolean isAdmin) {
        // Needs an attached view, because the loading text and the logged-in user are both
        // obtained through its context.
        getView().showLoading(getView().getContext().getResources().getString(R.string.waiting));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userName", userName);
            jsonObject.put("thingId", thingId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = jsonObject.toString();
        //使用map封装请求参数
        Map<String, String> map = new HashMap<>();
        map.put("topic", binddevice_topic);
        map.put("params", params);
        Map<String,String> headers = new HashMap<>();
        headers.put("X-Promiss","YOUR_X_PROMISS");
        // The logged-in user's access token authorizes the call, and the same header pair is built
        // again for the approval.
        headers.put("Authorization","Bearer "+dataManager.getLoggedInUser(getView().getContext()).getAccess_token());

        dataManager.requestBindDevice(map,headers)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new _ApiResponceSubscriber() {
                    @Override
                    public void onSuccess(String info) {
                        // For an admin, success is not reported yet: the approval request runs
                        // next and the loading view stays visible.
                        if(isAdmin){
                            deviceBindApprove(userName, thingId);
                        }else {
                            getView().hideLoading();
                            getView().deviceBindApproveSuccess();
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        getView().onFailure(msg);
                        getView().hideLoading();
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        // This replaces the previous subscription, so once the approval starts
                        // only its subscription is held.
                        disposable = d;
                    }
                });
    }

    @Override
    public void deviceBindApprove(String bindUserName,long thingId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("thingId", thingId);
            jsonObject.put("bindUserName", bindUserName);
            // The approver is the getThirdUserName value of the logged-in user, while bindUserName
            // is the prefixed account name from the screen.
            jsonObject.put("adminUserName", dataManager.getLoggedInUser(getView().getContext()).getThirdUserName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = jsonObject.toString();
        //使用map封装请求参数
        Map<String, String> map = new HashMap<>();
        map.put("topic", approve_topic);
        map.put("params", params);
        Map<String,String> headers = new HashMap<>();
        headers.put("X-Promiss","YOUR_X_PROMISS");
        headers.put("Authorization","Bearer "+dataManager.getLoggedInUser(getView().getContext()).getAccess_token());

        dataManager.deviceBindApprove(map,headers)
               .observeOn(AndroidSchedulers.mainThread())
               .subscribeOn(Schedulers.io())
               .subscribeWith(new _ApiResponceSubscriber() {
                   @Override
                   public void onSuccess(String info) {
                       // Hiding the loading here closes the indicator that requestBindDevice
                       // opened.
                       getView().hideLoading();
                       getView().deviceBindApproveSuccess();
                   }

                   @Override
                   public void onFailure(String msg, int code) {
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
