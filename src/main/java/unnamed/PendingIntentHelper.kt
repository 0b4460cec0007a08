/*
 * Creates Activity PendingIntents with FLAG_IMMUTABLE OR-ed into the caller's flags, so the result
 * is always immutable while other flags pass through unchanged.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/**
 * 创建 Activity 的 PendingIntent，始终附加 FLAG_IMMUTABLE。
 */
object PendingIntentHelper {
    @JvmStatic
    fun getActivityIntent(
        context: Context,
        requestCode: Int,
        intent: Intent,
        flags: Int
    ): PendingIntent {
        val immutableFlags = flags or PendingIntent.FLAG_IMMUTABLE
        return PendingIntent.getActivity(context, requestCode, intent, immutableFlags)
    }
}
