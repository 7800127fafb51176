package com.lorleno.sports.baselib.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * One shared Gson; callers use it statically and as {@code JsonUtils.Companion.getGson()}.
 */
public class JsonUtils {

    public static final JsonUtils Companion = new JsonUtils();

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
