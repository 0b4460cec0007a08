// A small replacement for TUICore (Tencent TUIKit), which no registry serves; the chat server is not rebuilt, so login fails and nothing leaves this device.
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;

public class TUILogin {
    private static volatile boolean logined;
    private static String loginUser;

    public static boolean isUserLogined() {
        return logined;
    }

    public static String getLoginUser() {
        return loginUser;
    }

    public static void login(Context context, int sdkAppId, String userId, String userSig, IUIKitCallback<Void> callback) {
        TUIConfig.init(context);
        V2TIMManager.getInstance().initSDK(context, sdkAppId);
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                logined = true;
                loginUser = userId;
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError("TUILogin", code, desc);
                }
            }
        });
    }

    /**
     * Clears the flags here and reports success at once without telling the SDK, unlike TUIKit's
     * TUILogin, which logs out through V2TIMManager first.
     */
    public static void logout(IUIKitCallback<Void> callback) {
        logined = false;
        loginUser = null;
        if (callback != null) {
            callback.onSuccess(null);
        }
    }
}
