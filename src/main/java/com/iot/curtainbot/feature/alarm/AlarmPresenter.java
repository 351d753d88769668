/*
 * Fetches a device's alarm list and marks its alarms read through the DataManager. Each call sends
 * a topic and JSON params as query values, plus fixed headers carrying the logged-in user's bearer
 * token. Requests run on the io scheduler and deliver on the main thread. Each subscription is
 * added to one CompositeDisposable, which detachView disposes to end both calls. The list result
 * is parsed from JSON into AlarmListResponse and handed to the view, while the read call ignores
 * its outcome.
 */
package com.iot.curtainbot.feature.alarm;

import com.iot.curtainbot.R;
import com.lormetia.curtain.base.BasePresenter;
import com.iot.curtainbot.bean.model.AlarmListResponse;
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

public class AlarmPresenter extends BasePresenter<AlarmContract.View> implements AlarmContract.Presenter {

    private DataManager dataManager;
    private String warn_topic = "/OpenApi/LuaService/300/OnTopic/P55/warnList/json";
    private String read_warn_topic = "/OpenApi/LuaService/300/OnTopic/P55/read/json";
    /**
     * Shared by both requests; once disposed in detachView, any subscription added later is
     * disposed at once.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    @Inject
    public AlarmPresenter(DataManager dataManager) {

        this.dataManager = dataManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        if (disposable != null) disposable.dispose();
    }

    @Override
    public void getAlarmList(long thingId) {
        // Loading is shown before the request, and both callbacks hide it; on failure it is hidden
        // after the message is reported.
        getView().showLoading(getView().getContext().getResources().getString(R.string.waiting));

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", "warn");
            jsonObject.put("thingId", thingId);
            // Sends a limit of 50 and the current time in milliseconds as before.
            jsonObject.put("limit", 50);
            jsonObject.put("before", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The whole JSON object goes out as a single string query value under params.
        String params = jsonObject.toString();

        Map<String, String> query = new HashMap<>();
        query.put("topic", warn_topic);
        query.put("params", params);

        Map<String, String> headers = new HashMap<>();
        headers.put("X-Promiss", "YOUR_PROMISS_CODE");
        // The token is read from the stored logged-in user on every request.
        headers.put("Authorization", "Bearer " + dataManager.getLoggedInUser(getView().getContext()).getAccess_token());

        // observeOn puts the callbacks on the main thread, and subscribeOn moves the network work
        // to io whatever order the two calls appear in.
        dataManager.getWarnList(query, headers)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new _ApiResponceSubscriber() {
                    @Override
                    public void onSuccess(String data) {
                        getView().hideLoading();
                        // The raw data string is parsed here, and the result goes to the view
                        // without a null check.
                        AlarmListResponse response = GsonUtils.fromLocalJson(data,AlarmListResponse.class);
                        getView().getAlarmListSuccess(response);
                    }

                    @Override
                    public void onFailure(String message, int status_code) {
                        getView().onFailure(message);
                        getView().hideLoading();
                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        // Keeping the Disposable lets detachView cancel a request that is still in
                        // flight.
                        disposable.add(d);
                    }
                });
    }

    @Override
    public void readAlram(long thingId) {

        JSONObject jsonObject = new JSONObject();
        try {
            // The read request is keyed by the user's getThirdUserId value and the thing id; it
            // shows no loading indicator.
            jsonObject.put("userId", dataManager.getLoggedInUser(getView().getContext()).getThirdUserId());
            jsonObject.put("thingId", thingId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String params = jsonObject.toString();

        Map<String, String> query = new HashMap<>();
        query.put("topic", read_warn_topic);
        query.put("params", params);

        Map<String, String> headers = new HashMap<>();
        headers.put("X-Promiss", "YOUR_PROMISS_CODE");
        headers.put("Authorization", "Bearer " + dataManager.getLoggedInUser(getView().getContext()).getAccess_token());

        dataManager.readWarnList(query,headers)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new _ApiResponceSubscriber() {
                    @Override
                    public void onSuccess(String data) {

                    }

                    @Override
                    public void onFailure(String message, int status_code) {

                    }

                    @Override
                    public void _onSubscribe(Disposable d) {
                        disposable.add(d);
                    }
                });
    }

}
