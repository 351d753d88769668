package com.lormetia.curtain.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.iot.curtainbot.CurtainBotApplication;
import com.iot.curtainbot.dagger2.component.ActivityComponent;
import com.iot.curtainbot.dagger2.component.DaggerActivityComponent;
import com.lormetia.curtain.R;
import com.lormetia.curtain.util.LanguageUtil;
import com.lormetia.curtain.util.ToastUtils;
import com.lormetia.curtain.widget.LoadingDialog;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of every screen. onCreate builds the activity component, sets the layout and binds its
 * views before the subclass body runs; the subclass injects itself on the next line. The
 * presenter is detached and the views unbound when the screen is destroyed.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity
        implements BaseContract.View, EasyPermissions.PermissionCallbacks {

    protected P presenter;
    protected ActivityComponent activityComponent;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    public abstract int getLayout();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent = DaggerActivityComponent.builder()
                .applicationComponent(((CurtainBotApplication) getApplication()).getApplicationComponent())
                .build();
        setContentView(getLayout());
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.loadingDialog);
        }
        loadingDialog.setLoadingContent(message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.showDialog();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dissmissDialog();
        }
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.showToastShort(this, message, Gravity.CENTER);
    }

    /**
     * Focuses the field and opens the soft keyboard for it.
     */
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Registers a receiver that takes only this app's broadcasts: from Tiramisu on it is not
     * exported (Android 14 throws without a flag); before that, senders must hold the app's own
     * signature permission, which the manifest declares.
     */
    protected void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    /**
     * Hands the answer to EasyPermissions, which calls onPermissionsGranted/Denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }
}
