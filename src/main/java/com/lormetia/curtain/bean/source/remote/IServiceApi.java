/*
 * Declares the app's HTTP calls as Retrofit methods that return RxJava Observables, so no request
 * is sent until a caller subscribes, and each subscription sends a new one. Every path is an
 * absolute URL, which overrides any base URL the Retrofit instance was built with. Account calls
 * post only a string map body. Configuration, third-platform and device-platform calls also take a
 * header map whose entries become request headers. The last group all share one address and one
 * signature, so choosing among those methods only documents intent at the call site.
 */
package com.lormetia.curtain.bean.source.remote;

import com.iot.curtainbot.bean.model.GetVerifyPictureRespone;
import com.lormetia.curtain.bean.model.AccountLinkParamResponse;
import com.lormetia.curtain.bean.model.AccountLinkResponse;
import com.lormetia.curtain.bean.model.AppUpgradeBean;
import com.lormetia.curtain.bean.model.BaseEmptyResponse;
import com.lormetia.curtain.bean.model.BaseStringResponse;
import com.lormetia.curtain.bean.model.LoginResponse;
import com.lormetia.curtain.bean.model.SigeOuthCodeResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds each request from the annotations and arguments alone, so method names never
 * reach the server.
 */
public interface IServiceApi {

    /**
     * Returns a LoginResponse, the type DatabaseHelper.saveUserWithThirdLoginResponse unpacks. A
     * null body map fails the request with an IllegalArgumentException.
     */
    @POST("https://api.curtain-cloud.example/api/account/login")
    Observable<LoginResponse> signin(@Body Map<String, String> map);

    @POST("https://api.curtain-cloud.example/api/account/register")
    Observable<BaseEmptyResponse> regist(@Body Map<String, String> map);

    /**
     * Third-platform login shares the LoginResponse shape with signin, and its third-user fields
     * are what saveUserWithThirdLoginResponse stores.
     */
    @POST("https://api.curtain-cloud.example/api/account/login_third_platform")
    Observable<LoginResponse> thirdSignin(@Body Map<String, String> map);

    @POST("https://api.curtain-cloud.example/api/account/register_third_platform")
    Observable<BaseEmptyResponse> thirdRegist(@Body Map<String, String> map);

    /**
     * Logoff sends no header map, so anything the server needs must travel in the body.
     */
    @POST("https://api.curtain-cloud.example/api/account/logoff")
    Observable<BaseEmptyResponse> logoff(@Body Map<String, String> map);

    /**
     * 重置密码接口
     */
    @POST("https://api.curtain-cloud.example/api/account/resetPwd")
    Observable<BaseEmptyResponse> resetPwd(@Body Map<String, String> map);

    /**
     * 发送邮件
     */
    @POST("https://api.curtain-cloud.example/api/account/sendEmail")
    Observable<BaseEmptyResponse> sendEmail(@Body Map<String, String> map);


    /**
     * 发送短信
     */
    @POST("https://api.curtain-cloud.example/api/account/sendNote")
    Observable<BaseEmptyResponse> sendNote(@Body Map<String, String> map);

    /**
     * Picture captcha; the body gives the image size as {width, height}.
     */
    @POST("https://api.curtain-cloud.example/api/account/getVerifyPicture")
    Observable<GetVerifyPictureRespone> getVerifyPicture(@Body Map<String, String> map);

    /**
     * 重新获取token
     */
    @GET("https://api.curtain-cloud.example/api/account/getReToken")
    Observable<LoginResponse> getReToken(@Query("thirdUserName") String thirdUserName);

    /**
     * APP 版本检测升级接口
     */
    @POST("https://api.curtain-cloud.example/api/appcfg/appupgradecfg")
    Observable<AppUpgradeBean> appupgradecfg(@Body Map<String, String> params, @HeaderMap Map<String, String> headers);

    /********************************************第三方平台接口***************************************************/
    //第三方平台新增设备接口
    @POST("https://api.curtain-cloud.example/api/thirdplatform/addOrUpdateDevice")
    Observable<BaseEmptyResponse> addOrUpdateDevice(@Body Map<String, Object> map, @HeaderMap Map<String, String> headers);

    //第三方平台删除设备接口
    @POST("https://api.curtain-cloud.example/api/thirdplatform/deleteDevice")
    Observable<BaseEmptyResponse> deleteDevice(@Body Map<String, Object> map, @HeaderMap Map<String, String> headers);

    /**
     * 第三方平台账号关联参数接口
     */
    @POST("https://api.curtain-cloud.example/api/thirdplatform/getAccountLinkParamsCfg")
    Observable<AccountLinkParamResponse> getAccountLinkParams(@Body Map<String, String> map, @HeaderMap Map<String, String> headers);

    /**
     * 第三方平台账号关联接口
     */
    @POST("https://api.curtain-cloud.example/api/thirdplatform/accountLink")
    Observable<AccountLinkResponse> accountLink(@Body Map<String, String> map, @HeaderMap Map<String, String> headers);

    /**
     * 第三方账号关联结果查询接口
     */
    @POST("https://api.curtain-cloud.example/api/thirdplatform/getAccountLinkResult")
    Observable<AccountLinkResponse> getAccountLinkResult(@Body Map<String, String> map, @HeaderMap Map<String, String> headers);

    /**
     * 第三方平台解除账号关联接口
     */
    @POST("https://api.curtain-cloud.example/api/thirdplatform/cancelAccountLink")
    Observable<BaseEmptyResponse> cancelAccountLink(@Body Map<String, String> map, @HeaderMap Map<String, String> headers);

