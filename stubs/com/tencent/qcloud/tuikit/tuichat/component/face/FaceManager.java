// A small replacement for Tencent TUIKit (timcommon/tuichat/tuiconversation source modules), which no registry serves; the chat server is not rebuilt, so messages stay on this device.
package com.tencent.qcloud.tuikit.tuichat.component.face;

import android.widget.TextView;

/** Emoji faces are not bundled, so the text is shown as it is. */
public class FaceManager {
    public static void handlerEmojiText(TextView textView, CharSequence text, boolean typing) {
        if (textView != null) {
            textView.setText(text);
        }
    }
}
