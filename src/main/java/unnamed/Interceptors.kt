package unnamed

import kotlin.reflect.KClass

/** The route interceptors that run before the annotated screen opens (RouteMappings lists them with its path). */
@MustBeDocumented
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Interceptors(vararg val value: KClass<out RouteInterceptor>)
