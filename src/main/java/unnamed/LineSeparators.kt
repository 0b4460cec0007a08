/*
 * Holds the platform line separator, read once from system properties.
 */
package unnamed

/**
 * 读取系统行的分隔符(system line separator)
 */
object LineSeparators {
    @JvmField
    val LINE_SEPARATOR: String = System.getProperty("line.separator")
}
