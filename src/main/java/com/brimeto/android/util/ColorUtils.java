package com.brimeto.android.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import unnamed.AppContext;

/**
 * Reads colours, strings and dimensions of the app's resources, and parses the colour strings
 * that the server sends, falling back to a default when one is empty or malformed.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    private static Context context() {
        return AppContext.INSTANCE.getApplication();
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(context(), colorRes);
    }

    public static int getColor(String color, int defaultColorRes) {
        return parseColor(color, defaultColorRes);
    }

    public static String getString(int stringRes) {
        return context().getString(stringRes);
    }

    public static float getDimension(int dimenRes) {
        return context().getResources().getDimension(dimenRes);
    }

    /** The parsed colour, or the colour resource defaultColorRes when color can't be parsed. */
    public static int parseColor(String color, int defaultColorRes) {
        Integer parsed = tryParse(color);
        return parsed != null ? parsed : getColor(defaultColorRes);
    }

    /** The parsed colour, or the parsed defaultColor when color can't be parsed. */
    public static int parseColor(String color, String defaultColor) {
        Integer parsed = tryParse(color);
        return parsed != null ? parsed : Color.parseColor(defaultColor);
    }

    /** The parsed colour, or transparent when color can't be parsed. */
    public static int parseColor(String color) {
        Integer parsed = tryParse(color);
        return parsed != null ? parsed : Color.TRANSPARENT;
    }

    private static Integer tryParse(String color) {
        if (TextUtils.isEmpty(color)) {
            return null;
        }
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
