/*
 * Value holder for one process's name, pid, importance and default-process flag.
 */
package unnamed

data class ProcessDetails(
        val processName: String,
        val pid: Int,
        val importance: Int,
        val isDefaultProcess: Boolean,
)
