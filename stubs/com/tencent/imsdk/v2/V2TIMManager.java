// A small replacement for Tencent IM SDK (imsdk-plus), which no registry serves; the chat server is not rebuilt, so calls that need it fail and local state stays on this device.
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.List;

public class V2TIMManager {
    /** The error that every call needing the chat server gets: no user is logged in to it. */
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final String ERR_SDK_NOT_LOGGED_IN_DESC = "sdk not logged in";

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMFriendshipManager FRIENDSHIP_MANAGER = new V2TIMFriendshipManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();

    private int sdkAppID;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDSHIP_MANAGER;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public boolean initSDK(Context context, int sdkAppID) {
        this.sdkAppID = sdkAppID;
        return true;
    }

    public int getSdkAppID() {
        return sdkAppID;
    }

    public String getLoginUser() {
        return null;
    }

    /** There is no chat server to log in to, so login always fails. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (callback != null) {
            callback.onError(ERR_SDK_NOT_LOGGED_IN, ERR_SDK_NOT_LOGGED_IN_DESC);
        }
    }

    public void logout(V2TIMCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        callback.onError(ERR_SDK_NOT_LOGGED_IN, ERR_SDK_NOT_LOGGED_IN_DESC);
    }
}
