/*
 * Scans for Bluetooth LE devices, lists the ones whose names match, and opens ConfigWifiActivity
 * for a tapped device once it is connected. onCreate checks that Bluetooth is on and the
 * permissions are held, and that starts the scan. addBleItem builds rows directly for SHX-named
 * devices and posts wlxz names on EventBus, and onEvent builds rows from the JSON records that
 * arrive. Both paths add to the shared proxyInfos list, deduplicated by name, and
 * refreshDeviceList shows it. A row tap stores thingId and deviceName for the later "discovered"
 * broadcast.
 */
package com.lormetia.curtain.feature.device.devicescan;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lormetia.curtain.R;
import com.lormetia.curtain.adapter.ScanDeviceAdapter;
import com.lormetia.curtain.base.BaseActivity;
import com.lormetia.curtain.bean.ConstantValue;
import com.lormetia.curtain.bean.model.ProxyInfo;
import com.lormetia.curtain.feature.device.configwifi.ConfigWifiActivity;
import com.lormetia.curtain.feature.webview.CommonWebviewActivity;
import com.lormetia.curtain.module.WifiConfigEvent;
import com.lormetia.curtain.service.BeanFactory;
import com.lormetia.curtain.service.BleService;
import com.lormetia.curtain.service.NetstrapService;
import com.lormetia.curtain.util.LanguageUtil;
import com.lormetia.curtain.util.ToastUtils;
import com.lormetia.curtain.util.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 配网设备扫描页面
 */
public class DeviceScanActivity extends BaseActivity<DeviceScanPresenter> implements DeviceScanContract.View {

    @BindView(R.id.topbar_name)
    TextView titleTextView;
    @BindView(R.id.device_scan_img)
    ImageView scanImageView;
    @BindView(R.id.device_scan_top_content)
    TextView topContentTextView;
    @BindView(R.id.device_scan_content)
    TextView contentTextView;
    @BindView(R.id.nodata_btn)
    Button seachButton;
    @BindView(R.id.device_scan_recyclerView)
    RecyclerView deviceRecyclerView;
    @BindView(R.id.nodata_view)
    View nodataView;

    private Context mContext;
    private ScanDeviceAdapter adapter;
    private String TAG = getClass().getSimpleName();
    private Timer timer;

    private NetstrapService netstrapService;
    /**
     * Static, so other code can reach the service this page created; each onCreate replaces it
     * with a new instance, and onDestroy closes it.
     */
    public static BleService bleService;
    /**
     * Starts as a synchronized list, but refreshDeviceList replaces the reference with the list it
     * is given, so after the first refresh this is the same list object as proxyInfos.
     */
    private List<ProxyInfo> scanDeviceBeans = Collections.synchronizedList(new ArrayList<ProxyInfo>());
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Devices kept by the name rules in addBleItem; contains() relies on BluetoothDevice equality,
     * so a device seen again in later results is stored once.
     */
    private ArrayList<BluetoothDevice> mLeDevices = new ArrayList<>();
    public boolean mScanning; // 是否正在扫描蓝牙
    private Handler mHandler; // 计时器，用于扫描 Ble 蓝牙
    /**
     * thingId and deviceName are captured when a row is tapped and read only when the "discovered"
     * broadcast arrives, so they always describe the last row tapped.
     */
    private long thingId;

    /**
     * Distinct wlxz device names in the order they were first seen; the whole list is re-sent each
     * time a new name joins it.
     */
    private List<String> names = new ArrayList<>();
    /**
     * Created on first use by either onEvent or addBleItem; rows are unique by name, and the first
     * row stored for a name is kept.
     */
    private List<ProxyInfo> proxyInfos;

