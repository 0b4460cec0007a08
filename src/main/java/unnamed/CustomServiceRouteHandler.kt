/*
 * Decides, from a remote config value, whether to send the user to a different customer-service
 * entry path instead of the default one.
 */
package unnamed

import android.content.Context
import com.fd.rmconfig.RemoteConfig
import com.brimeto.router.model.RouteRequest

/**
 * 在线客服跳转拦截
 */
class CustomServiceRouteHandler : RouteInterceptor {

    private val defaultPath = "customservice/entry"

    /**
     * Returns true only after opening a config path that is non-blank and does not contain the
     * default path. For example, a value of "customservice/entry?x=1" contains the default, so
     * this returns false. A missing, null or all-space value also returns false.
     */
    override fun interceptRoute(context: Context, routerRequest: RouteRequest): Boolean {
        //获取配置路径
        val configPath = RemoteConfig.getConfigOrDefault("app.customservice.entry", defaultPath)

        //判断是否需要处理
        if (configPath != null && configPath.trim().isNotEmpty() && !configPath.contains(defaultPath)) {
            //跳转路由
            RouteRegistry.resolvePath(configPath.trim()).open(context)
            //拦截路由
            return true
        }

        return false
    }
}
