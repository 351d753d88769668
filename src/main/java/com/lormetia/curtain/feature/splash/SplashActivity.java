/*
 * Splash screen: onCreate injects the presenter through the activity component and attaches this
 * activity as its view. getLayout gives the base class the splash layout.
 */
package com.lormetia.curtain.feature.splash;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.lormetia.curtain.R;
import com.lormetia.curtain.base.BaseActivity;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {

    private Handler handler;
    private Context context;
    private volatile Boolean istoMain = false;
    private volatile Boolean isDelay = false;
    private Boolean isSilentLoginFail = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the null check, because it is what fills the presenter field.
        activityComponent.inject(this);
        if (presenter != null) {
            presenter.attachView(this);
        }
        context = this;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }
}
