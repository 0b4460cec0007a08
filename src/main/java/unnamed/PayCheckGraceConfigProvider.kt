/*
 * Reads the pay-check grace settings as JSON from RemoteConfigHelper, parses them with Gson and
 * caches both the raw string and the result. Both getters call loadConfig each time, so remote
 * config is read on every call but parsed again only when the string changes.
 */
package unnamed

import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.mod.trade.utils.PayCheckGraceConfigModel

/**
 * 負責讀取、解析與快取金流檢查的寬限設定。
 * 快取欄位使用 @Volatile，讓各執行緒讀到最新值。
 */
object PayCheckGraceConfigProvider {

    /**
     * getRetryLimit clamps to 0..10, so a configured 25 becomes 10 and -1 becomes 0.
     */
    const val MAX_RETRY_LIMIT = 10
    const val DEFAULT_RETRY_TIMES = 3

    @JvmField @Volatile var cachedJson: String? = null
    @JvmField @Volatile var cachedConfig: PayCheckGraceConfigModel? = null

    /**
     * 從 Remote Config 載入金流檢查的設定模型。
     * 設定字串與上次相同時，直接回傳快取的解析結果。
     * @return 解析後的設定模型，若解析失敗或無設定則返回 null。
     */
    @Synchronized
    fun loadConfig(): PayCheckGraceConfigModel? {
        val raw = RemoteConfigHelper.getConfigValue("pay.check.grace.config")
        if (raw.isNullOrBlank()) return null
        // A repeated string returns the cached result, which is null if that string failed to
        // parse.
        if (raw == cachedJson) return cachedConfig

        val parsed = try {
            GsonHolder.gson().fromJson(raw, PayCheckGraceConfigModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        cachedConfig = parsed
        cachedJson = raw
        return parsed
    }

    /**
     * 網路錯誤時是否允許。
     * 若設定檔未定義，預設允許。
     */
    fun isAllowOnWebError(): Boolean = loadConfig()?.allowOnWebError ?: 1 != 0

    /**
     * 取得最大重試次數。
     * 回傳值限制在 0 到 MAX_RETRY_LIMIT 之間。
     */
    fun getRetryLimit(): Int = (loadConfig()?.maxRetryTimes ?: DEFAULT_RETRY_TIMES)
        .coerceIn(0, MAX_RETRY_LIMIT)
}
