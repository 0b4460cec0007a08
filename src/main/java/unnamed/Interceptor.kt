package unnamed

import kotlin.reflect.KClass

/**
 * The interceptors of a routed page (@Route): each runs before the page opens, and the first that
 * handles the request stops it (RouteNavigator.tryInterceptors through Mapping.interceptors).
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Interceptor(vararg val value: KClass<out RouteInterceptor>)
