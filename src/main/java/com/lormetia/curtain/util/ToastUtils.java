/*
 * Builds a toast from the text, duration and gravity and shows it at once; the short and long
 * variants only fix the duration and pass on to showToast.
 */
package com.lormetia.curtain.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts placed with a Gravity constant (callers pass Gravity.CENTER).
 */
public class ToastUtils {

    /**
     * @param duration Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1)
     */
    public static void showToast(Context context, String text, int duration, int gravity) {
        Toast toast = Toast.makeText(context, text, duration);
        // Offsets of 0 and 0 keep the toast exactly at the gravity position, such as the screen's
        // centre for Gravity.CENTER.
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    public static void showToastShort(Context context, String text, int gravity) {
        showToast(context, text, Toast.LENGTH_SHORT, gravity);
    }

    public static void showToastLong(Context context, String text, int gravity) {
        showToast(context, text, Toast.LENGTH_LONG, gravity);
    }
}
