package unnamed

@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class FeatureFlagMarker(
    val flag: Boolean = false,
    val open: Boolean = false,
    val value: IntArray = []
)
