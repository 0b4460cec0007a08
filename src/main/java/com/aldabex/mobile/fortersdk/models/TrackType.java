package com.aldabex.mobile.fortersdk.models;

/** The kinds of user events that the fraud SDK tracks. */
public enum TrackType {
    APP_ACTIVE,
    SEARCH_QUERY,
    TAP,
    ADD_TO_CART,
    REMOVE_FROM_CART,
    ACCOUNT_ID_ADDED,
    WEBVIEW_TOKEN
}
