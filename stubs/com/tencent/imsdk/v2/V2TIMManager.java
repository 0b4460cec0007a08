// A small replacement for Tencent IM SDK (imsdk-plus), which no registry serves; the chat server is not rebuilt: the login takes the signature that the shop's chat server hands out, and messages and conversations stay on this device.
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.List;

public class V2TIMManager {
    /** The error that every call needing the chat server gets: no user is logged in to it. */
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final String ERR_SDK_NOT_LOGGED_IN_DESC = "sdk not logged in";
    /** A login without the signature that the chat server signs. */
    public static final int ERR_USER_SIG_INVALID = 70001;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMFriendshipManager FRIENDSHIP_MANAGER = new V2TIMFriendshipManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();

    private int sdkAppID;
    private String loginUser;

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
        return loginUser;
    }

    /** Logs in on this device with the signature that the shop's chat server signed for the user; none fails. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            if (callback != null) {
                callback.onError(ERR_USER_SIG_INVALID, "userSig is empty");
            }
            return;
        }
        loginUser = userID;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        callback.onError(ERR_SDK_NOT_LOGGED_IN, ERR_SDK_NOT_LOGGED_IN_DESC);
    }
}
