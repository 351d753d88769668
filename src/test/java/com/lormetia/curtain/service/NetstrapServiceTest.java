/*
 * Robolectric tests for the BLE setup layer: NetstrapPacket's byte formats, the order in which
 * NetstrapService runs its tasks, and the broadcasts sent for device replies. Before each test,
 * connect builds a device with one write and one notify characteristic, wires BleService and
 * NetstrapService to each other and connects, so every test starts from a connected, discovered
 * link. The device side is scripted: reply feeds bytes in through the GATT callback as the notify
 * characteristic, written reads the last bytes the app wrote, and actions turns the broadcasts
 * since the previous call into short labels. Each step idles the main looper, where replies,
 * broadcasts and timeouts run.
 */
package com.lormetia.curtain.service;

import static com.lormetia.curtain.util.ByteUtils.Bytes2HexString;
import static com.lormetia.curtain.util.ByteUtils.HexString2Bytes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;

import com.lormetia.curtain.bean.model.ApInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The rules of the BLE layer: its packets, its task queue, and the broadcast for each reply. The
 * device here is scripted by the test through Robolectric's GATT shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class NetstrapServiceTest {

    /**
     * The two task kinds used here; SCAN's reply wait ends on the scan-end reply and JOIN's on the
     * join reply.
     */
    private static final NetstrapState SCAN = NetstrapState.TO_INDICATE_DEVICE_SCAN_AP;
    private static final NetstrapState JOIN = NetstrapState.TO_INDICATE_DEVICE_CONNECT_AP;
    /**
     * Broadcasts go through this application, so its shadow collects them for actions().
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private BluetoothDevice device;
    private BleService ble;
    private NetstrapService netstrap;
    private BluetoothGatt gatt;
    /**
     * Kept as a field because reply() must name the same characteristic the service subscribed to.
     */
    private final BluetoothGattCharacteristic notify =
            new BluetoothGattCharacteristic(BleService.NOTIFY_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);

    @Before
    public void connect() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C0:5E:6F:00:00:02");
        BluetoothGattService service = new BluetoothGattService(BleService.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(BleService.WRITE_UUID, BluetoothGattCharacteristic.PROPERTY_WRITE, 0));
        service.addCharacteristic(notify);
        // The interceptor captures the GATT object that BleService opens and gives it the service
        // to discover; gatt stays null until ConnectBLE runs.
        shadowOf(device).setGattConnectionInterceptor(g -> {
            gatt = g;
            shadowOf(g).addDiscoverableService(service);
        });
        ble = new BleService(app);
        netstrap = new NetstrapService(app);
        // Each service holds the other: BleService passes notifications to NetstrapService, and
        // NetstrapService writes through BleService.
        ble.setNetstrapService(netstrap);
        netstrap.setBleService(ble);
        ble.ConnectBLE(device.getAddress());
        // Connection and discovery only happen once the looper idles; afterwards bleStatus reads 3
        // and exactly the two state broadcasts are sent.
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ble.bleStatus);
        assertEquals(List.of("action_ble_state_connected", "action_ble_state_discovered"), actions());
    }

    /**
     * Feeds the bytes as a notification, then idles so that the parse, the broadcasts and the next
     * task all run.
     */
    private void reply(String hex) {
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, HexString2Bytes(hex));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Null while nothing has been written yet.
     */
    private String written() {
        byte[] bytes = shadowOf(gatt).getLatestWrittenBytes();
        return bytes == null ? null : Bytes2HexString(bytes);
    }

    /** The broadcasts since the last call; ConnectedApStatus with ConnectApStatus, ShowMessage, link message. */
    private List<String> actions() {
        // An intent with ConnectApStatus is labelled with that extra's text followed by
        // ShowMessage's, plus " link" when ShowWifiDisconnMsg is present; any other intent is
        // labelled with its action minus the package prefix.
        List<String> sent = shadowOf(app).getBroadcastIntents().stream().map(i -> i.hasExtra("ConnectApStatus")
                ? "ConnectedApStatus " + i.getStringExtra("ConnectApStatus") + i.getStringExtra("ShowMessage")
                + (i.hasExtra("ShowWifiDisconnMsg") ? " link" : "")
                : i.getAction().replace("com.netlinkc.opl1000.", "")).collect(Collectors.toList());
        // Clearing makes each call report only the broadcasts sent since the previous call.
        shadowOf(app).clearBroadcastIntents();
        return sent;
    }

    /**
     * Fills in every value a scan or a join reads, so the same helper serves both states, and
     * state null when only the ap info is needed.
     */
    private static NetstrapTask task(NetstrapState state) {
        NetstrapTask task = new NetstrapTask(state);
        task.setData("isShowHidden", true);
        task.setData("scanType", 2);
        ApInfo ap = new ApInfo();
        ap.setSsid("Home");
        ap.setBssid(HexString2Bytes("A0B1C2D3E4F5"));
        task.setData("apInfo", ap);
        task.setData("password", "pass1234");
        task.setData("ConnectStatus", 0);
        return task;
    }

    @Test
    public void packetsAreBuiltAndReadAsDocumented() {
        // The exact bytes expected for a scan request with hidden networks shown and scan type 2,
        // and for a join request to the ap info from task().
        assertEquals("01020102", Bytes2HexString(NetstrapPacket.createScanReqPacket(true, 2).getBytes()));
        assertEquals("0415A0B1C2D3E4F504486F6D6508706173733132333400",
                Bytes2HexString(NetstrapPacket.createConnectReqPacket((ApInfo) task(null).getData("apInfo"), "pass1234", 0).getBytes()));
        // Two records announced, the second cut short: only the first is read.
        List<ApInfo> aps = NetstrapPacket.parse(HexString2Bytes("020E0204486F6D65A0B1C2D3E4F50341")).getApList();
        assertEquals(1, aps.size());
        assertEquals("Home", aps.get(0).getSsid());
        assertTrue(NetstrapPacket.parse(HexString2Bytes("050101")).isApJoined());
        assertFalse(NetstrapPacket.parse(HexString2Bytes("050100")).isApJoined());
        assertNull(NetstrapPacket.parse(HexString2Bytes("050201"))); // says 2 bytes, brings 1
    }

    @Test
    public void tasksRunOneAtATimeInOrder() {
        netstrap.addTask(task(SCAN));
        netstrap.addTask(task(JOIN));
        // Queued tasks are not sent until start() is called.
        assertNull(written());
        netstrap.start();
        assertEquals("01020102", written());
        // A reply that does not match what the running task waits for leaves it running and sends
        // nothing new.
        reply("050101"); // not the reply the scan waits for
        assertEquals("01020102", written());
        // The scan's end reply finishes it, so the queued join is written right away.
        reply("0300");
        assertTrue(written().startsWith("0415"));
        // A task whose reply never comes ends after its time: the next one runs.
        netstrap.addTask(task(SCAN));
        // After 89 s of looper time the join is still running; one more second reaches its timeout
        // and the scan is written.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(89));
        assertTrue(written().startsWith("0415"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("01020102", written());
    }

    @Test
    public void eachReplyIsBroadcast() {
        netstrap.start();
        // Scan replies are broadcast only while this flag is set.
        ble.setScanApStatus(true);
        netstrap.addTask(task(SCAN));
        reply("020C0104486F6D65A0B1C2D3E4F5");
        reply("020E01064F6666696365A0B1C2D3E4F6");
        reply("0300");
        // Each record and the scan end have their own broadcast, and the parsed records are kept
        // in reply order.
        assertEquals(List.of("ScanRsp", "ScanRsp", "ScanEnd"), actions());
        assertEquals(List.of("Home", "Office"),
                netstrap.getApList().stream().map(ApInfo::getSsid).collect(Collectors.toList()));
        // With the flag cleared, the same replies send no broadcast at all.
        ble.setScanApStatus(false);
        netstrap.addTask(task(SCAN));
        reply("020C0104486F6D65A0B1C2D3E4F5");
        reply("0300");
        assertEquals(List.of(), actions());

        // Set again before each join task, so every join below runs with it set.
        ble.setConnectApAction(true);
        netstrap.addTask(task(JOIN));
        reply("050101");
        assertEquals(List.of("ConnectedApStatus 10"), actions());
        ble.setConnectApAction(true);
        netstrap.addTask(task(JOIN));
        reply("050100");
        assertEquals(List.of("ConnectedApStatus 01"), actions());
        // The link drops while the device joins: no "join failed" message, the link is to blame.
        ble.setConnectApAction(true);
        netstrap.addTask(task(JOIN));
        // Drops the link while the join task waits for its reply.
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        shadowOf(Looper.getMainLooper()).idle();
        // The disconnect broadcast comes first, then a join status that carries the link extra.
        assertEquals(List.of("action_ble_state_disconnected", "ConnectedApStatus 00 link"), actions());
        // The status drops from 3 while connected to 0 after the disconnect.
        assertEquals(0, ble.bleStatus);
    }
}
