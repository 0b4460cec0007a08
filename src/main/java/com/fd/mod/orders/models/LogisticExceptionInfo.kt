/*
 * Carries a logistics exception's status, reason, detail link and title.
 */
package com.fd.mod.orders.models

/**
 * Fields are nullable yet default to empty strings.
 */
class LogisticExceptionInfo(
    val status: String? = "",
    val reason: String? = "",
    val detailUrl: String? = "",
    val title: String? = ""
)
