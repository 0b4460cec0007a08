package unnamed

import android.content.Intent

/**
 * 新intent事件源
 */
interface NewIntentSource {
    /**
     * Listeners receive a nullable Intent, so handlers must accept null.
     */
    fun addOnNewIntentListener(listener: ErrorListener<Intent?>)
    fun removeOnNewIntentListener(listener: ErrorListener<Intent?>)
}
