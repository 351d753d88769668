/*
 * Plays both the user and the WeChat app for a WeChat sign-in from LoginActivity. Without WeChat
 * installed, the button shows a toast; once the package is installed, the app sends an auth
 * request to it. The test reads that request and builds a reply carrying its state and
 * transaction. It sends the reply from a context that reports WeChat's package, which starts
 * WXEntryActivity. The entry passes the result back to the existing LoginActivity, which goes Home
 * with a WeChat account stored.
 */
package com.iot.curtainbot.wxapi;

import static com.iot.curtainbot.feature.login.ThirdSignInTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.iot.curtainbot.AppTest;
import com.iot.curtainbot.R;
import com.iot.curtainbot.feature.home.HomeActivity;
import com.iot.curtainbot.feature.login.LoginActivity;
import com.lormetia.curtain.bean.model.UserBean;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 9: WeChat sign-in. The test plays the WeChat app: it reads the auth request, lets the user
 * agree (WeChat issues a code) and answers the app's wxapi entry as WeChat does.
 */
public class WeChatSignInTest extends AppTest {

    @Test
    public void weChatSignInRegistersAndGoesHome() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        click(login, R.id.login_agree_image);
        click(login, R.id.wechat_btn);
        // The WeChat button checks that the WeChat package is installed; with none installed it
        // shows this toast.
        assertEquals(login.getString(R.string.no_wechat_tip), ShadowToast.getTextOfLatestToast());

        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(installed);
        click(login, R.id.wechat_btn);
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", asked.getComponent().getPackageName());
        // Rebuilds the auth request from the launch extras, so the reply can echo its fields.
        SendAuth.Req req = new SendAuth.Req(asked.getExtras());
        assertEquals("snsapi_userinfo", req.scope);

        // Registers the code that the simulated exchange will accept, along with the openid,
        // unionid and scope it should yield.
        AbsWXCallbackActivity.grantCode("wx-code-1", "wx-openid-1", "wx-unionid-1", req.scope);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        resp.state = req.state;
        // The reply copies state and transaction from the request so the app can match it to the
        // sign-in it started.
        resp.transaction = req.transaction;
        MMessageActV2.Args reply = new MMessageActV2.Args();
        reply.targetPkgName = app.getPackageName();
        reply.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        reply.bundle = new Bundle();
        resp.toBundle(reply.bundle);
        // Wraps the app context but reports WeChat's package, so the reply is sent as if it came
        // from WeChat.
        Context weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        MMessageActV2.send(weChat, reply);
        // The token extra is added to the captured Intent before it is used to build
        // WXEntryActivity.
        Intent answer = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());

        // Only create() is run, because the entry finishes during create.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).create().get();
        assertTrue(entry.isFinishing());
        // newIntent hands the entry's result to the LoginActivity already running instead of
        // building a second one.
        controller.newIntent(nextStarted(entry, LoginActivity.class));
        nextStarted(login, HomeActivity.class);
        UserBean user = dataManager().getLoggedInUser(app);
        assertEquals("WECHAT", user.getAccountType());
        // The stored third-party id is the unionid, not the openid.
        assertEquals("wx-unionid-1", user.getThirdPlatformUserid());
    }
}
