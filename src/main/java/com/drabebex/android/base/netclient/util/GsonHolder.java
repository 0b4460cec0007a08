/*
 * Builds one Gson when the class is initialized, with LongDateGsonAdapterFactory's factory
 * registered. Each of the four getters hands back that same instance, so every caller shares one
 * set of adapters.
 */
package com.drabebex.android.base.netclient.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/** The app's one Gson, which reads and writes LongDate through LongDateTypeAdapter. */
public final class GsonHolder {

    public static final Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(LongDateGsonAdapterFactory.createGsonAdapterFactory())
            .create();

    private GsonHolder() {
    }

    public static Gson getGson() {
        return gson;
    }

    public static Gson gson() {
        return gson;
    }

    public static Gson getInstance() {
        return gson;
    }

    public static Gson get() {
        return gson;
    }
}
