package com.brimeto.android.util;

import android.net.Uri;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Small conversions of the web pages and records: a date from ms, a number or a list from a
 * parameter, and a page link split into its address (trace url) and its parameters (apar).
 */
public final class ConvertUtils {
    private static final String DATE_PATTERN = "dd/MM/yyyy HH:mm";

    private ConvertUtils() {
    }

    public static String format(long timeMillis) {
        return new SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(new Date(timeMillis));
    }

    /** The number that value spells, or defaultValue when it spells none. */
    public static long parseLong(String value, long defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The items of a comma separated list; empty for an empty value. */
    public static List<String> toList(String commaSeparated) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(commaSeparated)) {
            for (String item : commaSeparated.split(",")) {
                if (!item.trim().isEmpty()) list.add(item.trim());
            }
        }
        return list;
    }

    public static List<String> parseList(String commaSeparated) {
        return toList(commaSeparated);
    }

    /** The page's address: the link without its parameters. */
    public static String getTraceUrl(String url) {
        if (TextUtils.isEmpty(url)) return "";
        int query = url.indexOf('?');
        return query < 0 ? url : url.substring(0, query);
    }

    /** The page's parameters: the link's query, or "" when it has none. */
    public static String getTraceApar(String url) {
        if (TextUtils.isEmpty(url)) return "";
        String query = Uri.parse(url).getEncodedQuery();
        return query == null ? "" : query;
    }

    public static String getApar(String url) {
        return getTraceApar(url);
    }
}
