/*
 * Annotation allowed on classes only, carrying one required Boolean,
 * couldBeConvertedToExplicitExport.
 */
package unnamed

@Target(AnnotationTarget.CLASS)
public annotation class ExplicitExportCandidate(
    val couldBeConvertedToExplicitExport: Boolean,
)
