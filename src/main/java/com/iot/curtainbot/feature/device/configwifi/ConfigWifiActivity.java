/*
 * Lets the user choose the Wi-Fi network that a BLE-connected device should join, sends that
 * network's details and password to the device over BLE, then polls the server until the device is
 * online and binds it to the logged-in user. initViews preloads the phone's current 2.4 GHz
 * network, and choose_wifi can replace it with an AP picked in ApListActivity, which comes back
 * through onActivityResult. next queues a NetstrapTask on the shared BleService. The outcome
 * arrives as a ConnectedApStatus broadcast, which mBleDiscoveryReceiver handles only between
 * onResume and onPause. A success status starts a one-second Timer that calls
 * presenter.getDevicesInfo; the first online report triggers a single requestBindDevice, and
 * BindDeviceSuccess moves on to the guide or home screen.
 */
package com.iot.curtainbot.feature.device.configwifi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iot.curtainbot.R;
import com.lormetia.curtain.base.BaseActivity;
import com.lormetia.curtain.bean.model.ApInfo;
import com.lormetia.curtain.bean.model.DeviceBindResponse;
import com.lormetia.curtain.feature.device.aplist.ApListActivity;
import com.iot.curtainbot.feature.device.devicescan.DeviceScanActivity;
import com.iot.curtainbot.feature.guide.GuideActivity;
import com.iot.curtainbot.feature.home.HomeActivity;
import com.lormetia.curtain.feature.webview.CommonWebviewActivity;
import com.lormetia.curtain.service.BeanFactory;
import com.lormetia.curtain.service.BleService;
import com.lormetia.curtain.service.NetstrapState;
import com.lormetia.curtain.service.NetstrapTask;
import com.lormetia.curtain.util.ByteUtils;
import com.lormetia.curtain.util.LanguageUtil;
import com.lormetia.curtain.util.SharedPrefUtils;
import com.lormetia.curtain.util.ToastUtils;
import com.lormetia.curtain.util.WifiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The presenter calls the two ConfigWifiContract.View callbacks from its subscribers, which
 * deliver on the main thread.
 */
public class ConfigWifiActivity extends BaseActivity<ConfigWifiPresenter> implements ConfigWifiContract.View {
    private String TAG = this.getClass().getSimpleName();

    @BindView(R.id.topbar_name)
    TextView titleTextView;
    @BindView(R.id.select_wifi_ssid)
    TextView ssidTextView;
    @BindView(R.id.select_wifi_pwd)
    EditText pwdEditText;
    @BindView(R.id.select_wifi_pwd_img)
    ImageView pwdImageView;

    private Context context;
    private Timer timer;

    /**
     * Tracks whether the password is currently shown in clear text; showpwd flips it on each tap.
     */
    private Boolean showPwd = false;
    /**
     * The AP the phone was on when the screen opened. It stays null when Wi-Fi is off, the SSID is
     * unknown or the network is 5 GHz.
     */
    private ApInfo currentApInfo;
    /**
     * Set by an AP picked from the list in onActivityResult. If nothing was picked, next fills it
     * from currentApInfo on the first tap.
     */
    private ApInfo connectApInfo;
    /**
     * Device address taken from the launching intent. When it is null or empty, connect() does
     * nothing.
     */
    private String mac = "";
    private String ssid = "";//连接的wifi ssid
    /**
     * Device id from the intent, 0 when missing. It is sent in both the online query and the bind
     * request.
     */
    private long thingId;
    /**
     * Counts the poll timer's ticks. Past 15 the poll gives up and returns to the home screen.
     */
    private int count = 0;

