/*
 * Builds an ApiService on every call by having the framework client initialise one for the current
 * environment and ApiService's domain configuration.
 */
package unnamed

import com.fd.lib.eventcenter.interfaces.ApiService
import com.brimeto.android.di.service.client.ServiceProvider

/**
 * ApiService 提供者
 * 使用框架的 ServiceProvider 来管理 Service
 */
object ApiServiceProvider {
    
    /**
     * 获取 ApiService 实例
     */
    fun getApiService(): ApiService {
        return ServiceProvider.client.init(
            ServiceProvider.envType,
            ServiceProvider.getDomainConfig(ApiService::class.java),
            ApiService::class.java
        )
    }
}
