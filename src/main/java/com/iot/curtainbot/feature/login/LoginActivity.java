/*
 * Runs the login screen: email/password and phone/SMS login on two tabs of a segmented control,
 * plus sign-in through Amazon, Google, Facebook and WeChat, with each route handing credentials to
 * the presenter. Two fields carry shared state: loginType picks the visible fields and the
 * presenter method, and agree gates the third-party buttons and travels with each presenter call.
 * onCreate must create the Amazon request context, Google client and Facebook callback manager
 * before any button or onActivityResult uses them, and configures XUpdate before asking the
 * presenter for the newest version. Results from Google, the country picker and the register and
 * forgot-password screens return through onActivityResult, and WeChat credentials through
 * onNewIntent.
 */
package com.iot.curtainbot.feature.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.Listener;
import com.amazon.identity.auth.device.api.authorization.AuthCancellation;
import com.amazon.identity.auth.device.api.authorization.AuthorizationManager;
import com.amazon.identity.auth.device.api.authorization.AuthorizeListener;
import com.amazon.identity.auth.device.api.authorization.AuthorizeRequest;
import com.amazon.identity.auth.device.api.authorization.AuthorizeResult;
import com.amazon.identity.auth.device.api.authorization.ProfileScope;
import com.amazon.identity.auth.device.api.authorization.Scope;
import com.amazon.identity.auth.device.api.authorization.User;
import com.amazon.identity.auth.device.api.workflow.RequestContext;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.iot.curtainbot.R;
import com.lormetia.curtain.base.BaseActivity;
import com.lormetia.curtain.bean.model.AppUpgradeBean;
import com.iot.curtainbot.feature.forgetpwd.ForgetPwdActivity;
import com.iot.curtainbot.feature.home.HomeActivity;
import com.iot.curtainbot.feature.home.OKHttpUpdateHttpService;
import com.iot.curtainbot.feature.regiset.RegistActivity;
import com.iot.curtainbot.feature.regiset.SMSRegistActivity;
import com.lormetia.curtain.util.LanguageUtil;
import com.lormetia.curtain.util.ToastUtils;
import com.lormetia.curtain.util.UserLicenseManager;
import com.iot.curtainbot.widget.NoUnderlineSpan;
import com.sahooz.library.countrypicker.Country;
import com.sahooz.library.countrypicker.PickActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter answers through loginSuccessful, getNewestVersion and the contract's other view
 * callbacks.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View{
    private static final String TAG = LoginActivity.class.getName();

    /**
     * Consent flag for the user agreement; starts false and flips on each tap of the check image
     * or the protocol text. The third-party buttons refuse to start while it is false; the email
     * and SMS buttons pass it on unchecked.
     */
    private Boolean agree = false;
    /**
     * Either "EMAIL" or "NOTE" (the SMS tab); any other value makes switchLoginType, signIn,
     * regist and forgetPwd do nothing.
     */
    private String loginType = "EMAIL";

    @BindView(R.id.login_type)
    SegmentedButtonGroup segmentedButtonGroup;

    @BindView(R.id.login_email)
    EditText emailEditText;
    @BindView(R.id.login_pwd)
    EditText pwdEditText;

    @BindView(R.id.sms_login_areacode)
    TextView areacodeTextView;
    @BindView(R.id.sms_login_phone)
    EditText phoneEditText;
    @BindView(R.id.login_sms_pwd)
    EditText pwdSmsEditText;

    @BindView(R.id.login_sms_country)
    TextView countryTextView;

    @BindView(R.id.login_agree_image)
    ImageView agreeImageView;

    @BindView(R.id.login_protocol)
    TextView protocolTextView;

    //添加userLicenseManager对象
    private UserLicenseManager userLicenseManager;

    /**
     * Filled only from a returning register or reset screen in onActivityResult, then used
     * straight away for an automatic sign-in.
     */
    private String email;
    private String pwd;

    //Amazon
    private RequestContext requestContext;

    /**
     * Built in initGoogleService; googleSignIn depends on it, so it must exist before the Google
     * button is tapped.
     */
    private GoogleSignInClient mGoogleSignInClient;

    /**
     * onActivityResult hands every result to this, so it has to be created in onCreate before any
     * child activity can return.
     */
    private CallbackManager callbackManager;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        // Injection must come before attachView, since the presenter field is null until the
        // injector sets it.
        activityComponent.inject(this);

        if (this.presenter != null) this.presenter.attachView(this);
        try {
            // Loads the country list used by the picker; a read or parse failure is only printed
            // and the screen still opens.
            Country.load(this);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The views are bound and set up first, so the tab listener and the protocol text exist
        // before any SDK callback or result can touch them.
        initView();

        initAmazonRequest();

        initGoogleService();

        initFacebookManager();

        initUpdate();
        // Runs after initUpdate because the presenter's answer, getNewestVersion, builds an update
        // prompt on the XUpdate instance configured there.
        checkVersion();
    }

    /**
     * Global XUpdate setup: GET checks over any network, manual mode, the installed version code
     * and package name sent as common parameters, and OKHttpUpdateHttpService doing the requests.
     */
    private void initUpdate() {
        //设置全局默认配置
        XUpdate.get()
                .debug(true)
                .isWifiOnly(false)
                .isGet(true)                                                    //默认设置使用get请求检查版本
                .isAutoMode(false)                                               //默认设置非自动模式，可根据具体使用配置
                .param("versionCode", UpdateUtils.getVersionCode(this))        //设置默认公共请求参数
                .param("appKey", getPackageName())
                .setOnUpdateFailureListener(new OnUpdateFailureListener() { //设置版本更新出错的监听
                    @Override
                    public void onFailure(UpdateError error) {
                        error.printStackTrace();
                        Log.i("XUpdate", "error::" + error.toString());
                        // CHECK_NO_NEW_VERSION errors are only logged; every other code is shown to
                        // the user as a toast.
                        if (error.getCode() != UpdateError.CHECK_NO_NEW_VERSION) {                       //对不同错误进行处理
                            ToastUtils.showToast(getContext(), error.toString(), Toast.LENGTH_LONG, Gravity.CENTER);
                        }
                    }

                })
                .supportSilentInstall(false)
                .setIUpdateHttpService(new OKHttpUpdateHttpService())
                .init(getApplication());
    }

    public void checkVersion() {
        Log.i("update", "checkVersion");
        // Asynchronous; the answer comes back through getNewestVersion.
        presenter.checkVersion();
    }

    @Override
    public void getNewestVersion(AppUpgradeBean appUpgradeBean) {
        int versionCode = UpdateUtils.getVersionCode(this);
        // Stops when the installed code is already at or above the server's. Example: installed
        // 12, server "12" returns; server "13" continues. The server value must be a decimal
        // integer string, or parseInt throws.
        if (versionCode >=  Integer.parseInt(appUpgradeBean.getNewappver())) {
            return;
        }
        // Even a newer version is ignored unless the server marks the record as enabled with flag
        // code 1.
        if (Integer.parseInt(appUpgradeBean.getEnableflagcode()) != 1) {   //1为有效状态
            return;
        }
        // Shows the update prompt in the app's blue with a custom top image; background download
        // is turned off, so the download stays in the foreground.
        XUpdate.newBuild(this)
                .supportBackgroundUpdate(false)
                .promptThemeColor(getResources().getColor(R.color.bottom_blue))
                .promptTopDrawable(getResources().getDrawable(R.mipmap.bg_update_top))
                .promptButtonTextColor(Color.WHITE)
                .build()
                .update(getUpdateEntity(appUpgradeBean));
    }

    /**
     * Maps the server record onto XUpdate's entity: download URL, localized text, force flag,
     * version code and name, and the MD5 that XUpdate can check the download against.
     */
    private UpdateEntity getUpdateEntity(AppUpgradeBean appUpgradeBean) {
        UpdateEntity entity = new UpdateEntity();
        entity.setDownloadUrl(appUpgradeBean.getUpgradepath());
        // Chinese locales get the primary content text; every other language gets the
        // alternate-language description.
        if (LanguageUtil.getCurrentLocale(getContext()).getLanguage().equals("zh")) {
            entity.setUpdateContent(appUpgradeBean.getUpgradecont());
        } else {
            entity.setUpdateContent(appUpgradeBean.getUpgradecontlangdesc());
        }
        // Mode "1" makes the update optional and "2" forced; any other code leaves the entity's
        // default. The mode code must not be null, since equals is called on it.
        if (appUpgradeBean.getUpgrademodecode().equals("1")) {
            entity.setForce(false);
        } else if (appUpgradeBean.getUpgrademodecode().equals("2")) {
            entity.setForce(true);
        }
        // Parsed a second time here, so the same numeric-string rule applies.
        entity.setVersionCode(Integer.parseInt(appUpgradeBean.getNewappver()));
        entity.setVersionName(appUpgradeBean.getNewappverdesc());
        entity.setHasUpdate(true);
        entity.setMd5(appUpgradeBean.getMd5());
        return entity;
    }

    /**
     * Receives WeChat credentials as extras on a relaunch of this activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e(TAG, "onNewIntent: ");
        // setIntent makes getIntent return this new intent rather than the one that first started
        // the activity.
        setIntent(intent);
        String user_openId = intent.getStringExtra("openId");
        // A missing openId is reported to the user as a failed login; a missing unionid or access
        // token below returns silently.
        if (TextUtils.isEmpty(user_openId)) {
            ToastUtils.showToast(getContext(), "登录失败", Toast.LENGTH_LONG, Gravity.CENTER);
            return;
        }
        String unionid = intent.getStringExtra("unionid");
        if (TextUtils.isEmpty(unionid)) {
            return;
        }
        String token = intent.getStringExtra("accessToken");
        if (TextUtils.isEmpty(token)) {
            return;
        }
        String refreshToken = intent.getStringExtra("refreshToken");
        String scope = intent.getStringExtra("scope");
        Log.e(TAG,"user_openId: " + user_openId);
        // The backend gets the access token, unionid and openId, tagged "WECHAT", with the current
        // consent flag.
        presenter.thirdWeChatSignIn(token, unionid, user_openId, "WECHAT", agree);
    }

    /**
     * 注册回调接口，使用facebookSDK集成facebook授权的登录功能
     * */
    private void initFacebookManager() {
        // Only a successful Facebook login continues to the backend; cancel and error are just
        // logged.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Log.e(TAG, "facebook onSuccess:::" + loginResult.toString());

                        handleFacebookLoginResult(loginResult);

                    }

                    @Override
                    public void onCancel() {
                        Log.e(TAG, "facebook onCancel:::");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Log.e(TAG, "facebook error:::" + exception.toString());
                    }
                });
    }

    /**
     * 配置google服务
     * */
    private void initGoogleService() {
        Log.d(TAG, "server_clientid::" + this.getString(R.string.server_client_id));

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(this.getString(R.string.server_client_id))
                .requestEmail()
                .build();

        // Asking for an ID token issued for the server client id lets handleSignInResult hand the
        // backend a token it can verify, while requestEmail adds the email to the default profile
        // scope.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    /**
     * 配置amazon授权请求服务
     * */
    private void initAmazonRequest() {
        // The context is tied to this activity and its listener receives the result of
        // amazonSignIn; onResume forwards requestContext.onResume so the SDK can deliver that
        // result when the user comes back to the app.
        requestContext = RequestContext.create(this);
        requestContext.registerListener(new AuthorizeListener() {

            /* Authorization was completed successfully. */
            @Override
            public void onSuccess(AuthorizeResult authorizeResult) {
                   /* You will now retrieve account data for the user. */
                Log.d(TAG, "getClientId::"+authorizeResult.getClientId());
                Log.d(TAG, "getRedirectURI::"+authorizeResult.getRedirectURI());
                Log.d(TAG, "getUser::"+authorizeResult.getUser());

                // A successful authorization is followed by a profile fetch, which finally calls
                // the presenter.
                fetchUserProfile(authorizeResult);
            }
            @Override
            public void onError(AuthError ae)
            {
                // Errors and cancellations only reach the log; the user sees no message.
                Log.e(TAG, "AuthError during authorization", ae);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG, "Error during authorization.  Please try again.");
                    }
                });
            }
            @Override
            public void onCancel(AuthCancellation cancellation)
            {
                Log.e(TAG, "User cancelled authorization");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "Authorization cancelled");
                    }
                });

            }
        });

    }

    /**
     * 对loginactivity的布局进行初始化
     * */
    private void initView() {
        // Opens the keyboard on the email field, which matches the email tab shown first.
        showSoftInputFromWindow(emailEditText);

        //This line creates the transparent highlight.
        //添加此行，点击则为透明颜色
        protocolTextView.setHighlightColor(getResources().getColor(android.R.color.transparent));

        //This line makes the TextView scrollable.
        // 添加此行，响应点击事件
        protocolTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // UserLicenseManager builds the consent sentence with the agreement and privacy-policy
        // links; LinkMovementMethod above makes those links respond to taps.
        userLicenseManager = new UserLicenseManager();
        protocolTextView.setText(userLicenseManager.getWelcomString(this, getString(R.string.login_ihave), getString(R.string.login_useragreement), getString(R.string.login_privacypolicy)));

        // 把用户协议和隐私政策的下划线去掉
        try {
            NoUnderlineSpan noUnderlineSpan = new NoUnderlineSpan();
            // Works only when the TextView holds a Spannable; the span covers the whole text, from
            // 0 to its length, so no link is underlined.
            if (protocolTextView.getText() != null && protocolTextView.getText() instanceof Spannable) {
                Spannable sp = (Spannable) protocolTextView.getText();
                sp.setSpan(noUnderlineSpan, 0, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                //注意这里需要当前属性值的TextBuffer类型
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Applied once here so the email layout shows at start, since loginType begins as "EMAIL".
        switchLoginType();
        segmentedButtonGroup.setOnPositionChangedListener(new SegmentedButtonGroup.OnPositionChangedListener() {
            @Override
            public void onPositionChanged(int position) {
                Log.d(TAG, "onPositionChanged click:::"+ position);
                // Position 0 is the email tab and 1 the SMS tab; any other position is ignored.
                if (position == 0) {
                    loginType = "EMAIL";
                    switchLoginType();
                } else if (position == 1) {
                    loginType = "NOTE";
                    switchLoginType();
                }
            }
        });

    }

    /**
     * Shows one input group and hides the other; the header image appears only in email mode and
     * the country selector only in SMS mode.
     */
    public void switchLoginType() {
        if (loginType.equals("EMAIL")) {
            findViewById(R.id.logintype_email).setVisibility(View.VISIBLE);
            findViewById(R.id.logintype_sms).setVisibility(View.GONE);
            findViewById(R.id.login_head_bg).setVisibility(View.VISIBLE);
            findViewById(R.id.login_sms_country).setVisibility(View.GONE);
        } else if (loginType.equals("NOTE")) {
            findViewById(R.id.logintype_email).setVisibility(View.GONE);
            findViewById(R.id.logintype_sms).setVisibility(View.VISIBLE);
            findViewById(R.id.login_head_bg).setVisibility(View.GONE);
            findViewById(R.id.login_sms_country).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The raw field text and the consent flag go to the presenter without checks here; empty
     * fields are left for the presenter to handle.
     */
    @OnClick({R.id.login_btn})
    public void signIn(){
        Log.d(TAG, "signIn click");
        if (this.loginType.equals("EMAIL")) {
            presenter.signIn(emailEditText.getText().toString(), pwdEditText.getText().toString(), agree);

        } else if (this.loginType.equals("NOTE")) {
            presenter.signInSms(phoneEditText.getText().toString(), pwdSmsEditText.getText().toString(), agree);
        }
    }
    @OnClick({R.id.amazon_btn})
    public void amazonSignIn(){
        // Each third-party button stops with the consent message while agree is false.
        if (!agree) {
            onFailure(getContext().getString(R.string.login_agree));
            return;
        }

        // Requests the profile and postal-code scopes; the outcome arrives at the listener
        // registered in initAmazonRequest.
        AuthorizationManager.authorize(new AuthorizeRequest.Builder(requestContext)
                .addScopes(ProfileScope.profile(), ProfileScope.postalCode())
                .build());
    }
    @OnClick({R.id.google_btn})
    public void googleSignIn(){
        if (!agree) {
            onFailure(getContext().getString(R.string.login_agree));
            return;
        }
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // Request code 13 is the one onActivityResult matches to run handleSignInResult.
        startActivityForResult(signInIntent, 13);
    }
    @OnClick({R.id.facebook_btn})
    public void facebookSignIn(){
        if (!agree) {
            onFailure(getContext().getString(R.string.login_agree));
            return;
        }
        Log.e(TAG, "facebookSignIn");
        // Only public_profile is requested; the result passes through callbackManager in
        // onActivityResult to the callback set in initFacebookManager.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));
    }
    @OnClick({R.id.wechat_btn})
    public void wechatSignIn(){
        if (!agree) {
            onFailure(getContext().getString(R.string.login_agree));
            return;
        }

        IWXAPI api = null;
        // The false argument turns off the SDK's signature check for this API object.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // Without the WeChat app installed the request could not be handled, so a tip is shown
        // instead.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(mContext, getString(R.string.no_wechat_tip), Toast.LENGTH_LONG, Gravity.CENTER);
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for user-info access, and the state string is sent with the request
        // so it can be matched against the reply.
        req.scope = "snsapi_userinfo";
        req.state = "curtain";
        api.sendReq(req);
    }

    /**
     * Logs a Base64 SHA-1 digest of each signing certificate; any failure is swallowed.
     */
    private void getShaData() {
        try {
            PackageInfo info = this.getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String hashKey = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                Log.e(TAG, "KeyHash:: " + hashKey);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 注册
     */
    @OnClick({R.id.login_sms_regist})
    public void regist(){
        // Both register screens use request code 15; the SMS screen is told by the "type" extra to
        // register rather than reset.
        if (loginType.equals("NOTE")) {
            Intent intent = new Intent(this,SMSRegistActivity.class);
            intent.putExtra("type","regist");
            startActivityForResult(intent, 15);
        } else if (loginType.equals("EMAIL")) {
            startActivityForResult(new Intent(this, RegistActivity.class), 15);
        }
    }

    /**
     * 选择国家，获取国家区号
     */
    @OnClick({R.id.login_sms_country})
    public void country(){
        // The chosen country returns as a JSON "country" extra, read in onActivityResult.
        startActivityForResult(new Intent(this, PickActivity.class), 1);
    }

    /**
     * 忘记密码
     */
    @OnClick({R.id.login_forget_pwd})
    public void forgetPwd(){

        // Reuses the SMS screen with type "forgetpwd" in SMS mode; email mode has its own reset
        // screen. Both share request code 15 with registration.
        if (this.loginType.equals("NOTE")) {
            Intent intent = new Intent(this, SMSRegistActivity.class);
            intent.putExtra("type","forgetpwd");
            startActivityForResult(intent, 15);
        } else if (this.loginType.equals("EMAIL")) {
            startActivityForResult(new Intent(this, ForgetPwdActivity.class), 15);
        }

    }

    /**
     * 切换 用户协议，隐私政策 是否选中
     */
    @OnClick({R.id.login_agree_image})
    public void protocol(){
        // The check image and the protocol text toggle the same flag, so either tap flips it.
        agree = !agree;
        agreeImageView.setImageResource(agree ? R.mipmap.icon_check_login : R.mipmap.icon_uncheck_login);
    }

    @OnClick({R.id.login_protocol})
    public void protocolText() {
        agree = !agree;
        agreeImageView.setImageResource(agree ? R.mipmap.icon_check_login : R.mipmap.icon_uncheck_login);
    }

    /**
     * login success
     */
    @Override
    public void loginSuccessful() {

        // finish removes the login screen, so Back from home does not return here.
        ToastUtils.showToastShort(this,getResources().getString(R.string.login_successful),Gravity.CENTER);

        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);

        this.finish();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    /**
     * Result extras, not request codes, decide most handling here, so any child that returns a
     * matching extra triggers the same step.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs before everything else so Facebook login results reach their callback whatever the
        // request code.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "resultCode::::"+resultCode);
        Log.e(TAG, "requestCode::::"+requestCode);

        if (Activity.RESULT_OK == resultCode) {

            // A successful register or reset screen sends back the email and a "code" that serves
            // as the password; sign-in then runs with consent set to true, whatever the checkbox
            // shows.
            if (data != null && data.getStringExtra("email") != null) {
                email = data.getStringExtra("email");
                pwd = data.getStringExtra("code");
                presenter.signIn(email, pwd, true);
            }
        }
        if (data != null) {
            // The picker's country fills the country name and the area code with a plus sign, for
            // example code 86 shows "+86".
            if (data.getStringExtra("country") != null) {
                Country country = Country.fromJson(data.getStringExtra("country"));
                countryTextView.setText(country.name);
                areacodeTextView.setText("+" + country.code);
            }
        }
        if (data!= null) {
            // A returned phone number is copied into the SMS phone field.
            if (data.getStringExtra("phone") != null) {
                String phone = data.getStringExtra("phone");
                phoneEditText.setText(phone);
            }
        }
        //Google sign in
       if (requestCode == 13) {
            // A cancelled flow or null data gives a failed task, and the ApiException it throws is
            // caught in handleSignInResult.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }

    }

    /**
     * google 登录获取信息
     * */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed; the catch only logs the status
            // code and its readable name.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            final String idToken = account.getIdToken();
            final String user_id = account.getId();

            Log.w(TAG, "signInResult:success name=" + account.getDisplayName());
            Log.w(TAG, "signInResult:success email=" + account.getEmail());
            Log.w(TAG, "signInResult:success id=" + account.getId());
            // The backend gets the ID token and Google account id, tagged "GOOGLE".
            presenter.thirdSignIn(idToken,user_id,"GOOGLE", agree);

        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());
            Log.w(TAG, "signInResult:failed msg=" + GoogleSignInStatusCodes.getStatusCodeString(e.getStatusCode()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Needed so a pending Amazon authorization result is delivered to the listener after the
        // browser or app hands control back.
        requestContext.onResume();
        Log.e(TAG,"onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
        //Handle google user logined
        handleGoogleUserLogined();
    }

    /**
     * Asks for a cached Amazon token with the same scopes as amazonSignIn; only a non-null token
     * leads on to the profile fetch, and errors are dropped.
     */
    private void handleAmazonUserLogined() {

        AuthorizationManager.getToken(this, new Scope[] {ProfileScope.profile(), ProfileScope.postalCode()},
                new Listener<AuthorizeResult, AuthError>() {
                    /* getToken completed successfully.  You will now retrieve account data for the user. */
                    @Override
                    public void onSuccess(AuthorizeResult authorizeResult) {
                        if (authorizeResult.getAccessToken() != null) {
                            Log.d(TAG, "getClientId1::"+authorizeResult.getClientId());
                            Log.d(TAG, "getRedirectURI1::"+authorizeResult.getRedirectURI());
                            Log.d(TAG, "getUser1::"+authorizeResult.getUser());

                            fetchUserProfile(authorizeResult);
                        }
                    }
                    /* There was an error during the attempt to get the token. */
                    @Override
                    public void onError(AuthError ae) { }
                });
    }

    private void handleGoogleUserLogined() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
    }

    /**
     * The SDK reports the profile on a non-UI thread, so both outcomes switch to the UI thread
     * before touching the presenter or showing a toast.
     */
    private void fetchUserProfile(final AuthorizeResult authorizeResult)
    {
        User.fetch(this, new Listener<User, AuthError>()
        {
            /* fetch completed successfully. */
            @Override
            public void onSuccess(User user)
            {
                final String name = user.getUserName();
                final String email = user.getUserEmail();
                final String account = user.getUserId();
                final String zipCode = user.getUserPostalCode();
                LoginActivity.this.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Uses the access token from the original authorization, not anything from
                        // the profile.
                        thirdLoginAmazon(name, email, account, authorizeResult.getAccessToken());

                    }
                });
            }
            /* There was an error during the attempt to get the profile. */
            @Override
            public void onError(AuthError ae)
            {
                LoginActivity.this.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Profile failures show a centered long toast asking the user to log in
                        // again.
                        Toast toast = Toast.makeText(getApplicationContext(), "Error retrieving profile information.\nPlease log in again", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });
            }
        });
    }

    /**
     * The profile text is built only for the log. The presenter receives the access token and the
     * account id.
     */
    private void thirdLoginAmazon(String name, String email, String account, String accessToken) {
        final String profileString = String.format("Welcome, %s!\n", name) +
                String.format("Your email is %s\n", email) +
                String.format("Your account is %s\n", account);

        Log.d(TAG, "Profile Response: " + profileString);
        presenter.thirdSignIn(accessToken, account, "AMAZON", agree);
    }

    /**
     * 处理facebook登录
     * */
    private void handleFacebookLoginResult(LoginResult loginResult) {
        // The backend receives the Facebook token and user id, tagged "FACEBOOK", as soon as the
        // login result arrives.
        Log.e(TAG, "handleFacebookLoginResult::::");
        final AccessToken fbuser = loginResult.getAccessToken();
        Log.e(TAG, "accessToken::::"+fbuser.toString());
        final String fbuserid = fbuser.getUserId();
        final String token = fbuser.getToken();
        Log.e(TAG, "fbuserid::::"+fbuserid);
        presenter.thirdSignIn(token, fbuserid, "FACEBOOK", agree);
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                Log.e(TAG, "onCompleted::::");
            }
        });
    }

}
