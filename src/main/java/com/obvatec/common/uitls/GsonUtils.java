package com.obvatec.common.uitls;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * One shared Gson. Replies are often parsed untyped first (numbers become Double) and then turned
 * back into JSON to be read as an entity; whole Doubles are therefore written without ".0", so
 * that an id 5 reaches a String field as "5" and not "5.0".
 */
public class GsonUtils {

    private static volatile GsonUtils instance;

    private final Gson gson;

    private GsonUtils() {
        JsonSerializer<Double> wholeAsLong = (src, typeOfSrc, context) -> {
            if (src != null && !src.isInfinite() && src == Math.rint(src) && Math.abs(src) < 1e15) {
                return new JsonPrimitive(src.longValue());
            }
            return new JsonPrimitive(src);
        };
        gson = new GsonBuilder()
                .registerTypeAdapter(Double.class, wholeAsLong)
                .create();
    }

    public static GsonUtils getInstance() {
        if (instance == null) {
            synchronized (GsonUtils.class) {
                if (instance == null) {
                    instance = new GsonUtils();
                }
            }
        }
        return instance;
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
}
