package unnamed

/**
 * This annotation is deprecated. Builder inference is enabled automatically for builder calls if needed.
 */
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.BINARY)
@SinceKotlin("1.3")
@Deprecated("BuilderInference annotation must not be used anymore. Builder inference is enabled automatically for builder calls if needed.")
@DeprecatedSinceKotlin(warningSince = "2.0", errorSince = "2.5", hiddenSince = "2.6")
@ExperimentalTypeInference
public annotation class BuilderInference
