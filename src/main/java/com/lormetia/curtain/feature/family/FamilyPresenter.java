/*
 * Sends the family screen's back-end requests and hands the results to the view. Each request
 * method builds a topic, a body and a bearer-token header from the logged-in user held by
 * DataManager. It runs the call on the io scheduler and delivers the parsed result or failure
 * message to the view on the main thread. getBindDevices does the most: it merges version, product
 * name and URL, group name and online flag into each bound device, then stores the lists in
 * UserInfoManager before notifying the view. The request methods read getView() for context and
 * callbacks, so they need an attached view (getWarnNum returns early without one); subscriptions
 * kept in the shared CompositeDisposable are cleared by detachView.
 */
package com.lormetia.curtain.feature.family;

import android.util.Log;

import com.lormetia.curtain.R;
import com.lormetia.curtain.base.BasePresenter;
import com.lormetia.curtain.bean.model.BaseEmptyResponse;
import com.lormetia.curtain.bean.model.ConnectResponse;
import com.lormetia.curtain.bean.model.DeviceBindInfo;
import com.lormetia.curtain.bean.model.DeviceSettingInfo;
import com.lormetia.curtain.bean.model.GetBindDeviceResponse;
import com.lormetia.curtain.bean.model.GetSessionResponse;
import com.lormetia.curtain.bean.model.GroupInfoBean;
import com.lormetia.curtain.bean.model.LoginResponse;
import com.lormetia.curtain.bean.model.ProductInfo;
import com.lormetia.curtain.bean.model.UserInfoManager;
import com.lormetia.curtain.bean.model.WarnCountResponse;
import com.lormetia.curtain.bean.source.ApiResponceSubscriber;
import com.lormetia.curtain.bean.source.DataManager;
import com.lormetia.curtain.bean.source.ExceptionHandle;
import com.lormetia.curtain.bean.source.remote._ApiResponceSubscriber;
import com.lormetia.curtain.util.GsonUtils;
import com.lormetia.curtain.util.SharedPrefUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FamilyPresenter extends BasePresenter<FamilyContract.View> implements FamilyContract.Presenter{
    /**
     * Supplies every network call and the logged-in user whose access token and userId fill the
     * headers and bodies.
     */
    private DataManager dataManager;
    /**
     * Every request below adds its subscription here, so detachView disposes all of them.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Topic paths sent under the "topic" key by getBindDevices, getSessions, writeRead and
     * getWarnNum respectively.
     */
    private String getbinddevice_topic = "/OpenApi/LuaService/300/OnTopic/P55/GetBindDevices/json";
    private String getsessions_topic = "/CoreApi/Author/200/UserLogin/json";
    private String writeread_topic = "/OpenApi/LuaService/300/OnTopic/P55/writeRead/json";
    private String warnnum_topic = "/OpenApi/LuaService/300/OnTopic/P55/warnListNum/json";
    /**
     * The DataManager comes in through injection; FamilyPresenter_Factory calls this constructor.
     */
    @Inject
    public FamilyPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }
    /**
     * Values compared against writeRead's type argument to choose which command string is sent.
     */
    private int TYPE_OPEN = 1;//打开
    private int TYPE_CLOSE = 2;//关闭
    private int TYPE_PAUSE = 3;//暂停
    /**
     * Sent as the "value" field for the matching TYPE_ constant; a type outside 1 to 3 leaves
     * "value" out of the payload entirely.
     */
    private String CMD_OPEN = "AA,F3,00,64,00,00,01";
    private String CMD_CLOSE = "AA,F3,00,00,00,00,9D";
    private String CMD_PAUSE = "AA,F3,01,00,00,00,9E";
    @Override
    public void detachView() {
        // The base class detaches first, then the stored subscriptions are cancelled so their
        // callbacks stop reaching the view.
        super.detachView();
        // clear disposes the stored subscriptions but keeps the container usable, so requests made
        // after a later attach are still tracked.
        if(disposable != null){
            disposable.clear();
        }
    }

    @Override
    public void silentLogin() {
        // Refreshes the login through getReToken; on failure the message is shown and loading is
        // hidden.
        dataManager.getReToken(getView().getContext()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribeWith(new ApiResponceSubscriber<LoginResponse>(getView().getContext()) {

                    @Override
                    public void _onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(LoginResponse model) {
                        // The new login is saved before the view is told, so code running from
                        // silentloginSuccess sees it.
                        dataManager.saveThirdLoggedInUser(getView().getContext(), model);

                        // Records the current time in milliseconds under need_back_login_periods.
                        SharedPrefUtils.get(getView().getContext())
                                .putPreferences("need_back_login_periods", System.currentTimeMillis());

                        getView().silentloginSuccess();
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        getView().onFailure(msg);
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Sends the enabled bound devices as endpointInfo entries together with the user's id; the
     * subscriber's callbacks do nothing with the outcome.
     */
    @Override
    public void addOrUpdateDevice(GetBindDeviceResponse bindDeviceResponse) {
        // A null or empty device list sends nothing.
        if(bindDeviceResponse.getDeviceBindInfo() == null || bindDeviceResponse.getDeviceBindInfo().size() == 0)return;
        Map<String, Object> params = new HashMap<>();
        params.put("userId", dataManager.getLoggedInUser(getView().getContext()).getUserId());

        try {
            List<Map<String, String>> list = new ArrayList<>();
            for (int i = 0; i < bindDeviceResponse.getDeviceBindInfo().size(); i++) {
                DeviceBindInfo deviceBindInfo = bindDeviceResponse.getDeviceBindInfo().get(i);
                // Devices with status 0 are skipped, so statuses [1, 0, 2] yield two entries.
                if(deviceBindInfo.getStatus() == 0)
                    continue;
                Map<String, String> map = new HashMap<>();
                // Each entry maps endpointId to the thingId as a string and friendlyName to the
                // device note.
                map.put("endpointId", String.valueOf(deviceBindInfo.getThingId()));
                map.put("friendlyName", deviceBindInfo.getNote());

                list.add(map);
            }
            // If every device was skipped, the method returns before any request is made.
            if(list.size() == 0) {
                return;
            }
            params.put("endpointInfo", list);
        }catch (Exception e){

        }
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("X-Promiss", "YOUR_PROMISS_ID");
        headerMap.put("Authorization", "Bearer " + dataManager.getLoggedInUser(getView().getContext()).getAccess_token());
        dataManager.addOrUpdateDevice(params, headerMap).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribeWith(new ApiResponceSubscriber<BaseEmptyResponse>(getView().getContext()) {

                    @Override
                    public void _onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(BaseEmptyResponse model) {

                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                });
    }

    @Override
    public void getBindDevices(boolean showLoading) {
        // showLoading only decides whether the waiting dialog appears; both outcomes hide loading.
        if(showLoading) {
            getView().showLoading(getView().getContext().getResources().getString(R.string.waiting));
        }
        Map<String, String> params = new HashMap<>();
        params.put("topic", getbinddevice_topic);

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("X-Promiss", "YOUR_PROMISS_ID");
        headerMap.put("Authorization", "Bearer " + dataManager.getLoggedInUser(getView().getContext()).getAccess_token());
        dataManager.getBindDevices(params, headerMap).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribeWith(new _ApiResponceSubscriber() {

                    @Override
                    public void _onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(String response) {
                        getView().hideLoading();
                        // When parsing gives null, nothing is merged or stored and the view
                        // receives null.
                        GetBindDeviceResponse bindDeviceResponse = GsonUtils.fromLocalJson(response, GetBindDeviceResponse.class);
                        if(bindDeviceResponse != null){
                            for(int i = 0;bindDeviceResponse.getDeviceBindInfo() != null && i < bindDeviceResponse.getDeviceBindInfo().size(); i++){
                                // Every device takes the URL of the first ProductInfo entry, so a
                                // non-empty device list needs at least one product in the reply.
                                bindDeviceResponse.getDeviceBindInfo().get(i).setUrl(bindDeviceResponse.getProductInfo().get(0).getUrl());

                                //从版本对象找对应的版本号
                                String version = bindDeviceResponse.getDeviceSettingInfo() != null && i < bindDeviceResponse.getDeviceSettingInfo().size()
                                        ? bindDeviceResponse.getDeviceSettingInfo().get(i).getVersion() : null;
                                // version starts as the setting at the same index i (null when
                                // there is none) and is then replaced by the last setting whose
                                // thingId matches. For example, with settings for thingIds [7, 9]
                                // and device i=0 having thingId 9, the version comes from the
                                // second setting.
                                List<DeviceSettingInfo> deviceSettingInfos = bindDeviceResponse.getDeviceSettingInfo();
                                long thingId = bindDeviceResponse.getDeviceBindInfo().get(i).getThingId();
                                if(deviceSettingInfos != null){
                                    for(DeviceSettingInfo deviceSettingInfo: deviceSettingInfos){
                                        if(deviceSettingInfo.getThingId() == thingId){
                                            version = deviceSettingInfo.getVersion();
                                        }
                                    }
                                }
                                bindDeviceResponse.getDeviceBindInfo().get(i).setVersion(version);

                                //设置设备名称
                                bindDeviceResponse.getDeviceBindInfo().get(i).setDeviceName(bindDeviceResponse.getProductInfo().get(0).getProductName());

                                //设置分组名字
                                if(bindDeviceResponse.getDeviceGroup() != null && bindDeviceResponse.getDeviceGroup().size() > 0){
                                    // A device found in several groups ends with the name of the
                                    // last matching group; one in no group keeps its name as
                                    // parsed.
                                    for(int j = 0;j < bindDeviceResponse.getDeviceGroup().size(); j++){
                                        long[] thingIds = bindDeviceResponse.getDeviceGroup().get(j).getThingIds();
                                        if(thingIds != null){
                                            for(int k = 0;k < thingIds.length; k++) {
                                                if (bindDeviceResponse.getDeviceBindInfo().get(i).getThingId() == thingIds[k]) {
                                                    bindDeviceResponse.getDeviceBindInfo().get(i).setGroupName(bindDeviceResponse.getDeviceGroup().get(j).getGroupName());
                                                }
                                            }
                                        }
                                    }
                                }

                                //设置设备的在线状态：
                                if(bindDeviceResponse.getDeviceOnLineInfo() != null) {
                                    // deviceOnLineInfo holds the thingIds that are online; a match
                                    // sets the flag to true, and no match leaves it as parsed,
                                    // since it is never set to false here.
                                    for (int j = 0; j < bindDeviceResponse.getDeviceOnLineInfo().length; j++) {
                                        if (bindDeviceResponse.getDeviceOnLineInfo()[j] == bindDeviceResponse.getDeviceBindInfo().get(i).getThingId()) {
                                            bindDeviceResponse.getDeviceBindInfo().get(i).setOnline(true);//设为在线状态
                                        }
                                    }
                                }
                            }
                            //存储全局信息：
                            UserInfoManager.getInstance().setDeviceBindInfo(bindDeviceResponse.getDeviceBindInfo());
                            // The device list stored is the same list just enriched above, shared
                            // through the UserInfoManager singleton along with the other parts of
                            // the reply.
                            UserInfoManager.getInstance().setDeviceSettingInfo(bindDeviceResponse.getDeviceSettingInfo());
                            UserInfoManager.getInstance().setDeviceGroup(bindDeviceResponse.getDeviceGroup());
                            UserInfoManager.getInstance().setDeviceLoginInfo(bindDeviceResponse.getDeviceLoginInfo());
                            UserInfoManager.getInstance().setDeviceOnLineInfo(bindDeviceResponse.getDeviceOnLineInfo());
                        }

                        getView().getBindDevicesSuccess(bindDeviceResponse);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        getView().onFailure(msg);
                        getView().hideLoading();
                        // Logs the code and message under the tag "alexa".
                        Log.v("alexa", "onFailure:::" + code + " msg:::" + msg);
                        // An auth error also calls reqeuestAuthFailure, after the generic failure
                        // message has been shown.
                        if(code == ExceptionHandle.ERROR.AUTH_ERROR){
                            getView().reqeuestAuthFailure();
                        }
                    }
                });
    }

    /**
     * Requests sessions through userLogin. The device arguments are not sent; they pass unchanged
     * to getSessionsSuccess, so the view gets them back with the session data.
     */
    @Override
    public void getSessions(long thingId, String note, String version, boolean isAdmin, int warnNum) {
        Map<String, String> params = new HashMap<>();
        params.put("topic", getsessions_topic);

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("X-Promiss", "YOUR_PROMISS_ID");
        headerMap.put("Authorization", "Bearer " + dataManager.getLoggedInUser(getView().getContext()).getAccess_token());
        dataManager.userLogin(params, headerMap).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribeWith(new _ApiResponceSubscriber() {

                    @Override
                    public void _onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(String response) {
                        GetSessionResponse sessionResponse = GsonUtils.fromLocalJson(response, GetSessionResponse.class);
                        if(sessionResponse != null){
                            getView().getSessionsSuccess(sessionResponse.getData(), thingId, note, version, isAdmin, warnNum);
                        }else {
                            // An unreadable reply is reported as the parse error (code 1001).
                            onFailure("解析出错，请稍后再试", ExceptionHandle.ERROR.PARSE_ERROR);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        getView().onFailure(msg);
                        // Loading is hidden here only on failure; the success path leaves it to
                        // the view.
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Sends an open, close or pause command to one device and reports the outcome back by type.
     */
    @Override
    public void writeRead(long thingId, int type) {
        getView().showLoading(getView().getContext().getResources().getString(R.string.waiting));
        JSONObject params = new JSONObject();


        JSONObject objectValue = new JSONObject();
        try {
            objectValue.put("cmd", "data");
            if(type == TYPE_OPEN){
                objectValue.put("value", CMD_OPEN);
            }else if(type == TYPE_CLOSE){
                objectValue.put("value", CMD_CLOSE);
            }else if(type == TYPE_PAUSE){
                objectValue.put("value", CMD_PAUSE);
            }

            // The payload becomes {"thingId":…,"data":{"cmd":"data","value":command}}.
            params.put("thingId", thingId);
            params.put("data", objectValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON is sent as a string under "data" next to the topic, not as a nested object.
        String content = params.toString();
        Map<String, String> body = new HashMap<>();
        body.put("topic", writeread_topic);
        body.put("data", content);

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("X-Promiss", "YOUR_PROMISS_ID");
        headerMap.put("Authorization", "Bearer " + dataManager.getLoggedInUser(getView().getContext()).getAccess_token());
        dataManager.writeRead(body, headerMap).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribeWith(new _ApiResponceSubscriber() {

                    @Override
                    public void _onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(String response) {
                        getView().hideLoading();
                        if(response != null){
                            ConnectResponse connectResponse = GsonUtils.fromLocalJson(response, ConnectResponse.class);
                            if(connectResponse != null){
                                // Only a reply whose cmd is "ok" counts as success; a null reply,
                                // an unparsable one or any other cmd shows write_fail.
                                if ("ok".equals(connectResponse.getCmd())) {
                                    // The original type is echoed so the view knows which action
                                    // took effect.
                                    getView().writeReadSuccess(type);//成功

                                } else {
                                    getView().onFailure(getView().getContext().getResources().getString(R.string.write_fail));//失败
                                }
                            }else {
                                getView().onFailure(getView().getContext().getResources().getString(R.string.write_fail));//失败
                            }
                        }else {
                            getView().onFailure(getView().getContext().getResources().getString(R.string.write_fail));//失败
                        }


                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        getView().onFailure(msg);
                        getView().hideLoading();
                    }
                });

    }

    /**
     * Asks for warning counts for the given thingIds; an empty list still sends an empty array.
     */
    @Override
    public void getWarnNum(List<Long> thingIds) {
        // Returns quietly when no view is attached, since the context and user come from the view.
        if(getView() == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        for(Long l: thingIds){
            jsonArray.put(l);
        }
        try {
            jsonObject.put("thingIds", jsonArray);
            jsonObject.put("userId", dataManager.getLoggedInUser(getView().getContext()).getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String content = jsonObject.toString();
        Map<String, String> body = new HashMap<>();
        body.put("topic", warnnum_topic);
        // Unlike writeRead, the JSON goes under the "params" key, not "data".
        body.put("params", content);

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("X-Promiss", "YOUR_PROMISS_ID");
        headerMap.put("Authorization", "Bearer " + dataManager.getLoggedInUser(getView().getContext()).getAccess_token());
        dataManager.getWarnListNum(body, headerMap).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribeWith(new _ApiResponceSubscriber() {

                    @Override
                    public void _onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(String json) {
                        WarnCountResponse warnCountResponse = GsonUtils.fromLocalJson(json, WarnCountResponse.class);
                        // The parsed response goes to the view even when parsing gave null.
                        getView().getWarnNumSuccess(warnCountResponse);

                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        getView().onFailure(msg);
                        // hideLoading runs on failure although this method never shows loading
                        // itself.
                        getView().hideLoading();
                    }
                });

    }


}
