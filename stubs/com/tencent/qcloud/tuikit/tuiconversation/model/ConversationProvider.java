// A small replacement for Tencent TUIKit (timcommon/tuichat/tuiconversation source modules), which no registry serves; the chat server is not rebuilt, so conversations stay on this device.
package com.tencent.qcloud.tuikit.tuiconversation.model;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.TUIConversationService;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationCommonHolder;
import com.tencent.qcloud.tuikit.tuiconversation.util.TUIConversationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The conversations on this device: those that the user sent messages in (no other arrive, as there is no
 * chat server), a one-to-one conversation with a peer that is not a customer service account among the
 * strangers; and the receive option (mute) of each peer.
 */
public class ConversationProvider {
    private static final String MODULE = "TUIConversation";
    private static final Map<String, Integer> RECEIVE_OPTS = new HashMap<>();
    private static final List<ConversationInfo> CONVERSATIONS = new ArrayList<>();
    private static final List<ConversationInfo> STRANGERS = new ArrayList<>();

    /** A message was sent: its conversation gets it as its last message and comes first; listeners hear of it. */
    public static void onMessageSent(String chatId, String title, boolean group, V2TIMMessage message) {
        ConversationInfo info;
        boolean added;
        synchronized (CONVERSATIONS) {
            info = null;
            for (ConversationInfo c : CONVERSATIONS) {
                if (c.getId().equals(chatId)) info = c;
            }
            added = info == null;
            if (added) {
                info = new ConversationInfo();
                info.setId(chatId);
                info.setGroup(group);
                info.setConversationId((group ? "group_" : "c2c_") + chatId);
                info.setStranger(!group && !(chatId.contains("_IM_") && chatId.endsWith("_Service")));
                CONVERSATIONS.add(info);
                if (info.isStranger()) STRANGERS.add(info);
            }
            info.setTitle(title == null || title.isEmpty() ? chatId : title);
            info.setLastMessage(message);
            info.setLastMessageTime(message.getTimestamp());
            info.setLastMsgStatus(message.getStatus());
            info.setLastMsgDisplayString(ConversationCommonHolder.getDisplayString(message));
            Collections.sort(CONVERSATIONS);
            Collections.sort(STRANGERS);
        }
        List<ConversationInfo> changed = Collections.singletonList(info);
        if (added) {
            TUIConversationService.getInstance().notifyNewConversation(changed);
        } else {
            TUIConversationService.getInstance().notifyConversationChanged(changed);
        }
    }

    /** The conversations on this device, newest first. */
    public void loadConversationList(IUIKitCallback<List<ConversationInfo>> callback) {
        List<ConversationInfo> list;
        synchronized (CONVERSATIONS) {
            list = new ArrayList<>(CONVERSATIONS);
        }
        TUIConversationUtils.callbackOnSuccess(callback, list);
    }

    private boolean strangersLoadFinished;

    public boolean isStrangersLoadFinished() {
        return strangersLoadFinished;
    }

    public void loadStrangersConversation(int offset, int count, IUIKitCallback<List<ConversationInfo>> callback) {
        List<ConversationInfo> page = page(offset, count);
        strangersLoadFinished = offset + page.size() >= STRANGERS.size();
        TUIConversationUtils.callbackOnSuccess(callback, page);
    }

    public void loadMoreStrangersConversation(int count, IUIKitCallback<List<ConversationInfo>> callback) {
        strangersLoadFinished = true;
        TUIConversationUtils.callbackOnSuccess(callback, new ArrayList<>());
    }

    private static List<ConversationInfo> page(int offset, int count) {
        synchronized (CONVERSATIONS) {
            List<ConversationInfo> list = new ArrayList<>();
            for (int i = offset; i < STRANGERS.size() && list.size() < count; i++) {
                list.add(STRANGERS.get(i));
            }
            return list;
        }
    }

    /** A conversation exists only on the chat server. */
    public void getConversation(String conversationId, IUIKitCallback<V2TIMConversation> callback) {
        TUIConversationUtils.callbackOnError(callback, MODULE, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, V2TIMManager.ERR_SDK_NOT_LOGGED_IN_DESC);
    }

    public void getC2CReceiveMessageOpt(String userId, IUIKitCallback<Integer> callback) {
        TUIConversationUtils.callbackOnSuccess(callback, receiveOpt(userId));
    }

    public void getC2CReceiveMessageOpt(List<String> userIds, IUIKitCallback<List<V2TIMReceiveMessageOptInfo>> callback) {
        List<V2TIMReceiveMessageOptInfo> list = new ArrayList<>();
        for (String id : userIds) {
            list.add(new V2TIMReceiveMessageOptInfo(id, receiveOpt(id)));
        }
        TUIConversationUtils.callbackOnSuccess(callback, list);
    }

    public void setC2CReceiveMessageOpt(String userId, int opt, IUIKitCallback<Void> callback) {
        synchronized (RECEIVE_OPTS) {
            RECEIVE_OPTS.put(userId, opt);
        }
        TUIConversationUtils.callbackOnSuccess(callback, null);
    }

    private static int receiveOpt(String userId) {
        synchronized (RECEIVE_OPTS) {
            Integer opt = RECEIVE_OPTS.get(userId);
            return opt == null ? 0 : opt;
        }
    }
}
