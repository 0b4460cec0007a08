/*
 * Wraps the IM SDK friendship manager's blacklist operations for a single user ID and reports
 * results through an IUIKitCallback. Each method issues one asynchronous SDK call and relays
 * errors unchanged, tagged with this class's tag, through TUIConversationUtils. Add and delete
 * report success with a null payload, while the check fetches the whole blacklist and scans it
 * locally.
 */
package com.tencent.qcloud.tuikit.tuiconversation.model;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.util.TUIConversationUtils;

import java.util.Collections;
import java.util.List;

public class FriendshipProvider {

    private static final String TAG = "FriendshipProvider";

    public static String getTag() {
        return TAG;
    }

    /**
     * Wraps the ID in an immutable one-element list because the SDK call takes a list. The
     * per-user operation results are discarded, so success only means the SDK call itself
     * succeeded.
     */
    public void addToBlackList(String id, IUIKitCallback<Void> callBack) {
        List<String> list = Collections.singletonList(id);
        V2TIMManager.getFriendshipManager().addToBlackList(list, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                TUIConversationUtils.callbackOnSuccess(callBack, null);
            }

            @Override
            public void onError(int code, String errorMsg) {
                TUIConversationUtils.callbackOnError(callBack, getTag(), code, errorMsg);
            }
        });
    }

    /**
     * Fetches the entire blacklist and searches it for the ID. A null list or null entries count
     * as not blacklisted, and id must be non-null because it is the receiver of equals.
     */
    public void checkInBlackList(String id, IUIKitCallback<Boolean> callBack) {
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                boolean isInBlackList = false;
                if (v2TIMFriendInfos != null) {
                    for (V2TIMFriendInfo item : v2TIMFriendInfos) {
                        if (item != null && id.equals(item.getUserID())) {
                            isInBlackList = true;
                            break;
                        }
                    }
                }
                TUIConversationUtils.callbackOnSuccess(callBack, isInBlackList);
            }

            @Override
            public void onError(int code, String errorMsg) {
                TUIConversationUtils.callbackOnError(callBack, getTag(), code, errorMsg);
            }
        });
    }

    /**
     * Mirrors addToBlackList: a one-element list goes in, per-user results are ignored and success
     * carries a null payload.
     */
    public void deleteFromBlackList(String id, IUIKitCallback<Void> callBack) {
        List<String> list = Collections.singletonList(id);
        V2TIMManager.getFriendshipManager().deleteFromBlackList(list, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                TUIConversationUtils.callbackOnSuccess(callBack, null);
            }

            @Override
            public void onError(int code, String errorMsg) {
                TUIConversationUtils.callbackOnError(callBack, getTag(), code, errorMsg);
            }
        });
    }

}
