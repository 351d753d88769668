package com.lormetia.curtain.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.lormetia.curtain.bean.model.ApInfo;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

/**
 * Runs the Wi-Fi set-up tasks over a {@link BleService}, one at a time, and turns the device's
 * replies into broadcasts (plain {@code sendBroadcast}, limited to this app's package):
 * <ul>
 * <li>"com.netlinkc.opl1000.ScanRsp" for each SCAN_RSP, whose access points are added to
 * {@link #getApList()};</li>
 * <li>"com.netlinkc.opl1000.ScanEnd" when the scan ends;</li>
 * <li>"com.netlinkc.opl1000.ConnectedApStatus" with the String extras "ConnectApStatus" ("1" the
 * device joined the AP, "0" not), "ShowMessage" ("1" tell the user the join failed, else "0")
 * and "ShowWifiDisconnMsg" (set only when the BLE link was lost before the answer).</li>
 * </ul>
 * Scan replies are used only while {@link BleService#setScanApStatus(boolean)} is on, connect
 * replies only while {@link BleService#setConnectApAction(boolean)} is on.
 *
 * <p>A task ends with its last reply (SCAN_END or CONNECT_RSP), when the BLE link is lost, or
 * after {@value #SCAN_TIMEOUT_MS} ms (scan) or {@value #CONNECT_TIMEOUT_MS} ms (connect) without
 * it; a scan that ends without SCAN_END still sends ScanEnd, a connect without CONNECT_RSP a
 * failed ConnectedApStatus. Everything runs on the main thread.
 */
public class NetstrapService {

    public static final String ACTION_SCAN_RSP = "com.netlinkc.opl1000.ScanRsp";
    public static final String ACTION_SCAN_END = "com.netlinkc.opl1000.ScanEnd";
    public static final String ACTION_CONNECTED_AP_STATUS = "com.netlinkc.opl1000.ConnectedApStatus";

    private static final long SCAN_TIMEOUT_MS = 15000;
    private static final long CONNECT_TIMEOUT_MS = 90000;
    private static final String LINK_LOST_MESSAGE = "BLE link lost";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Queue<NetstrapTask> tasks = new ArrayDeque<>();
    private final Runnable timeout = () -> failCurrentTask(null);
    private BleService bleService;
    private boolean started;
    private NetstrapTask currentTask;
    /** Access points of the current scan; a new list starts with the first reply after a ScanEnd. */
    private List<ApInfo> apList = new ArrayList<>();
    private boolean scanEnded = true;

    public NetstrapService(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setBleService(BleService bleService) {
        this.bleService = bleService;
    }

    /**
     * Starts running tasks; tasks added before wait in the queue.
     */
    public void start() {
        started = true;
        runNextTask();
    }

    public void addTask(NetstrapTask task) {
        tasks.add(task);
        runNextTask();
    }

    /**
     * The access points that the device has reported so far in the current scan.
     */
    public List<ApInfo> getApList() {
        return new ArrayList<>(apList);
    }

    /**
     * A notification from the device (see {@link NetstrapPacket}); malformed ones are dropped.
     */
    void onPacket(byte[] data) {
        NetstrapPacket packet = NetstrapPacket.parse(data);
        if (packet == null) {
            return;
        }
        switch (packet.getCommand()) {
            case NetstrapPacket.CMD_SCAN_RSP:
                if (bleService.scanApStatus) {
                    if (scanEnded) {
                        apList = new ArrayList<>();
                        scanEnded = false;
                    }
                    apList.addAll(packet.getApList());
                    broadcast(new Intent(ACTION_SCAN_RSP));
                }
                break;
            case NetstrapPacket.CMD_SCAN_END:
                endScan();
                finishCurrentTask(NetstrapState.TO_INDICATE_DEVICE_SCAN_AP);
                break;
            case NetstrapPacket.CMD_CONNECT_RSP:
                reportConnectResult(packet.isApJoined(), null);
                finishCurrentTask(NetstrapState.TO_INDICATE_DEVICE_CONNECT_AP);
                break;
            default:
                break;
        }
    }

    /**
     * The BLE link is gone: queued tasks are dropped, and whatever waited for a reply ends.
     */
    void onLinkLost() {
        tasks.clear();
        handler.removeCallbacks(timeout);
        currentTask = null;
        endScan();
        reportConnectResult(false, LINK_LOST_MESSAGE);
    }

    private void runNextTask() {
        if (!started || currentTask != null || tasks.isEmpty()) {
            return;
        }
        currentTask = tasks.poll();
        NetstrapPacket packet;
        long timeoutMs;
        if (currentTask.getState() == NetstrapState.TO_INDICATE_DEVICE_SCAN_AP) {
            packet = NetstrapPacket.createScanReqPacket((Boolean) currentTask.getData("isShowHidden"),
                    (Integer) currentTask.getData("scanType"));
            timeoutMs = SCAN_TIMEOUT_MS;
        } else {
            packet = NetstrapPacket.createConnectReqPacket((ApInfo) currentTask.getData("apInfo"),
                    (String) currentTask.getData("password"), (Integer) currentTask.getData("ConnectStatus"));
            timeoutMs = CONNECT_TIMEOUT_MS;
        }
        if (bleService.send(packet.getBytes())) {
            handler.postDelayed(timeout, timeoutMs);
        } else {
            failCurrentTask(LINK_LOST_MESSAGE);
        }
    }

    /**
     * Ends the current task if it is in this state, and runs the next one.
     */
    private void finishCurrentTask(NetstrapState state) {
        if (currentTask != null && currentTask.getState() == state) {
            handler.removeCallbacks(timeout);
            currentTask = null;
            runNextTask();
        }
    }

    /**
     * Ends the current task without its reply. A non-null linkMessage means the link was the
     * cause.
     */
    private void failCurrentTask(String linkMessage) {
        NetstrapState state = currentTask.getState();
        if (state == NetstrapState.TO_INDICATE_DEVICE_SCAN_AP) {
            endScan();
        } else {
            reportConnectResult(false, linkMessage);
        }
        finishCurrentTask(state);
    }

    private void endScan() {
        scanEnded = true;
        if (bleService.scanApStatus) {
            broadcast(new Intent(ACTION_SCAN_END));
        }
    }

    private void reportConnectResult(boolean joined, String linkMessage) {
        if (!bleService.connectApAction) {
            return;
        }
        bleService.setConnectApAction(false);
        Intent intent = new Intent(ACTION_CONNECTED_AP_STATUS)
                .putExtra("ConnectApStatus", joined ? "1" : "0")
                .putExtra("ShowMessage", !joined && linkMessage == null ? "1" : "0");
        if (linkMessage != null) {
            intent.putExtra("ShowWifiDisconnMsg", linkMessage);
        }
        broadcast(intent);
    }

    private void broadcast(Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
