// A small replacement for Tencent TUIKit (timcommon/tuichat/tuiconversation source modules), which no registry serves; the chat server is not rebuilt, so messages stay on this device.
package com.tencent.qcloud.tuikit.tuichat.ui.view.input;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;

/** A panel shown under the input bar (the "more" panel); it sends through its chat. */
public class BaseInputFragment extends Fragment {
    protected ChatView chatLayout;

    public BaseInputFragment setChatLayout(ChatView chatLayout) {
        this.chatLayout = chatLayout;
        return this;
    }

    public ChatView getChatLayout() {
        return chatLayout;
    }
}
