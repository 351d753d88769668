package com.lormetia.curtain.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Access to the app's single preferences file. Every key (login data, flags, URLs, the selected
 * language) lives in this one file, so a value written by one screen is read by any other.
 */
public class SharedPrefUtils {
    private static final String PREFS_NAME = "curtain_prefs";

    private final SharedPreferences sharedPreferences;

    private SharedPrefUtils(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPrefUtils get(Context context) {
        return new SharedPrefUtils(context);
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    /**
     * Writes synchronously, so the value survives a process kill right after (the language
     * switch restarts the app this way). A null value removes the key.
     */
    public void putPreferencesString(String key, String value) {
        sharedPreferences.edit().putString(key, value).commit();
    }

    public String getPreferencesString(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    public void putPreferences(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    public boolean getPreferences(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    public void putPreferences(String key, long value) {
        sharedPreferences.edit().putLong(key, value).commit();
    }

    public long getPreferencesLong(String key, long defValue) {
        return sharedPreferences.getLong(key, defValue);
    }
}
