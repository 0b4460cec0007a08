package unnamed

import com.drabebex.android.base.netclient.stat.StatType

/** A host that the system resolver could not look up: the error, and whether the fallback DNS query found it. */
class ErrorEvent(val message: String, val recovered: Boolean) : StatTypeProvider {
    override fun type(): StatType = DnsFallbackStat

    private object DnsFallbackStat : StatType {
        override val key: String = "android_dns_fallback"
        override val defaultRate: Float = 100F
    }
}
