/*
 * Keeps a single ObjectBox BoxStore for the event system in an event_center folder under the app's
 * files directory, creating that folder if it is missing. getInstance uses double-checked locking
 * on the volatile field, so only one store is built.
 */
package unnamed

import android.content.Context
import io.objectbox.BoxStore
import java.io.File

/**
 * 这里是事件系统的存储
 */
class EventCenterStore(context: Context) {

    companion object {
        @Volatile
        private var sInstance: EventCenterStore? = null

        fun getInstance(context: Context): EventCenterStore {
            return sInstance ?: synchronized(this) {
                // Only the first caller's context is used; later contexts are ignored.
                sInstance ?: EventCenterStore(context).also { sInstance = it }
            }
        }
    }

    private var dirPath =
        context.filesDir.toString() + File.separator + "event_center"
    val boxStore: BoxStore = BoxStoreBuilderProvider.builder().directory(ensureDirectory(dirPath)).build()

    private fun ensureDirectory(filePath: String): File {
        val directory = File(filePath)
        if (!directory.exists()) directory.mkdirs()
        return directory
    }
}
