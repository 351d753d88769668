/*
 * Main screen that keeps two fragments, family and user, in one container and switches between
 * them from the bottom bar; an add button opens device scanning. onCreate injects and attaches the
 * presenter, builds the fragments and shows the family one. It then forwards a stored link to
 * AlexaBindActivity, configures XUpdate and asks the presenter for the latest version. The
 * presenter answers through getNewestVersion, which compares the server version with the installed
 * one and, when it is newer and enabled, shows an XUpdate prompt built by getUpdateEntity.
 */
package com.iot.curtainbot.feature.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.iot.curtainbot.R;
import com.lormetia.curtain.base.BaseActivity;
import com.lormetia.curtain.bean.model.AppUpgradeBean;
import com.iot.curtainbot.feature.amazon.AlexaBindActivity;
import com.iot.curtainbot.feature.device.devicescan.DeviceScanActivity;
import com.lormetia.curtain.feature.family.FamilyFragment;
import com.iot.curtainbot.feature.user.UserFragment;
import com.lormetia.curtain.util.LanguageUtil;
import com.lormetia.curtain.util.SharedPrefUtils;
import com.lormetia.curtain.util.ToastUtils;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * APP主页 menu
 */
public class HomeActivity extends BaseActivity<HomePresenter> implements HomeContract.View {
    private FragmentManager fragmentManager;
    @BindView(R.id.home_bottom_family_img)
    ImageView familyImageView;
    @BindView(R.id.home_bottom_family_txt)
    TextView familyTextView;
    @BindView(R.id.home_bottom_add)
    ImageView addImageView;
    @BindView(R.id.home_bottom_user_img)
    ImageView userImageView;
    @BindView(R.id.home_bottom_user_txt)
    TextView userTextView;
    /**
     * Index 0 is the family fragment and index 1 the user fragment, in the order createFragments
     * adds them. selectFragment and the bottom-bar handlers rely on this order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    public int getLayout() {
        return R.layout.activity_home;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent.inject(this);
        if (presenter != null) {
            presenter.attachView(this);
        }
        getLifecycle().addObserver(presenter);
        fragmentManager = this.getSupportFragmentManager();
        // The fragments must exist before selectFragment(0), which only shows or hides what is
        // already in fragmentList.
        createFragments();
        selectFragment(0);
        // The stored link, empty by default, is used only once. It is cleared before
        // AlexaBindActivity starts, so a later onCreate does not open it again.
        String alexaUrl = SharedPrefUtils.get(this).getPreferencesString("alexa_app_uri", "");
        if (!TextUtils.isEmpty(alexaUrl)) {
            SharedPrefUtils.get(this).putPreferencesString("alexa_app_uri", "");
            Intent intent = new Intent(this, AlexaBindActivity.class);
            intent.setData(Uri.parse(alexaUrl));
            startActivity(intent);
        }
        // XUpdate is configured before the version request, because the reply reaches
        // getNewestVersion, which builds an XUpdate prompt.
        initUpdate();
        checkVersion();
    }

    private void initUpdate() {
        // Global XUpdate setup on the application: manual mode on any network, with the installed
        // version code and the package name as appKey in each check. OKHttpUpdateHttpService
        // performs the requests.
        XUpdate.get()
                .debug(true)
                .isWifiOnly(false)
                .isGet(true)                     //默认设置使用get请求检查版本
                .isAutoMode(false)               //设置是否自动模式
                .param("versionCode", UpdateUtils.getVersionCode(this))//设置默认公共请求参数
                .param("appKey", getPackageName())
                .setOnUpdateFailureListener(new OnUpdateFailureListener() { //设置版本更新出错的监听
                    @Override
                    public void onFailure(UpdateError error) {
                        error.printStackTrace();
                        Log.i("XUpdate", "error::" + error.toString());
                        // CHECK_NO_NEW_VERSION errors are only logged; every other code is also
                        // shown as a toast.
                        if (error.getCode() != UpdateError.CHECK_NO_NEW_VERSION) {  //对不同错误进行处理
                            ToastUtils.showToast(getContext(), error.toString(), Toast.LENGTH_LONG, Gravity.CENTER);
                        }
                    }
                })
                .supportSilentInstall(false)    //设置是否支持静默安装
                .setIUpdateHttpService(new OKHttpUpdateHttpService())           //实现网络请求功能。
                .init(getApplication());
    }

    /**
     * This only starts the request. The result comes back later through getNewestVersion on the
     * main thread.
     */
    public void checkVersion() {
        Log.i("update", "checkVersion");
        presenter.checkVersion();
    }

