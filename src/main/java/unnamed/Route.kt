package unnamed

/**
 * Marks a screen or action with the route paths that open it. The route table reads the paths
 * from the classes that com.brimeto.router.RouteTable names.
 */
@MustBeDocumented
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Route(vararg val value: String)
