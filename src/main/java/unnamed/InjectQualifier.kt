/*
 * javax.inject qualifier annotation, retained at runtime, for distinguishing injected bindings.
 */
package unnamed

import javax.inject.Qualifier

@Qualifier
@Retention(
    value = AnnotationRetention.RUNTIME
)
annotation class InjectQualifier
