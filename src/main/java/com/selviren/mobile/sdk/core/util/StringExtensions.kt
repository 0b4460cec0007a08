package com.selviren.mobile.sdk.core.util

/** An upper snake case name in camel case: "LOAD_PAYMENT_REVIEW" gives "loadPaymentReview". */
internal fun String.toCamelCase(): String = lowercase().split('_').filter { it.isNotEmpty() }
    .mapIndexed { index, part -> if (index == 0) part else part.replaceFirstChar { it.uppercase() } }
    .joinToString("")

/** False for null. */
internal fun Boolean?.orFalse(): Boolean = this ?: false

/** A name as a URL parameter value: "PRODUCTION" gives "production". */
internal fun String.toUrlParam(): String = lowercase()
