/*
 * An annotation that lists exception classes for functions, property accessors and constructors.
 * With SOURCE retention, it is not kept in class files.
 */
package unnamed

import kotlin.reflect.KClass

@Suppress("unused")
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.CONSTRUCTOR
)
public annotation class Throws(
    vararg val exceptionClasses: KClass<out Throwable>
)
