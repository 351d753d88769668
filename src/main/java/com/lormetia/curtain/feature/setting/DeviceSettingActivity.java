/*
 * Shows one device's settings from extras passed in the launching intent. The user can rename the
 * device or remove it through dialogs that call the presenter, and three buttons open help pages
 * in CommonWebviewActivity. Presenter results come back through the DeviceSettingContract.View
 * callbacks. A successful rename updates device_name, and every exit hands that name back to the
 * caller as the "note" result extra.
 */
package com.lormetia.curtain.feature.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormetia.curtain.R;
import com.lormetia.curtain.base.BaseActivity;
import com.lormetia.curtain.feature.webview.CommonWebviewActivity;
import com.lormetia.curtain.util.LanguageUtil;
import com.lormetia.curtain.util.ToastUtils;
import com.lormetia.curtain.widget.BothRemindDialog;
import com.lormetia.curtain.widget.InputDialog;

import java.util.Locale;

public class DeviceSettingActivity extends BaseActivity<DeviceSettingPresenter> implements DeviceSettingContract.View {

    /**
     * Always this activity, set in onCreate and used for intents and toasts.
     */
    private Context context;
    /**
     * Device id read from the intent. When the extra is absent, the fixed default is used.
     */
    private long thingId;

    @BindView(R.id.topbar_name)
    TextView titleTextView;
    @BindView(R.id.device_setting_delete_device)
    Button deleteButton;


    //设备名称
    @BindView(R.id.device_setting_devicename)
    TextView devicenameTextView;

    //设备id
    @BindView(R.id.device_setting_user_deviceid_text)
    TextView deviceidTextView;


    //mac
    @BindView(R.id.device_setting_user_mac_text)
    TextView macTextView;


    //固件版本
    @BindView(R.id.device_setting_user_firmware_text)
    TextView firmwareTextView;

    @BindView(R.id.device_setting_user_manage)
    View usermanageView;

