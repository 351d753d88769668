/*
 * Shows one device's settings from values passed in the launching Intent and routes each row to
 * another screen, a web page or a presenter request. Renaming and deleting go through reusable
 * dialogs. Each dialog triggers a DeviceSettingPresenter call, and the matching View callback
 * (setDeviceBindInfoSuccess or deviceUnBindSuccess) updates the screen or leaves it. thingId,
 * device_name, version and isAdmin are read once in initView and forwarded as extras to the
 * screens opened here. On back, the current device_name is returned to the caller as the note
 * result.
 */
package com.iot.curtainbot.feature.setting;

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

import com.iot.curtainbot.R;
import com.lormetia.curtain.base.BaseActivity;
import com.lormetia.curtain.feature.setting.DeviceSettingContract;
import com.lormetia.curtain.feature.setting.DeviceSettingPresenter;
import com.iot.curtainbot.feature.alarm.AlarmActivity;
import com.iot.curtainbot.feature.amazon.AlexaBindActivity;
import com.iot.curtainbot.feature.changegroup.ChangeGroupActivity;
import com.lormetia.curtain.feature.google.GoogleBindActivity;
import com.iot.curtainbot.feature.home.HomeActivity;
import com.iot.curtainbot.feature.operate.OperateLogActivity;
import com.iot.curtainbot.feature.share.DeviceShareActivity;
import com.iot.curtainbot.feature.usermanage.UserManageActivity;
import com.lormetia.curtain.feature.webview.CommonWebviewActivity;
import com.lormetia.curtain.util.LanguageUtil;
import com.lormetia.curtain.util.ToastUtils;
import com.lormetia.curtain.widget.BothRemindDialog;
import com.lormetia.curtain.widget.InputDialog;

import java.util.Locale;

public class DeviceSettingActivity extends BaseActivity<DeviceSettingPresenter> implements DeviceSettingContract.View {

    @BindView(R.id.topbar_name)
    TextView titleTextView;

    @BindView(R.id.device_setting_devicename)
    TextView devicenameTextView;

    @BindView(R.id.device_setting_user_mac_text)
    TextView macTextView;

    @BindView(R.id.device_setting_user_deviceid_text)
    TextView deviceidTextView;

    @BindView(R.id.device_setting_user_firmware_text)
    TextView firmwareTextView;

    @BindView(R.id.device_setting_user_manage)
    View usermanageView;

    @BindView(R.id.device_setting_delete_device)
    Button deleteButton;

    /**
     * Holds this activity, used for building Intents and toasts inside listeners.
     */
    private Context context;
    private String device_name;
    /**
     * Both dialogs are created lazily on first use and reused on later openings.
     */
    private BothRemindDialog deleteDialog = null;
    private InputDialog renameDialog = null;
    private long thingId;
    private String version;
    /**
     * Decides whether user management is shown and whether delete calls deviceUnBindALL or
     * deviceUnBind.
     */
    private Boolean isAdmin = false;

    @Override
    public int getLayout() {
        return R.layout.activity_device_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first so presenter is set before attachView; the null check lets the
        // screen open even if injection left it unset.
        activityComponent.inject(this);
        if (presenter != null) {
            presenter.attachView(this);
        }
        context = this;

        initView();
    }


    private void initView() {
        // A missing thingId falls back to a fixed id, and a missing isAdmin counts as admin, so
        // admin-only rows show by default.
        thingId = getIntent().getLongExtra("thingId", 429502108388L);
        device_name = getIntent().getStringExtra("noteName");
        version = getIntent().getStringExtra("version");
        isAdmin = getIntent().getBooleanExtra("isAdmin", true);

        titleTextView.setText(getResources().getString(R.string.device_setting));
        // An empty or missing noteName shows a fixed label, but device_name itself stays null or
        // empty, and that is the value forwarded later.
        devicenameTextView.setText(TextUtils.isEmpty(device_name) ? "测试设备" : device_name);
        usermanageView.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
        // Appending "" turns the long id into its decimal text.
        deviceidTextView.setText(thingId + "");
        firmwareTextView.setText(version);

    }

