package com.fd.lib.net.failover

import android.content.Context
import android.util.Log
import unnamed.DomainConfigListSet

/**
 * 域名接口就绪后的引导：注册 CDN 漂移锚点、OkHttp 替换、拦截器注入、DomainConfig 包装。
 */
internal object DomainFailoverBootstrap {

    /**
     * Installs the probe and registers the CDN backup lists, then swaps in the API interceptor;
     * the retrofit configs are wrapped only if that swap succeeded.
     */
    fun onDomainListReady(context: Context, config: DomainConfigListSet) {
        DomainFailoverProbe.ensureInstalled()
        onCdnListUpdated(config)

        val applied = OkHttpFailoverInstaller.install(
            ApiHostFailoverInterceptor(context.applicationContext)
        )
        if (!applied) {
            Log.e(
                "DomainFailover",
                "API interceptor not replaced; skip config wrap so AAR failover still works. " +
                    "API 400 not gated."
            )
            // Returning here leaves the unwrapped managers to handle their own failures, as the
            // log message states.
            return
        }
        DomainConfigFailoverWrapper.installAll(config)
    }

    fun onCdnListUpdated(config: DomainConfigListSet) {
        // Each image list is keyed by the host of its first entry, passed as empty when that entry
        // yields none; video lists go to the CDN registry.
        ImgHostFailoverInterceptor.addNewBackupList(
            host = DomainFailoverDefines.primaryHostOf(config.cdnImgS3List).orEmpty(),
            list = config.cdnImgS3List
        )
        ImgHostFailoverInterceptor.addNewBackupList(
            host = DomainFailoverDefines.primaryHostOf(config.cdnImgS4List).orEmpty(),
            list = config.cdnImgS4List
        )
        DomainFailoverCdnRegistry.applyVideo(config.cdnVideoList)
    }
}
