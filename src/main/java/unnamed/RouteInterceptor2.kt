/*
 * Declares a routing hook that receives a context and request and returns a boolean.
 */
package unnamed

import android.content.Context
import com.brimeto.router.model.RouteRequest

/**
 * 路由拦截器接口
 */
interface RouteInterceptor2 {
    fun intercept(context: Context, request: RouteRequest): Boolean
}
