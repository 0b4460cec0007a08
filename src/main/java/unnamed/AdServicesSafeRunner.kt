/*
 * Runs the given factory on the context and returns its result. A NoClassDefFoundError becomes a
 * debug log and a null result, so callers must handle null.
 */
package unnamed

import android.content.Context
import android.util.Log

object AdServicesSafeRunner {

    fun <T> runSafely(context: Context, tag: String, manager: (Context) -> T): T? {
        return try {
            manager(context)
        } catch (e: NoClassDefFoundError) {
            Log.d(
                tag, "Unable to find adservices code, check manifest for uses-library tag, " +
                        "versionS=${AdServicesInfo.version()}"
            )
            null
        }
    }
}
