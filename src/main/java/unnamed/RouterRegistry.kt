/*
 * Holds process-wide router settings in one object: scheme, launcher, result callback and an
 * ordered interceptor list. Setters that return the registry can be chained during setup.
 */
package unnamed

import java.util.ArrayList

object RouterRegistry {
    var routerResult: RouteResultCallback? = null
        private set

    var scheme: String = ""
        private set

    var launcher: RouteInterceptor2? = null
        private set
    fun setLauncher(launcher: RouteInterceptor2): RouterRegistry {
        this.launcher = launcher
        return this
    }

    /**
     * Interceptors keep the order they were added in; duplicates are not filtered, and nothing
     * here removes them.
     */
    val interceptors: ArrayList<RouteInterceptor> = ArrayList()

    fun addInterceptor(iRouterInterceptor: RouteInterceptor): RouterRegistry {
        interceptors.add(iRouterInterceptor)
        return this
    }

    fun setRouterResult(iRouterResult: RouteResultCallback) {
        routerResult = iRouterResult
    }

    /**
     * Unlike setRouterResult, accepts null, which clears the callback.
     */
    fun setCurrentResult(iRouterResult: RouteResultCallback?){
        routerResult = iRouterResult
    }

    fun setScheme(scheme: String): RouterRegistry {
        this.scheme = scheme
        return this
    }

}