    /**
     * Makes sure only the first online report sends a bind request. BindDeviceSuccess clears it
     * for a non-admin bind, so a later online report can request again.
     */
    private boolean hasRequestBind = false;
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayout() {
        return R.layout.activity_select_wifi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView because the injector is what sets presenter.
        activityComponent.inject(this);
        if (presenter != null) {
            presenter.attachView(this);
        }
        context = this;

        mac = getIntent().getStringExtra("mac");

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //监听BleService发送的广播
        IntentFilter btIntentFilter = new IntentFilter();
        btIntentFilter.addAction("action_ble_state_connected");
        btIntentFilter.addAction("action_ble_state_disconnected");
        btIntentFilter.addAction("com.netlinkc.opl1000.ScanRsp");
        btIntentFilter.addAction("com.netlinkc.opl1000.ScanEnd");
        btIntentFilter.addAction("com.netlinkc.opl1000.ConnectedApStatus");
        btIntentFilter.addAction("action_ble_state_connected");
        btIntentFilter.addAction("action_ble_state_disconnected");
        // Only this app's broadcasts reach it.
        registerAppReceiver(mBleDiscoveryReceiver, btIntentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so broadcasts that arrive while ApListActivity
        // or any other screen is on top are not handled here.
        unregisterReceiver(mBleDiscoveryReceiver);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the scan flag that the presenter's scanWifiAp sets on the shared service. It also
        // stops the poll timer so its ticks no longer call the presenter after the screen is gone.
        DeviceScanActivity.bleService.setScanApStatus(false);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void initViews() {
        thingId = getIntent().getLongExtra("thingId", 0);
        titleTextView.setText(getResources().getString(R.string.title_selwifi));

        // The current network is offered only when Wi-Fi is on, an SSID is known and the band is
        // not 5 GHz. Otherwise a hint is shown and currentApInfo stays null, so next shows
        // error_ap until an AP is picked from the list.
        if (WifiUtils.isWifiEnabled(this) && (WifiUtils.getSSID(this) != null) && !WifiUtils.is5GHzWifi(context)) {
            //获取当前WIFI名称
            ssid = WifiUtils.getSSID(this);
            ssidTextView.setText(ssid);
            ssidTextView.setTextColor(getResources().getColor(R.color.lable_text));
            currentApInfo = new ApInfo();
            // The BSSID is stripped of its colons before ByteUtils.HexString2Bytes converts it, so
            // "aa:bb:cc:dd:ee:ff" is passed as "aabbccddeeff".
            currentApInfo.setBssid(ByteUtils.HexString2Bytes(WifiUtils.getWifiBSSID(context).replace(":", "")));
            currentApInfo.setSsid(ssid);
        } else {
            ssidTextView.setText(getResources().getString(R.string.error_ap));
            ssidTextView.setTextColor(getResources().getColor(R.color.text_hint));
            ssid = null;
        }
    }

    /**
     * Drops any existing GATT client and clears isConnecting so that ConnectBLE starts a fresh
     * attempt. The loading dialog stays up until a BLE connected or disconnected broadcast hides
     * it.
     */
    private void connect() {//连接设备
        if (!TextUtils.isEmpty(mac)) {
            if (DeviceScanActivity.bleService.bleGattClient != null) {
                DeviceScanActivity.bleService.bleGattClient.disconnect();
                DeviceScanActivity.bleService.isConnecting = false;
            }
            Log.e("ConnectBLE", "Connect to" + mac);
            DeviceScanActivity.bleService.ConnectBLE(mac);

            showLoading(getResources().getString(R.string.conecting));
        }
    }

    @OnClick(R.id.topbar_image)
    public void back() {
        finish();
    }

    @OnClick(R.id.select_wifi_pwd_view)
    public void showpwd() {
        if (!showPwd) {
            pwdImageView.setImageResource(R.mipmap.icon_pwd_open);
            pwdEditText.setInputType(InputType.TYPE_CLASS_TEXT);//设置文本明码可见
            showPwd = true;
        } else {
            pwdImageView.setImageResource(R.mipmap.icon_pwd_close);
            // The password variation only masks the text when it is combined with TYPE_CLASS_TEXT.
            // Using it alone would not set a text class.
            pwdEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);//文本隐码可见
            showPwd = false;
        }
        pwdEditText.setSelection(pwdEditText.getText().toString().length());//设置词句为最后一位
    }

    @OnClick(R.id.select_wifi_choose_more)
    public void choose_wifi() {
        // Same BLE check as next(): with STATUS_DISCONNECTED it reconnects instead of opening the
        // list.
        if (DeviceScanActivity.bleService.bleStatus == BleService.STATUS_DISCONNECTED) {
            connect();
            return;
        }
        //跳转列表界面选wifi
        Intent intent = new Intent(context, ApListActivity.class);
        // The current AP is passed to the list. The choice returns under request code 0 and is
        // read back in onActivityResult.
        intent.putExtra("currentApInfo", currentApInfo);
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.select_wifi_config)
    public void config() {
        // Chooses the help page by the app's language: a "zh" language opens the Chinese guide,
        // and any other language opens the English one.
        Locale locale = LanguageUtil.getCurrentLocale(getContext()); // 获取应用当前语言
        Intent intent = new Intent(this, CommonWebviewActivity.class);
        if (locale.getLanguage().equals("zh")) {
            intent.putExtra("targetUrl", "https://docs.example/wifi/guide-zh.html");
        } else {
            intent.putExtra("targetUrl", "https://docs.example/wifi/guide-en.html");
        }
        startActivity(intent);
    }

    @OnClick(R.id.select_wifi_next)
    public void next() {
        // An AP picked from the list wins over the current network. Once filled, connectApInfo
        // keeps its value on later taps.
        if (connectApInfo == null)
            connectApInfo = currentApInfo;
        // When bleStatus is STATUS_DISCONNECTED, the tap reconnects BLE and returns. The user must
        // tap again to send the AP.
        if (DeviceScanActivity.bleService.bleStatus == BleService.STATUS_DISCONNECTED) {
            connect();
            return;
        }
        if (connectApInfo == null) {
            ToastUtils.showToastShort(this, getResources().getString(R.string.error_ap), Gravity.CENTER);
            return;
        }
        // The checks run in order: an empty field shows empty_wifi_pwd, and a short one such as
        // "abc" (3 < 8) shows error_wifi_pwd.
        String pwd = pwdEditText.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showToastShort(this, getResources().getString(R.string.empty_wifi_pwd), Gravity.CENTER);
            return;
        }
        // Checks the password as typed (spaces count), which must have at least 8 characters.
        if (pwd.length() < 8) {
            ToastUtils.showToastShort(this, getResources().getString(R.string.error_wifi_pwd), Gravity.CENTER);
            return;
        }

        if (connectApInfo != null) {
            //让设备连接所选AP
            showLoading(getResources().getString(R.string.connecting_ap));
            // Marks the service as doing a connect-AP action before the task is queued. The task
            // carries the AP, the password and a ConnectStatus of 0, and the result is handled
            // when a ConnectedApStatus broadcast arrives.
            DeviceScanActivity.bleService.setConnectApAction(true);
            NetstrapTask task = new NetstrapTask(NetstrapState.TO_INDICATE_DEVICE_CONNECT_AP);
            task.setData("apInfo", connectApInfo);
            task.setData("password", pwd);
            task.setData("ConnectStatus", 0);
            BeanFactory.getNetstrapService().addTask(task);
        }
    }

