/*
 * Pairs a key with a URL, both plain strings with no checks.
 */
package com.brimeto.android.model;

public class AfLinkInfo {
    public String key;
    public String url;
}
