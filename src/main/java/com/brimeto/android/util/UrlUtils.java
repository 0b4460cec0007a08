package com.brimeto.android.util;

import android.net.Uri;
import android.text.TextUtils;

import unnamed.DeepLinkDecoder;

/** Url helpers of the web pages and the route page. */
public class UrlUtils {

    /** A deep link or url that came encoded, decoded once (else as given). */
    public static String decodeUrl(String url) {
        return DeepLinkDecoder.decodeUrl(url);
    }

    /** The trace id of a web page: its url's host and path, without the query ("" for none). */
    public static String toAid(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost() == null ? "" : uri.getHost();
        String path = uri.getPath() == null ? "" : uri.getPath();
        return host + path;
    }

    public static String getAid(String url) {
        return toAid(url);
    }

    /** A file name for what the url points at: its last path segment without extension, else the url's hash. */
    public static String toFileName(String url) {
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            return String.valueOf(url == null ? 0 : url.hashCode() & 0x7fffffff);
        }
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
