package com.lormetia.curtain.util;

import android.content.Context;

import java.util.regex.Pattern;

/**
 * Checks for text typed into the login and registration forms.
 */
public class StringUtils {
    /**
     * A phone number as typed next to the area code picker: the national number only, 6 to 15
     * digits (E.164 allows at most 15), no spaces or signs.
     */
    private static final Pattern MOBILE = Pattern.compile("\\d{6,15}");

    /**
     * True for null or "". Blank text such as " " is not empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * The area code is picked separately for any country, so the same digit rule holds whatever
     * the context's locale is; the context is part of the callers' signature only.
     */
    public static boolean isMobile(String phone, Context context) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
