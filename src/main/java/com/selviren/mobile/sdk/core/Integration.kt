package com.selviren.mobile.sdk.core

/** The product a controller serves, as its web views and analytics name it. */
internal sealed class Integration(val name: String) {
    object SignIn : Integration("signIn")
    object ExpressButton : Integration("expressButton")
    object OSM : Integration("osm")
    object PostPurchase : Integration("postPurchase")

    /** The hybrid SDK in a merchant's web view, or in a standalone web view of the SDK. */
    class Hybrid(val isStandaloneWebView: Boolean) : Integration("hybrid")
}
