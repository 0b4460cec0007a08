package unnamed

/**
 * Marker for functions and property accessors.
 */
@Target(AnnotationTarget.FUNCTION,
        AnnotationTarget.PROPERTY_GETTER,
        AnnotationTarget.PROPERTY_SETTER)
/**
 * With binary retention the marker is kept in class files but cannot be seen through runtime
 * reflection.
 */
@Retention(AnnotationRetention.BINARY)
annotation class TrackedMethod2
