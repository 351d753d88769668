/*
 * Limits click rate across the app through one static timestamp shared by every caller.
 */
package com.lormetia.curtain.util;

public class ViewUtil {
    // 两次点击按钮之间的点击间隔不能少于1000毫秒
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;
    public static boolean isFastDoubleClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        long timeD = curClickTime - lastClickTime;
        // Only accepted clicks update lastClickTime: after one accepted at 10000 ms, a click at
        // 10500 is rejected and one at 11000 is accepted; a zero or negative gap is accepted.
        if (0 < timeD && timeD < MIN_CLICK_DELAY_TIME) {
            flag = true;
        } else {
            lastClickTime = curClickTime;
        }
        return flag;
    }
}
