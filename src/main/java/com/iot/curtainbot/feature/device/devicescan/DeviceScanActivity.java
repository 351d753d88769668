/*
 * Scans for Bluetooth LE devices and hands the one the user taps on to Wi-Fi setup. onCreate
 * injects and attaches the presenter and sets up the list and handler in initViews. initBluetooth
 * then builds the BleService and NetstrapService and checks the adapter and permissions, and the
 * scan starts once both hold. Each scan result goes to the presenter through addBleItem, and
 * refreshDeviceList takes the list the presenter passes back. A tap connects through BleService,
 * and the "discovered" broadcast opens ConfigWifiActivity with the MAC and thingId. mHandler,
 * mScanning and scanDeviceBeans are shared by the scan, the periodic list reset and the connect
 * timeout.
 */
package com.iot.curtainbot.feature.device.devicescan;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.iot.curtainbot.R;
import com.lormetia.curtain.adapter.ScanDeviceAdapter;
import com.lormetia.curtain.base.BaseActivity;
import com.lormetia.curtain.feature.device.devicescan.DeviceScanContract;
import com.lormetia.curtain.feature.device.devicescan.DeviceScanPresenter;
import com.lormetia.curtain.bean.ConstantValue;
import com.lormetia.curtain.bean.model.ProxyInfo;
import com.iot.curtainbot.feature.device.configwifi.ConfigWifiActivity;
import com.lormetia.curtain.feature.webview.CommonWebviewActivity;
import com.lormetia.curtain.service.BeanFactory;
import com.lormetia.curtain.service.BleService;
import com.lormetia.curtain.service.NetstrapService;
import com.lormetia.curtain.util.LanguageUtil;
import com.lormetia.curtain.util.ToastUtils;
import com.lormetia.curtain.util.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.EasyPermissions;

public class DeviceScanActivity extends BaseActivity<DeviceScanPresenter> implements DeviceScanContract.View {
    private Context mContext;
    /**
     * Taken from the runtime class, so a subclass logs under its own simple name.
     */
    private String TAG = this.getClass().getSimpleName();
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
    @BindView(R.id.device_scan_layout)
    LinearLayout layout;
    private Snackbar snackbar;
    private ScanDeviceAdapter adapter;
    /**
     * refreshDeviceList replaces this reference with whatever list the presenter passes, so the
     * timer's clear() and the tap handler's lookups act on that object from then on.
     */
    private List<ProxyInfo> scanDeviceBeans = Collections.synchronizedList(new ArrayList<>());
    /**
     * Static, and initBluetooth writes the same instance into the other scan activity's static
     * field, so it outlives this instance and each onCreate replaces it.
     */
    public  static BleService bleService;

    /**
     * Created by the first scanLeDevice(true) of this instance and cancelled in onDestroy.
     */
    private Timer timer;
    private NetstrapService netstrapService;
    /**
     * thingId of the last tapped device; the receiver reads it when the "discovered" broadcast
     * arrives, so it must be set before the connect starts.
     */
    private long thingId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter field is filled by injection, so inject has to come before attachView.
        activityComponent.inject(this);
        if (presenter != null) {
            presenter.attachView(this);
        }
        mContext = this;
        // initViews must run first: initBluetooth can reach scanLeDevice straight away when
        // permissions are already granted, and that uses mHandler and the views set up there.
        initViews();