    @Override
    public void getNewestVersion(AppUpgradeBean appUpgradeBean) {
        // Stops when the installed code is at least the server's: installed 12 with newappver "12"
        // returns here, while "13" goes on. Integer.parseInt throws NumberFormatException when
        // newappver is not a whole number.
        if (UpdateUtils.getVersionCode(this) >= Integer.parseInt(appUpgradeBean.getNewappver())) {
            return;
        }
        // Only an enableflagcode of 1 lets the prompt appear; any other value, such as 0, returns
        // here.
        if (Integer.parseInt(appUpgradeBean.getEnableflagcode()) != 1) {
            return;
        }
        // Builds a themed prompt for this activity and passes it the entity from getUpdateEntity.
        XUpdate.newBuild(this)
                .supportBackgroundUpdate(false)
                .promptThemeColor(getResources().getColor(R.color.bottom_blue))
                .promptTopDrawable(getResources().getDrawable(R.mipmap.bg_update_top))
                .promptButtonTextColor(Color.WHITE)
                .build()
                .update(getUpdateEntity(appUpgradeBean));
    }

    /**
     * Maps the server bean to XUpdate's entity: download URL, localized notes, force flag, version
     * code and name, and the MD5 of the package.
     */
    private UpdateEntity getUpdateEntity(AppUpgradeBean appUpgradeBean) {
        UpdateEntity updateEntity = new UpdateEntity();
        updateEntity.setDownloadUrl(appUpgradeBean.getUpgradepath());
        // A Chinese locale takes upgradecont, and every other language takes upgradecontlangdesc.
        if (LanguageUtil.getCurrentLocale(getContext()).getLanguage().equals("zh")) {
            updateEntity.setUpdateContent(appUpgradeBean.getUpgradecont());
        } else {
            updateEntity.setUpdateContent(appUpgradeBean.getUpgradecontlangdesc());
        }

        // Mode "1" makes the update optional and "2" makes it forced; any other code leaves the
        // entity's default force setting. A null mode throws on equals.
        if (appUpgradeBean.getUpgrademodecode().equals("1")) {
            updateEntity.setForce(false);
        } else if (appUpgradeBean.getUpgrademodecode().equals("2")) {
            updateEntity.setForce(true);
        }
        updateEntity.setVersionCode(Integer.parseInt(appUpgradeBean.getNewappver()));
        updateEntity.setVersionName(appUpgradeBean.getNewappverdesc());
        // Marked as available because getNewestVersion has already checked that the server version
        // is newer.
        updateEntity.setHasUpdate(true);
        updateEntity.setMd5(appUpgradeBean.getMd5());
        return updateEntity;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows fragment 0 (family), then swaps the icons and text colors so the family item looks
     * selected.
     */
    @OnClick(R.id.home_bottom_family_view)
    public void family() {
        selectFragment(0);
        familyImageView.setImageResource(R.mipmap.icon_home_sel);
        userImageView.setImageResource(R.mipmap.icon_user_unsel);
        familyTextView.setTextColor(getContext().getResources().getColor(R.color.bottom_nav_item_selected));
        userTextView.setTextColor(getContext().getResources().getColor(R.color.bottom_nav_item_unselected));
    }

    /**
     * Shows fragment 1 (user) and gives the user item the selected icon and color.
     */
    @OnClick(R.id.home_bottom_user_view)
    public void user() {
        selectFragment(1);
        familyImageView.setImageResource(R.mipmap.icon_home_unsel);
        userImageView.setImageResource(R.mipmap.icon_user_sel);
        familyTextView.setTextColor(getContext().getResources().getColor(R.color.bottom_nav_item_unselected));
        userTextView.setTextColor(getContext().getResources().getColor(R.color.bottom_nav_item_selected));
    }

    /**
     * Starts DeviceScanActivity on top of this screen; the fragments here are left as they are.
     */
    @OnClick(R.id.home_bottom_add)
    public void add() {
        startActivity(new Intent(this, DeviceScanActivity.class));
    }

    /**
     * Adds both fragments to the same container in one transaction, so both are present and
     * selectFragment decides which one is visible.
     */
    public void createFragments() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Fragments restored after a recreation are replaced by the new ones.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.getId() == R.id.fragment_container) transaction.remove(fragment);
        }
        FamilyFragment familyFragment = new FamilyFragment();
        fragmentList.add(familyFragment);
        transaction.add(R.id.fragment_container, familyFragment);
        UserFragment userFragment = new UserFragment();
        fragmentList.add(userFragment);
        transaction.add(R.id.fragment_container, userFragment);
        transaction.commit();
    }

    /**
     * Shows the fragment at position and hides every other one in a single commit. For example,
     * position 1 hides family and shows user, and a position outside the list hides both.
     */
    public void selectFragment(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            if (i == position) {
                transaction.show(fragmentList.get(i));
            } else {
                transaction.hide(fragmentList.get(i));
            }
        }
        transaction.commit();
    }
}
