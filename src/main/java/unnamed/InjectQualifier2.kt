/*
 * A javax.inject qualifier, retained at runtime, for telling apart bindings of the same type.
 */
package unnamed

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class InjectQualifier2
