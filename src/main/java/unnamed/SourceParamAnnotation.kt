/*
 * Source-only marker for parameters and types, restricted to use inside the library.
 */
package unnamed

import androidx.annotation.RestrictTo

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
@RestrictTo(RestrictTo.Scope.LIBRARY)
annotation class SourceParamAnnotation
