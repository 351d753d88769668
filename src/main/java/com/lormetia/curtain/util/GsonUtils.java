package com.lormetia.curtain.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * JSON conversion of the device platform's replies (which arrive as text) and of request
 * parameters.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    /**
     * Parses json into clazz. Returns null for null or empty text and for text that is not JSON
     * of that shape; callers that null-check the result rely on this.
     */
    public static <T> T fromLocalJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
