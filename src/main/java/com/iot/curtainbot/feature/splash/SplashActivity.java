/*
 * Decides at launch whether to open the home screen or the login screen. Before that, it gets the
 * user's agreement through PermissionActivity and sets up crash reporting and WeChat registration.
 * onCreate reads the stored login through SplashPresenter, may drop a WeChat login once, and then
 * either marks home as ready or starts a silent login whose result arrives in silentloginSuccess
 * or silentloginfail. gotoMain schedules checks at 2 and 4 seconds, and the flags istoMain,
 * isDelay and isSilentLoginFail are shared between those runnables and the login callbacks, so
 * whichever side runs last opens the next screen. The presenter is attached first because each of
 * its methods reads the view's context.
 */
package com.iot.curtainbot.feature.splash;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.TextView;

import com.iot.curtainbot.R;
import com.lormetia.curtain.base.BaseActivity;
import com.lormetia.curtain.bean.model.UserBean;
import com.iot.curtainbot.feature.home.HomeActivity;
import com.iot.curtainbot.feature.login.LoginActivity;
import com.iot.curtainbot.feature.permission.PermissionActivity;
import com.iot.curtainbot.util.BaseUtils;
import com.lormetia.curtain.util.SharedPrefUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebView;

import java.util.LinkedHashMap;
import java.util.Map;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {

    private Context context;
    /**
     * True once home may be opened: either the last silent login is recent enough, or a silent
     * login has just succeeded.
     */
    private volatile Boolean istoMain = false;
    /**
     * Set by the 2-second runnable when it could not choose a screen because a silent login is
     * still pending; while it is true, the login callbacks navigate themselves, and the 4-second
     * runnable falls back to login.
     */
    private volatile Boolean isDelay = false;
    private Boolean isSilentLoginFail = false;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //activity 依赖注入
        activityComponent.inject(this);

        //绑定视图
        if (presenter != null) {
            presenter.attachView(this);
        }

        context = this;
        // Created on the main thread, so the delayed runnables in gotoMain also run there.
        handler = new Handler();
        //第一步，获取登录的时间间隔
        Long backtime = SharedPrefUtils.get(context).getPreferencesLong("need_back_login_periods", 0L);

        // The stored userId is read only to see whether reading it throws; if it does, the saved
        // login is deleted before any login checks.
        try {
            SharedPrefUtils.get(context).getPreferencesString("userId", "");
        } catch (Exception e) {
            presenter.deleteLoggedInUser();
        }

        // Runs before the timing check below: while the stored flag still has its default of true,
        // a WeChat account's saved login is deleted once and the flag is stored as false.
        if (presenter.isLogin()) {
            UserBean user = presenter.getUserBean();
            Boolean isWechatLogin = user.getAccountType().equals("WECHAT");
            Boolean isFirstNVWechatLogin = SharedPrefUtils.get(context).getPreferences("is_first_newversion_wechatlogin", true);
            if (isWechatLogin && isFirstNVWechatLogin) {
                Log.i("TAG", ":::" + user.getAccountType());
                SharedPrefUtils.get(context).putPreferences("is_first_newversion_wechatlogin", false);
                presenter.deleteLoggedInUser();
            }
        }

        if (presenter.isLogin()) {
            Log.i("TAG", "" + (System.currentTimeMillis() - backtime));
            // backtime is the millisecond time of the last successful silent login. After more
            // than 7,080,000 ms (118 minutes) a new silent login starts; otherwise home may open
            // directly. If nothing is stored, backtime is 0, so the difference is the whole
            // current epoch time and a silent login starts.
            if ((System.currentTimeMillis() - backtime) > 7080000L) {
                presenter.silentLogin();
            } else {
                istoMain = true;
            }
        }
        //第一次启动展示功能说明页面
        if (SharedPrefUtils.get(context).getSharedPreferences().getBoolean("hasagree", false)) {
            gotoMain();
        } else {
            showPermissionDialog();
        }

        //Bugly相关代码
        String packageName = context.getPackageName();
        String processName = BaseUtils.getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Crash reports upload only from the main process, whose name equals the package name, or
        // when the process name cannot be found.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));

        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {

            @Override
            public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                // Attaches the X5 WebView's own crash message to each report under the key
                // x5crashInfo.
                String x5CrashInfo = WebView.getCrashExtraMessage(context);
                map.put("x5crashInfo", x5CrashInfo);
                return map;
            }

            @Override
            public synchronized byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
                try {
                    // Fixed extra payload; null is returned if UTF-8 encoding throws.
                    return "Extra data.".getBytes("UTF-8");
                } catch (Exception e) {
                    return null;
                }
            }
        });


        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", false);
        wxApi.registerApp("WECHAT_APP_ID");

        //第二个参数是APPID，请替换为你们自己的腾讯bugly平台创建的产品ID/APPID
        CrashReport.initCrashReport(getApplicationContext(), "BUGLY_APP_ID", false, strategy);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onDestroy() {
        // A splash closed before its delays ran opens neither home nor login.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void silentloginSuccess() {
        // Sets istoMain first, so a 2-second runnable that has not run yet opens home itself; if
        // that delay already passed without a decision, home is opened here.
        istoMain = true;
        if (isDelay) {
            startActivity(new Intent(context, HomeActivity.class));
            finish();
        }
    }

    @Override
    public void silentloginfail() {
        // Recorded so that a 2-second runnable still to come sends the user to login.
        isSilentLoginFail = true;
        if (isDelay) {
            // Clears isDelay so the 4-second runnable does not start a second login screen.
            isDelay = false;
            startActivity(new Intent(context, LoginActivity.class));
            finish();
        }
    }

    private void gotoMain() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Marks the delay as passed before deciding; it stays true only when neither
                // branch below matches, that is, while a silent login is pending.
                isDelay = true;
                if (istoMain) {
                    isDelay = false;
                    Intent mainIntent = new Intent(context, HomeActivity.class);
                    startActivity(mainIntent);
                    finish();
                } else if (isSilentLoginFail || !presenter.isLogin()) {
                    isDelay = false;
                    Intent loginIntent = new Intent(context, LoginActivity.class);
                    startActivity(loginIntent);
                    finish();
                }
            }
        }, 2000);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Fallback when a silent login has not answered within 4 seconds: isDelay is still
                // true only if the 2-second runnable left the choice open and no login callback
                // has navigated.
                if (!istoMain && isDelay) {
                    Intent loginIntent = new Intent(context, LoginActivity.class);
                    startActivity(loginIntent);
                    finish();
                }
            }
        }, 4000);
    }

    //用户隐私协议
    public void showSecurityDialog() {
        String secureString = getString(R.string.str_express_dialog_content);
        // Cancel and a back-key cancel both finish the activity; outside touches are ignored, and
        // only OK stores the agreement and starts the delayed navigation.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.str_dialog_title).setIcon(0).setMessage(secureString)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // 点击“取消”后退出程序
                        finish();
                    }
                }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPrefUtils.get(context).putPreferences("hasagree", true);
                        gotoMain();
                        // 关闭alert对话框架
                        dialog.dismiss();
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                }).create(); // 创建对话框
        dialog.setCanceledOnTouchOutside(false);
        if (!dialog.isShowing()) {
            dialog.show(); // 显示对话框
        }

        // Looked up after show(), once the dialog's views exist, so that links in the agreement
        // text become clickable.
        TextView detailTV = (TextView) dialog.findViewById(android.R.id.message);
        detailTV.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Started for a result; the user's choice comes back to onActivityResult under REQUST_CODE.
     */
    private void showPermissionDialog() {
        Intent secondIntent = new Intent(this, PermissionActivity.class);
        startActivityForResult(secondIntent, PermissionActivity.REQUST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only CLICK_BACK stores agreement and continues; CLICK_EXIT and any other result code
        // close the app.
        switch (requestCode) {
            case PermissionActivity.REQUST_CODE:
                switch (resultCode) {
                    case PermissionActivity.CLICK_BACK:
                        SharedPrefUtils.get(context).putPreferences("hasagree", true);
                        gotoMain();
                        break;
                    case PermissionActivity.CLICK_EXIT:
                        finish();
                        break;
                    default:
                        finish();
                        break;
                }
                break;
        }
    }
}
