package unnamed

/** Orders the AppLifecycle classes that AppLifecycleScanner finds: the higher priority runs first. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class LifecyclePriority(val priority: Int)
