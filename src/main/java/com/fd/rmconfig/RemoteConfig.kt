/*
 * Reads remote configuration entries cached in an ObjectBox store and starts an asynchronous
 * refresh of them. refreshConfig runs the sync on the IO dispatcher and, whether the sync finishes
 * or throws, releases a one-shot latch. getConfigBlocking waits on that latch before reading. Each
 * lookup queries the box by remote key and picks the value column from the entry's type. The box
 * is opened lazily, so the store is only created when a read or removal first needs it.
 */
package com.fd.rmconfig

import com.brimeto.android.model.rmconfig.RemoteConfigEntity
import com.brimeto.android.model.rmconfig.RemoteConfigEntity_
import io.objectbox.Box
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.AppContext
import unnamed.BoxStoreHolder
import unnamed.Logger4
import com.google.firebase.annotations.PublicApi
import unnamed.RemoteConfigSync
import unnamed.equalTo

object RemoteConfig {

    /**
     * lazy uses synchronized initialization by default, so concurrent first callers open the box
     * only once.
     */
    private val boxLazy = lazy { openBox() }


    private fun openBox(): Box<RemoteConfigEntity> {
        return BoxStoreHolder.getOrCreateStore(AppContext.getApplication()).boxFor(RemoteConfigEntity::class.java)
    }

    private fun getBox(): Box<RemoteConfigEntity> {
        return boxLazy.value
    }


    const val TAG = "rm_conf"

    // 远程配置首次刷新结束前，阻塞读取会在此等待
    private val readyLatch = CountDownLatch(1)

    fun refreshConfig(
        onSuccessCallBack: ((Map<String, RemoteConfigEntity>) -> Unit)? = null,
        onFailCallBack: (() -> Unit)? = null
    ) {
        // Exceptions from the sync are caught and printed, and the finally block still counts
        // down, so a failed refresh also unblocks readers waiting in getConfigBlocking.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                Logger4.d(TAG, "start refresh remote config...")
                RemoteConfigSync().fetchRemoteConfigs(onSuccessCallBack, onFailCallBack)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                Logger4.d(TAG, "config get done...")
                readyLatch.countDown()
            }
        }
    }

    @JvmStatic
    @PublicApi
    fun getConfigValue(key: String): String? {
        // Takes the first entry with a matching key and closes the query through use; conf_type 0
        // returns conf_value, 1 returns conf_url, and any other type or a missing entry gives
        // null.
        return getBox().query()
            .equalTo(RemoteConfigEntity_.remote_key, key)
            .build()
            .use { it.findFirst() }
            ?.run {
                when (conf_type) {
                    0 -> conf_value
                    1 -> conf_url
                    else -> null
                }
            }
    }

    /** The keys the app reads: the sync sends their stored md5s and prunes the rest. */
    @JvmStatic
    fun configKeys(): List<String> = listOf(
        "appid.blacklist.adr", "host.browser.adr", "HostMap.fordeal", "ADR.H5.UPUP.Switch",
        "adr.dy.native.mapping", "android.delaccount.switch", "android.speed.monitor",
        "app.checkout.hideShippingCost", "app.customservice.entry", "app.feedback.screenshot", "app.forcelogin.scene",
        "app.user.level.pannel.url", "app.webview.blacklist", "discover.feeds.switch",
        "google.fetch.place.switch", "h5.external.host.config", "h5.host.white.list", "h5.upup.log.rate",
        "home.local.use.google.place.switch", "native.refund.h5map.route", "note.add.location.switch",
        "note.publish.config", "note.video.compress.check.config", "note.videoupload.config",
        "pay.check.grace.config", "refund.detect.risk.switch", "search.deal.web.config",
        "server.reverse.geocoding.switch", "wall.ctm.exposure.card.margin.bottom",
    )

    /** getConfigValue under the name the screens call. */
    @JvmStatic
    fun getString(key: String): String? = getConfigValue(key)

    @JvmStatic
    @PublicApi
    fun getConfigOrDefault(key: String, defaultValue: String?): String? {
        // A stored null also falls back, for example a type 1 entry whose conf_url is null.
        return getConfigValue(key) ?: defaultValue
    }

    /**
     * 删除本地缓存的删除账户开关配置
     */
    @JvmStatic
    @PublicApi
    fun removeConfigByKey() {
        // Runs in a new IO scope without waiting, so a read made right after this call may still
        // find the entry.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                getBox().query()
                    .equalTo(RemoteConfigEntity_.remote_key, "android.delaccount.switch")
                    .build()
                    .remove()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getConfigBlocking(key: String, defaultValue: String?): String? {
        try {
            Logger4.d(TAG, "start get config blocking...")
            // Blocks the calling thread with no timeout until the first refresh ends; if
            // refreshConfig is never called, it waits indefinitely.
            readyLatch.await()
            Logger4.d(TAG, "not blocking...")
            return getConfigOrDefault(key, defaultValue)
        } catch (E: Exception) {
            // An interruption while waiting also lands here and returns defaultValue instead of a
            // stored value.
            Logger4.e("RemoteConfig", "getConfigBlocking", E)
            return defaultValue
        }
    }
}
