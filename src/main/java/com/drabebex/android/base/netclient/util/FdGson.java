package com.drabebex.android.base.netclient.util;

import com.google.gson.Gson;

/** The app's Gson (the one GsonHolder builds), by the names its callers use. */
public class FdGson {
    public static final Gson gson = GsonHolder.getGson();

    public static Gson get() {
        return GsonHolder.getGson();
    }

    public static Gson getInstance() {
        return GsonHolder.getGson();
    }

    public static Gson a() {
        return GsonHolder.getGson();
    }
}
