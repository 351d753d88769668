package com.lormetia.curtain.service;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * The GATT link to the curtain device during Wi-Fi set-up.
 *
 * <p>The device offers one service, {@link #SERVICE_UUID} (0000fff0-0000-1000-8000-00805f9b34fb),
 * with a write characteristic {@link #WRITE_UUID} (...fff2...) that takes request packets and a
 * notify characteristic {@link #NOTIFY_UUID} (...fff1...) that sends the replies; the packet
 * format is described on {@link NetstrapPacket}. After connecting, the service asks for an MTU of
 * {@value #MTU}, so that a whole packet fits in one write, then discovers the services and turns
 * notifications on (through the 0x2902 descriptor when the characteristic has one).
 *
 * <p>Broadcasts (plain {@code sendBroadcast}, limited to this app's package):
 * "action_ble_state_connected" and "action_ble_state_discovered" (with
 * {@link BluetoothDevice#EXTRA_DEVICE}) once the link is ready, "action_ble_state_disconnected"
 * when a link or a connection attempt is lost. {@link #disconnect()} and {@link #close()} end
 * the link without a broadcast, since the caller knows.
 *
 * <p>GATT callbacks are handed to the main thread, so all state changes there.
 */
public class BleService {

    public static final UUID SERVICE_UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    private static final UUID CCCD_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int MTU = 247;

    public static final String ACTION_CONNECTED = "action_ble_state_connected";
    public static final String ACTION_DISCONNECTED = "action_ble_state_disconnected";
    public static final String ACTION_DISCOVERED = "action_ble_state_discovered";

    public static final int STATUS_DISCONNECTED = 0;
    private static final int STATUS_CONNECTING = 1;
    /** GATT connected; MTU, service discovery and notifications are being set up. */
    private static final int STATUS_SETTING_UP = 2;
    public static final int STATUS_READY = 3;

    /**
     * 0 not connected, 1 connecting, 2 setting up, 3 connected and ready for packets.
     */
    public int bleStatus = STATUS_DISCONNECTED;
    /** The GATT client of the current link or attempt; null when there is none. */
    public BluetoothGatt bleGattClient;
    /** True from {@link #ConnectBLE(String)} until the link is ready or lost. */
    public boolean isConnecting;

    /** Set while a screen waits for AP scan results; scan replies are dropped otherwise. */
    boolean scanApStatus;
    /** Set while a connect-AP request waits for its answer. */
    boolean connectApAction;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private NetstrapService netstrapService;
    private BluetoothGattCharacteristic writeCharacteristic;
    /** Callbacks of any other (earlier) GATT client are ignored. */
    private GattCallback currentCallback;

    public BleService(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setNetstrapService(NetstrapService netstrapService) {
        this.netstrapService = netstrapService;
    }

    public void setScanApStatus(boolean scanApStatus) {
        this.scanApStatus = scanApStatus;
    }

    public void setConnectApAction(boolean connectApAction) {
        this.connectApAction = connectApAction;
    }

    /**
     * Drops any earlier link and connects to the device with this MAC address. An address that
     * is not valid (or no Bluetooth adapter) leaves the status at 0.
     */
    public void ConnectBLE(String mac) {
        close();
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            return;
        }
        bleStatus = STATUS_CONNECTING;
        isConnecting = true;
        currentCallback = new GattCallback();
        bleGattClient = adapter.getRemoteDevice(mac).connectGatt(context, false, currentCallback);
    }

    /**
     * Ends the link on purpose and releases the GATT client.
     */
    public void disconnect() {
        BluetoothGatt gatt = bleGattClient;
        close();
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    /**
     * Releases the GATT client, which also ends its link.
     */
    public void close() {
        currentCallback = null;
        if (bleGattClient != null) {
            bleGattClient.close();
            bleGattClient = null;
        }
        writeCharacteristic = null;
        bleStatus = STATUS_DISCONNECTED;
        isConnecting = false;
    }

    /**
     * Writes one packet to the device. False when the link is not ready or the write was refused.
     */
    public boolean send(byte[] data) {
        if (bleStatus != STATUS_READY) {
            return false;
        }
        writeCharacteristic.setValue(data);
        writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        return bleGattClient.writeCharacteristic(writeCharacteristic);
    }

    private void broadcast(Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }

    private void onReady(BluetoothGatt gatt) {
        bleStatus = STATUS_READY;
        isConnecting = false;
        broadcast(new Intent(ACTION_CONNECTED));
        broadcast(new Intent(ACTION_DISCOVERED).putExtra(BluetoothDevice.EXTRA_DEVICE, gatt.getDevice()));
    }

    private void onLinkLost() {
        close();
        broadcast(new Intent(ACTION_DISCONNECTED));
        netstrapService.onLinkLost();
    }

    /**
     * Runs each callback on the main thread, and only while it belongs to the current link.
     */
    private class GattCallback extends BluetoothGattCallback {

        private void run(Runnable action) {
            handler.post(() -> {
                if (currentCallback == this) {
                    action.run();
                }
            });
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            run(() -> {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    bleStatus = STATUS_SETTING_UP;
                    if (!gatt.requestMtu(MTU)) {
                        gatt.discoverServices();
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    onLinkLost();
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            run(() -> {
                if (bleStatus == STATUS_SETTING_UP) {
                    gatt.discoverServices();
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            run(() -> {
                BluetoothGattService service = gatt.getService(SERVICE_UUID);
                BluetoothGattCharacteristic write = service == null ? null : service.getCharacteristic(WRITE_UUID);
                BluetoothGattCharacteristic notify = service == null ? null : service.getCharacteristic(NOTIFY_UUID);
                if (status != BluetoothGatt.GATT_SUCCESS || write == null || notify == null) {
                    // Not the set-up service: the link is of no use.
                    onLinkLost();
                    return;
                }
                writeCharacteristic = write;
                gatt.setCharacteristicNotification(notify, true);
                BluetoothGattDescriptor cccd = notify.getDescriptor(CCCD_UUID);
                if (cccd != null) {
                    cccd.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                }
                // Without a descriptor to write, the link is ready now; otherwise once it is written.
                if (cccd == null || !gatt.writeDescriptor(cccd)) {
                    onReady(gatt);
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            run(() -> {
                if (bleStatus == STATUS_SETTING_UP) {
                    onReady(gatt);
                }
            });
        }

        /** Android 13 and later. */
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            byte[] data = value.clone();
            run(() -> netstrapService.onPacket(data));
        }

        /** Before Android 13. */
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] data = characteristic.getValue().clone();
            run(() -> netstrapService.onPacket(data));
        }
    }
}
