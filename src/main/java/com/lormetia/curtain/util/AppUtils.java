package com.lormetia.curtain.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Questions about other apps on the device.
 */
public class AppUtils {
    /**
     * True when the package is installed. From Android 11 the manifest must list the package in
     * &lt;queries&gt;, otherwise it is never visible.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
