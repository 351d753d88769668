/*
 * Drives the Wi-Fi setup screen: it sends an access-point scan request over the BLE service and
 * asks the server to bind a device or report whether devices are online. Both server calls build a
 * form map of a topic plus a JSON params string, add headers with the logged-in user's bearer
 * token, run on the io scheduler and deliver results to the view on the main thread. Both requests
 * store their subscription in the one disposable field, which detachView disposes.
 */
package com.lormetia.curtain.feature.device.configwifi;

import android.util.Log;

import com.lormetia.curtain.base.BasePresenter;
import com.lormetia.curtain.bean.model.DeviceBindResponse;
import com.lormetia.curtain.bean.model.GetBindDeviceResponse;
import com.lormetia.curtain.bean.source.DataManager;
import com.lormetia.curtain.bean.source.remote._ApiResponceSubscriber;
import com.lormetia.curtain.feature.device.devicescan.DeviceScanActivity;
import com.lormetia.curtain.service.NetstrapPacket;
import com.lormetia.curtain.util.GsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigWifiPresenter extends BasePresenter<ConfigWifiContract.View> implements ConfigWifiContract.Presenter{

    private DataManager dataManager;
    /**
     * Holds only the most recent subscription, since every _onSubscribe overwrites it, so
     * detachView cancels just the latest request.
     */
    private Disposable disposable;

    //绑定设备
    private String binddevice_topic = "/OpenApi/LuaService/300/OnTopic/P55/DeviceBindRequest/json";
    //查询设备在线状态
    private String devicesinfo_topic = "/OpenApi/LuaService/300/OnTopic/P55/DevicesInfo/json";

    @Inject
    public ConfigWifiPresenter(DataManager dataManager) {this.dataManager = dataManager;}

    /**
     * Calls super first, then disposes; disposable is still null if no request was made.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (disposable != null)
            disposable.dispose();
    }

    @Override
    public void scanWifiAp(boolean showHidden, int scanType) {
        // the service's scan flag is set before the request goes out
        DeviceScanActivity.bleService.setScanApStatus(true);
        // The packet always gets true rather than showHidden. The scan type is passed through
        // unchanged.
        NetstrapPacket packet = NetstrapPacket.createScanReqPacket(true, scanType);
        Log.e("scanWifiAp", packet.toString());
        // The static bleService is dereferenced directly, so a service must already be assigned on
        // DeviceScanActivity before a scan is requested.
        DeviceScanActivity.bleService.send(packet.getBytes());
    }

    /**
     * getView() is dereferenced here without a null check, so this must only be called while a
     * view is attached.
     */
    @Override
    public void requestBindDevice(long thingId) {
        JSONObject paramsJson = new JSONObject();
        // A JSONException is only printed, so the request still goes out with whatever fields were
        // put before it.
        try {
            paramsJson.put("userName", dataManager.getLoggedInUser(getView().getContext()).getThirdUserName());
            paramsJson.put("thingId", thingId); //绑定设备Id
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = paramsJson.toString();

        Map<String,String> map = new HashMap<>();
        map.put("topic",binddevice_topic);
        map.put("params", params);
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Promiss", "YOUR_X_PROMISS_VALUE");
        headers.put("Authorization", "Bearer " + dataManager.getLoggedInUser(getView().getContext()).getAccess_token());
        // subscribeOn(io) runs the network call off the main thread, and observeOn(mainThread)
        // lets the callbacks touch the view.
        dataManager.requestBindDevice(map ,headers)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new _ApiResponceSubscriber() {
                    @Override
                    public void onSuccess(String json) {
                        Log.e("BaseStringResponse", "DeviceBindResponse::::"+json);
                        // The view may have detached while the request was in flight.
                        if(getView() == null)
                            return;
                        try{
                            DeviceBindResponse response = null;
                            JSONObject rootJO = new JSONObject(json);
                            // Two response shapes are accepted: the bind result nested under
                            // "data", whose text getString returns and is parsed, or a flat body
                            // with "isBindAdmin" at the root, parsed whole.
                            if(rootJO.has("data")){
                                response = GsonUtils.fromLocalJson(rootJO.getString("data"), DeviceBindResponse.class);
                            }else if(rootJO.has("isBindAdmin")){
                                response = GsonUtils.fromLocalJson(json, DeviceBindResponse.class);
                            }
                            // A body with neither key is turned into a JSONException so it takes
                            // the same failure path as malformed JSON.
                            if (response == null) {
                                throw new JSONException("No bind result in " + json);
                            }
                            // Loading is hidden here only for an admin bind; otherwise it stays up
                            // and the view decides what to do in BindDeviceSuccess.
                            if(response.getBindAdmin()){
                                getView().hideLoading();
                            }
                            getView().BindDeviceSuccess(response);
                        }catch (JSONException e){
                            getView().onFailure(e.toString());
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // The error code is dropped; only the message reaches the view.
                        getView().onFailure(message);
                        getView().hideLoading();
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        disposable = d;
                    }

                });
    }

    /**
     * Sends params like {"thingIds":[12,34]} for thingIds 12 and 34; an empty list sends an empty
     * array.
     */
    @Override
    public void getDevicesInfo(List<Long> thingIds) {
        if (getView() == null) {
            return;
        }

        JSONObject paramsJson = new JSONObject();
        JSONArray array = new JSONArray();
        for(long thingId : thingIds)
            array.put(thingId);
        try {
            paramsJson.put("thingIds", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = paramsJson.toString();

        Map<String,String> map = new HashMap<>();
        map.put("topic",devicesinfo_topic);
        map.put("params",params);
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Promiss", "YOUR_X_PROMISS_VALUE");
        headers.put("Authorization", "Bearer " + dataManager.getLoggedInUser(getView().getContext()).getAccess_token());
        dataManager.getDevicesInfo(map , headers)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new _ApiResponceSubscriber() {
                    @Override
                    public void onSuccess(String json) {
                        // The response is parsed before the view check, so parsing happens even if
                        // the view has gone.
                        GetBindDeviceResponse response = GsonUtils.fromLocalJson(json, GetBindDeviceResponse.class);
                        long[] infos = response.getDeviceOnLineInfo();

                        if (getView() == null) {
                            return;
                        }
                        // Reports true when at least one online-info entry came back, and false
                        // when the array is null or empty.
                        if(infos == null || infos.length == 0)
                            getView().getDevicesInfoSuccess(false);
                        else
                            getView().getDevicesInfoSuccess(true);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onFailure(message);
                        getView().hideLoading();
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        // Overwrites the same field used by requestBindDevice.
                        disposable = d;
                    }

                });
    }
}
