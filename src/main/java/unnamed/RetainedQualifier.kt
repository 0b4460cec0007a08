/*
 * Defines a qualifier annotation, kept at runtime so injection frameworks can read it.
 */
package unnamed

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RetainedQualifier()
