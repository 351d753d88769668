package com.iot.curtainbot;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lormetia.curtain.dagger2.module.ApplicationModule;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the curtain device, the Bluetooth LE side of its Wi-Fi set-up, written from the
 * app's BLE layer (com.lormetia.curtain.service) and the packet format described on NetstrapPacket.
 * It uses no radio: it lives in Robolectric's Bluetooth shadows. Switched on, it advertises under
 * its name (the scan screens look for "wlxz" and "SHX" names), accepts a GATT connection and offers
 * the set-up service (fff0: write fff2, notify fff1). It answers a scan-AP request with the access
 * points around it (one SCAN_RSP each, then SCAN_END) and a connect-AP request with joined (the
 * SSID is around and the password is its password) or not joined. Once joined it reports in to the
 * device platform that the app is pointed at, as a device on Wi-Fi does. Switched off, it does not
 * answer a connection.
 */
public class CurtainDevice {

    private static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final String name;
    private final String mac;
    private final BluetoothDevice device;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The access points in reach: SSID and password; each one's BSSID comes from its place. */
    private final List<String[]> accessPoints = new ArrayList<>();
    private boolean on;
    /** The SSID the device joined last, or null. */
    public String joined;

    public CurtainDevice(String name, String mac) {
        this.name = name;
        this.mac = mac;
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
    }

    /** An access point in reach; an empty SSID is a hidden network. */
    public CurtainDevice near(String ssid, String password) {
        accessPoints.add(new String[]{ssid, password});
        return this;
    }

    /** Switches on: advertises its name to the scanner (and to scans already running). */
    public CurtainDevice switchOn() {
        on = true;
        byte[] local = name.getBytes(StandardCharsets.UTF_8);
        byte[] advert = new byte[local.length + 5];
        advert[0] = 2;
        advert[1] = 0x01;
        advert[2] = 0x06;
        advert[3] = (byte) (local.length + 1);
        advert[4] = 0x09;
        System.arraycopy(local, 0, advert, 5, local.length);
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(advert), -50,
                SystemClock.elapsedRealtimeNanos());
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        shadowOf(scanner).addScanResult(result);
        for (ScanCallback callback : new ArrayList<>(shadowOf(scanner).getScanCallbacks())) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        return this;
    }

    /** Goes out of reach: it no longer answers a connection. */
    public void switchOff() {
        on = false;
    }

    private static byte[] bssid(int index) {
        return new byte[]{(byte) 0xA0, 0x11, 0x22, 0x33, 0x44, (byte) index};
    }

    private void accept(BluetoothGatt gatt) {
        if (!on) {
            return;
        }
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        ShadowBluetoothGatt link = shadowOf(gatt);
        link.addDiscoverableService(service);
        link.allowCharacteristicNotification(notify);
        BluetoothGattCallback app = link.getGattCallback();
        link.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                app.onMtuChanged(g, mtu, status);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                app.onDescriptorWrite(g, d, status);
            }

            /** A request packet from the app; each answer goes back as a notification. */
            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                byte[] request = c.getValue().clone();
                handler.post(() -> {
                    for (byte[] answer : answer(request)) {
                        app.onCharacteristicChanged(g, notify, answer);
                    }
                });
            }
        });
        handler.post(() -> link.notifyConnection(mac));
    }

    /** Reads one packet (command, length, payload) and gives the device's answers. */
    private List<byte[]> answer(byte[] request) {
        List<byte[]> answers = new ArrayList<>();
        if (request.length < 2 || (request[1] & 0xFF) != request.length - 2) {
            return answers;
        }
        if (request[0] == 0x01) {
            for (int i = 0; i < accessPoints.size(); i++) {
                ByteArrayOutputStream record = new ByteArrayOutputStream();
                byte[] ssid = accessPoints.get(i)[0].getBytes(StandardCharsets.UTF_8);
                record.write(1);
                record.write(ssid.length);
                record.write(ssid, 0, ssid.length);
                record.write(bssid(i), 0, 6);
                answers.add(packet(0x02, record.toByteArray()));
            }
            answers.add(packet(0x03, new byte[0]));
        } else if (request[0] == 0x04) {
            int pos = 2 + 6;
            String ssid = new String(request, pos + 1, request[pos], StandardCharsets.UTF_8);
            pos += 1 + request[pos];
            String password = new String(request, pos + 1, request[pos], StandardCharsets.UTF_8);
            boolean ok = false;
            for (String[] ap : accessPoints) {
                ok |= ap[0].equals(ssid) && ap[1].equals(password);
            }
            if (ok) {
                joined = ssid;
                reportIn();
            }
            answers.add(packet(0x05, new byte[]{(byte) (ok ? 1 : 0)}));
        }
        return answers;
    }

    private static byte[] packet(int command, byte[] payload) {
        byte[] bytes = new byte[payload.length + 2];
        bytes[0] = (byte) command;
        bytes[1] = (byte) payload.length;
        System.arraycopy(payload, 0, bytes, 2, payload.length);
        return bytes;
    }

    /** On Wi-Fi, the device tells the device platform it is online. */
    private void reportIn() {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(
                    System.getProperty(ApplicationModule.SERVER_PROPERTY) + "/device/online").openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.getOutputStream().write(("{\"name\":\"" + name + "\"}").getBytes(StandardCharsets.UTF_8));
            http.getInputStream().readAllBytes();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
