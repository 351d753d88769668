/*
 * Sends a device-bind request for a scanned thing id through DataManager and reports the outcome
 * to the view. The user name and id are put into a JSON string, which goes into a form map
 * alongside a fixed topic. Headers carry a bearer token read from the logged-in user. The call
 * runs on the IO scheduler and delivers on the main thread. Its Disposable is kept so detachView
 * can cancel it.
 */
package com.iot.curtainbot.feature.capture;

import com.iot.curtainbot.R;
import com.lormetia.curtain.base.BasePresenter;
import com.lormetia.curtain.bean.model.DeviceBindResponse;
import com.lormetia.curtain.bean.source.DataManager;
import com.lormetia.curtain.bean.source.remote._ApiResponceSubscriber;
import com.lormetia.curtain.util.GsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class CapturePresenter extends BasePresenter<CaptureContract.View> implements CaptureContract.Presenter{
    private DataManager dataManager;
    private Disposable disposable;
    /**
     * Sent unchanged as the "topic" entry of every bind request.
     */
    private String binddevice_topic = "/OpenApi/LuaService/300/OnTopic/P55/DeviceBindRequest/json";

    @Inject
    public CapturePresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    @Override
    public void detachView() {
        // Cancels the most recent request so its callbacks no longer reach a detached view. Only
        // that one request is held.
        super.detachView();
        if (disposable != null)
            disposable.dispose();
    }

    @Override
    public void requestBindDevice(long thingId) {
        // Requires an attached view. Loading is shown before the request and hidden in both the
        // success and failure callbacks.
        getView().showLoading(getView().getContext().getResources().getString(R.string.waiting));
        JSONObject params = new JSONObject();
        // If put throws, the trace is printed and the request still goes out with whatever fields
        // were already added.
        try {
            params.put("userName", dataManager.getLoggedInUser(getView().getContext()).getThirdUserName());
            params.put("thingId", thingId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For thing id 12345, this yields a JSON string holding "thingId":12345 and the user's
        // name.
        String strParams = params.toString();
        Map<String, String> map = new HashMap<>();
        map.put("topic", binddevice_topic);
        map.put("params", strParams);
        Map<String, String> header = new HashMap<>();
        header.put("X-Promiss", "YOUR_X_PROMISS_ID");
        // The token is read fresh on every call, so the request uses the currently stored login.
        header.put("Authorization", "Bearer " + dataManager.getLoggedInUser(getView().getContext()).getAccess_token());
        dataManager
                .requestBindDevice(map, header)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new _ApiResponceSubscriber() {
                    @Override
                    public void onSuccess(String data) {
                        getView().hideLoading();
                        DeviceBindResponse response = GsonUtils.fromLocalJson(data, DeviceBindResponse.class);
                        getView().BindDeviceSuccess(response);
                    }

                    @Override
                    public void onFailure(String msg, int errorCode) {
                        // The error code is not used. The view's onFailure also schedules a scan
                        // restart.
                        getView().onFailure(msg);
                        getView().hideLoading();
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        // Stored so detachView can dispose this subscription.
                        disposable = d;
                    }
                });
    }
}