        initBluetooth();

    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter fi= new IntentFilter();
        fi.addAction("action_ble_state_connected");
        fi.addAction("action_ble_state_disconnected");
        fi.addAction("action_ble_state_discovered");
        // Only this app's broadcasts reach it.
        registerAppReceiver(mBleDiscoveryReceiver, fi);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume: a pause without a stop (a permission dialog) must not leave it
        // registered twice.
        unregisterReceiver(mBleDiscoveryReceiver);
    }

    @Override
    protected void onDestroy() {

        // Stops the 15-second list reset from running after the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Drops the pending scan stop, list refresh and connect timeout, which would touch the
        // unbound views; a scan still running is stopped here instead.
        mHandler.removeCallbacksAndMessages(null);
        // Stopping needs the adapter on, because with Bluetooth off getBluetoothLeScanner returns
        // null.
        if (mScanning && mBluetoothAdapter.isEnabled()) {
            mScanning = false;
            mBluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
        }

        if (bleService != null) {
            bleService.close();
        }

        if (bleService.bleGattClient != null) {
            bleService.bleGattClient.close();
        }
        super.onDestroy();
    }

    private void initViews() {
        titleTextView.setText(getResources().getString(R.string.scan_device));
        // Visible so the user can restart a scan through scan().
        seachButton.setVisibility(View.VISIBLE);

        // The animated scanning GIF, with its source data cached on disk by Glide.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(this)
                .asGif()
                .load(R.drawable.scanner_finding)
                .apply(options)
                .into(scanImageView);

        adapter = new ScanDeviceAdapter(this);
        deviceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(DeviceScanActivity.this, R.drawable.common_list_divider));
        deviceRecyclerView.addItemDecoration(itemDecoration);
        deviceRecyclerView.setAdapter(adapter);
        // Tap handler: it stops the scan, drops any earlier GATT connection, checks bounds,
        // connects by MAC and arms a 5-second timeout.
        adapter.setRecyclerItemClickListener(position -> {

            // A quick second tap is ignored, so one connect is not started twice.
            if (ViewUtil.isFastDoubleClick()) {
                return;
            }

            if (mScanning) {
                scanLeDevice(false);
            }
            if (bleService.bleGattClient != null) {
                bleService.bleGattClient.disconnect();
                bleService.isConnecting = false;
            }
            Log.e("ConnectBLE","Position ::"+position);
            Log.e("ConnectBLE","scanDeviceBeans.size ::"+scanDeviceBeans.size());
            // The position can be stale after the timer has cleared the list but before the
            // adapter refresh 2 seconds later. For example, a tap on position 3 with an empty list
            // returns here.
            if(scanDeviceBeans.size() == 0 || scanDeviceBeans.size() <= position){
                return;
            }
            ProxyInfo proxyInfo = scanDeviceBeans.get(position);
            thingId = proxyInfo.getThingId();
            Log.e("ConnectBLE","Connect to"+ proxyInfo.getMac());

            // Success is reported later through the "discovered" broadcast, not by this call.
            bleService.ConnectBLE(proxyInfo.getMac());
            showLoading(getResources().getString(R.string.conecting));

            // After 5000 ms, if BleService has not reached STATUS_READY, the loading view is
            // hidden and a timeout toast is shown. A ready connection is left to the broadcast
            // receiver.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                        // Skips the toast while the activity is closing. onDestroy also removes
                        // this callback.
                        if (!isFinishing()) {
                            if (bleService.bleStatus != BleService.STATUS_READY) {
                                hideLoading();
                                ToastUtils.showToastShort(mContext, getResources().getString(R.string.connect_timeout), Gravity.CENTER);
                            }
                        }

                }
            }, 5000);
        });

        // Created on the main thread during onCreate, so every runnable posted through it runs on
        // the UI thread.
        mHandler = new Handler();
    }

    private Handler mHandler;

    private void initBluetooth() {
        checkBluetootnEnable();
        // ApListActivity reads the lormetia scan screen's bleService: this flow sets it too.
        bleService = com.lormetia.curtain.feature.device.devicescan.DeviceScanActivity.bleService = new BleService(mContext);
        netstrapService = new NetstrapService(this);
        // The two services hold references to each other, and this wiring is done before start().
        bleService.setNetstrapService(netstrapService);
        netstrapService.setBleService(bleService);
        // Registered in BeanFactory, then started through that same reference.
        BeanFactory.setNetstrapService(netstrapService);
        BeanFactory.getNetstrapService().start();


    }


    /**
     * Set by checkBluetootnEnable. It is null on a device with no Bluetooth adapter.
     */
    BluetoothAdapter mBluetoothAdapter;

    /**
     * If the adapter is missing or off, the user is asked to enable it with REQUEST_ENABLE_BLE. On
     * Android 12+ that needs BLUETOOTH_CONNECT, so permissions are requested first. If the adapter
     * is on, the permission check follows and starts scanning when already granted.
     */
    private void checkBluetootnEnable() {
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            Log.e(TAG, "bleAdapter == null");
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // On Android 12+ without BLUETOOTH_CONNECT, permissions come first. Once they are
            // granted, onPermissionsGranted calls scanLeDevice, which finds the adapter still off
            // and comes back here, now able to show the enable request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions();
                } else {
                    startActivityForResult(enableBtIntent, DeviceScanContract.REQUEST_ENABLE_BLE);
                }
            } else {
                startActivityForResult(enableBtIntent, DeviceScanContract.REQUEST_ENABLE_BLE);
            }

        } else {
            requestPermissions();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed enable (REQUEST_ENABLE_BLE, RESULT_OK) re-runs the check. A refusal
        // leaves the screen without scanning.
        if (resultCode == Activity.RESULT_OK && requestCode == DeviceScanContract.REQUEST_ENABLE_BLE) {
            checkBluetootnEnable();
        }
    }

    /**
     * An indefinite snackbar that explains the Bluetooth permission while the system prompt is up.
     * It is kept in the field so either permission callback can dismiss it.
     */
    public void showTipSnackBar() {
        String title = getString(R.string.str_blue_title);
        String subTitle = getString(R.string.permission_item_small_title_bluetooth);

        Snackbar snackbar = Snackbar.make(layout, "", Snackbar.LENGTH_INDEFINITE);
        snackbar.setText(title + "\n" + subTitle);
        snackbar.setTextColor(Color.BLACK);

        View view = snackbar.getView();
        view.setElevation(0f);
        TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
        // Up to four lines, so the title and subtitle on separate lines both fit.
        textView.setMaxLines(4);
        textView.setTextSize(16);
        view.setBackgroundColor(getResources().getColor(R.color.white));
        view.setPadding(10, 10, 10, 10);

        // The snackbar view gets LinearLayout params with its current width and height, and the
        // same params object is set on its text view.
        ViewGroup.LayoutParams layoutparams = view.getLayoutParams();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(layoutparams.width, layoutparams.height);
        Log.e("params", "width:::" + layoutparams.width + "height::::" + layoutparams.height);
        view.setLayoutParams(params);
        textView.setLayoutParams(params);
        snackbar.show();
        this.snackbar = snackbar;

    }


    /**
     * Permission dialog: OK asks for the permissions again, Cancel only dismisses it, and Back
     * cancels it and finishes the activity. A touch outside does not close it.
     */
    public void showSecurityDialog() {
        String message = getString(R.string.permission_item_small_title_bluetooth);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.str_dialog_title)
                .setIcon(0).setMessage(message)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doRequestPermissions();
                        dialog.dismiss();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }

        // The message view is looked up after show() so links in the text can be clicked.
        TextView msgView = (TextView) dialog.findViewById(android.R.id.message);
        msgView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * With true, it resets the texts and lists, schedules the stop, starts the list-reset timer
     * once and starts a low-latency scan. With false, it clears mScanning and stops the scan on a
     * background thread. If the adapter is off, it returns to the enable check instead.
     */
    public void scanLeDevice(final boolean enable) {

        // The scanner is not touched while Bluetooth is off, because getBluetoothLeScanner would
        // return null.
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            checkBluetootnEnable();
            return;
        }

        if (enable) {
            topContentTextView.setText(getResources().getString(R.string.scaning));
            contentTextView.setText(getResources().getString(R.string.scaning));
            // Clears the previous run's devices in the presenter so they do not come back in the
            // new list.
            presenter.clearDeviceList();
            deviceRecyclerView.setVisibility(View.GONE);
            nodataView.setVisibility(View.GONE);

            // Scheduled stop after SCAN_PERIOD (25 minutes). When it fires, scanning ends and the
            // empty view shows if nothing was found.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    {
                        mScanning = false;
                        mBluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
                    }

                    topContentTextView.setText(getResources().getString(R.string.scan_finished));
                    contentTextView.setText(getResources().getString(R.string.scan_dicover_device));
                    // The empty view shows only when nothing was found; a filled list stays on
                    // screen.
                    if (scanDeviceBeans.size() == 0) {
                        nodataView.setVisibility(View.VISIBLE);
                        deviceRecyclerView.setVisibility(View.GONE);
                    }

                }
            }, DeviceScanContract.SCAN_PERIOD);


            // The timer is created only once. It fires first at 20 s and then every 15 s (20, 35,
            // 50 s and so on), and each run empties both lists.
            if (timer == null) {
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the timer's own thread, so list and adapter work is
                        // moved to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                presenter.clearDeviceList();
                                scanDeviceBeans.clear();

                                // After 2 s the adapter gets scanDeviceBeans as it stands then,
                                // which refreshDeviceList may already have replaced with a
                                // refilled list.
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.setData(scanDeviceBeans);
                                    }
                                }, 2000);

                            }
                        });
                    }
                }, 20 * 1000, 15 * 1000);
            }

            // Set before the scan starts, so a tap made during scanning stops it first.
            mScanning = true;

            ScanFilter scanFilter = new ScanFilter.Builder().setDeviceName("CBS_18:00:00:13").build();
            List<ScanFilter> filters = new ArrayList<ScanFilter>();
            filters.add(scanFilter);

            ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
            // With a null filter list, every advertising device is reported to scanCallback.
            mBluetoothAdapter.getBluetoothLeScanner().startScan(null, scanSettings,scanCallback);


        } else {
            mScanning = false;

            // stopScan goes through AsyncTask's executor, so the UI thread does not wait, while
            // mScanning drops at once.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    mBluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
                }
            });
        }
    }

    @OnClick(R.id.topbar_image)
    public void back() {
        finish();
    }

    /**
     * True from scanLeDevice(true) until a stop; the tap handler and onDestroy read it.
     */
    public boolean mScanning;

    @OnClick(R.id.device_scan_notfind)
    public void notfind() {
        Locale locale = LanguageUtil.getCurrentLocale(this);
        Intent intent = new Intent(mContext, CommonWebviewActivity.class);
        // The help page is chosen by language: "zh" gets one page and every other language gets
        // the other.
        if (locale.getLanguage().equals("zh")) {
            intent.putExtra("targetUrl", "https://help.example/APPdiaoyong/2022/1219/176.html");
        } else {
            intent.putExtra("targetUrl", "https://help.example/APPdiaoyong/2022/1219/177.html");
        }
        startActivity(intent);
    }

    @OnClick(R.id.nodata_btn)
    public void scan() {
        scanLeDevice(true);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_device_scan;
    }

    /**
     * Only "discovered" acts: it hides the loading view and opens ConfigWifiActivity. It is
     * registered only between onResume and onPause.
     */
    private BroadcastReceiver mBleDiscoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            if ("action_ble_state_connected".equals(action)) {

            } else if ("action_ble_state_disconnected".equals(action)) {
            } else if ("action_ble_state_discovered".equals(action)) {

                // The device address goes to the next screen as "mac", with the thingId saved at
                // tap time.
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                hideLoading();

                Intent configWifiIntent = new Intent(mContext, ConfigWifiActivity.class);
                configWifiIntent.putExtra("mac", device.getAddress());
                configWifiIntent.putExtra("thingId", thingId);
                startActivity(configWifiIntent);
            }
        }
    };

    /**
     * Legacy-API callback used by LeScanStarter. It forwards each device, RSSI and scan record to
     * addBleItem on whatever thread it is called on.
     */
    BluetoothAdapter.LeScanCallback mLeScanCallback = (device, rssi, scanRecord) -> {

        if (Looper.myLooper() == Looper.getMainLooper()) {
            presenter.addBleItem(device, rssi, scanRecord);
        } else {
            presenter.addBleItem(device, rssi, scanRecord);
        }
    };

    /**
     * Single and batch results alike go to addBleItem with the RSSI and raw advertisement bytes. A
     * failed scan adds nothing beyond the superclass call, so the screen keeps its scanning text
     * until the scheduled stop runs.
     */
    private ScanCallback scanCallback = new ScanCallback() {

        @Override
        public void onScanResult(int callbackType, ScanResult result) {

            BluetoothDevice device = result.getDevice();
            presenter.addBleItem(device, result.getRssi(), result.getScanRecord().getBytes());

        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
            int size = results.size();
            List<BluetoothDevice> bluetoothDevices = new ArrayList<>(size);

            for (int i = 0; i < size; i ++) {
                presenter.addBleItem(results.get(i).getDevice(), results.get(i).getRssi(), results.get(i).getScanRecord().getBytes());
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }
    };

    /**
     * A null list is ignored. An empty list is stored but leaves the views alone, so only the
     * scheduled stop shows the empty view.
     */
    @Override
    public void refreshDeviceList(final List<ProxyInfo> scanDeviceBeans) {

        if (scanDeviceBeans != null) {
            this.scanDeviceBeans = scanDeviceBeans;
            if (scanDeviceBeans.size() > 0) {
                adapter.setData(scanDeviceBeans);
                // The visibility switch happens only on the first non-empty refresh after the list
                // was hidden.
                if (deviceRecyclerView.getVisibility() != View.VISIBLE) {
                    deviceRecyclerView.setVisibility(View.VISIBLE);
                    nodataView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (snackbar != null) {
            snackbar.dismiss();
        }

        scanLeDevice(true);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    /**
     * Request code 11, with the Android 12+ permission set on S and later. permission_remind is
     * the rationale text.
     */
    public void doRequestPermissions() {
        String[] BlePermissions = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? ConstantValue.BlePermissions_S : ConstantValue.BlePermissions;
        EasyPermissions.requestPermissions(DeviceScanActivity.this, getString(R.string.permission_remind),
                11, BlePermissions);
    }

    /**
     * If every permission is already held, the scan starts now. Otherwise the tip snackbar shows
     * and the request is made, and its result is handled by onPermissionsGranted or
     * onPermissionsDenied.
     */
    public void requestPermissions() {
        String[] BlePermissions = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? ConstantValue.BlePermissions_S : ConstantValue.BlePermissions;
        if (EasyPermissions.hasPermissions(this, BlePermissions)) {
            scanLeDevice(true);
        } else {
            showTipSnackBar();
            doRequestPermissions();
        }
    }


}
