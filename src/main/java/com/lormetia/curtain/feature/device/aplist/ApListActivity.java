/*
 * Shows the Wi-Fi access points reported by a BLE-connected device and returns the one the user
 * picks to the caller through setResult with an "apInfo" extra. onCreate injects and attaches the
 * presenter, reads the optional current AP from the intent, sets up the list, and starts a scan if
 * the shared DeviceScanActivity.bleService is ready. The broadcast receiver, registered in
 * onResume and removed in onPause, merges each scan response into apList and hides the loading
 * dialog on scan end or a BLE state change. A scan task and a 15 s timeout are posted on one
 * Handler, which onDestroy clears.
 */
package com.lormetia.curtain.feature.device.aplist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormetia.curtain.R;
import com.lormetia.curtain.adapter.ApListAdapter;
import com.lormetia.curtain.base.BaseActivity;
import com.lormetia.curtain.base.BaseContract;
import com.lormetia.curtain.bean.model.ApInfo;
import com.lormetia.curtain.feature.device.devicescan.DeviceScanActivity;
import com.lormetia.curtain.service.BeanFactory;
import com.lormetia.curtain.service.BleService;
import com.lormetia.curtain.service.NetstrapState;
import com.lormetia.curtain.service.NetstrapTask;
import com.lormetia.curtain.util.ByteUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * AP列表详情
 */
public class ApListActivity extends BaseActivity<ApListPresenter> implements ApListContract.View {

    @BindView(R.id.topbar_name)
    TextView titleTextView;
    @BindView(R.id.wifi_list_cur_ssid)
    TextView ssidTextView;
    @BindView(R.id.wifi_list_cur_mac)
    TextView macTextView;
    @BindView(R.id.wifi_list_curview)
    View curView;
    @BindView(R.id.wifi_list_recyclerView)
    RecyclerView apRecyclerView;

    /**
     * Holds one entry per SSID, in the order first seen; the same list object is passed to the
     * adapter on every scan response and indexed directly on item click.
     */
    private List<ApInfo> apList = new CopyOnWriteArrayList<>();
    private ApListAdapter apListAdapter;
    private Handler handler;
    /**
     * Taken from the "currentApInfo" intent extra and may be null; when set, it fills the header
     * row and its SSID is left out of the scanned list.
     */
    private ApInfo currentApInfo;

    private String TAG = this.getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection sets the presenter field, so it must run before attachView; the null check
        // covers a presenter that was not set.
        activityComponent.inject(this);
        if (presenter != null) {
            presenter.attachView(this);
        }
        // initViews must run first because it creates the handler that startToScanAp posts to;
        // reversing the order would throw a NullPointerException.
        initViews();

        startToScanAp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_ble_state_connected");
        intentFilter.addAction("action_ble_state_disconnected");
        intentFilter.addAction("com.netlinkc.opl1000.ScanRsp");
        intentFilter.addAction("com.netlinkc.opl1000.ScanEnd");
        intentFilter.addAction("action_ble_state_connected");
        intentFilter.addAction("action_ble_state_disconnected");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(mBleDiscoveryReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mBleDiscoveryReceiver, intentFilter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so broadcasts sent while this screen is paused
        // are not received.
        unregisterReceiver(mBleDiscoveryReceiver);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the queued scan request and timeout, so neither runs after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        // Clears the scan flag set in startToScanAp, even when no scan was started because the BLE
        // status was not STATUS_READY.
        DeviceScanActivity.bleService.setScanApStatus(false);
    }

    /****************** 自定义方法 ******************/