    private String deviceName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because the presenter is null until the injector has set it.
        activityComponent.inject(this);
        if (presenter!=null){
            presenter.attachView(this);
        }
        mContext = this;
        // Registered for the page's whole life, so onEvent can still run while another activity is
        // on top; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // initViews must run before initBluetooth, because it creates mHandler and initBluetooth
        // can reach scanLeDevice, which posts to mHandler, straight away.
        initViews();
        initBluetooth();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and removed in onStop, so a pause and resume (e.g. a permission dialog)
        // does not register it twice. Only the "discovered" action does anything here. The other
        // two are received and ignored.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_ble_state_connected");
        filter.addAction("action_ble_state_disconnected");
        filter.addAction("action_ble_state_discovered");
        // Only this app's broadcasts reach it.
        registerAppReceiver(mBleDiscoveryReceiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(mBleDiscoveryReceiver);
    }

    private BroadcastReceiver mBleDiscoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if ("action_ble_state_connected".equals(action)) {
            } else if ("action_ble_state_disconnected".equals(action)) {
            } else if ("action_ble_state_discovered".equals(action)) {
                // The intent is expected to carry the connected device. Without it nothing happens
                // and the loading dialog stays up until the timeout runnable hides it.
                BluetoothDevice bleDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (bleDevice == null) {
                    return;
                }
                hideLoading();
                // The MAC comes from the broadcast, while thingId and deviceName come from the row
                // tapped last.
                Intent configWifiIntent = new Intent(mContext,ConfigWifiActivity.class);
                configWifiIntent.putExtra("mac",bleDevice.getAddress());
                configWifiIntent.putExtra("thingId",thingId);
                configWifiIntent.putExtra("deviceName",deviceName);
                startActivity(configWifiIntent);
            }
        }
    };

    @Override
    protected void onDestroy() {
        Log.e(TAG,"onDestroy ::");

        if (timer!=null) {
            timer.cancel();
            timer = null;
        }
        // Drops the pending scan stop and connection timeout runnables, so neither touches views
        // after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        // With Bluetooth off there is no LE scanner, and no scan to stop.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
        } else if (mBluetoothAdapter.getBluetoothLeScanner() != null) {
            mBluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
        }
        if (bleService != null) {
            bleService.close();
        }
        if (bleService.bleGattClient!=null){
            bleService.bleGattClient.close();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * MAIN thread mode lets the handler change views directly, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WifiConfigEvent event){
        Log.e("message", "DeviceScanActivity message::config:::" + event.getMessage());
        int eventType = event.getEventType();
        // No return follows, so an event that is also of the proxy type would still be processed
        // below.
        if (eventType == WifiConfigEvent.zxDeviceBindSuccess) {
            finish();
        }
        if (eventType == WifiConfigEvent.sigeProxyEvent){
            // Each array entry is expected to hold name, productId, version and thingId.
            JSONArray jsonArray = event.getJSONArray();
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                ProxyInfo proxyInfo = new ProxyInfo();
                proxyInfo.setName(jsonObject.getString("name"));
                // The MAC is copied from the scanned device whose name matches, ignoring case, and
                // the last match wins; with no match the row has no MAC.
                mLeDevices.forEach(device -> {
                    if (device.getName().equalsIgnoreCase(proxyInfo.getName())){
                        proxyInfo.setMac(device.getAddress());
                    }
                });
                proxyInfo.setConnect(false);
                proxyInfo.setProductId(jsonObject.getIntValue("productId"));
                proxyInfo.setVersion(jsonObject.getString("version"));
                // thingId is read first as a string. A value such as "SHX…" gives 0, and a numeric
                // value such as "12345" is parsed to 12345L.
                if(jsonObject.getString("thingId").startsWith("SHX")){
                    proxyInfo.setThingId(0L);
                }else {
                    proxyInfo.setThingId(jsonObject.getLongValue("thingId"));
                }
                if (proxyInfos == null) {
                    proxyInfos = new ArrayList<>();
                }
                // Compares by exact name: if an entry's name is already listed, that entry is
                // dropped even when its other fields differ.
                boolean flag = false;
                for (ProxyInfo info : proxyInfos) {
                    if (proxyInfo.getName().equals(info.getName())) {
                        flag = true;
                    }
                }
                if (!flag) {
                    proxyInfos.add(proxyInfo);
                }
            }
            // Called once per event with the whole accumulated list, not only the new entries.
            refreshDeviceList(proxyInfos);
        }
    }

    private void initViews() {
        titleTextView.setText(getResources().getString(R.string.scan_device));
        seachButton.setVisibility(View.VISIBLE);
        // Loads the scanning GIF, with the decoded data kept in the disk cache.
        RequestOptions options = new RequestOptions().fitCenter().diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(this).asGif().load(R.drawable.scanner_finding).apply(options).into(scanImageView);
        adapter = new ScanDeviceAdapter(this);
        deviceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.common_list_divider));
        deviceRecyclerView.addItemDecoration(dividerItemDecoration);
        deviceRecyclerView.setAdapter(adapter);
        // Row tap handler. It stops the scan, drops any earlier GATT link, then connects to the
        // MAC of the row at that position.
        adapter.setRecyclerItemClickListener(position -> {
            if (ViewUtil.isFastDoubleClick()){
                return;
            }
            // The scan is stopped before connecting and is not restarted here; the search button
            // starts it again.
            if (mScanning)
                scanLeDevice(false);
            if (bleService.bleGattClient != null) {
                bleService.bleGattClient.disconnect();
                bleService.isConnecting = false;
            }
            Log.e("ConnectBLE", "Position ::" + position);
            Log.e("ConnectBLE", "scanDeviceBeans.size ::" + scanDeviceBeans.size());
            // Guards against a position from a list that has since shrunk or been swapped out by
            // refreshDeviceList.
            if (scanDeviceBeans.size() == 0 || scanDeviceBeans.size() <= position) {
                return;
            }
            ProxyInfo device = scanDeviceBeans.get(position);

            thingId = device.getThingId();
            deviceName = device.getName();

            Log.e("ConnectBLE", "Connect to" + device.getMac());
            bleService.ConnectBLE(device.getMac());
            showLoading(getResources().getString(R.string.conecting));
            // 5 秒后仍未连接成功则提示连接超时
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        if (bleService.bleStatus != BleService.STATUS_READY) {
                            hideLoading();
                            ToastUtils.showToastShort(mContext, getResources().getString(R.string.connect_timeout), Gravity.CENTER);
                        }
                    }
                }
            }, 5000);
        });
        // Created in onCreate on the main thread, so its runnables run on the main looper and may
        // touch views.
        mHandler = new Handler();
    }

    /**
     * checkBluetootnEnable runs before the services exist. The two services each hold a reference
     * to the other, and BeanFactory publishes the NetstrapService for other code before it is
     * started.
     */
    private void initBluetooth() {
        //原生蓝牙初始化
        checkBluetootnEnable();
        bleService = new BleService(mContext);
        netstrapService = new NetstrapService(this);
        bleService.setNetstrapService(netstrapService);
        netstrapService.setBleService(bleService);
        BeanFactory.setNetstrapService(netstrapService);
        BeanFactory.getNetstrapService().start();
    }

    private void checkBluetootnEnable() {
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();
        // A missing adapter takes the same path as a disabled one, so on such hardware the enable
        // request is sent even though no radio exists.
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            // 弹出对话框让用户选择是否启用蓝牙
            Log.e(TAG, "bleAdapter == null");
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // From Android 12, sending the enable request needs BLUETOOTH_CONNECT. Without it,
            // permissions are requested first, and a grant reaches scanLeDevice, which repeats
            // this check and then sends the request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions();
                    return;
                }
                startActivityForResult(enableBtIntent, DeviceScanContract.REQUEST_ENABLE_BLE);
            }else{
                startActivityForResult(enableBtIntent, DeviceScanContract.REQUEST_ENABLE_BLE);
            }
            return;
        } else {
            // 蓝牙已启用，申请运行权限
            requestPermissions();
        }
    }

    /**
     * 原生蓝牙扫描设备
     *
     * @param enable 是否开始扫描
     */
    public void scanLeDevice(boolean enable) {
        // Bluetooth may be switched off between scans, so each call re-checks it and returns
        // through the enable and permission path instead of scanning.
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            // 弹出对话框让用户选择是否启用蓝牙
            checkBluetootnEnable();
            return;
        }
        if (enable) {
            topContentTextView.setText(getResources().getString(R.string.scaning));
            contentTextView.setText(getResources().getString(R.string.scaning));
            presenter.clearDeviceList();
            deviceRecyclerView.setVisibility(View.GONE);
            nodataView.setVisibility(View.GONE);
            // 经过预定扫描事件后停止扫描
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mScanning = false;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        mBluetoothAdapter.stopLeScan(mLeScanCallback);
                    } else {
                        mBluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
                    }
                    topContentTextView.setText(getResources().getString(R.string.scan_finished));
                    contentTextView.setText(getResources().getString(R.string.scan_dicover_device));
                    if (scanDeviceBeans.size() == 0){
                        nodataView.setVisibility(View.VISIBLE);
                        deviceRecyclerView.setVisibility(View.GONE);
                    }
                }
            }, DeviceScanContract.SCAN_PERIOD);
            mScanning = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ScanFilter mScanFilter = new ScanFilter.Builder().setDeviceName("CBS_18:00:00:13").build();
                List<ScanFilter> filters = new ArrayList<>();
                filters.add(mScanFilter);

                ScanSettings mScanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();

                // The filter list is passed as null, so every advertiser is reported and
                // addBleItem does all the name matching.
                mBluetoothAdapter.getBluetoothLeScanner().startScan(null, mScanSettings, scanCallback);
            } else {
                // The pre-Lollipop start and stop calls are made on an AsyncTask pool thread
                // rather than the main thread.
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        mBluetoothAdapter.startLeScan(mLeScanCallback);
                    }
                });
            }
        } else {
            mScanning = false;
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        mBluetoothAdapter.stopLeScan(mLeScanCallback);
                    } else {
                        mBluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
                    }
                }
            });
        }
    }

    // Device scan callback.   Android5.0 以下
    private BluetoothAdapter.LeScanCallback mLeScanCallback = (device, rssi, scanRecord) -> {
        // Both branches call addBleItem on whatever thread delivered the result.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            addBleItem(device, rssi, scanRecord);
        } else {
            addBleItem(device, rssi, scanRecord);
        }
    };

    // Android5.0 及以上  扫描回调
    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                BluetoothDevice device = result.getDevice();
                addBleItem(device, result.getRssi(), result.getScanRecord().getBytes());
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
            int size = results.size();
            List<HashMap<String, String>> items = new ArrayList<>(size);
            for (int j = 0; j < size; j++) {
                // Each batched result is handled the same way as a single result.
                addBleItem(results.get(j).getDevice(), results.get(j).getRssi(), results.get(j).getScanRecord().getBytes());
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }
    };

    /**
     * Sorts one scan result by name. A null name is ignored, a name containing "wlxz" is sent out
     * for lookup, and a name containing "SHX" gets a default row. A name containing both strings
     * takes both paths.
     */
    public void addBleItem(BluetoothDevice device, int rssi, byte[] scanRecord) {
        HashMap<String, String> item = new HashMap<>();
        String deviceName = device.getName();
        if (deviceName != null){
            if (deviceName.contains("wlxz")){
                if (!mLeDevices.contains(device)) {
                    mLeDevices.add(device);
                }
                // Only a new name posts a lookup, and it sends every name seen so far: after A and
                // then B, the second post carries "A,B".
                if (!names.contains(deviceName)){
                    names.add(deviceName);
                    getProxyInfo(names);
                }
            }
        }
        Log.e("DeviceScanActivity","devicename::::"+deviceName);
        if (deviceName != null){
            if (deviceName.contains("SHX")){
                Log.e("DeviceScanActivity","mac::::"+device.getAddress());
                if (!mLeDevices.contains(device)) {
                    mLeDevices.add(device);
                }
                if (proxyInfos == null) {
                    proxyInfos = new ArrayList<>();
                }
                // Default rows are built for the scanned SHX devices only. A wlxz device is listed
                // by onEvent with the platform's data, even when that reply comes after an SHX hit.
                for (BluetoothDevice blDevice:mLeDevices) {
                    if (!blDevice.getName().contains("SHX")) {
                        continue;
                    }
                    ProxyInfo proxyInfo = new ProxyInfo();
                    proxyInfo.setName(blDevice.getName());
                    proxyInfo.setMac(blDevice.getAddress());
                    proxyInfo.setConnect(false);
                    proxyInfo.setProductId(1);
                    proxyInfo.setVersion("1.0.1");
                    proxyInfo.setThingId(0L);
                    boolean flag = false;
                    for (ProxyInfo info : proxyInfos) {
                        if (proxyInfo.getName().equals(info.getName())) {
                            flag = true;
                        }
                    }
                    if (!flag) {
                        proxyInfos.add(proxyInfo);
                    }
                }
                refreshDeviceList(proxyInfos);
            }
        }
    }

    @OnClick(R.id.topbar_image)
    public void back() {
        finish();
    }

    @OnClick(R.id.device_scan_notfind)
    public void notfind() {
        // Chinese-language locales get one help page and all other languages get another.
        Locale locale = LanguageUtil.getCurrentLocale(this);
        Intent intent = new Intent(mContext, CommonWebviewActivity.class);
        if (locale.getLanguage().equals("zh")) {
            intent.putExtra("targetUrl", "https://w.guide.example/APPdiaoyong/2022/1219/176.html");
        } else {
            intent.putExtra("targetUrl", "https://bot.guide.example/html/177.html");
        }
        startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_device_scan;
    }

    @OnClick(R.id.nodata_btn)
    public void scan() {
        scanLeDevice(true);
    }


    public void getProxyInfo(List<String> names) {
        // For example, ["A","B"] becomes "A,B".
        String nameStr = String.join(",", names);
        // Posted as a sigeDeviceEvent; onEvent handles the sigeProxyEvent that carries the
        // matching records.
        EventBus.getDefault().post(new WifiConfigEvent(nameStr,WifiConfigEvent.sigeDeviceEvent));
    }
    @Override
    public void refreshDeviceList(List<ProxyInfo> scanDeviceBeans) {
        if (scanDeviceBeans != null){
            // From here on, row taps index into this same list, so later additions to it are
            // visible to the click handler.
            this.scanDeviceBeans = scanDeviceBeans;
            Log.e(TAG,"refreshDeviceList:::::"+scanDeviceBeans.size());
            if (scanDeviceBeans.size() > 0){
                Log.e(TAG,"refreshDeviceList:::::"+scanDeviceBeans.size());
                adapter.setData(scanDeviceBeans);
                if (deviceRecyclerView.getVisibility() != View.VISIBLE){
                    deviceRecyclerView.setVisibility(View.VISIBLE);
                    nodataView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Reached after the permission request made with code 11 is granted.
        scanLeDevice(true);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        
    }

    public void requestPermissions(){
        String[] permissions;
        // Android 12 and later use the newer Bluetooth permission set, and older versions use the
        // location-based one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions = ConstantValue.BlePermissions_S;
        }else {
            permissions = ConstantValue.BlePermissions;
        }
        if (EasyPermissions.hasPermissions(this,permissions)){
            scanLeDevice(true);
        } else {
            EasyPermissions.requestPermissions(this,getString(R.string.permission_remind),11,permissions);
        }
    }
}
