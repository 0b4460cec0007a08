/*
 * Holds a compile-time DEBUG_ENABLED constant set to false and an empty init.
 */
package unnamed

@VersionedAnnotation
public object FeatureFlags {
    @FlagConstant
    const val DEBUG_ENABLED = false

    @VersionedAnnotation
    fun init() {
    }
}