    private void initViews() {

        // Null when the caller passed no current AP, which hides the header row below.
        currentApInfo = (ApInfo) getIntent().getSerializableExtra("currentApInfo");
        titleTextView.setText(getResources().getString(R.string.title_selwifi));

        apListAdapter = new ApListAdapter(this);
        apRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.common_list_divider));
        apRecyclerView.addItemDecoration(dividerItemDecoration);
        apRecyclerView.setAdapter(apListAdapter);

        if (currentApInfo == null) {
            curView.setVisibility(View.GONE);
        } else {
            ssidTextView.setText(currentApInfo.getSsid());
            // The BSSID bytes are shown as a hex string.
            macTextView.setText(ByteUtils.Bytes2HexString(currentApInfo.getBssid()));
        }

        apListAdapter.setRecyclerItemClickListener(new BaseContract.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped position indexes apList itself, the same list the adapter was given.
                ApInfo apInfo = apList.get(position);
                Intent intent = new Intent();
                intent.putExtra("apInfo", apInfo);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Created on the thread running onCreate, so both posted runnables run on that thread.
        handler = new Handler();
    }

    /**
     * Linear match on SSID alone: two APs with the same SSID but different BSSIDs collapse to
     * whichever arrived first.
     */
    private boolean containsAp(String ssid) {
        for (ApInfo apInfo : apList) {
            if (apInfo.getSsid().equals(ssid)) {
                return true;
            }
        }
        return false;
    }

    private void startToScanAp() {
        // The scan only runs when bleStatus is STATUS_READY; otherwise there is no loading dialog
        // and no task is queued.
        if (DeviceScanActivity.bleService.bleStatus == BleService.STATUS_READY) {

            DeviceScanActivity.bleService.setScanApStatus(true);
            showLoading(getResources().getString(R.string.ap_scaning));
            // The task carries isShowHidden = true and scanType = 2 for the netstrap service to
            // use.
            NetstrapTask netstrapTask = new NetstrapTask(NetstrapState.TO_INDICATE_DEVICE_SCAN_AP);
            netstrapTask.setData("isShowHidden", true);
            netstrapTask.setData("scanType", 2);
            // The loading dialog shows at once, but the task is handed to the netstrap service
            // only after 500 ms.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    BeanFactory.getNetstrapService().addTask(netstrapTask);
                }
            }, 500);
            // Hides the dialog after 15 s if no ScanEnd, connect or disconnect broadcast has done
            // so; the finishing/destroyed check stops it from touching a closing screen.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!ApListActivity.this.isFinishing() && !ApListActivity.this.isDestroyed()) {
                        hideLoading();
                    }
                }
            }, 15000);      //扫描超时
        }
    }

    /****************** 点击事件 ******************/

    @OnClick(R.id.topbar_image)
    public void back() {
        finish();
    }

    @OnClick(R.id.wifi_list_apview)
    public void apview() {
        // Returns currentApInfo as the "apInfo" result, which is null if the caller passed none.
        Intent intent = new Intent();
        intent.putExtra("apInfo", currentApInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    /****************** 广播接收器 ******************/

    private BroadcastReceiver mBleDiscoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if ("action_ble_state_connected".equals(action)) {
                Log.e(TAG, "蓝牙连接成功");
                hideLoading();
            } else if ("action_ble_state_disconnected".equals(action)) {
                Log.e(TAG, "蓝牙断开连接");
                hideLoading();
            } else if (action.equals("com.netlinkc.opl1000.ScanRsp")) {
                // Each response re-reads the service's whole AP list, so the loop below merges
                // rather than appends blindly.
                List<ApInfo> list = BeanFactory.getNetstrapService().getApList();
                // Example: with apList = [Home] and current AP "Office", a response of [Home, "",
                // Office, Lab] adds only Lab; the empty SSID, the duplicate and the current AP are
                // skipped.
                for (ApInfo apInfo : list) {
                    if (!TextUtils.isEmpty(apInfo.getSsid())) {
                        if (!containsAp(apInfo.getSsid())) {
                            if (currentApInfo == null) {
                                apList.add(apInfo);
                            } else {
                                if (!currentApInfo.getSsid().equals(apInfo.getSsid())) {
                                    apList.add(apInfo);
                                }
                            }
                        }
                    }
                }

                if (apList != null) {
                    // The same list reference is handed over each time, so the adapter reflects
                    // all APs merged so far.
                    apListAdapter.setData(apList);
                }

            } else if (action.equals("com.netlinkc.opl1000.ScanEnd")) {
                // The 15 s timeout stays posted and, when it fires, calls hideLoading again.
                hideLoading();

            } else if (action.equals("com.netlinkc.opl1000.ConnectedItem")) {

            }
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_wifilist;
    }
}
