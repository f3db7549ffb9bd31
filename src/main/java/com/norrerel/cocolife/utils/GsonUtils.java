/*
 * Wraps one shared Gson instance to write objects as JSON and to read JSON into a single class or
 * a list of a class.
 */
package com.norrerel.cocolife.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON to and from entities. Empty or unparsable input gives null.
 */
public class GsonUtils {
    /**
     * Gson instances are thread-safe, so one static instance serves every call.
     */
    private static final Gson gson = new Gson();

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T GsonToBean(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            return gson.fromJson(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            // getParameterized builds List<cls> at runtime, so elements become cls objects rather
            // than Gson's default maps.
            return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