    /**
     * The sure listener is set again on each show, so it always uses the current isAdmin and
     * thingId.
     */
    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new BothRemindDialog(this);
        }
        deleteDialog.show();
        deleteDialog.setContent(getResources().getString(R.string.delete_device_content));
        // The dialog closes before the request; the screen leaves only once deviceUnBindSuccess
        // runs.
        deleteDialog.setSureClickListener(v -> {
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
        renameDialog.setInputEditTextValue(device_name);
        renameDialog.setSureClickListener(v -> {
            // device_name takes the new value only once the server stores it. If the value is
            // empty, the dialog stays open and a toast is shown.
            String name = renameDialog.getInputValue();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToastShort(DeviceSettingActivity.this, getResources().getString(R.string.input_device_name), Gravity.CENTER);
                return;
            }
            renameDialog.dismiss();
            presenter.setDeviceBindInfo(thingId, name);
        });
    }

    /**
     * Goes through onBackPressed so the name result is still set.
     */
    @OnClick({R.id.topbar_image})
    public void back() {
        onBackPressed();
    }

    //修改窗帘名称
    @OnClick({R.id.device_setting_rename})
    public void rename() {
        showRenameDialog();
    }

    //小爱同学
    @OnClick({R.id.device_setting_xiaoai})
    public void xiaoai() {
        // The language from LanguageUtil picks which help page is put in the targetUrl extra that
        // CommonWebviewActivity loads.
        Locale local = LanguageUtil.getCurrentLocale(getContext());

        Intent intent = new Intent(context, CommonWebviewActivity.class);
        if (local.getLanguage().equals("zh")) {
            intent.putExtra("targetUrl", "https://w.vendor.example/APPdiaoyong/2022/0427/135.html");
        } else {
            intent.putExtra("targetUrl", "https://w.vendor.example/APPdiaoyong/2022/0427/135.html");
        }
        startActivity(intent);
    }

    //小度同学
    @OnClick({R.id.device_setting_xiaodu})
    public void xiaodu() {
        // Same pattern as xiaoai, with a different page.
        Locale local = LanguageUtil.getCurrentLocale(getContext());

        Intent intent = new Intent(context, CommonWebviewActivity.class);
        if (local.getLanguage().equals("zh")) {
            intent.putExtra("targetUrl", "https://w.vendor.example/APPdiaoyong/2022/0427/136.html");
        } else {
            intent.putExtra("targetUrl", "https://w.vendor.example/APPdiaoyong/2022/0427/136.html");
        }
        startActivity(intent);
    }

    //天猫精灵
    @OnClick({R.id.device_setting_tmall})
    public void tmall() {
        // Same pattern again, with a third page.
        Locale local = LanguageUtil.getCurrentLocale(getContext());

        Intent intent = new Intent(context, CommonWebviewActivity.class);
        if (local.getLanguage().equals("zh")) {
            intent.putExtra("targetUrl", "https://w.vendor.example/APPdiaoyong/2022/0427/137.html");
        } else {
            intent.putExtra("targetUrl", "https://w.vendor.example/APPdiaoyong/2022/0427/137.html");
        }
        startActivity(intent);
    }

    /**
     * google
     */
    @OnClick(R.id.device_setting_google)
    public void google() {
        // Opens the binding screen without passing any device extras.
        Intent intent = new Intent(context, GoogleBindActivity.class);
        startActivity(intent);
    }

    /**
     * amazon
     */
    @OnClick(R.id.device_setting_amazon)
    public void amazon() {
        Intent intent = new Intent(context, AlexaBindActivity.class);
        startActivity(intent);
    }

    //用户管理
    @OnClick({R.id.device_setting_user_manage})
    public void manage() {
        // UserManageActivity gets the name under the key note, while ChangeGroupActivity below
        // uses noteName; each key must match what its target reads.
        Intent intent = new Intent(DeviceSettingActivity.this, UserManageActivity.class);
        intent.putExtra("thingId", thingId);
        intent.putExtra("note", device_name);
        intent.putExtra("version", version);
        startActivity(intent);
    }

    //分享
    @OnClick({R.id.device_setting_share_deice})
    public void share() {
        Intent intent = new Intent(DeviceSettingActivity.this, DeviceShareActivity.class);
        intent.putExtra("thingId", thingId);
        intent.putExtra("note", device_name);
        intent.putExtra("version", version);
        // Among the screens opened here, only share forwards isAdmin.
        intent.putExtra("isAdmin", isAdmin);
        startActivity(intent);
    }

    //移动设备
    @OnClick({R.id.device_setting_move_group})
    public void move() {
        Intent intent = new Intent(DeviceSettingActivity.this, ChangeGroupActivity.class);
        intent.putExtra("thingId", thingId);
        intent.putExtra("noteName", device_name);
        startActivity(intent);
    }

    //设备日志
    @OnClick({R.id.device_setting_operation_log})
    public void log() {
        // The log and alarm screens receive only the device id.
        Intent intent = new Intent(DeviceSettingActivity.this, OperateLogActivity.class);
        intent.putExtra("thingId", thingId);
        startActivity(intent);
    }

    //闹钟设置
    @OnClick(R.id.device_setting_alarm)
    public void alarm() {
        Intent intent = new Intent(DeviceSettingActivity.this, AlarmActivity.class);
        intent.putExtra("thingId", thingId);
        startActivity(intent);
    }

    //删除窗帘
    @OnClick({R.id.device_setting_delete_device})
    public void delete() {
        // Deletion starts only after the dialog is confirmed.
        showDeleteDialog();
    }

    @Override
    public void setDeviceBindInfoSuccess() {
        ToastUtils.showToastShort(context, getResources().getString(R.string.set_success), Gravity.CENTER);
        // The name and label are updated only here, after the server accepts the rename.
        device_name = renameDialog.getInputValue();
        devicenameTextView.setText(device_name);
    }

    //删除设备
    @Override
    public void deviceUnBindSuccess() {
        // Calls presenter.deleteDevice with the id and name, then returns to HomeActivity.
        // CLEAR_TOP with SINGLE_TOP reuses a running HomeActivity and finishes every activity
        // above it, this one included, instead of stacking a new home screen.
        presenter.deleteDevice(thingId, device_name);
        ToastUtils.showToastShort(context, getResources().getString(R.string.delete_success), Gravity.CENTER);
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The caller receives the possibly renamed name under note with RESULT_OK, even when
        // nothing changed.
        Intent intent = new Intent();
        intent.putExtra("note", device_name);
        setResult(RESULT_OK, intent);
        finish();
    }
}
