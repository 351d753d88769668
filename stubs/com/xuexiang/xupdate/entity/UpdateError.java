// Stand-in for XUpdate (com.xuexiang.xupdate, not served by any registry), written from the app's calls.
package com.xuexiang.xupdate.entity;

/**
 * Why an update did not go through, with a code.
 */
public class UpdateError extends Exception {

    /**
     * Not on Wi-Fi while XUpdate is set to Wi-Fi only.
     */
    public static final int CHECK_NO_WIFI = 2001;
    /**
     * The entity says there is no newer version.
     */
    public static final int CHECK_NO_NEW_VERSION = 2004;
    /**
     * The download failed or its MD5 did not match.
     */
    public static final int DOWNLOAD_FAILED = 4000;

    private final int code;

    public UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return getMessage() + " (" + code + ")";
    }
}
