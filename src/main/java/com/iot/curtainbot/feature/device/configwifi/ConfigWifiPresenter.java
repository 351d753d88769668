/*
 * Carries out the screen's BLE and server work. scanWifiAp writes a scan request packet directly
 * to the shared BleService. requestBindDevice and getDevicesInfo each post a topic and JSON params
 * with a bearer-token header through DataManager, run on the io scheduler and deliver on the main
 * thread. Every subscriber checks getView() because the view may detach before a reply arrives.
 * getDevicesInfo reduces its reply to online or not online, and requestBindDevice turns its reply
 * into a DeviceBindResponse.
 */
package com.iot.curtainbot.feature.device.configwifi;

import android.util.Log;

import com.lormetia.curtain.base.BasePresenter;
import com.lormetia.curtain.bean.model.DeviceBindResponse;
import com.lormetia.curtain.bean.model.GetBindDeviceResponse;
import com.lormetia.curtain.bean.source.DataManager;
import com.lormetia.curtain.bean.source.remote._ApiResponceSubscriber;
import com.iot.curtainbot.feature.device.devicescan.DeviceScanActivity;
import com.lormetia.curtain.service.NetstrapPacket;
import com.lormetia.curtain.util.GsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigWifiPresenter extends BasePresenter<ConfigWifiContract.View> implements ConfigWifiContract.Presenter {
    /**
     * Holds every subscription (online polls and bind requests), and detachView disposes them all.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private DataManager dataManager;
    /**
     * Each topic is passed unchanged as the "topic" entry of its request map.
     */
    private String binddevice_topic = "/OpenApi/LuaService/300/OnTopic/P55/DeviceBindRequest/json";
    private String devicesinfo_topic = "/OpenApi/LuaService/300/OnTopic/P55/DevicesInfo/json";

    @Inject
    public ConfigWifiPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        // After dispose, RxJava's CompositeDisposable disposes any later addition at once.
        // Requests made after detachView therefore never reach their callbacks.
        disposable.dispose();
    }

    @Override
    public void scanWifiAp(boolean showHidden, int scanType) {
        // The scan flag is set before the packet is sent. The activity's onDestroy clears it
        // again.
        DeviceScanActivity.bleService.setScanApStatus(true);
        NetstrapPacket scanReqPacket = NetstrapPacket.createScanReqPacket(showHidden, scanType);
        Log.e("scanWifiAp", scanReqPacket.toString());
        DeviceScanActivity.bleService.send(scanReqPacket.getBytes());
    }

    @Override
    public void requestBindDevice(long thingId) {
        // Builds the request body, for example {"userName":"…","thingId":42}, using the logged-in
        // user's third-party user name.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userName", dataManager.getLoggedInUser(getView().getContext()).getThirdUserName());
            jsonObject.put("thingId", thingId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = jsonObject.toString();
        Map<String, String> map = new HashMap<>();
        map.put("topic", binddevice_topic);
        map.put("params", params);

        Map<String, String> headers = new HashMap<>();
        headers.put("X-Promiss", "YOUR_X_PROMISS_KEY");
        // The access token comes from the logged-in user on every call, so it is read fresh for
        // each request.
        headers.put("Authorization", "Bearer " + dataManager.getLoggedInUser(getView().getContext()).getAccess_token());

        // subscribeOn(io) runs the request off the main thread wherever it sits in the chain, and
        // observeOn(main) lets the callbacks touch the view.
        dataManager.requestBindDevice(map, headers)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new _ApiResponceSubscriber() {
                    @Override
                    public void onSuccess(String s) {
                        Log.e("BaseStringResponse", "DeviceBindResponse::::" + s);
                        if (getView() == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            DeviceBindResponse deviceBindResponse = null;
                            // Accepts two reply shapes. {"data":{…}} is parsed from the data
                            // field's string form, while a flat reply with isBindAdmin is parsed
                            // whole. Any other shape is thrown as a JSONException and reported
                            // below.
                            if (jsonObject.has("data")) {
                                deviceBindResponse = GsonUtils.fromLocalJson(jsonObject.getString("data"), DeviceBindResponse.class);
                            } else if (jsonObject.has("isBindAdmin")) {
                                deviceBindResponse = GsonUtils.fromLocalJson(s, DeviceBindResponse.class);
                            }
                            if (deviceBindResponse == null) {
                                throw new JSONException("No bind result in " + s);
                            }
                            if (deviceBindResponse.getBindAdmin()) {//非管理员时不在此隐藏加载框
                                getView().hideLoading();
                            }
                            // Both admin and non-admin results reach the view, which decides
                            // whether to navigate or wait for another online poll tick.
                            getView().BindDeviceSuccess(deviceBindResponse);
                        } catch (JSONException e) {
                            // A parse failure is reported and the dialog closed, just like a
                            // network failure.
                            getView().onFailure(e.toString());
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(String error, int code) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onFailure(error);
                        getView().hideLoading();
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        // Each request's disposable joins the shared composite so that detachView
                        // can cancel it.
                        disposable.add(d);
                    }
                });
    }

    @Override
    public void getDevicesInfo(List<Long> ids) {
        if (getView() == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        JSONArray arr = new JSONArray();
        // Builds {"thingIds":[…]}; for example, ids [42] gives {"thingIds":[42]}.
        for (Long id : ids) {
            arr.put(id.longValue());
        }
        try {
            jsonObject.put("thingIds", arr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = jsonObject.toString();
        Map<String, String> map = new HashMap<>();
        map.put("topic", devicesinfo_topic);
        map.put("params", params);

        Map<String, String> headers = new HashMap<>();
        headers.put("X-Promiss", "YOUR_X_PROMISS_KEY");
        headers.put("Authorization", "Bearer " + dataManager.getLoggedInUser(getView().getContext()).getAccess_token());

        dataManager.getDevicesInfo(map, headers)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new _ApiResponceSubscriber() {
                    @Override
                    public void onSuccess(String s) {
                        // An empty online list, such as [], reports false, and one with entries,
                        // such as [7], reports true. The reply is parsed before the view check.
                        GetBindDeviceResponse response = GsonUtils.fromLocalJson(s, GetBindDeviceResponse.class);
                        long[] deviceOnLineInfo = response.getDeviceOnLineInfo();
                        if (getView() == null) {
                            return;
                        }
                        if (deviceOnLineInfo == null || deviceOnLineInfo.length == 0) {
                            getView().getDevicesInfoSuccess(false);
                        } else {
                            getView().getDevicesInfoSuccess(true);
                        }
                    }

                    @Override
                    public void onFailure(String error, int code) {
                        if (getView() == null) {
                            return;
                        }
                        // A failed poll closes the dialog, but the activity's timer keeps ticking
                        // and its next tick queries again.
                        getView().onFailure(error);
                        getView().hideLoading();
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        disposable.add(d);
                    }
                });

    }
}
