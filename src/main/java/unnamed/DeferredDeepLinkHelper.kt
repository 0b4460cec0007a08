package unnamed

import androidx.appcompat.app.AppCompatActivity
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 延迟 Deep Link 处理：只受理一次
 *
 * - 把 deepLink/channel 写入 AnalyticsTracker
 * - 栈顶为 AppCompatActivity 时立即跳转，否则仅保存
 */
object DeferredDeepLinkHelper {
    private const val TAG = "DeferredDeepLinkHelper"
    private val deepLinkConsumed = AtomicBoolean(false)

    @JvmStatic
    fun isConsumed(): Boolean = deepLinkConsumed.get()


    @JvmStatic
    @JvmOverloads
    fun scheduleDeepLink(
        url: String?,
        channelKey: String,
        dpSource: String,
        apiId: String? = null
    ): Boolean {
        if (url.isNullOrEmpty()) return false

        val first = claim()
        if (!first) return false

        val runnable = Runnable {
            handleFirstLaunchDeepLink(url, channelKey, dpSource, apiId)
        }

        TaskExecutor.getInstance().execute(runnable)

        return true
    }
    private fun claim(): Boolean {
        return deepLinkConsumed.compareAndSet(false, true)
    }

    private fun handleFirstLaunchDeepLink(deepLink: String?, channel: String?, dpSource: String, apiId: String?) {
        try {
            Logger4.d(TAG, "first launch deferred deeplink = $deepLink channel=$channel")
            AnalyticsTracker.getInstance().saveChannel(channel, deepLink)
            AnalyticsTracker.getInstance().saveDeepLink(deepLink, dpSource, apiId)

            val top = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
            if (top is AppCompatActivity) {
                Logger4.d(TAG, "deferred jump now top=${top.javaClass.simpleName}")
                AnalyticsTracker.getInstance().jumpTo(top)
            } else {
                Logger4.d(TAG, "deferred url stored, wait Main resume. top=${top?.javaClass?.simpleName ?: "null"}")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
