// A small replacement for Tencent IM SDK (imsdk-plus), which no registry serves; the chat server is not rebuilt, so calls that need it fail and local state stays on this device.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/** Keeps the blacklist on this device. */
public class V2TIMFriendshipManager {
    private final LinkedHashSet<String> blackList = new LinkedHashSet<>();

    public synchronized void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        for (String id : userIDList) {
            blackList.add(id);
            results.add(new V2TIMFriendOperationResult(id, 0));
        }
        callback.onSuccess(results);
    }

    public synchronized void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        for (String id : userIDList) {
            blackList.remove(id);
            results.add(new V2TIMFriendOperationResult(id, 0));
        }
        callback.onSuccess(results);
    }

    public synchronized void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        List<V2TIMFriendInfo> list = new ArrayList<>();
        for (String id : blackList) {
            list.add(new V2TIMFriendInfo(id));
        }
        callback.onSuccess(list);
    }
}
