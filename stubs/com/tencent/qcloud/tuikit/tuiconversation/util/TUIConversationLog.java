// A small replacement for Tencent TUIKit (timcommon/tuichat/tuiconversation source modules), which no registry serves; the chat server is not rebuilt, so conversations stay on this device.
package com.tencent.qcloud.tuikit.tuiconversation.util;

import android.util.Log;

public class TUIConversationLog {
    public static void i(String tag, String msg) {
        Log.i("TUIConversation-" + tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e("TUIConversation-" + tag, String.valueOf(msg));
    }
}
