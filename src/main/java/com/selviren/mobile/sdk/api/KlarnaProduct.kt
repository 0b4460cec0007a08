package com.selviren.mobile.sdk.api

/** A product of the SDK that a component enables; value is its name in the analytics payloads. */
enum class KlarnaProduct(val value: String) {
    KLARNA_SIGN_IN("klarna_sign_in"),
    KLARNA_POST_PURCHASE("klarna_post_purchase");

    /** This product alone, as a component's set of products. */
    fun toSet(): Set<KlarnaProduct> = setOf(this)
}
