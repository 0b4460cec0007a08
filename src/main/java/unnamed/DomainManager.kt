package unnamed

import com.brimeto.android.di.service.client.util.EnvType
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

class DomainManager(
    private val domainKey: RetrofitType2,
    initDomainList: List<String>? = null,
    private val failedFunc: (() -> Unit)? = null
) : ApiHostProvider {
    var backupDomains: MutableList<String> = Collections.synchronizedList(mutableListOf())
    val failureIndex = AtomicInteger(0)

    init {
        initBackupList(initDomainList)
    }

    override val retrofitType: RetrofitType2
        get() = domainKey

    /**
     * An out-of-range failureIndex falls back to the first domain. An empty list throws here.
     */
    override fun host(envType: EnvType) : String {
        // The setting gateway.url (scheme, host and port; several, comma-separated, for the failover to move along)
        // points every service at them, e.g. the backend replacement on this machine; unset, the lists' hosts stay.
        val scheme = gatewayUrl()?.let { initBackupList(null); it.substringBefore("://") } ?: "https"
        return if (failureIndex.get() > -1 && failureIndex.get() < backupDomains.size) {
            "$scheme://${backupDomains[failureIndex.get()]}"
        } else {
            "$scheme://${backupDomains[0]}"
        }
    }

    override fun initBackupList(domainList: List<String>?) {
        // The hosts of the setting gateway.url stand for every list. A null or empty list keeps the current domains.
        val list = gatewayUrl()?.split(",")?.map { it.trim().substringAfter("://") } ?: domainList
        if (list.isNullOrEmpty() || list == backupDomains.toList()) {
            return
        }
        synchronized(backupDomains) {
            backupDomains.clear()
            backupDomains.addAll(list)
        }
    }

    private fun gatewayUrl(): String? = System.getProperty("gateway.url")?.takeIf { it.isNotEmpty() }

    override fun onHostFailed(
        scheme: String,
        host: String,
        port: Int
    ) {
        // Entries are "host" or "host:port". A missing port counts as 443 for https and 80
        // otherwise.
        var failedIndex = -1
        val defaultPort = if (scheme == "https") 443 else 80
        for ((index, domain) in synchronized(backupDomains) { backupDomains.toList() }.withIndex()) {
            val parts = domain.split(":")
            val domainHost = parts.getOrNull(0)
            val domainPort = parts.getOrNull(1)?.toIntOrNull() ?: defaultPort
            if (domainHost == host && port == domainPort) {
                failedIndex = index
                break
            }
        }
        // An unmatched host leaves failedIndex at -1, giving 0. With 3 domains, failing index 2
        // wraps to 0.
        val nextIndex = (failedIndex + 1) % backupDomains.size
        // The index only moves forward or wraps to 0, so a late report about an earlier domain
        // can't move it back. Retrofit is rebuilt for the new host.
        if (nextIndex == 0 || nextIndex > failureIndex.get()) {
            failureIndex.set(nextIndex)
            ServiceApiCache.instance.resetRetrofit(retrofitType)
            failedFunc?.invoke()
        }
    }
}
