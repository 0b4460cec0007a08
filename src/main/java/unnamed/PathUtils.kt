/*
 * Normalizes an okio Path and passes its string form to CoordinatorFactory.create.
 */
package unnamed

import okio.Path

internal object PathUtils {

    @JvmStatic
    fun fromPath(path: Path): Tracker3 {
        return CoordinatorFactory.create(path.normalized().toString())
    }

}
