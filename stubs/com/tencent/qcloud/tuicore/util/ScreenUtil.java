// A small replacement for TUICore (Tencent TUIKit), which no registry serves; the chat server is not rebuilt, so login fails and nothing leaves this device.
package com.tencent.qcloud.tuicore.util;

import android.content.Context;

public class ScreenUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Fits a width x height box into the container, keeping its aspect ratio. */
    public static int[] scaledSize(int containerWidth, int containerHeight, int realWidth, int realHeight) {
        if (realWidth <= 0 || realHeight <= 0) {
            return new int[] {containerWidth, containerHeight};
        }
        float scale = Math.min(containerWidth / (float) realWidth, containerHeight / (float) realHeight);
        return new int[] {Math.round(realWidth * scale), Math.round(realHeight * scale)};
    }
}
