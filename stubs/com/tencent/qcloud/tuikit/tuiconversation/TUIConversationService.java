// A small replacement for Tencent TUIKit (timcommon/tuichat/tuiconversation source modules), which no registry serves; the chat server is not rebuilt, so conversations stay on this device.
package com.tencent.qcloud.tuikit.tuiconversation;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.interfaces.ConversationEventListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Hands conversation changes to the pages that listen. */
public class TUIConversationService {
    private static final TUIConversationService INSTANCE = new TUIConversationService();
    private final List<WeakReference<ConversationEventListener>> listeners = new ArrayList<>();

    public static TUIConversationService getInstance() {
        return INSTANCE;
    }

    public synchronized void addConversationEventListener(ConversationEventListener listener) {
        listeners.add(new WeakReference<>(listener));
    }

    public synchronized void notifyNewConversation(List<ConversationInfo> conversations) {
        Iterator<WeakReference<ConversationEventListener>> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ConversationEventListener listener = iterator.next().get();
            if (listener == null) {
                iterator.remove();
            } else {
                listener.onNewConversation(conversations);
            }
        }
    }

    public synchronized void notifyConversationChanged(List<ConversationInfo> conversations) {
        Iterator<WeakReference<ConversationEventListener>> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ConversationEventListener listener = iterator.next().get();
            if (listener == null) {
                iterator.remove();
            } else {
                listener.onConversationChanged(conversations);
            }
        }
    }
}
