package com.lormetia.curtain.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The app language: the one chosen in LanuageActivity ("zh" or "en", stored under
 * "selected_language"), or the system's when none was chosen.
 */
public class LanguageUtil {
    private static final String KEY_SELECTED_LANGUAGE = "selected_language";

    /**
     * The locale the app shows. Callers compare getLanguage() with "zh"; a stored "zh" gives
     * zh_CN so that both values-zh and values-zh-rCN resources match.
     */
    public static Locale getCurrentLocale(Context context) {
        String language = SharedPrefUtils.get(context).getPreferencesString(KEY_SELECTED_LANGUAGE, "");
        if (TextUtils.isEmpty(language)) {
            return getConfigurationLocale(context.getResources().getConfiguration());
        }
        if ("zh".equals(language)) {
            return Locale.SIMPLIFIED_CHINESE;
        }
        return new Locale(language);
    }

    /**
     * Returns a context whose resources use getCurrentLocale; activities call it from
     * attachBaseContext so that their strings follow the stored language. Locale.getDefault() is
     * left alone: screens read the device's region from it to preset the area code.
     */
    public static Context attachBaseContext(Context context) {
        Locale locale = getCurrentLocale(context);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    private static Locale getConfigurationLocale(Configuration configuration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return configuration.getLocales().get(0);
        }
        return configuration.locale;
    }
}
