/*
 * Lets the user pick a Wi-Fi access point, enter its password, and send both to the device over
 * the BLE service shared through DeviceScanActivity, then bind the device. The phone's current 2.4
 * GHz network is offered first, and a pick from ApListActivity replaces it. A broadcast receiver,
 * live only between onResume and onPause, reports the BLE link and the device's AP-connect result.
 * On success the page either posts a WifiConfigEvent or asks for device info, and a successful
 * info reply triggers one bind request through the presenter. EventBus stays registered from
 * onCreate to onDestroy so bind results posted elsewhere can close the page or show a failure.
 */
package com.lormetia.curtain.feature.device.configwifi;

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

import com.lormetia.curtain.R;
import com.lormetia.curtain.base.BaseActivity;
import com.lormetia.curtain.bean.model.ApInfo;
import com.lormetia.curtain.bean.model.DeviceBindResponse;
import com.lormetia.curtain.feature.device.aplist.ApListActivity;
import com.lormetia.curtain.feature.device.devicescan.DeviceScanActivity;
import com.lormetia.curtain.feature.webview.CommonWebviewActivity;
import com.lormetia.curtain.module.WifiConfigEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择 wifi AP进行设备配网窗口
 *
 * <p>Page for picking a Wi-Fi access point and sending its credentials to the device over BLE,
 * then binding the device.
 */
public class ConfigWifiActivity extends BaseActivity<ConfigWifiPresenter> implements ConfigWifiContract.View {
    private String TAG = this.getClass().getSimpleName();
    private Context context ;
    /**
     * True while the password is shown as plain text; showpwd() flips it on each tap.
     */
    private Boolean showPwd=false;
    @BindView(R.id.topbar_name)
    TextView titleTextView ;
    @BindView(R.id.select_wifi_pwd_img)
    ImageView pwdImageView ;
    @BindView(R.id.select_wifi_ssid)
    TextView ssidTextView ;
    @BindView(R.id.select_wifi_pwd)
    EditText pwdEditText ;
    /**
     * BLE address of the device, read from the "mac" extra; connect() does nothing while it is
     * empty.
     */
    private String mac = "" ;

    /**
     * SSID of the phone's current network, or null when that network cannot be offered.
     */
    private String ssid ="";
    /**
     * Read from the "thingId" extra with 0 as default; 0 sends the AP-success path to an event
     * post instead of the device-info and bind path.
     */
    private long thingId;
    private int count =0;
    private String deviceName;
    /**
     * Built from the phone's current network in initViews(); stays null when Wi-Fi is off, the
     * SSID is null or the network is 5 GHz.
     */
    private ApInfo currentApInfo ;
    /**
     * AP returned by ApListActivity; next() falls back to currentApInfo while this is null.
     */
    private ApInfo connectApInfo;
    /**
     * Keeps getDevicesInfoSuccess() from requesting the bind twice; BindDeviceSuccess() resets it
     * when the response is not an admin bind.
     */
    private boolean hasRequestBind = false;

    @Override
    public int getLayout() {
        return R.layout.activity_select_wifi;
    }
    private Timer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent.inject(this);
        // The presenter is attached only if injection set it.
        if (presenter != null) {
            presenter.attachView(this);
        }
        context = this;
        mac = getIntent().getStringExtra("mac") ;
        initViews();
        // Matched by the unregister in onDestroy, so bind events are received even while the page
        // is paused.
        EventBus.getDefault().register(this);

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume and removed on each pause, so BLE and AP status only update
        // the page while it is in front.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_ble_state_connected");
        filter.addAction("action_ble_state_disconnected");
        filter.addAction("com.netlinkc.opl1000.ScanRsp");
        filter.addAction("com.netlinkc.opl1000.ScanEnd");
        filter.addAction("com.netlinkc.opl1000.ConnectedApStatus");
        filter.addAction("action_ble_state_connected");
        filter.addAction("action_ble_state_disconnected");

