package com.iot.curtainbot.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes for passwords sent to the account cloud, and a long-array helper for device groups.
 */
public class MathUtils {

    /**
     * SHA-256 of the UTF-8 text as 64 lower-case hex digits; every password is sent this way.
     */
    public static String encryptToSHA(String text) {
        return digestHex("SHA-256", text);
    }

    /**
     * MD5 of the UTF-8 text as 32 lower-case hex digits (the third-party user's password).
     */
    public static String getMd5(String text) {
        return digestHex("MD5", text);
    }

    /**
     * A new array holding arr's values followed by value; a null arr (a new group) gives
     * {value}.
     */
    public static long[] insertLong(long[] arr, long value) {
        int length = arr == null ? 0 : arr.length;
        long[] result = new long[length + 1];
        if (arr != null) {
            System.arraycopy(arr, 0, result, 0, length);
        }
        result[length] = value;
        return result;
    }

    private static String digestHex(String algorithm, String text) {
        try {
            byte[] hash = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java and Android runtime provides MD5 and SHA-256.
            throw new IllegalStateException(e);
        }
    }
}
