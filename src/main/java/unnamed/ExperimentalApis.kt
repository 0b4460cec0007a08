/*
 * Groups five opt-in marker annotations for experimental APIs; using a marked API without opting
 * in draws a compiler warning, not an error.
 */
package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

interface ExperimentalApis {
    /**
     * Runtime retention keeps the marker readable through reflection, not only by the compiler.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @RequiresOptIn(level = RequiresOptIn.Level.WARNING, message = "This API is experimental.")
    annotation class ExperimentalApi

    /**
     * Same warning-level marker scoped to the Ext8 API; Ext10, Ext11 and Ext12 below follow this
     * exact pattern.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @RequiresOptIn(level = RequiresOptIn.Level.WARNING, message = "The Ext8 API is experimental.")
    annotation class Ext8Api

    @Retention(AnnotationRetention.RUNTIME)
    @RequiresOptIn(level = RequiresOptIn.Level.WARNING, message = "The Ext10 API is experimental.")
    annotation class Ext10Api

    @Retention(AnnotationRetention.RUNTIME)
    @RequiresOptIn(level = RequiresOptIn.Level.WARNING, message = "The Ext11 API is experimental.")
    annotation class Ext11Api

    @Retention(AnnotationRetention.RUNTIME)
    @RequiresOptIn(level = RequiresOptIn.Level.WARNING, message = "The Ext12 API is experimental.")
    annotation class Ext12Api
}
