// A small replacement for TUICore (Tencent TUIKit), which no registry serves; the chat server is not rebuilt, so login fails and nothing leaves this device.
package com.tencent.qcloud.tuicore;

import android.content.Context;

public class TUIConfig {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
