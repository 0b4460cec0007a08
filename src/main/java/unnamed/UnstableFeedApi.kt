/*
 * Opt-in marker: callers must opt in to use annotated declarations.
 */
package unnamed

@RequiresOptIn
@Retention(AnnotationRetention.RUNTIME)
annotation class UnstableFeedApi