    /**
     * Does work only for the two BLE state actions and ConnectedApStatus. The remaining branches
     * are empty.
     */
    private BroadcastReceiver mBleDiscoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Both BLE outcomes end the loading dialog shown by connect(), whether the connection
            // succeeded or failed.
            if ("action_ble_state_connected".equals(action)) {
                hideLoading();
                return;
            } else if ("action_ble_state_disconnected".equals(action)) {
                hideLoading();
                return;
            } else if (action.equals("com.netlinkc.opl1000.ReScanAP")) {

            } else if (action.equals("com.netlinkc.opl1000.ScanRsp")) {

            } else if (action.equals("com.netlinkc.opl1000.ScanEnd")) {

            } else if (action.equals("com.netlinkc.opl1000.ConnectedItem")) {

            } else if (action.equals("com.netlinkc.opl1000.DisConnectedAp")) {

            } else if (action.equals("com.netlinkc.opl1000.ApIPAddress")) {

            } else if (action.equals("com.netlinkc.opl1000.ConnectedApStatus")) {
                String status = intent.getStringExtra("ConnectApStatus");
                String msg = intent.getStringExtra("ShowMessage");
                String wifiMsg = intent.getStringExtra("ShowWifiDisconnMsg");
                Log.e(TAG, "Status::::::" + status);
                // Starts the poll only if no timer exists yet, so a repeated success broadcast
                // does not start a second poll.
                if (status.equals("1")) {
                    //连接wifi成功，轮询设备在线状态后发送绑定设备
                    if (timer == null) {
                        timer = new Timer();
                        // Runs on the Timer's own thread, with the first tick at once and then one
                        // every 1000 ms, so UI work must go through runOnUiThread. Ticks 1 to 15
                        // each query the device's online state, and tick 16 (about 15 s in) gives
                        // up.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                count++;
                                if (count > 15) {
                                    if (timer != null) {
                                        timer.cancel();
                                        timer = null;
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideLoading();
                                            ToastUtils.showToastShort(context, getResources().getString(R.string.ap_seach_fail), Gravity.CENTER);
                                            //返回主页了
                                            Intent intent = new Intent(context, HomeActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            startActivity(intent);
                                        }
                                    });
                                    // Resets the counter so that a later success broadcast starts
                                    // counting from zero.
                                    count = 0;
                                } else {
                                    List<Long> ids = new ArrayList<>();
                                    ids.add(thingId);
                                    presenter.getDevicesInfo(ids);
                                }

                            }
                        }, 0, 1000 * 1);
                    }
                } else {
                    // On a non-success status the dialog closes. A toast appears only when no
                    // Wi-Fi-disconnect message came and ShowMessage is "1".
                    hideLoading();
                    if (wifiMsg == null) {
                        if (msg.equals("1")) {
                            ToastUtils.showToastShort(context, getResources().getString(R.string.ap_connect_fail), Gravity.CENTER);
                        }
                    }
                }
            }
        }
    };

    /**
     * For a non-admin bind the loading dialog stays up, because the presenter does not hide it.
     * Clearing hasRequestBind lets the next online poll tick send the bind request again.
     */
    @Override
    public void BindDeviceSuccess(DeviceBindResponse deviceBindResponse) {
        Log.i(TAG, "deviceBindResponse::::" + deviceBindResponse.getBindAdmin());
        if (!deviceBindResponse.getBindAdmin()) {
            Log.e(TAG, "配网绑定不是管理员");
            hasRequestBind = false;
            return;
        }

        ToastUtils.showToastShort(context, getResources().getString(R.string.ap_connect_success), Gravity.CENTER);
        // The flag defaults to true, so the first successful bind opens GuideActivity, stores
        // false and finishes this screen. Later binds go to HomeActivity with CLEAR_TOP and
        // SINGLE_TOP, which reuses an existing home instance and removes the activities above it.
        if (Boolean.valueOf(SharedPrefUtils.get(context).getPreferences("need_show_guide_view", true))) {
            SharedPrefUtils.get(context).putPreferences("need_show_guide_view", false);
            startActivity(new Intent(context, GuideActivity.class));
            finish();
        } else {
            Intent intent = new Intent(context, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void getDevicesInfoSuccess(Boolean isSuccess) {
        // A false result is ignored so the timer keeps polling. Only the first true result sends
        // the bind request.
        if (isSuccess) {
            if (!hasRequestBind) {//仅请求一次绑定
                hasRequestBind = true;
                presenter.requestBindDevice(thingId);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked AP replaces connectApInfo and the shown SSID only on RESULT_OK with an apInfo
        // extra. Any other result keeps the earlier choice.
        if (resultCode == Activity.RESULT_OK && data.getSerializableExtra("apInfo") != null) {
            //这个大括号里面的东西表示子Activity中的resultCode为RESULT_OK
            connectApInfo = (ApInfo) data.getSerializableExtra("apInfo");
            ssidTextView.setText(connectApInfo.getSsid());
        }
    }
}
