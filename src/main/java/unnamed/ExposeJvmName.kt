package unnamed

/**
 * Annotation carrying an optional JVM name ([jvmName]) for the annotated declaration.
 */
@SinceKotlin("2.2")
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@ExperimentalStdlibApi
public annotation class ExposeJvmName(val jvmName: String = "")
