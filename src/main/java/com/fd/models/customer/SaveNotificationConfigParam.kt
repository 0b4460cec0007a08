/*
 * Carries messagePermission and notificationTypes with the same types and defaults as
 * NotificationConfigInfo.
 */
package com.fd.models.customer

import androidx.annotation.Keep

@Keep
data class SaveNotificationConfigParam(
        val messagePermission: Int = 0,
        val notificationTypes: List<Int>? = null
)
