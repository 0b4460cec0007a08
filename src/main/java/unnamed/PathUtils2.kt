package unnamed

import java.nio.file.Path
import java.nio.file.Paths

object PathUtils2 {
    @JvmField
    val CURRENT_DIR: Path = Paths.get("")
    @JvmField
    val PARENT_DIR: Path = Paths.get("..")
    /**
     * Resolve relative from base path.
     */
    fun relativeTo(from: Path, base: Path): Path {

        val baseNormalized: Path = base.normalize()
        val fromNormalized: Path = from.normalize()
        val relativePath = baseNormalized.relativize(fromNormalized)
        // Only the leading positions both paths share are checked below.
        val minPathLen = baseNormalized.nameCount.coerceAtMost( fromNormalized.nameCount)

        // Each leading ".." in base must be matched by one in from, otherwise the upward steps
        // cannot be expressed and it fails.
        before@for (index_i in 0 until minPathLen) {
            val baseElement = baseNormalized.getName(index_i)
            if (baseElement != PARENT_DIR){
                //base directory is a subdirectory and we good to go
                break@before
            }
            //if baseElement points to parent it should be on the from element too.
            val fromElement = fromNormalized.getName(index_i)
            if(fromElement != PARENT_DIR){
                Preconditions7.fail("Unable to compute relative path")
            }
        }

        // An empty base means from is already relative to it, so the normalized from is returned.
        return if (fromNormalized != baseNormalized && baseNormalized == CURRENT_DIR) {
            fromNormalized
        } else {
            // drop a leading separator left in the relativized path
            val stringPath = relativePath.toString()

            if (stringPath.startsWith(relativePath.fileSystem.separator)) {
                val start = relativePath.fileSystem.separator.length
                relativePath.fileSystem.getPath(stringPath.drop(start))
            } else {
                relativePath
            }
        }
    }
}
