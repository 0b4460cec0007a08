/*
 * Defines four notification channel ids and creates the matching channels on Android O and later.
 * channelIdForPriority maps a numeric priority to one of the ids. createAll registers every
 * channel through NotificationManager, so it must run before anything posts to these ids on O or
 * later. Each channel gets lights, vibration and a badge; the channels differ in importance,
 * description and lockscreen visibility.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi

const val DEFAULT_ID = "channel_default"
const val MAX_ID = "channel_max"
const val HIGH_ID = "channel_high"
const val LOW_ID = "channel_low"

/**
 * Only 4, 3 and 1 have their own channels. Every other value, including 2, 0 and negatives, falls
 * to the default channel; for example, priority 2 gives channel_default.
 */
fun channelIdForPriority(priority: Int): String =
    when (priority) {
        4 -> MAX_ID
        3 -> HIGH_ID
        1 -> LOW_ID
        else -> DEFAULT_ID
    }

fun createAll(context: Context) {
    // Channels don't exist below O, so nothing is created there. The private creators are marked
    // RequiresApi O and are reached only past this guard.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
    createImportantChannel(context)
    createPromotionChannel(context)
    createDefaultChannel(context)
    createLowChannel(context)
}

/**
 * Registers DEFAULT_ID at IMPORTANCE_DEFAULT with no description.
 */
@RequiresApi(Build.VERSION_CODES.O)
private fun createDefaultChannel(context: Context) {
        val name = context.getString(R.string.notification_channel_normal)
        val channel = NotificationChannel(
            DEFAULT_ID,
            name,
            NotificationManager.IMPORTANCE_DEFAULT,
        ).apply {
            enableLights(true)
            enableVibration(true)
            setShowBadge(true)
        }
        // The !! throws if the NotificationManager service is unavailable. Re-creating an existing
        // channel id leaves its user-visible importance as already set.
        context.getSystemService(NotificationManager::class.java)!!
            .createNotificationChannel(channel)
}

/**
 * Registers LOW_ID at IMPORTANCE_LOW, so its notifications make no sound.
 */
@RequiresApi(Build.VERSION_CODES.O)
private fun createLowChannel(context: Context) {
        val name = context.getString(R.string.notification_channel_other)
        val channel = NotificationChannel(
            LOW_ID,
            name,
            NotificationManager.IMPORTANCE_LOW,
        ).apply {
            enableLights(true)
            enableVibration(true)
            setShowBadge(true)
        }
        context.getSystemService(NotificationManager::class.java)!!
            .createNotificationChannel(channel)
}

/**
 * Registers HIGH_ID at IMPORTANCE_HIGH with a description.
 */
@RequiresApi(Build.VERSION_CODES.O)
private fun createPromotionChannel(context: Context) {
        val name = context.getString(R.string.notification_channel_promotion)
        val description = context.getString(R.string.notification_channel_promotion_desc)
        val channel = NotificationChannel(
            HIGH_ID,
            name,
            NotificationManager.IMPORTANCE_HIGH,
        ).apply {
            setDescription(description)
            enableLights(true)
            enableVibration(true)
            setShowBadge(true)
        }
        context.getSystemService(NotificationManager::class.java)!!
            .createNotificationChannel(channel)
}

/**
 * Registers MAX_ID, also at IMPORTANCE_HIGH like HIGH_ID. It differs by its public lockscreen
 * visibility, which shows full content on a secure lock screen.
 */
@RequiresApi(Build.VERSION_CODES.O)
private fun createImportantChannel(context: Context) {
        val name = context.getString(R.string.notification_channel_important)
        val description = context.getString(R.string.notification_channel_important_desc)
        val channel = NotificationChannel(
            MAX_ID,
            name,
            NotificationManager.IMPORTANCE_HIGH,
        ).apply {
            setDescription(description)
            enableLights(true)
            setShowBadge(true)
            enableVibration(true)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
        context.getSystemService(NotificationManager::class.java)!!
            .createNotificationChannel(channel)
}