    /********************************************第三方平台接口***************************************************/

    /**
     * 获取设备平台的 OAuth 授权码
     */
    @POST("https://api.curtain-cloud.example/api/partner/getPartnerOAuthCode")
    Observable<SigeOuthCodeResponse> getSigeOAuthcode(@Body Map<String, String> map, @HeaderMap Map<String, String> headers);

    // 以下接口都提交到同一个设备平台地址，由请求体区分具体操作
    @POST("https://open.device-platform.example/api/openApi/v2/Welink/TopicGetjson")
    Observable<BaseStringResponse> writeRead(@Body Map<String, String> map, @HeaderMap Map<String, String> headers);

    /**
     * Shares its address, body type and header map with writeRead, so a request built for one
     * would go out identically through the other.
     */
    @POST("https://open.device-platform.example/api/openApi/v2/Welink/TopicGetjson")
    Observable<BaseStringResponse> readWarnList(@Body Map<String, String> map, @HeaderMap Map<String, String> headers);


    /**
     * Device-platform replies arrive as BaseStringResponse. _ApiResponceSubscriber treats error
     * codes 0 and 200 as success and passes the data string on unparsed.
     */
    @POST("https://open.device-platform.example/api/openApi/v2/Welink/TopicGetjson")
    Observable<BaseStringResponse> userLogin(@Body Map<String, String> map, @HeaderMap Map<String, String> headers);

    /**
     * Each header map entry becomes one request header. Retrofit fails the call if the map, or any
     * key or value in it, is null.
     */
    @POST("https://open.device-platform.example/api/openApi/v2/Welink/TopicGetjson")
    Observable<BaseStringResponse> setDeviceBindInfo(@Body Map<String, String> map, @HeaderMap Map<String, String> headers);

    @POST("https://open.device-platform.example/api/openApi/v2/Welink/TopicGetjson")
    Observable<BaseStringResponse> getDeviceBindUsers(@Body Map<String, String> map, @HeaderMap Map<String, String> headers);

    @POST("https://open.device-platform.example/api/openApi/v2/Welink/TopicGetjson")
    Observable<BaseStringResponse> getBindDevices(@Body Map<String, String> map, @HeaderMap Map<String, String> headers);

    /**
     * The data field of BaseStringResponse is a plain string, so any structure inside it is
     * decoded by the caller, not by this interface.
     */
    @POST("https://open.device-platform.example/api/openApi/v2/Welink/TopicGetjson")
    Observable<BaseStringResponse> getDevicesInfo(@Body Map<String, String> map, @HeaderMap Map<String, String> headers);


    @POST("https://open.device-platform.example/api/openApi/v2/Welink/TopicGetjson")
    Observable<BaseStringResponse> updateDeviceGroup(@Body Map<String, String> map, @HeaderMap Map<String, String> headers);

    @POST("https://open.device-platform.example/api/openApi/v2/Welink/TopicGetjson")
    Observable<BaseStringResponse> deviceUnBind(@Body Map<String, String> map, @HeaderMap Map<String, String> headers);

    /**
     * Posts to the same address with the same parameter types as deviceUnBind, so which devices
     * are affected rests entirely on the body map.
     */
    @POST("https://open.device-platform.example/api/openApi/v2/Welink/TopicGetjson")
    Observable<BaseStringResponse> deviceUnBindALL(@Body Map<String, String> map, @HeaderMap Map<String, String> headers);

    @POST("https://open.device-platform.example/api/openApi/v2/Welink/TopicGetjson")
    Observable<BaseStringResponse> getNoticeList(@Body Map<String, String> map, @HeaderMap Map<String, String> headers);

    @POST("https://open.device-platform.example/api/openApi/v2/Welink/TopicGetjson")
    Observable<BaseStringResponse> getWarnListNum(@Body Map<String, String> map, @HeaderMap Map<String, String> headers);

    /**
     * Device-platform bodies are Map<String, String>, so numbers or flags must be turned into
     * strings before the call. The third-platform device calls differ: they take Map<String,
     * Object> bodies.
     */
    @POST("https://open.device-platform.example/api/openApi/v2/Welink/TopicGetjson")
    Observable<BaseStringResponse> getApplyTime(@Body Map<String, String> map, @HeaderMap Map<String, String> headers);


    /**
     * Like the other device-platform calls, this one has no query or path parameters, so the body
     * map must carry every identifier involved.
     */
    @POST("https://open.device-platform.example/api/openApi/v2/Welink/TopicGetjson")
    Observable<BaseStringResponse> deviceBindApprove(@Body Map<String, String> map, @HeaderMap Map<String, String> headers);

    @POST("https://open.device-platform.example/api/openApi/v2/Welink/TopicGetjson")
    Observable<BaseStringResponse> getProxyInfo(@Body Map<String, String> map, @HeaderMap Map<String, String> headers);


    /**
     * Because it returns an Observable, the bind request is sent once per subscription, and
     * subscribing twice sends it twice.
     */
    @POST("https://open.device-platform.example/api/openApi/v2/Welink/TopicGetjson")
    Observable<BaseStringResponse> requestBindDevice(@Body Map<String, String> map, @HeaderMap Map<String, String> headers);

    /**
     * 获取警报记录
     */
    @POST("https://open.device-platform.example/api/openApi/v2/Welink/TopicGetjson")
    Observable<BaseStringResponse> getWarnList(@Body Map<String, String> map, @HeaderMap Map<String, String> headers);
}
