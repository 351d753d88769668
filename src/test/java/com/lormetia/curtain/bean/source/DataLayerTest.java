/*
 * Checks two parts of the data layer against the Robolectric application. A login saved through
 * DataManager is read back by a second DataManager taken from the application component, and once
 * deleted its reads return empty strings. Replies and errors fed to an ApiResponceSubscriber reach
 * onSuccess or onFailure with fixed codes and messages, and Recorder keeps the calls in order.
 */
package com.lormetia.curtain.bean.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.iot.curtainbot.CurtainBotApplication;
import com.lormetia.curtain.bean.model.BaseResponse;
import com.lormetia.curtain.bean.model.LoginResponse;
import com.lormetia.curtain.bean.model.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The stored login and how a server reply or an error reaches a subscriber's callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Taken from the application's component, so it uses the app's own preferences.
     */
    private final DataManager dataManager =
            ((CurtainBotApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().dataManager();

    @Test
    public void storedLoginSurvivesUntilDeleted() {
        // Each Robolectric test starts with empty preferences, so there is no login yet.
        assertFalse(dataManager.isLogin(context));
        LoginResponse response = new Gson().fromJson("{\"token\":\"t1\",\"email\":\"a@example.com\","
                + "\"userId\":\"7\",\"accountType\":\"EMAIL\",\"thirdUserNickname\":\"Ann\"}", LoginResponse.class);
        dataManager.saveThirdLoggedInUser(context, response);

        // A new component reads the same preferences, as after a restart.
        DataManager later = ((CurtainBotApplication) RuntimeEnvironment.getApplication())
                .getApplicationComponent().dataManager();
        UserBean user = later.getLoggedInUser(context);
        assertTrue(later.isLogin(context));
        assertEquals("t1", user.getAccess_token());
        assertEquals("a@example.com", user.getEmail());
        assertEquals("7", user.getUserId());
        assertEquals("EMAIL", user.getAccountType());
        // The response's token and thirdUserNickname fields are read back through getAccess_token
        // and getUserNickName.
        assertEquals("Ann", user.getUserNickName());

        later.deleteLoggedInUser(context);
        assertFalse(dataManager.isLogin(context));
        // After deletion the fields read as empty strings, not null.
        assertEquals("", dataManager.getLoggedInUser(context).getAccess_token());
        assertEquals("", dataManager.getLoggedInUser(context).getUserNickName());
    }

    /** Records each callback as "success:data" or "failure:code:message". */
    private static class Recorder extends ApiResponceSubscriber<String> {
        /**
         * One entry per callback, in the order the callbacks arrived.
         */
        final List<String> calls = new ArrayList<>();

        Recorder(Context context) {
            super(context);
        }

        @Override
        public void onSuccess(String data) {
            calls.add("success:" + data);
        }

        @Override
        public void onFailure(String message, int code) {
            calls.add("failure:" + code + ":" + message);
        }

        @Override
        public void _onSubscribe(Disposable d) {
        }
    }

    private static BaseResponse<String> reply(String json) {
        // The TypeToken keeps the String type argument, which Gson needs to parse data as a
        // String.
        return new Gson().fromJson(json, new TypeToken<BaseResponse<String>>() {}.getType());
    }

    @Test
    public void subscriberMapsRepliesAndErrors() {
        Recorder recorder = new Recorder(context);
        recorder.onNext(reply("{\"errCode\":0,\"errMsg\":\"ok\",\"data\":\"a\"}"));
        // Both errCode 0 and errCode 200 count as success.
        recorder.onNext(reply("{\"errCode\":200,\"errMsg\":\"ok\",\"data\":\"b\"}"));
        // Any other errCode goes to onFailure with the server's own code and errMsg.
        recorder.onNext(reply("{\"errCode\":-400,\"errMsg\":\"already registered\",\"data\":null}"));
        // A null reply maps to code -1 with its own message.
        recorder.onNext(null);
        // An HTTP 500 maps to 1003, a parse error to 1001 and a connection failure to 1002, each
        // with a fixed message.
        recorder.onError(new HttpException(Response.error(500, ResponseBody.create(null, ""))));
        recorder.onError(new JsonParseException("bad"));
        recorder.onError(new java.net.ConnectException());
        assertEquals("success:a", recorder.calls.get(0));
        assertEquals("success:b", recorder.calls.get(1));
        assertEquals("failure:-400:already registered", recorder.calls.get(2));
        assertEquals("failure:-1:请求出错", recorder.calls.get(3));
        assertEquals("failure:1003:系统繁忙，请稍后再试", recorder.calls.get(4));
        assertEquals("failure:1001:解析出错，请稍后再试", recorder.calls.get(5));
        assertEquals("failure:1002:网络请求失败，请检查网络设置", recorder.calls.get(6));
        // Seven inputs give exactly seven calls, so no input triggers two callbacks or none.
        assertEquals(7, recorder.calls.size());
    }
}
