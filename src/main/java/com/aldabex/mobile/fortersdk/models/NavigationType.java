package com.aldabex.mobile.fortersdk.models;

/** The kinds of page that the fraud SDK's navigation events name (their event type is its lower-case name). */
public enum NavigationType {
    SEARCH,
    CART,
    CHECKOUT
}
