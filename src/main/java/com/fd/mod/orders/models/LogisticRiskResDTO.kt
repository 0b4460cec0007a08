/*
 * Carries an icon, title and description for a logistics risk notice.
 */
package com.fd.mod.orders.models

/**
 * Has no defaults, so every value must be passed, possibly null.
 */
data class LogisticRiskResDTO(
    val icon: String?,
    val title: String?,
    val desc: String?
)