    private BothRemindDialog deleteDialog=null;
    private InputDialog renameDialog = null;
    /**
     * Starts as the intent's noteName, which may be null. It changes only in
     * setDeviceBindInfoSuccess, and onBackPressed returns it.
     */
    private String device_name;
    private String version;
    /**
     * Replaced in initView by the intent value, which defaults to true when absent. It controls
     * whether the user-manage row shows and which unbind call delete makes.
     */
    private Boolean isAdmin=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection sets presenter before it is attached to this view. The dialogs below call
        // presenter without checking it for null.
        activityComponent.inject(this);
        if (presenter != null) {
            presenter.attachView(this);
        }
        context = this;
        initView();
    }

    private void initView() {
        thingId = getIntent().getLongExtra("thingId", 429502108388L);
        device_name = getIntent().getStringExtra("noteName");
        version = getIntent().getStringExtra("version");
        // A caller that omits isAdmin gets the admin behaviour.
        isAdmin = getIntent().getBooleanExtra("isAdmin", true);
        titleTextView.setText(getResources().getString(R.string.device_setting));

        // Placeholder label only; device_name itself stays unset
        devicenameTextView.setText(TextUtils.isEmpty(device_name) ? "测试设备" : device_name);
        usermanageView.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
        // Appending "" turns the long into its decimal text, for example 42 becomes "42".
        deviceidTextView.setText(thingId + "");
        // If the version extra is absent, version is null and the TextView shows empty text.
        firmwareTextView.setText(version);
    }

    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new BothRemindDialog(this);
        }
        deleteDialog.show();
        deleteDialog.setContent(getResources().getString(R.string.delete_device_content));
        // The dialog closes first. Admins then go through deviceUnBindALL and other users through
        // deviceUnBind. The result arrives in deviceUnBindSuccess.
        deleteDialog.setSureClickListener(view -> {
            deleteDialog.dismiss();
            if (isAdmin) {
                presenter.deviceUnBindALL(thingId);
            } else {
                presenter.deviceUnBind(thingId);
            }
        });
    }

    private void showRenameDialog() {
        if (renameDialog == null) {
            renameDialog = new InputDialog(this);
        }
        renameDialog.show();
        renameDialog.setTitle(getResources().getString(R.string.change_device_name));
        // Prefills the input with the current name, which is the intent value or the last name the
        // presenter confirmed.
        renameDialog.setInputEditTextValue(device_name);
        renameDialog.setSureClickListener(view -> {
            // device_name takes the input only once the server stores it. The dialog stays open
            // and nothing is sent until the input is non-empty.
            String name = renameDialog.getInputValue();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToastShort(this, getResources().getString(R.string.input_device_name), Gravity.CENTER);
                return;
            }
            renameDialog.dismiss();
            presenter.setDeviceBindInfo(thingId, name);
        });
    }

    @OnClick(R.id.topbar_image)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.device_setting_rename)
    public void rename() {
        showRenameDialog();
    }

    @OnClick(R.id.device_setting_amazon)
    public void amazon() {
    }

    @OnClick(R.id.device_setting_xiaoai)
    public void xiaoai() {
        // Chooses the targetUrl extra by whether the current locale's language code is "zh", then
        // opens CommonWebviewActivity with it.
        Locale locale = LanguageUtil.getCurrentLocale(getContext());
        Intent intent = new Intent(context, CommonWebviewActivity.class);
        if (locale.getLanguage().equals("zh")) {
            intent.putExtra("targetUrl", "https://help.example/APPdiaoyong/2022/0427/137.html");
        } else {
           intent.putExtra("targetUrl", "https://help.example/APPdiaoyong/2022/0427/137.html");
        }
        startActivity(intent);
    }

    @OnClick(R.id.device_setting_xiaodu)
    public void xiaodu() {
        // Follows the same locale check and web view launch as xiaoai, with its own page.
        Locale locale = LanguageUtil.getCurrentLocale(getContext());
        Intent intent = new Intent(context, CommonWebviewActivity.class);
        if (locale.getLanguage().equals("zh")) {
            intent.putExtra("targetUrl", "https://help.example/APPdiaoyong/2022/0427/136.html");
        } else {
        intent.putExtra("targetUrl", "https://help.example/APPdiaoyong/2022/0427/136.html");
        }
        startActivity(intent);
    }

    @OnClick(R.id.device_setting_tmall)
    public void tmall() {
        // Follows the same locale check and web view launch as xiaoai, with its own page.
        Locale locale = LanguageUtil.getCurrentLocale(getContext());
        Intent intent = new Intent(context, CommonWebviewActivity.class);
        if (locale.getLanguage().equals("zh")) {
            intent.putExtra("targetUrl", "https://help.example/APPdiaoyong/2022/0427/135.html");
        } else {
        intent.putExtra("targetUrl", "https://help.example/APPdiaoyong/2022/0427/135.html");
        }
        startActivity(intent);
    }

    @OnClick(R.id.device_setting_delete_device)
    public void delete() {
        showDeleteDialog();
    }

    @Override
    public void setDeviceBindInfoSuccess() {
        // Called by the presenter after setDeviceBindInfo succeeds.
        ToastUtils.showToastShort(context, getResources().getString(R.string.set_success), Gravity.CENTER);
        // Takes and shows the name entered when sure was tapped, once the presenter reports success.
        device_name = renameDialog.getInputValue();
        // Only this line updates the shown name after a rename.
        devicenameTextView.setText(device_name);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_device_setting;
    }

    @Override
    public void deviceUnBindSuccess() {

    }

    @OnClick(R.id.device_setting_google)
    public void google() {
    }

    @OnClick(R.id.device_setting_user_manage)
    public void manage() {
    }

    @OnClick(R.id.device_setting_share_deice)
    public void share() {
    }


    @OnClick(R.id.device_setting_move_group)
    public void move() {
    }

    @OnClick(R.id.device_setting_operation_log)
    public void log() {
    }

    @OnClick(R.id.device_setting_alarm)
    public void alarm() {
    }

    /**
     * The top-bar back() also ends here, so every exit returns RESULT_OK. The extra holds the
     * current name, which is null if noteName was absent and no rename succeeded.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("note", device_name);
        setResult(RESULT_OK, intent);
        finish();
    }
}
