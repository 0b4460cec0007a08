/*
 * Resolves a DataStore preferences file, e.g. "settings" gives settings.preferences_pb.
 */
package unnamed

import android.content.Context
import java.io.File

internal fun Context.preferencesFile(name: String): File = getDataStoreFile("$name.preferences_pb")
