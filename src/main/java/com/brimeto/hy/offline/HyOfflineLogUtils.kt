/*
 * Builds JSON payloads for offline H5 events (config version, resource download result and cache
 * miss) and sends each one through reportLog. reportLog writes one line to Logger4 and passes an
 * OfflineLog to PerformanceReporter.
 */
package com.brimeto.hy.offline

import android.net.Uri
import unnamed.Logger4
import unnamed.PerformanceReporter
import com.brimeto.android.model.hy.OfflineItem
import com.brimeto.hy.model.HyPageInfo
import com.google.gson.JsonObject

object HyOfflineLogUtils {
    val report: Boolean by lazy { true }

    fun reportConfigVersion(configVersion: Int?) {
        val apar = JsonObject()
        // If configVersion is null, Gson's addProperty stores it as JSON null.
        apar.addProperty("configVersion", configVersion)
        reportLog("h5_offline_config_version", apar.toString())
    }

    fun reportDownload(
        isSuccess: Boolean,
        httpCode: Int,
        item: OfflineItem
    ) {
        val apar = JsonObject()
        apar.addProperty("resUrl", item.url)
        apar.addProperty("success", isSuccess)
        apar.addProperty("configVersion", item.confVersion)
        apar.addProperty("httpCode", httpCode)
        reportLog("h5_offline_res_download", apar.toString())
    }

    /**
     * For config version 3, the logged line reads aid:h5_offline_config_version,
     * apar:{"configVersion":3}.
     */
    fun reportLog(aid: String, apar: String?) {
        if (!report) {
            return
        }
        Logger4.log("h5_per", "aid:$aid, apar:$apar")
        // Each entry goes both to the local log under "h5_per" and to PerformanceReporter.
        PerformanceReporter.report(OfflineLog(aid, apar), true)
    }

    fun reportCacheMiss(resUri: Uri, info: HyPageInfo?) {
        val apar = JsonObject()
        // If info is null, pageUrl and randomUUID are written as JSON null, while url is always
        // present.
        apar.addProperty("pageUrl", info?.pageUrl)
        apar.addProperty("randomUUID", info?.randomPageId)
        apar.addProperty("url", resUri.toString())
        reportLog("h5_offline_cache_not_hit", apar.toString())
    }

}
