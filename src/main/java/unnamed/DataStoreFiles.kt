/*
 * Resolves a named file under "datastore" in the app's private files directory.
 */
package unnamed

import android.content.Context
import java.io.File

internal fun Context.getDataStoreFile(fileName: String): File {
    return File(applicationContext.filesDir, "datastore/$fileName")
}
