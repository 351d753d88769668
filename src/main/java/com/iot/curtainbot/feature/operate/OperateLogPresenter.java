/*
 * Fetches a device's notice list and gives the parsed response to the attached view. getNoticeList
 * shows a loading indicator and packs the query into a JSON params string beside a topic path. It
 * then sends that with auth headers through DataManager.getNoticeList, doing the work on the io
 * scheduler and delivering results on the main thread. Both outcomes hide the loading indicator. A
 * success is parsed with Gson into NoticeListResponse. The request's Disposable is stored so
 * detachView can cancel it.
 */
package com.iot.curtainbot.feature.operate;

import com.iot.curtainbot.R;
import com.lormetia.curtain.base.BasePresenter;
import com.iot.curtainbot.bean.model.NoticeListResponse;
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

public class OperateLogPresenter extends BasePresenter<OperateLogContract.View>
        implements OperateLogContract.Presenter {

    private DataManager dataManager;
    /**
     * Holds only the most recent request's Disposable; a second getNoticeList call overwrites it.
     */
    private Disposable disposable;

    private String notice_topic = "/OpenApi/LuaService/300/OnTopic/P55/noticeList/json";

    @Inject
    public OperateLogPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Disposing the stored subscription stops its callbacks from reaching a view that is no longer
     * attached.
     */
    public void detachView() {
        super.detachView();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void getNoticeList(long thingId) {
        // Needs an attached view, because getView() is used here and below without a null check.
        getView().showLoading(getView().getContext().getResources().getString(R.string.waiting));

        JSONObject topicParam = new JSONObject();
        try {
            topicParam.put("key", "notice");
            topicParam.put("thingId", thingId);
            topicParam.put("limit", 50);
            topicParam.put("before", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // params travels as a JSON string inside the body map, not as a nested object.
        String param = topicParam.toString();

        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("topic", notice_topic);
        bodyMap.put("params", param);

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("X-Promiss", "YOUR_PRODUCT_KEY");
        // The bearer token comes from the stored logged-in user, so a user must be signed in
        // before this call.
        headerMap.put("Authorization", "Bearer " + dataManager.getLoggedInUser(getView().getContext()).getAccess_token());
        // subscribeOn applies to the upstream wherever it appears in the chain, so the request
        // runs on io while the callbacks below run on the main thread.
        dataManager.getNoticeList(bodyMap, headerMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new _ApiResponceSubscriber() {
                    @Override
                    public void onSuccess(String text) {
                        getView().hideLoading();
                        NoticeListResponse response = GsonUtils.fromLocalJson(text, NoticeListResponse.class);
                        getView().getNoticeListSuccess(response);
                    }

                    @Override
                    public void onFailure(String text, int code) {
                        // The failure message is passed to the view before the loading indicator
                        // is hidden.
                        getView().onFailure(text);
                        getView().hideLoading();
                    }

                    @Override
                    public void _onSubscribe(Disposable api_disposable) {
                        disposable = api_disposable;
                    }

                });
    }
}
