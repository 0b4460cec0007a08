package com.brimeto.android.util;

/** dp to pixels for this package, as unnamed.DensityUtils works it out. */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(float dp) {
        return unnamed.DensityUtils.dp2px(dp);
    }
}
