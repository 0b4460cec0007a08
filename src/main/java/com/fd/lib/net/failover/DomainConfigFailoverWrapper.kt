/*
 * Wraps a DomainManager so its host failures can be routed through
 * ApiHostFailoverInterceptor.roll, and delegates every other ApiHostProvider call unchanged.
 * installAll registers one wrapped manager per retrofit type with ServiceProvider. onHostFailed
 * checks the outcome that DomainFailoverEngine last recorded for the type and host. The inner
 * manager hears of a failure only through the roll's handler, or directly while a roll is already
 * advancing.
 */
package com.fd.lib.net.failover

import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.di.service.model.RetrofitType
import unnamed.ApiHostProvider
import unnamed.DomainConfigListSet
import unnamed.DomainManager
import unnamed.HostFailureListener

internal class DomainConfigFailoverWrapper(
    private val inner: DomainManager
) : ApiHostProvider by inner {

    companion object {
        /**
         * Unwraps a wrapper to its manager; any other provider, or a manager without backup
         * domains, yields an empty list.
         */
        fun candidatesOf(config: ApiHostProvider?): List<String> {
            val manager = when (config) {
                is DomainConfigFailoverWrapper -> config.inner
                is DomainManager -> config
                else -> return emptyList()
            }
            val backups = manager.backupDomains ?: return emptyList()
            return DomainFailoverInjector.candidates(backups.toList())
        }

        fun installAll(config: DomainConfigListSet) {
            replace(RetrofitType.GW_SERVICE, config.bizApiList)
            replace(RetrofitType.REMOTE_CONFIG_SERVICE, config.configApiList)
            replace(RetrofitType.EVENT_SERVICE, config.dot2List)
            replace(RetrofitType.USER_TRACE_V1, config.dot1List)
            replace(RetrofitType.MEDIA_SERVICE, config.lionList)
        }

        private fun replace(type: RetrofitType, list: List<String>?) {
            val manager = DomainManager(type, list.orEmpty())
            ServiceProvider.putDomainConfig(DomainConfigFailoverWrapper(manager))
            // Runs after each registration; reflection errors, or a value that is not a map, are
            // silently ignored.
            clearDomainConfigCache()
        }

        private fun clearDomainConfigCache() {
            try {
                val field = ServiceProvider::class.java.getDeclaredField("d")
                field.isAccessible = true
                val map = field.get(null) as? MutableMap<*, *>
                map?.clear()
            } catch (_: Exception) {
            }
        }
    }

    override fun onHostFailed(scheme: String, host: String, port: Int) {
        // While a roll is advancing, the failure goes straight to the inner manager and skips the
        // checks below.
        if (DomainRollDispatch.isAdvancing()) {
            inner.onHostFailed(scheme, host, port)
            return
        }
        val type = DomainFailoverDefines.typeNameOf(inner.retrofitType)
        val candidates = candidatesOf(inner)
        val last = com.fd.lib.net.failover.DomainFailoverLastOutcome.get(type, host)

        if (last?.rolled == true) {
            // 该 host 已经 roll 过，不再处理
            return
        }
        // With no recorded outcome, or a gate other than None, the failure is dropped and the
        // inner manager is not told.
        if (last?.gate?.let { it != DomainFailGate.None } == true || last == null) {
            return
        }
        // A roll needs at least one backup besides the current host.
        if (candidates.size <= 1) {
            return
        }

        ApiHostFailoverInterceptor.roll(
            type = type,
            host = host,
            scheme = scheme,
            port = port,
            handler = object : HostFailureListener {
                override fun onHostFailed(scheme: String, host: String, port: Int) {
                    inner.onHostFailed(scheme, host, port)
                }
            },
            candidates = candidates,
            failCount = 0,
            reason = DomainFailoverDefines.ROLL_IMMEDIATE_HOST_FAILED
        )
    }
}
