/*
 * Chains Path entries upward through parent links, with a settable child iterator.
 */
package unnamed

import java.nio.file.Path

internal class PathNode(val path: Path, val key: Any?, val parent: PathNode?) {

    var childIterator: Iterator<PathNode>? = null
}
