package unnamed

import java.io.File

data class FilePathComponents(val root: File, val segments: List<File>) {
    /** The path string of [root]. */
    val path: String
        get() = root.path

    /** Returns the number of [segments]. */
    val segmentCount: Int
        get() = segments.size

    /** True when the path of [root] is not empty. */
    val hasPath: Boolean
        get() = root.path.isNotEmpty()

    /**
     * Joins the segments from [beginIndex], inclusive, to [endIndex], exclusive, into a file.
     *
     * @throws IllegalArgumentException if either index is out of range or [beginIndex] > [endIndex].
     */
    fun subPath(beginIndex: Int, endIndex: Int): File {
        // endIndex may equal segmentCount, and equal indices give an empty path.
        require(beginIndex >= 0 && beginIndex <= endIndex && endIndex <= segmentCount)
        val subSegments = segments.subList(beginIndex, endIndex)
        // The root is not included, so the result is relative: segments [a, b, c] with subPath(1,
        // 3) give "b/c" on Unix.
        return File(subSegments.joinToString(File.separator))
    }
}
