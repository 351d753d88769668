package com.lormetia.curtain.service;

import com.lormetia.curtain.bean.model.ApInfo;
import com.lormetia.curtain.util.ByteUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One packet of the Wi-Fi set-up protocol spoken with the curtain device over BLE (see
 * {@link BleService} for the GATT service and characteristics).
 *
 * <p>Every packet is one characteristic write (app to device) or one notification (device to
 * app); packets are never split or joined. Layout:
 * <pre>
 * byte 0      command id (unsigned)
 * byte 1      payload length N (unsigned, 0..255)
 * bytes 2..   payload, exactly N bytes
 * </pre>
 * Strings are UTF-8 and carry a one-byte length before their bytes. A BSSID is the 6 bytes of
 * the access point's MAC address, in the order it is written ("a0:b1:..." gives 0xA0, 0xB1, ...).
 *
 * <p>Commands:
 * <pre>
 * 0x01 SCAN_REQ     app -> device   [showHidden: 1 = also list hidden APs, 0 = not]
 *                                   [scanType: 1 byte, passed through as the caller gives it; the
 *                                    AP list sends 2. Replies do not depend on it.]
 * 0x02 SCAN_RSP     device -> app   [count: 1 byte] then count records of
 *                                   [ssidLength: 1 byte][ssid][bssid: 6 bytes]
 *                                   Any number of SCAN_RSP may answer one SCAN_REQ.
 * 0x03 SCAN_END     device -> app   empty payload; the last reply to a SCAN_REQ.
 * 0x04 CONNECT_REQ  app -> device   [bssid: 6 bytes][ssidLength][ssid][passwordLength][password]
 *                                   [connectStatus: 1 byte, the task's "ConnectStatus", always 0]
 * 0x05 CONNECT_RSP  device -> app   [status: 1 = joined the AP, 0 = failed]
 * </pre>
 * Example: SCAN_REQ(true, 2) is {@code 01 02 01 02}; a SCAN_RSP with the one AP "Home" at
 * a0:b1:c2:d3:e4:f5 is {@code 02 0C 01 04 48 6F 6D 65 A0 B1 C2 D3 E4 F5}; SCAN_END is
 * {@code 03 00}; a successful CONNECT_RSP is {@code 05 01 01}.
 */
public class NetstrapPacket {

    public static final int CMD_SCAN_REQ = 0x01;
    public static final int CMD_SCAN_RSP = 0x02;
    public static final int CMD_SCAN_END = 0x03;
    public static final int CMD_CONNECT_REQ = 0x04;
    public static final int CMD_CONNECT_RSP = 0x05;

    private static final int BSSID_LENGTH = 6;

    private final int command;
    private final byte[] payload;

    private NetstrapPacket(int command, byte[] payload) {
        this.command = command;
        this.payload = payload;
    }

    public static NetstrapPacket createScanReqPacket(boolean showHidden, int scanType) {
        return new NetstrapPacket(CMD_SCAN_REQ, new byte[]{(byte) (showHidden ? 1 : 0), (byte) scanType});
    }

    /**
     * A BSSID of other than 6 bytes is cut or padded with zeros to 6.
     */
    public static NetstrapPacket createConnectReqPacket(ApInfo apInfo, String password, int connectStatus) {
        byte[] ssid = apInfo.getSsid().getBytes(StandardCharsets.UTF_8);
        byte[] pwd = password.getBytes(StandardCharsets.UTF_8);
        byte[] payload = new byte[BSSID_LENGTH + 1 + ssid.length + 1 + pwd.length + 1];
        System.arraycopy(Arrays.copyOf(apInfo.getBssid(), BSSID_LENGTH), 0, payload, 0, BSSID_LENGTH);
        int pos = BSSID_LENGTH;
        payload[pos++] = (byte) ssid.length;
        System.arraycopy(ssid, 0, payload, pos, ssid.length);
        pos += ssid.length;
        payload[pos++] = (byte) pwd.length;
        System.arraycopy(pwd, 0, payload, pos, pwd.length);
        pos += pwd.length;
        payload[pos] = (byte) connectStatus;
        return new NetstrapPacket(CMD_CONNECT_REQ, payload);
    }

    /**
     * Reads one received packet; null when its length byte does not match the bytes received.
     */
    public static NetstrapPacket parse(byte[] data) {
        if (data == null || data.length < 2 || (data[1] & 0xFF) != data.length - 2) {
            return null;
        }
        return new NetstrapPacket(data[0] & 0xFF, Arrays.copyOfRange(data, 2, data.length));
    }

    public int getCommand() {
        return command;
    }

    /**
     * The access points of a SCAN_RSP. Reading stops at a record cut short.
     */
    public List<ApInfo> getApList() {
        List<ApInfo> list = new ArrayList<>();
        int count = payload.length > 0 ? payload[0] & 0xFF : 0;
        int pos = 1;
        for (int i = 0; i < count && pos < payload.length; i++) {
            int ssidLength = payload[pos] & 0xFF;
            if (payload.length < pos + 1 + ssidLength + BSSID_LENGTH) {
                break;
            }
            ApInfo apInfo = new ApInfo();
            apInfo.setSsid(new String(payload, pos + 1, ssidLength, StandardCharsets.UTF_8));
            pos += 1 + ssidLength;
            apInfo.setBssid(Arrays.copyOfRange(payload, pos, pos + BSSID_LENGTH));
            pos += BSSID_LENGTH;
            list.add(apInfo);
        }
        return list;
    }

    /**
     * True when a CONNECT_RSP says the device joined the access point.
     */
    public boolean isApJoined() {
        return payload.length > 0 && payload[0] == 1;
    }

    /**
     * The whole packet as it goes over the air: command, length, payload.
     */
    public byte[] getBytes() {
        byte[] bytes = new byte[payload.length + 2];
        bytes[0] = (byte) command;
        bytes[1] = (byte) payload.length;
        System.arraycopy(payload, 0, bytes, 2, payload.length);
        return bytes;
    }

    @Override
    public String toString() {
        return String.format("NetstrapPacket{cmd=0x%02X, len=%d, payload=%s}",
                command, payload.length, ByteUtils.Bytes2HexString(payload));
    }
}
