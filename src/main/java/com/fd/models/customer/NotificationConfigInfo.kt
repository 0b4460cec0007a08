/*
 * Lists NotificationOption choices for two settings, plus messagePermission and notificationTypes,
 * the same two fields SaveNotificationConfigParam carries.
 */
package com.fd.models.customer

import androidx.annotation.Keep

@Keep
data class NotificationConfigInfo(
        val messagePermissionOptions: List<NotificationOption>? = null,

        val notificationTypeOptions: List<NotificationOption>? = null,

        val messagePermission: Int = 0,

        val notificationTypes: List<Int>? = null
)
