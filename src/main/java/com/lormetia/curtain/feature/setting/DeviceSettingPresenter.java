/*
 * Turns device-setting actions from the view into server requests and sends the replies back to
 * the view. Rename, unbind and unbind-all share one shape: a JSON parameter string and a topic
 * path go into a form map, which is sent with an X-Promiss header and a Bearer token from the
 * logged-in user. The request runs on the IO scheduler, and on the main thread the loading
 * indicator is hidden and the view is told of success or failure. deleteDevice instead sends a
 * userId and endpoint list and only logs the outcome. The last subscription's Disposable is kept
 * so that detachView can cancel it.
 */
package com.lormetia.curtain.feature.setting;

import android.util.Log;

import com.lormetia.curtain.R;
import com.lormetia.curtain.base.BasePresenter;
import com.lormetia.curtain.bean.model.BaseEmptyResponse;
import com.lormetia.curtain.bean.source.ApiResponceSubscriber;
import com.lormetia.curtain.bean.source.DataManager;
import com.lormetia.curtain.bean.source.remote._ApiResponceSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能: 设备设置
 */
public class DeviceSettingPresenter extends BasePresenter<DeviceSettingContract.View> implements DeviceSettingContract.Presenter{

    /**
     * Each request names its operation only through one of these topic paths. Unbind and
     * unbind-all send the same params payload, so the topic is the only thing that tells them
     * apart.
     */
    private String devicename_topic = "/OpenApi/LuaService/300/OnTopic/P55/SetDeviceBindInfo/json";
    private String deviceunbind_topic = "/OpenApi/LuaService/300/OnTopic/P55/DeviceUnBind/json";
    private String deviceunbindall_topic = "/OpenApi/LuaService/300/OnTopic/P55/DeviceUnBindAll/json";

    private DataManager dataManager;
    /**
     * Holds only the subscription last handed over by _onSubscribe; each rename or unbind call
     * replaces it, so detachView cancels only the latest of these requests.
     */
    private Disposable disposable;

