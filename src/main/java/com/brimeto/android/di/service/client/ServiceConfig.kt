/*
 * Reads and writes the network client's settings in KeyValueStore: the backup domain and its
 * switch, the gateway type, low-version SSL support, sample and report rates, and the HTTP SSL
 * rate. Each getter reads the store on every access, so a value written by a setter shows on the
 * next read with no cache in between. Most accessors use ServiceProvider.context, which must be
 * set before they run. getGwType, getRate, setEnvType and setReportRate use the Context passed to
 * them instead.
 */
package com.brimeto.android.di.service.client

import android.content.Context
import com.drabebex.android.base.netclient.stat.ReportType
import com.drabebex.android.base.netclient.stat.SampleRateType
import com.drabebex.android.base.netclient.stat.spKey
import com.brimeto.android.di.service.client.util.EnvType
import kotlin.ranges.coerceAtMost
import unnamed.KeyValueStore

class ServiceConfig {

    companion object {
        @JvmStatic
        val isBackupDomainEnabled: Boolean
            get() = KeyValueStore.getBoolean(ServiceProvider.context, "backup_domain_enable")

        @JvmStatic
        val backupDomain: String
            get() = KeyValueStore.getString("config_api_backup_domain", "", ServiceProvider.context)

        @JvmStatic
        fun getGwType(context: Context): String = KeyValueStore.getString("GW_TYPE", "GW_PRODUCT", context)

        val lowVersionSupportSsl: Boolean
            get() = KeyValueStore.getBoolean(ServiceProvider.context, "LOW_VERSION_SUPPORT_SSL", false)

        @JvmStatic
        fun getRate(context: Context, type: SampleRateType): Float =
            KeyValueStore.getFloat(context, type.spKey(), type.defaultRate)

        // capped at 100; falls back to 1 when the stored rate is not a number
        val httpSslRate: Int
            get() = if (KeyValueStore.getBoolean(ServiceProvider.context, "ssl_enable", true)) {
                try {
                    // A missing value reads as "100". Only the upper bound is capped: "250" gives
                    // 100, "30" gives 30, and "-5" passes through as -5.
                    100.coerceAtMost(KeyValueStore.getString("http_ssl_rate", "100", ServiceProvider.context).toInt())
                } catch (e: Exception) {
                    1
                }
            } else 0

        @JvmStatic
        fun setBackupDomainEnabled(enable: Boolean) {
            KeyValueStore.putBoolean("backup_domain_enable", enable, ServiceProvider.context)
        }

        @JvmStatic
        fun setBackupDomain(backupDomain: String) {
            KeyValueStore.putString("config_api_backup_domain", backupDomain, ServiceProvider.context)
        }

        @JvmStatic
        fun setEnvType(context: Context, type: EnvType) {
            KeyValueStore.putString("GW_TYPE", type.name, context)
        }

        @JvmStatic
        fun setLowVersionSupportSsl(enable: Boolean) {
            KeyValueStore.putBoolean("LOW_VERSION_SUPPORT_SSL", enable, ServiceProvider.context)
        }

        @JvmStatic
        fun setReportRate(context: Context, type: ReportType, rate: Float) {
            KeyValueStore.putFloat(context, type.spKey(), rate)
        }

        @JvmStatic
        fun setSslEnabled(enable: Boolean) {
            KeyValueStore.putBoolean("ssl_enable", enable, ServiceProvider.context)
        }

        @JvmStatic
        fun setHttpSslRate(sslRate: String?) {
            // A null argument stores "1", which httpSslRate then reads back as 1.
            KeyValueStore.putString("http_ssl_rate", sslRate ?: "1", ServiceProvider.context)
        }


    }
}