        // Only this app's broadcasts reach it.
        registerAppReceiver(mBleDiscoveryReceiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mBleDiscoveryReceiver);
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Turns off AP scanning on the shared BLE service when the page goes away.
        DeviceScanActivity.bleService.setScanApStatus(false);
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread; bind success closes the page, while bind failure keeps it open so
     * the user can retry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WifiConfigEvent event){
        Log.e("message", "configWifiAcitivity message::config:::" + event.getMessage());
        int eventType = event.getEventType();
        if (eventType == WifiConfigEvent.zxDeviceBindSuccess){
            hideLoading();
            finish();
        }else if (eventType == WifiConfigEvent.zxDeviceBindFalure){
            hideLoading();
            onFailure("绑定失败，请重新配网绑定流程");
        }else if (eventType == WifiConfigEvent.sigeBindResult){
            event.getJSONObject();
        }
    }

    /**
     * The current network is offered only if Wi-Fi is on, the SSID is non-null and the band is not
     * 5 GHz; otherwise a hint is shown and the user must pick an AP from the list.
     */
    private void initViews(){
        thingId = getIntent().getLongExtra("thingId", 0);
        Log.e(TAG, "name::::::::::::::"+ thingId);
        deviceName = getIntent().getStringExtra("deviceName");
        titleTextView.setText(getResources().getString(R.string.title_selwifi));
        if(WifiUtils.isWifiEnabled(this)
                && WifiUtils.getSSID(this) != null
                && !WifiUtils.is5GHzWifi(context)){
            ssid = WifiUtils.getSSID(this);
            ssidTextView.setText(ssid);
            ssidTextView.setTextColor(getResources().getColor(R.color.lable_text));

            currentApInfo = new ApInfo();
            // The BSSID loses its colons and is turned from hex into bytes, e.g.
            // "12:34:56:78:9a:bc" becomes "123456789abc", which is 6 bytes.
            currentApInfo.setBssid(ByteUtils.HexString2Bytes(WifiUtils.getWifiBSSID(context).replace(":","")));
            currentApInfo.setSsid(ssid);
        }else{
            ssidTextView.setText(getResources().getString(R.string.error_ap));
            ssidTextView.setTextColor(getResources().getColor(R.color.text_hint));
            ssid = null;
        }
    }
    /**
     * Drops any existing GATT link and clears isConnecting before a fresh connect to mac; the
     * loading dialog is hidden by the connected or disconnected broadcast.
     */
    private void connect(){
        if(!TextUtils.isEmpty(mac)){
            if(DeviceScanActivity.bleService.bleGattClient!=null){
                DeviceScanActivity.bleService.bleGattClient.disconnect();
                DeviceScanActivity.bleService.isConnecting =false;
            }
            Log.e("ConnectBLE","Connect to"+mac);
            DeviceScanActivity.bleService.ConnectBLE(mac);
            showLoading(getResources().getString(R.string.conecting));
        }
    }

    @OnClick(R.id.topbar_image)
    public void back(){
        finish();
    }
    // 显示密码
    @OnClick(R.id.select_wifi_pwd_view)
    public void showpwd(){
        if(!showPwd){
            pwdImageView.setImageResource(R.mipmap.icon_pwd_open);
            this.pwdEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            showPwd=true;
        }else{
            pwdImageView.setImageResource(R.mipmap.icon_pwd_close);
            this.pwdEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
            showPwd=false;
        }
        // Moves the cursor back to the end after the input type changes.
        pwdEditText.setSelection(pwdEditText.getText().toString().length());
    }

    // 选取wifi
    @OnClick(R.id.select_wifi_choose_more)
    public void choose_wifi(){
        // STATUS_DISCONNECTED means BLE is not connected. The first tap connects, and the AP list
        // opens only after the link is up.
        if(DeviceScanActivity.bleService.bleStatus==BleService.STATUS_DISCONNECTED){
            connect();
        }else {
            Intent intent = new Intent(context, ApListActivity.class);
            intent.putExtra("currentApInfo", currentApInfo);
            startActivityForResult(intent, 0);
        }
    }
