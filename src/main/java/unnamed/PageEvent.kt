package unnamed

/** Marks EventLogManager's calls that a page's lifecycle makes (enter, shutdown). */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class PageEvent
