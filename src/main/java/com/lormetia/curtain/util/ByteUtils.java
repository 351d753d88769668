package com.lormetia.curtain.util;

/**
 * Hex text and bytes, used for an access point's BSSID (MAC address).
 */
public class ByteUtils {
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * "a0b1c2d3e4f5" (a BSSID without ':') gives 6 bytes; upper or lower case. The text has an
     * even number of hex digits.
     */
    public static byte[] HexString2Bytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /**
     * Upper-case hex, two digits per byte, no separators: {0x0a, (byte) 0xff} gives "0AFF".
     */
    public static String Bytes2HexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(HEX_DIGITS[(b >> 4) & 0x0f]).append(HEX_DIGITS[b & 0x0f]);
        }
        return builder.toString();
    }
}
