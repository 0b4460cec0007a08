/*
 * Returns a zero-length array typed as nullable T, relying on reified T.
 */
package unnamed

/**
 * 创建一个新的数组
 */
inline fun <reified T> newEmptyArray(): Array<T?> {
    return arrayOfNulls<T>(0)
}