// 帮助
    @OnClick(R.id.select_wifi_config)
    public void config(){
        // Only a "zh" language gets the first help page; every other language gets the second.
        Locale currentLocale = LanguageUtil.getCurrentLocale(getContext());
        Intent intent = new Intent(this, CommonWebviewActivity.class);
        if(currentLocale.getLanguage().equals("zh")){
            intent.putExtra("targetUrl", "https://help.example/wifi/erji/2022/0420/128.html");
        }else{
            intent.putExtra("targetUrl", "https://help.example/QQAA/2023/0107/181.html");
        }
        startActivity(intent);
    }

    @OnClick(R.id.select_wifi_next)
    public void next(){
        // Once an AP is set here or by the list, it stays until another list pick replaces it.
        if(connectApInfo==null){
            connectApInfo = currentApInfo;
        }

        // While BLE is down a tap only starts the connection, so the user must tap again once it
        // is up.
        if(DeviceScanActivity.bleService.bleStatus ==BleService.STATUS_DISCONNECTED){//是否连接蓝牙
            connect();
        }else{
            if(connectApInfo==null){
                ToastUtils.showToastShort(this,getResources().getString(R.string.error_ap), Gravity.CENTER);
                return;
            }
            String pwd = pwdEditText.getText().toString();
            if(TextUtils.isEmpty(pwd)){
                ToastUtils.showToastShort(this,getResources().getString(R.string.empty_wifi_pwd),Gravity.CENTER);
                return;
            }
            // Passwords shorter than 8 characters are rejected, e.g. "abc1234" (7 characters)
            // stops here.
            if(pwd.length()<8){
                ToastUtils.showToastShort(this,getResources().getString(R.string.error_wifi_pwd),Gravity.CENTER);
                return;
            }
            if(connectApInfo!=null){
                showLoading(getResources().getString(R.string.connecting_ap));
                // The connect-AP flag is set on the service, then a task carrying the AP, the
                // password and ConnectStatus 0 is queued; its result arrives as the connected-AP
                // status broadcast.
                DeviceScanActivity.bleService.setConnectApAction(true);
                NetstrapTask task = new NetstrapTask(NetstrapState.TO_INDICATE_DEVICE_CONNECT_AP);
                task.setData("apInfo",connectApInfo);
                task.setData("password",pwd);
                task.setData("ConnectStatus",0);
                BeanFactory.getNetstrapService().addTask(task);

                // Fallback that hides the loading dialog after 90 * 1000 = 90000 ms if no status
                // arrived, skipped once the page is finishing or destroyed.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()&& !isDestroyed()){
                            hideLoading();
                        }
                    }
                }, 90*1000L);
            }
        }
    }

    /**
     * Posts onto the main thread so the delayed hide in next() touches views safely.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Only the BLE connected and disconnected actions and the connected-AP status act; the other
     * branches do nothing.
     */
    private BroadcastReceiver mBleDiscoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("action_ble_state_connected".equals(action)) {
                hideLoading();

            }
            else if ("action_ble_state_disconnected".equals(action)) {
                hideLoading();

            }
            else if (action.equals("com.netlinkc.opl1000.ReScanAP")) {
            }
            else if (action.equals("com.netlinkc.opl1000.ScanRsp")) {
            }
            else if (action.equals("com.netlinkc.opl1000.ScanEnd")) {
            }
            else if (action.equals("com.netlinkc.opl1000.ConnectedItem")) {
            }
            else if (action.equals("com.netlinkc.opl1000.DisConnectedAp")) {
            }
            else if (action.equals("com.netlinkc.opl1000.ApIPAddress")) {
            }
            else if (action.equals("com.netlinkc.opl1000.ConnectedApStatus")) {
                String connectApStatus = intent.getStringExtra("ConnectApStatus");
                intent.getStringExtra("ShowMessage");
                intent.getStringExtra("ShowWifiDisconnMsg");
                Log.e(TAG,"Status::::::"+connectApStatus);
                // Status "1" is success; any other value, including a missing one, hides loading
                // and shows the search-failure toast.
                if("1".equals(connectApStatus)){
                    if(thingId==0) {
                        hideLoading();
                        // With no thingId the BLE link is dropped and the event is posted with
                        // deviceName and type 1 for a subscriber elsewhere to finish binding.
                        DeviceScanActivity.bleService.disconnect();
                        showLoading("设备配网成功,正在绑定...");
                        EventBus.getDefault().post(new WifiConfigEvent(deviceName, 1));
                    } else{
                        hideLoading();
                        showLoading("设备配网成功,正在绑定...");
                        List<Long> deviceIdList = new ArrayList<>();
                        deviceIdList.add(thingId);
                        // With a known thingId the device info is requested first; the bind
                        // follows in getDevicesInfoSuccess().
                        getDevicesInfo(deviceIdList);
                    }
                    // 设备绑定
                }else{
                    hideLoading();
                    ToastUtils.showToastLong(context,getResources().getString(R.string.ap_seach_fail),Gravity.CENTER);
                }
            }
        }
    };
    /**
     * A non-admin response resets hasRequestBind so a later info success can request the bind
     * again; an admin bind shows success and clears the guide flag.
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
        // The flag reads as true when never stored and is written false once, on the first admin
        // bind.
        Boolean needShowGuide = Boolean.valueOf(SharedPrefUtils.get(context).getPreferences("need_show_guide_view", true));
        if(needShowGuide){
            SharedPrefUtils.get(context).putPreferences("need_show_guide_view",false);
        }
    }

    /**
     * Joins the ids with commas, e.g. [12, 34] becomes "12,34", and posts them as a
     * sigeReqDevicesInfo event for whichever subscriber fetches the info.
     */
    public void getDevicesInfo(List<Long> deviceIdList) {
        List<String> deviceIdStrList =new ArrayList<>();
        for (Long deviceId : deviceIdList) {
            Log.e(TAG,"name:::1111"+deviceId);
            deviceIdStrList.add(deviceId.toString());
        }
        String joinedString = String.join(",", deviceIdStrList);
        Log.e(TAG,"name:::222"+joinedString);
        EventBus.getDefault().post(new WifiConfigEvent(joinedString, WifiConfigEvent.sigeReqDevicesInfo));
    }

    @Override
    public void getDevicesInfoSuccess(Boolean success) {
        // The bind is requested only for a true result and only once until BindDeviceSuccess()
        // resets the guard.
        if (success && !hasRequestBind){
            hasRequestBind = true;
            presenter.requestBindDevice(thingId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen AP replaces any earlier choice, and next() will use it.
        if(resultCode == RESULT_OK && data.getSerializableExtra("apInfo")!=null){
            connectApInfo = (ApInfo)data.getSerializableExtra("apInfo");
            ssidTextView.setText(connectApInfo.getSsid());
        }
    }
}
