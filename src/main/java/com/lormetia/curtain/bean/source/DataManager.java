/*
 * Single entry point that the rest of the app calls for remote requests and for the stored login
 * session. Each network method passes its maps straight to IServiceApi and returns that
 * Observable; nothing here subscribes or picks schedulers, so that is left to the caller. The
 * session methods forward to DatabaseHelper with the given Context. getReToken is the one method
 * that joins both sides: it reads the logged-in user from the database and sends that user's
 * third-party user name to the token request.
 */
package com.lormetia.curtain.bean.source;

import android.content.Context;

import com.iot.curtainbot.bean.model.GetVerifyPictureRespone;
import com.lormetia.curtain.bean.model.AccountLinkParamResponse;
import com.lormetia.curtain.bean.model.AccountLinkResponse;
import com.lormetia.curtain.bean.model.AppUpgradeBean;
import com.lormetia.curtain.bean.model.BaseEmptyResponse;
import com.lormetia.curtain.bean.model.BaseStringResponse;
import com.lormetia.curtain.bean.model.LoginResponse;
import com.lormetia.curtain.bean.model.SigeOuthCodeResponse;
import com.lormetia.curtain.bean.model.UserBean;
import com.lormetia.curtain.bean.source.local.DatabaseHelper;
import com.lormetia.curtain.bean.source.remote.IServiceApi;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class DataManager {

    /**
     * Remote API interface that every network method delegates to.
     */
    private IServiceApi iServiceApi;
    /**
     * Local store for the logged-in user, used by the session methods and by getReToken.
     */
    private DatabaseHelper databaseHelper;

    /**
     * Both dependencies come in through injection, as DataManager_Factory shows. The class keeps
     * no state of its own beyond these two references.
     */
    @Inject
    public DataManager(IServiceApi iServiceApi, DatabaseHelper databaseHelper) {
        this.iServiceApi = iServiceApi;
        this.databaseHelper = databaseHelper;
    }

    /**
     * The map carries only request parameters as key/value pairs. No headers are added here,
     * unlike the methods that take a separate header map.
     */
    public Observable<LoginResponse> signin(Map<String, String> map) {
        return iServiceApi.signin(map);
    }

    public Observable<LoginResponse> thirdSignin(Map<String, String> map) {
        return iServiceApi.thirdSignin(map);
    }

    public Observable<BaseEmptyResponse> sendNote(Map<String, String> map) {
        return iServiceApi.sendNote(map);
    }

    public Observable<BaseEmptyResponse> regist(Map<String, String> map) {
        return iServiceApi.regist(map);
    }
    public Observable<BaseEmptyResponse> logoff(Map<String, String> map) {
        return iServiceApi.logoff(map);
    }
    public Observable<BaseEmptyResponse> thirdRegist(Map<String, String> map) {
        return iServiceApi.thirdRegist(map);
    }

    public Observable<BaseEmptyResponse> resetPwd(Map<String, String> map) {
        return iServiceApi.resetPwd(map);
    }

    /**
     * Request parameters and HTTP headers travel as two separate maps. The header map is handed
     * over as given, so anything the server needs in it must already be there when the caller
     * builds it.
     */
    public Observable<AppUpgradeBean> appupgradecfg(Map<String, String> map,Map<String, String> header) {
        return iServiceApi.appupgradecfg(map,header);
    }

    public Observable<BaseEmptyResponse> sendEmail(Map<String, String> map) {
        return iServiceApi.sendEmail(map);
    }

    public Observable<GetVerifyPictureRespone> getVerifyPicture(Map<String, String> map) {
        return iServiceApi.getVerifyPicture(map);
    }

    /**
     * Precondition: a user must already be stored, because getLoggedInUser's result is
     * dereferenced at once; if it returns null this line throws NullPointerException. Only that
     * user's third-party user name is sent.
     */
    public Observable<LoginResponse> getReToken(Context context) {
        return iServiceApi.getReToken(getLoggedInUser(context).getThirdUserName());
    }


    /**
     * The account-link calls share one shape: a parameter map and a header map go in, and a typed
     * response model comes out.
     */
    public Observable<AccountLinkResponse> accountLink(Map<String, String> map,Map<String, String> header) {
        return iServiceApi.accountLink(map, header);
    }
    public Observable<BaseEmptyResponse> cancelAccountLink(Map<String, String> map,Map<String, String> header) {
        return iServiceApi.cancelAccountLink(map, header);
    }

    public Observable<AccountLinkResponse> getAccountLinkResult(Map<String, String> map,Map<String, String> header) {
        return iServiceApi.getAccountLinkResult(map, header);
    }
    public Observable<AccountLinkParamResponse> getAccountLinkParams(Map<String, String> map,Map<String, String> header) {
        return iServiceApi.getAccountLinkParams(map, header);
    }
    public Observable<SigeOuthCodeResponse> getSigeOAuthcode(Map<String, String> map,Map<String, String> header) {
        return iServiceApi.getSigeOAuthcode(map, header);
    }

    /**
     * Device add/update and delete take Map<String, Object>, so values such as numbers or lists
     * can be passed; every other call here accepts only string values.
     */
    public Observable<BaseEmptyResponse> addOrUpdateDevice(Map<String, Object> map,Map<String, String> header) {
        return iServiceApi.addOrUpdateDevice(map, header);
    }
    public Observable<BaseEmptyResponse> deleteDevice(Map<String, Object> map,Map<String, String> header) {
        return iServiceApi.deleteDevice(map, header);
    }
    /**
     * The calls from getProxyInfo through writeRead all return BaseStringResponse rather than a
     * dedicated model type.
     */
    public Observable<BaseStringResponse> getProxyInfo(Map<String, String> map,Map<String, String> header) {
        return iServiceApi.getProxyInfo(map, header);
    }
    public Observable<BaseStringResponse> requestBindDevice(Map<String, String> map,Map<String, String> header) {
        return iServiceApi.requestBindDevice(map, header);
    }
    public Observable<BaseStringResponse> deviceBindApprove(Map<String, String> map,Map<String, String> header) {
        return iServiceApi.deviceBindApprove(map, header);
    }
    public Observable<BaseStringResponse> getDeviceBindUsers(Map<String, String> map,Map<String, String> header) {
        return iServiceApi.getDeviceBindUsers(map, header);
    }

    public Observable<BaseStringResponse> getApplyTime(Map<String, String> map,Map<String, String> header) {
        return iServiceApi.getApplyTime(map, header);
    }

    public Observable<BaseStringResponse> deviceUnBind(Map<String, String> map,Map<String, String> header) {
        return iServiceApi.deviceUnBind(map, header);
    }

    public Observable<BaseStringResponse> deviceUnBindALL(Map<String, String> map,Map<String, String> header) {
        return iServiceApi.deviceUnBindALL(map, header);
    }

    public Observable<BaseStringResponse> getBindDevices(Map<String, String> map,Map<String, String> header) {
        return iServiceApi.getBindDevices(map, header);
    }
    public Observable<BaseStringResponse> updateDeviceGroup(Map<String, String> map,Map<String, String> header) {
        return iServiceApi.updateDeviceGroup(map, header);
    }
    public Observable<BaseStringResponse> setDeviceBindInfo(Map<String, String> map,Map<String, String> header) {
        return iServiceApi.setDeviceBindInfo(map, header);
    }
    public Observable<BaseStringResponse> getNoticeList(Map<String, String> map,Map<String, String> header) {
        return iServiceApi.getNoticeList(map, header);
    }
    public Observable<BaseStringResponse> getWarnList(Map<String, String> map,Map<String, String> header) {
        return iServiceApi.getWarnList(map, header);
    }
    public Observable<BaseStringResponse> getWarnListNum(Map<String, String> map,Map<String, String> header) {
        return iServiceApi.getWarnListNum(map, header);
    }
    public Observable<BaseStringResponse> readWarnList(Map<String, String> map,Map<String, String> header) {
        return iServiceApi.readWarnList(map, header);
    }
    public Observable<BaseStringResponse> getDevicesInfo(Map<String, String> map,Map<String, String> header) {
        return iServiceApi.getDevicesInfo(map, header);
    }
    /**
     * Despite its name, this is a different request from signin: it also sends the header map and
     * returns BaseStringResponse instead of LoginResponse.
     */
    public Observable<BaseStringResponse> userLogin(Map<String, String> map,Map<String, String> header) {
        return iServiceApi.userLogin(map, header);
    }

    public Observable<BaseStringResponse> writeRead(Map<String, String> map,Map<String, String> header) {
        return iServiceApi.writeRead(map, header);
    }

    /**
     * Arguments are forwarded in the same order as DatabaseHelper.saveLoggedInUser. Token, email,
     * phone, userName and userId are all strings, so swapping two of them still compiles.
     */
    public void saveLoggedInUser(Context context, String token, String email
            , String phone, String userName, String userId, boolean isLogin
    ) {
        databaseHelper.saveLoggedInUser(context, token, email
                , phone, userName,userId, isLogin);
    }
    /**
     * Stores the session from a whole LoginResponse rather than from separate fields. That is the
     * type that thirdSignin and getReToken emit.
     */
    public void saveThirdLoggedInUser(Context context, LoginResponse loginResponse) {
        databaseHelper.saveUserWithThirdLoginResponse(context,loginResponse);
    }

    /**
     * getReToken depends on this returning the stored user.
     */
    public UserBean getLoggedInUser(Context context) {
        return databaseHelper.getLoggedInUser(context);
    }
    /**
     * Session state is read from DatabaseHelper on every call; DataManager caches nothing, so
     * changes made through the helper show up immediately.
     */
    public boolean isLogin(Context context) {
        return databaseHelper.isLogin(context);
    }
    /**
     * Clears the stored user. Any later getReToken call then depends on what getLoggedInUser
     * returns after the deletion.
     */
    public void deleteLoggedInUser(Context context) {
        databaseHelper.deleteLoggedInUser(context);
    }

}
