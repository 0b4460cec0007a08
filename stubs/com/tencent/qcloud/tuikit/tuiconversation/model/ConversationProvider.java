// A small replacement for Tencent TUIKit (timcommon/tuichat/tuiconversation source modules), which no registry serves; the chat server is not rebuilt, so conversations stay on this device.
package com.tencent.qcloud.tuikit.tuiconversation.model;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.util.TUIConversationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The conversations on this device. With no chat server none arrive, so lists load empty; the
 * receive option (mute) of each peer is kept here.
 */
public class ConversationProvider {
    private static final String MODULE = "TUIConversation";
    private static final Map<String, Integer> RECEIVE_OPTS = new HashMap<>();
    private static final List<ConversationInfo> STRANGERS = new ArrayList<>();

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

    private static synchronized List<ConversationInfo> page(int offset, int count) {
        List<ConversationInfo> list = new ArrayList<>();
        for (int i = offset; i < STRANGERS.size() && list.size() < count; i++) {
            list.add(STRANGERS.get(i));
        }
        return list;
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
