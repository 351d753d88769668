// Stand-in for countrypicker (com.sahooz.library.countrypicker, not served by any registry),
// written from the app's calls (LoginActivity, SmsLoginActivity, SMSRegistActivity).
package com.sahooz.library.countrypicker;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A country with its dialling code, from a small built-in table. Names are English, or Chinese
 * when the language is zh.
 */
public class Country {

    /**
     * Region code, dialling code, English name, Chinese name.
     */
    private static final Object[][] TABLE = {
            {"CN", 86, "China", "中国"},
            {"HK", 852, "Hong Kong", "中国香港"},
            {"TW", 886, "Taiwan", "中国台湾"},
            {"US", 1, "United States", "美国"},
            {"CA", 1, "Canada", "加拿大"},
            {"GB", 44, "United Kingdom", "英国"},
            {"DE", 49, "Germany", "德国"},
            {"FR", 33, "France", "法国"},
            {"IT", 39, "Italy", "意大利"},
            {"ES", 34, "Spain", "西班牙"},
            {"JP", 81, "Japan", "日本"},
            {"KR", 82, "South Korea", "韩国"},
            {"SG", 65, "Singapore", "新加坡"},
            {"AU", 61, "Australia", "澳大利亚"},
            {"IN", 91, "India", "印度"},
    };

    private static List<Country> countries;

    /**
     * Dialling code without "+", e.g. 44.
     */
    public final int code;
    public final String name;
    /**
     * Region code as Locale.getCountry() gives it, e.g. "GB".
     */
    public final String locale;

    public Country(int code, String name, String locale) {
        this.code = code;
        this.name = name;
        this.locale = locale;
    }

    /**
     * Builds the list with names in the context's language. The exceptions are those of reading
     * a table from a file; the built-in table throws neither.
     */
    public static void load(Context context) throws IOException, JSONException {
        countries = build(context.getResources().getConfiguration().getLocales().get(0));
    }

    /**
     * The loaded list, or one in the default locale's language when none is loaded.
     */
    public static List<Country> getAll() {
        if (countries == null) {
            countries = build(Locale.getDefault());
        }
        return countries;
    }

    /**
     * Releases the loaded list.
     */
    public static void destroy() {
        countries = null;
    }

    private static List<Country> build(Locale locale) {
        int nameColumn = "zh".equals(locale.getLanguage()) ? 3 : 2;
        List<Country> list = new ArrayList<>();
        for (Object[] row : TABLE) {
            list.add(new Country((Integer) row[1], (String) row[nameColumn], (String) row[0]));
        }
        return list;
    }

    /**
     * Reads a country written by toJson.
     */
    public static Country fromJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            return new Country(o.getInt("code"), o.getString("name"), o.getString("locale"));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Not a country: " + json, e);
        }
    }

    public String toJson() {
        try {
            return new JSONObject().put("code", code).put("name", name).put("locale", locale).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
