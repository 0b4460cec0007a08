/*
 * Keeps remote configuration entries in an ObjectBox box and turns three known keys into host
 * lists held by an AllowHostStore. fetchRemoteConfigs first sends the stored md5 of each key in
 * RemoteConfig.configKeys(). It then saves and applies every entry the server returns with an
 * accepted code. Last, it deletes stored rows whose key is not in configKeys. saveConfig upserts
 * by remote_key, so each key keeps a single row. The box and host store are opened lazily on first
 * use.
 */
package unnamed

import com.brimeto.android.model.rmconfig.RemoteConfigEntity
import com.brimeto.android.model.rmconfig.RemoteConfigEntity_
import com.brimeto.hy.bean.H5HostData
import com.brimeto.hy.bean.JumpOutData
import com.fd.rmconfig.RemoteConfig
import com.google.gson.JsonObject

import io.objectbox.Box

import com.drabebex.android.base.netclient.util.GsonHolder

class RemoteConfigSync {

    companion object {

        /**
         * Both factories read AppContextHolder2.application, so it must be set before the first
         * getConfigBox or getHostStore call.
         */
        fun openConfigBox(): Box<RemoteConfigEntity> =
            BoxStoreHolder.getOrCreateStore(AppContextHolder2.application)
                .boxFor(RemoteConfigEntity::class.java)

        fun createHostStore(): AllowHostStore = AllowHostStore(AppContextHolder2.application)
    }

    private val configBoxLazy = lazy { openConfigBox() }

    private val hostStoreLazy = lazy { createHostStore() }

    /**
     * Keys other than these three are stored but change nothing here. The Boolean results of the
     * apply methods are dropped.
     */
    fun applyConfig(key: String, config: RemoteConfigEntity) {
        when (key) {
            "appid.blacklist.adr" -> {
                applyBlacklist(key, config.conf_value)
            }

            "host.browser.adr" -> {
                applyBrowserHosts(key, config.conf_value)
            }

            "HostMap.fordeal" -> {
                applyHostMap(key, config.conf_value)
            }
        }
    }

    /**
     * Rows whose remote_key is not in existsKeys are deleted in one removeByIds call. If nothing
     * is stale, the method returns without touching the box.
     */
    fun removeStaleConfigs(existsKeys: List<String>) {
        val staleIds = getConfigBox().all
            ?.filter { key ->
                !existsKeys.contains(key.remote_key)
            }
            ?.map {
                it.id
            }
            ?.takeIf { it.isNotEmpty() }
            ?: return
        getConfigBox().removeByIds(staleIds)
    }

    fun getConfigBox() = configBoxLazy.value

    fun getHostStore() = hostStoreLazy.value

    fun saveConfig(key: String, config: RemoteConfigEntity) {
        // Only entries with code 1001 or 6204 are persisted and applied; an entry with any other
        // code is skipped entirely.
        if (config.code == 1001 ||
            config.code == 6204
        ) {
            val existsConfig = getConfigBox()
                .query()
                .equalTo(RemoteConfigEntity_.remote_key, key)
                .build()
                .findFirst()
            if (existsConfig != null) {
                // Reusing the stored id makes put overwrite the existing row instead of inserting
                // a second row for the same key.
                config.id = existsConfig.id
            }
            config.remote_key = key
            getConfigBox().put(config)
            // Failures while parsing or applying are caught and printed, so the entry stays saved
            // even if the host lists were not updated.
            try {
                applyConfig(key, config)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun buildMd5Map(): Map<String, JsonObject> {
        val md5Map = mutableMapOf<String, JsonObject>()
        RemoteConfig.configKeys().forEach { key ->
            val config = getConfigBox()
                .query()
                .equalTo(RemoteConfigEntity_.remote_key, key)
                .build()
                .findFirst()
            // A key with no stored row is sent with an empty md5 string. The request then maps
            // each key to an object holding one "md5" property.
            md5Map[key] = JsonObject().apply {
                addProperty("md5", config?.md5 ?: "")
            }
        }
        return md5Map
    }

    fun fetchRemoteConfigs(
        onSuccessCallBack: ((configs: Map<String, RemoteConfigEntity>) -> Unit)? = null,
        onFailCallBack: (() -> Unit)? = null,
    ) {
        val md5Map = buildMd5Map()
        // fetchRemoteConfigs is not a suspend function, so this call runs on the caller's thread
        // before any saving happens.
        val response = RemoteApis.getConfigApi().getRemoteConfigs(md5Map)
        if (response.isSuccess()) {
            val configs = response.data!!
            configs.forEach { (key, c) ->
                saveConfig(key, c)
            }

            // Pruning is driven by the local key list, not by the keys in the response. So stored
            // entries the server did not return are kept.
            removeStaleConfigs(RemoteConfig.configKeys())

            onSuccessCallBack?.invoke(configs)
        } else {
            onFailCallBack?.invoke()
        }
    }

    /**
     * Empty config text clears the type-one hosts and returns true. JSON with no hosts also clears
     * them but returns false. Otherwise the type-one list is replaced by the parsed host names.
     */
    private fun applyHostMap(key: String, jsonStr: String?): Boolean {
        if (jsonStr.isNullOrEmpty()) {
            getHostStore().clearTypeOneHosts()
            return true
        }
        val hostData = GsonHolder.getGson().fromJson(jsonStr, H5HostData::class.java)
        val hostItems = hostData.hosts
        if (hostItems.isNullOrEmpty()) {
            getHostStore().clearTypeOneHosts()
            return false
        }
        val hosts = hostItems.map {
            it.host
        }
        getHostStore().replaceTypeOneHosts(hosts)
        return true
    }

    /**
     * Same pattern as applyHostMap, but it reads JumpOutData.list and updates the type-two hosts.
     */
    private fun applyBlacklist(key: String, jsonStr: String?): Boolean {
        if (jsonStr.isNullOrEmpty()) {
            getHostStore().clearTypeTwoHosts()
            return true
        }
        val jumpData = GsonHolder.getGson().fromJson(jsonStr, JumpOutData::class.java)
        val list = jumpData.list
        if (list.isNullOrEmpty()) {
            getHostStore().clearTypeTwoHosts()
            return false
        }
        val jumpHosts = list.map {
            it.host
        }
        getHostStore().replaceTypeTwoHosts(jumpHosts)
        return true
    }

    /**
     * Same pattern as applyBlacklist, but it updates the type-three hosts.
     */
    private fun applyBrowserHosts(key: String, jsonStr: String?): Boolean {
        if (jsonStr.isNullOrEmpty()) {
            getHostStore().clearTypeThreeHosts()
            return true
        }
        val jumpData = GsonHolder.getGson().fromJson(jsonStr, JumpOutData::class.java)
        val list = jumpData.list
        if (list.isNullOrEmpty()) {
            getHostStore().clearTypeThreeHosts()
            return false
        }
        val jumpHosts = list.map {
            it.host
        }
        getHostStore().replaceTypeThreeHosts(jumpHosts)
        return true
    }

}
