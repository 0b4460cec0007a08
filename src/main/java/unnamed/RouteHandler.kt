package unnamed

import kotlin.reflect.KClass

/**
 * Names the interceptors of a routed page: each one gets the caller's Context and the request
 * being routed (RouteInterceptor.interceptRoute) before the page opens.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class RouteHandler(vararg val value: KClass<out RouteInterceptor>)
