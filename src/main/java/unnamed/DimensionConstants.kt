/*
 * Holds one shared float size constant for internal use.
 */
package unnamed

internal object DimensionConstants {
    const val BASE_SIZE = 25f
}
