/*
 * Sends the approval and apply-time requests for one binding request to a remote topic service
 * through DataManager. Each request shows a loading message and packs a topic path and a JSON
 * params string into a parameter map with bearer-token headers. It runs on the io scheduler and
 * delivers on the main thread. Results go back to the attached view, and every subscription is
 * kept in a shared CompositeDisposable that detachView clears.
 */
package com.lormetia.curtain.feature.apply;

import android.util.Log;

import com.lormetia.curtain.R;
import com.lormetia.curtain.base.BasePresenter;
import com.lormetia.curtain.bean.model.GetDeviceApplyTimeResponse;
import com.lormetia.curtain.bean.source.DataManager;
import com.lormetia.curtain.bean.source.remote._ApiResponceSubscriber;
import com.lormetia.curtain.util.GsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备绑定申请审批
 */
public class ApplyPresenter extends BasePresenter<ApplyContract.View> implements ApplyContract.Presenter {

    private DataManager dataManager;
    /**
     * Holds every request's subscription, so detachView disposes all of them.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Sent as the topic entry of the parameter map; the params JSON is what tells one request
     * apart from another.
     */
    private String approve_topic = "/OpenApi/LuaService/300/OnTopic/P55/DeviceBindApprove/json";
    private String applytime_topic = "/OpenApi/LuaService/300/OnTopic/P55/GetDeviceBindStatus/json";

    @Inject
    public ApplyPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        if (disposable != null) {
            // clear disposes pending requests so their callbacks do not reach a detached view.
            // Unlike dispose, it leaves the container usable if a view attaches again.
            disposable.clear();
        }
    }

    @Override
    public void deviceBindApprove(String bindUserName, long thingId) {
        // getView() must be non-null here, so this may only be called between attachView and
        // detachView.
        getView().showLoading(getView().getContext().getResources().getString(R.string.waiting));

        JSONObject jsonObject = new JSONObject();
        // A JSONException is only logged, so the params string may then lack the keys after the
        // failing one.
        try {
            jsonObject.put("thingId", thingId);
            jsonObject.put("bindUserName", bindUserName);
            // The approving admin is given as getThirdUserName of the logged-in user;
            // getLoggedInUser is looked up again below for the token.
            jsonObject.put("adminUserName", dataManager.getLoggedInUser(getView().getContext()).getThirdUserName());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String params = jsonObject.toString();


        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("topic", approve_topic);
        mapParams.put("params", params);

        Map<String, String> header = new HashMap<>();
        header.put("X-Promiss", "<X_PROMISS_KEY>");
        header.put("Authorization", "Bearer " + dataManager.getLoggedInUser(getView().getContext()).getAccess_token());

        // observeOn moves the callbacks to the main thread, and subscribeOn moves the network call
        // to io; subscribeOn takes effect wherever it sits in the chain.
        dataManager.deviceBindApprove(mapParams, header)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new _ApiResponceSubscriber() {
                    @Override
                    public void onSuccess(String result) {
                        getView().hideLoading();
                        getView().deviceBindApproveSuccess();
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorType) {
                        getView().onFailure(errorMsg);
                        getView().hideLoading();
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {

                        // Registering each subscription here is what lets detachView cancel
                        // requests still in flight.
                        disposable.add(d);
                    }
                });

    }

    @Override
    public void getApplyTime(String bindUserName, long thingId) {
        getView().showLoading(getView().getContext().getResources().getString(R.string.waiting));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("thingId", thingId);
            jsonObject.put("userName", bindUserName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = jsonObject.toString();
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("topic", applytime_topic);
        mapParams.put("params", params);
        Map<String, String> header = new HashMap<>();
        header.put("X-Promiss", "<X_PROMISS_KEY>");
        header.put("Authorization", "Bearer " + dataManager.getLoggedInUser(getView().getContext()).getAccess_token());
        dataManager.getApplyTime(mapParams, header)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new _ApiResponceSubscriber() {
                    @Override
                    public void onSuccess(String result) {
                        Log.i("ApplyActivity", result);
                        // The result string is parsed into GetDeviceApplyTimeResponse, and only
                        // its UserDeviceBindInfo goes to the view, which ignores it when the apply
                        // time is empty.
                        GetDeviceApplyTimeResponse response = GsonUtils.fromLocalJson(result, GetDeviceApplyTimeResponse.class);
                        getView().hideLoading();
                        getView().getApplyTimeSuccess(response.getUserDeviceBindInfo());
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorType) {
                        getView().onFailure(errorMsg);
                        getView().hideLoading();
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        disposable.add(d);
                    }
                });

    }
}
