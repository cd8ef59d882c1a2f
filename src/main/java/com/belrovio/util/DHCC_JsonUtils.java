/*
 * Parses JSON into the given class with one shared Gson instance.
 */
package com.belrovio.util;

import com.google.gson.Gson;

public class DHCC_JsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
