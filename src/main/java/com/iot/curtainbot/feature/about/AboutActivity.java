/*
 * Shows an about screen. After injection it attaches the presenter, then fills the title, a
 * contact line and the app's version name, which it reads from the PackageManager. Tapping the top
 * bar image closes the screen.
 */
package com.iot.curtainbot.feature.about;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iot.curtainbot.R;
import com.lormetia.curtain.base.BaseActivity;

public class AboutActivity extends BaseActivity<AboutPresenter> implements AboutContract.View {

    @BindView(R.id.topbar_name)
    TextView titleTextView;
    @BindView(R.id.about_us_contact)
    TextView contactTextView;
    @BindView(R.id.about_us_version)
    TextView versionTextView;

    @Override
    public int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run before attachView so that presenter is set; the null check skips
        // attaching if injection left it empty.
        activityComponent.inject(this);
        if (presenter != null) {
            presenter.attachView(this);
        }

        initViews();
    }

    private void initViews() {
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // Flag 0 asks only for basic package info; versionName comes from this lookup.
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = packageInfo.versionName;
        titleTextView.setText(getResources().getString(R.string.about_title));
        // Each localized label is joined directly to its value, with no separator added here.
        contactTextView.setText(getString(R.string.about_us_contact) + "contact@mail.example");
        versionTextView.setText(getString(R.string.about_us_version) + version);

    }

    @OnClick(R.id.topbar_image)
    public void back() {
        finish();
    }
}
