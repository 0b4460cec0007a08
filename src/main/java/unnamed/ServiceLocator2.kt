/*
 * Gets a single AnalyticsService2 from BridgeRegistry on first access. It exposes that service,
 * and the Application it returns, to Java as static getters.
 */
package unnamed

import android.app.Application
import com.google.firebase.annotations.PublicApi

/**
 * 懒加载获取 [AnalyticsService2] 实例
 */
object ServiceLocator2 {
    
    @Suppress("DEPRECATION")
    private val serviceLazy = lazy(this::createService)
    
    @Suppress("DEPRECATION")
    private fun createService(): AnalyticsService2 {
        return BridgeRegistry.getInstance(AnalyticsService2::class.java)
    }
    
    @get:PublicApi
    @JvmStatic
    @Suppress("DEPRECATION")
    val service: AnalyticsService2
        get() = serviceLazy.value
    
    @get:PublicApi
    @JvmStatic
    val application: Application
        get() = service.getApplication()
}
