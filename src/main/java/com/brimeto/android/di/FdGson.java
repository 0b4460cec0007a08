package com.brimeto.android.di;

/** The app's Gson under the di package's name. */
public class FdGson extends com.drabebex.android.base.netclient.util.FdGson {
}