    @Inject
    public DeviceSettingPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void detachView() {
        // The pending request is disposed after detaching, so a late reply does not reach
        // callbacks that call getView().
        super.detachView();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void setDeviceBindInfo(long thingid,String note) {
        // The loading dialog opened here is closed in both onSuccess and onFailure, so every reply
        // closes it.
        getView().showLoading(getView().getContext().getResources().getString(R.string.waiting));

        // Builds params such as {"noteName":"Kitchen","thingId":42}, which is then sent as a plain
        // string inside the form map rather than as a JSON body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("noteName",note);
            jsonObject.put("thingId",thingid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params =jsonObject.toString();

        // The form has two fields: topic selects the operation, and params carries the serialized
        // JSON.
        Map<String,String> map = new HashMap<>();
        map.put("topic", devicename_topic);
        map.put("params", params);
        Map<String,String> header = new HashMap<>();
        header.put("X-Promiss","X_PROMISS_KEY_PLACEHOLDER");
        // The token is read from the stored logged-in user at call time, so each request carries
        // whatever token is current.
        header.put("Authorization","Bearer "+dataManager.getLoggedInUser(getView().getContext()).getAccess_token());
        // observeOn moves the callbacks to the main thread so they can touch the view; subscribeOn
        // runs the request on the IO pool wherever it sits in the chain.
        dataManager.setDeviceBindInfo(map,header)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new _ApiResponceSubscriber() {
                    @Override
                    public void onSuccess(String data) {
                        getView().hideLoading();
                        getView().setDeviceBindInfoSuccess();
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        getView().onFailure(errorMsg);
                        getView().hideLoading();
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        // Stored so that detachView can cancel this request.
                        disposable = d;
                    }

                });
    }
    /**
     * 删除设备。
     */
    @Override
    public void deleteDevice(long thingId, String friendlyName) {
        // This body has a different shape from the topic-based calls: {"userId": ...,
        // "endpointInfo": [{"endpointId": "42", "friendlyName": ...}]}. The id becomes a string
        // through thingId+"".
        Map<String, Object> deviceList = new HashMap<>();
        deviceList.put("userId",dataManager.getLoggedInUser(getView().getContext()).getUserId());
        try{
            List<Map<String, String>> deviceInfo = new ArrayList<>();
            Map<String, String> thingIdandNote = new HashMap<>();
            thingIdandNote.put("endpointId",thingId+"");
            thingIdandNote.put("friendlyName",friendlyName);
            deviceInfo.add(thingIdandNote);
            deviceList.put("endpointInfo",deviceInfo);
        }catch (Exception e){

        }
        Log.v("alexa","addOrUpdateDevice:::"+deviceList.toString());
        Map<String,String> header = new HashMap<>();
        header.put("X-Promiss","X_PROMISS_KEY_PLACEHOLDER");
        header.put("Authorization","Bearer "+dataManager.getLoggedInUser(getView().getContext()).getAccess_token());
        // No loading indicator is shown and the view is not notified; both callbacks only log.
        // _onSubscribe keeps no Disposable, so detachView cannot cancel this request.
        dataManager.deleteDevice(deviceList,header).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ApiResponceSubscriber<BaseEmptyResponse>(getView().getContext()) {

                    @Override
                    public void _onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(BaseEmptyResponse baseResponse) {
                        Log.v("alexa","deleteDevice:::"+baseResponse.toString());
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        Log.v("alexa","deleteDevice:errorMsg::"+errorMsg);
                    }
                });
    }
    /**
     * 解绑
     */
    @Override
    public void deviceUnBind(long thingid) {
        JSONObject jsonObject = new JSONObject();

        getView().showLoading(getView().getContext().getResources().getString(R.string.waiting));
        try {
            // userName is the logged-in user's third-party user name, sent together with thingId.
            jsonObject.put("thingId",thingid);
            jsonObject.put("userName",dataManager.getLoggedInUser(getView().getContext()).getThirdUserName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params =jsonObject.toString();

        Map<String,String> map = new HashMap<>();
        map.put("topic", deviceunbind_topic);
        map.put("params", params);
        Map<String,String> header = new HashMap<>();
        header.put("X-Promiss","X_PROMISS_KEY_PLACEHOLDER");
        header.put("Authorization","Bearer "+dataManager.getLoggedInUser(getView().getContext()).getAccess_token());
        dataManager.deviceUnBind(map,header)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new _ApiResponceSubscriber() {
                    @Override
                    public void onSuccess(String data) {
                        getView().hideLoading();
                        // The view receives the same success callback here as from
                        // deviceUnBindALL.
                        getView().deviceUnBindSuccess();
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        getView().onFailure(errorMsg);
                        getView().hideLoading();
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        disposable = d;
                    }

                });

    }

    // 删除
    @Override
    public void deviceUnBindALL(long thindId) {
        JSONObject jsonObject = new JSONObject();

        getView().showLoading(getView().getContext().getResources().getString(R.string.waiting));
        try {
            jsonObject.put("thingId",thindId);
            jsonObject.put("userName",dataManager.getLoggedInUser(getView().getContext()).getThirdUserName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params =jsonObject.toString();

        Map<String,String> map = new HashMap<>();
        map.put("topic", deviceunbindall_topic);
        map.put("params", params);
        Map<String,String> header = new HashMap<>();
        header.put("X-Promiss","X_PROMISS_KEY_PLACEHOLDER");
        header.put("Authorization","Bearer "+dataManager.getLoggedInUser(getView().getContext()).getAccess_token());
        // Same payload as deviceUnBind, posted to deviceunbindall_topic instead. Success reports
        // through deviceUnBindSuccess too, so the view cannot tell the two apart.
        dataManager.deviceUnBindALL(map,header)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new _ApiResponceSubscriber() {
                    @Override
                    public void onSuccess(String data) {
                        getView().hideLoading();
                        getView().deviceUnBindSuccess();

                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        getView().onFailure(errorMsg);
                        getView().hideLoading();
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        disposable = d;
                    }

                });
    }
}
