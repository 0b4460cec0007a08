/*
 * Holds pickup code, deadline, guide and title texts; every field is optional and defaults to
 * null.
 */
package com.fd.mod.orders.models

data class ArrivedAtPickup(
    val pickupCode: String? = null,
    val pickupDeadlineText: String? = null,
    val pickupGuideUrl: String? = null,
    val pickupGuideText: String? = null,
    val pickupDeadlineTips: String? = null,
    val packageTitle: String? = null
)
