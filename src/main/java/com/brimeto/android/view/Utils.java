package com.brimeto.android.view;

import java.util.Locale;

/** Helpers of the countdown views. */
final class Utils {
    private Utils() {
    }

    /** A time unit as two digits: 5 gives "05", 12 gives "12". */
    static String formatNum(int num) {
        return String.format(Locale.ENGLISH, "%02d", num);
    }
}
