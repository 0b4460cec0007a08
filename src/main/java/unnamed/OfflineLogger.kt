/*
 * Reports offline-resource events to PerformanceReporter: config version, download results and
 * cache misses. Each event is a JSON string, and one sampling flag, computed once, decides whether
 * anything is sent.
 */
package unnamed

import android.net.Uri
import com.fd.rmconfig.RemoteConfig
import com.brimeto.android.model.hy.OfflineItem
import com.brimeto.hy.model.HyPageInfo
import com.brimeto.hy.offline.OfflineLog
import com.google.gson.JsonObject
import kotlin.random.Random

object OfflineLogger {
  /**
   * Lazy, so the sampling decision is made once per process, on first access, and stays fixed
   * afterwards.
   */
  private val enabledLazy = lazy {
    shouldLog()
  }
  val enabled by enabledLazy

  /**
   * The remote value is read as a percentage. For example, "30" passes when a random number from 1
   * to 100 is at most 30, about 30% of the time. An empty value or a non-numeric one counts as
   * false. CartHelper.isDebug being true always enables logging.
   */
  private fun shouldLog(): Boolean {
    val prob = RemoteConfig.getConfigOrDefault("h5.upup.log.rate", "")
    val rate = if (prob.isNullOrEmpty()) {
      false
    } else {
      try {
        prob.toInt().let { it >= Random.nextInt(1, 101) }
      } catch (e: Exception) {
        e.printStackTrace()
        false
      }
    }

    return CartHelper.isDebug || rate
  }

  fun reportConfigVersion(verion: Int?) {
    val param = JsonObject().apply {
      addProperty("configVersion", verion)
    }
    report("h5_offline_config_version", param.toString())
  }

  fun reportDownload(success: Boolean, code: Int, item: OfflineItem) {
    val param = JsonObject().apply {
      addProperty("resUrl", item.url)
      addProperty("success", success)
      addProperty("configVersion", item.confVersion)
      addProperty("httpCode", code)
    }
    report("h5_offline_res_download", param.toString())
  }

  fun report(aid: String, apar: String?) {
    // When sampling is off, events are dropped silently and nothing is logged.
    if (!enabled) return
    Logger4.e("h5_per", "aid:$aid, apar:$apar")
    PerformanceReporter.report(OfflineLog(aid, apar), true)
  }

  /**
   * With a null pageInfo, Gson stores pageUrl and randomUUID as JSON null.
   */
  fun reportCacheMiss(resUri: Uri, pageInfo: HyPageInfo?) {
    val param = JsonObject().apply {
      addProperty("pageUrl", pageInfo?.pageUrl)
      addProperty("randomUUID", pageInfo?.randomPageId)
      addProperty("url", resUri.toString())
    }
    report("h5_offline_cache_not_hit", param.toString())
  }
}
