package com.iot.curtainbot.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.iot.curtainbot.feature.login.LoginActivity;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

/**
 * WeChat OAuth callback entry; AbsWXCallbackActivity receives the reply and gets the token, which
 * goes on to LoginActivity's onNewIntent.
 */
public class WXEntryActivity extends AbsWXCallbackActivity {

    @Override
    protected void onAuthorized(Bundle token) {
        startActivity(new Intent(this, LoginActivity.class)
                .putExtra("openId", token.getString("openid"))
                .putExtra("unionid", token.getString("unionid"))
                .putExtra("accessToken", token.getString("access_token"))
                .putExtra("refreshToken", token.getString("refresh_token"))
                .putExtra("scope", token.getString("scope")));
    }
}
