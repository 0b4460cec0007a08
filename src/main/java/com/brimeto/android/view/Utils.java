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

    /** Milliseconds as hundredths of a second, two digits (the H_M_S_MS style ticks every 10 ms): 987 gives "98". */
    static String formatMillisecond(int millisecond) {
        return formatNum(millisecond / 10);
    }
}
