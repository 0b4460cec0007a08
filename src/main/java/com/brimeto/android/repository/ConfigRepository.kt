/*
 * Fetches remote configuration entries by key and applies each one through a handler chosen per
 * key. For every key, the md5 saved from the last applied value is sent with the request. The
 * returned value, or its URL when the value is empty, is passed to the handler. The new md5 is
 * stored only when the handler returns true, so a rejected or failed entry keeps its old md5.
 * Handlers do one of four things: write the raw string to LocalStorage, pass parsed host lists to
 * HyHostManager, replace the stored category relations in ObjectBox, or store a sampled boolean.
 */
package com.brimeto.android.repository

import com.drabebex.android.base.netclient.repository.ApiResult
import com.drabebex.android.base.netclient.util.FdGson
import com.brimeto.android.api.ApiFactory
import unnamed.Logger4 as Logger
import com.brimeto.android.model.fdui.CateRalations
import com.brimeto.android.util.LocalStorage
import com.brimeto.android.ObjectBoxManager
import com.brimeto.fdui.FduiConfig
import com.brimeto.fdui.model.FdUiConfigTmpl
import com.brimeto.hy.bean.H5HostData
import com.brimeto.hy.bean.JumpOutData
import com.brimeto.hy.hy.HyHostManager
import com.brimeto.hy.offline.HyOfflineManager
import com.google.gson.JsonObject
import com.tencent.bugly.crashreport.CrashReport
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ConfigRepository {

    /**
     * 拉取并应用配置
     *
     * @param confKey 配置 key
     * @param handle 对配置的处理，返回 true 时，更新本地缓存的 md5
     */
    private fun fetchAndApplyConfig(confKey: String, handle: (key: String, config: String) -> Boolean) {
        try {
            // The md5 lives under the config key plus "_md5". The safe cast turns a non-String
            // stored value into null, which is then sent as the md5.
            val lastMd5 = LocalStorage.get(confKey + "_md5", "") as? String
            val result = requestFdUiConfig(confKey, lastMd5)
            Logger.log("remote_config", "config key:$confKey, code:${result.code}, message:${result.message}")
            if (result.isSuccess()) {
                val config = result.data
                if (config != null) {
                    var confStr = config.conf_value
                    Logger.log("remote_config", "config key:$confKey,config value:$confStr")
                    // conf_url is used only when conf_value is null or empty. If both are empty,
                    // no handler runs and the md5 is left unchanged.
                    if (confStr.isNullOrEmpty()) {
                        confStr = config.conf_url
                    }
                    if (!confStr.isNullOrEmpty()) {
                        if (handle(confKey, confStr)) {
                            LocalStorage.put(confKey + "_md5", config.md5)
                        }
                    }
                }
            }
        } catch (t: Exception) {
            // Any exception from the request, a handler or storage is reported and swallowed. This
            // lets updateAllConfig go on with the keys after a failing one.
            CrashReport.postCatchedException(t)
        }
    }

    private fun requestFdUiConfig(confKey: String, md5: String?): ApiResult<FdUiConfigTmpl> {
        return ApiFactory.api().getFDUIConfig(confKey, md5)
    }

    /**
     * Stores the string unchanged under the config key itself and always accepts it.
     */
    private fun store2Sp(key: String, config: String): Boolean {
        LocalStorage.put(key, config)
        return true
    }

    /**
     * 解析并保存分类的关系
     */
    private fun storeCateRalation(key: String, jsonStr: String): Boolean {
        try {
            val gson = FdGson.get()
            // Expects a flat object mapping category id to nav string. For example, {"12":"a"}
            // yields CateRalations(cate_id="12", cate_nav="a"). Any parse or read error returns
            // false, so the md5 is not saved.
            val json = gson.fromJson(jsonStr, JsonObject::class.java)
            val items = ArrayList<CateRalations>()
            for (k in json.keySet()) {
                val nav = json.get(k).asString
                items.add(CateRalations(cate_id = k, cate_nav = nav))
            }
            // Old rows are cleared only when at least one pair was parsed. An empty object
            // therefore keeps the previous relations but still returns true.
            if (items.size > 0) {
                val box = ObjectBoxManager.boxStore().boxFor(CateRalations::class.java)
                box.removeAll()
                box.put(items)
            }
            return true
        } catch (t: Exception) {
            Logger.error("ConfigRepository", "storeCateRalation", t)
            return false
        }
    }

    /**
     * 存储H5路由动态Host
     */
    private fun storeH5DynamicHost(key: String, jsonStr: String): Boolean {
        // Parse errors here are not caught locally. They reach the catch in fetchAndApplyConfig,
        // so the md5 is not saved.
        val hostData = FdGson.get().fromJson(jsonStr, H5HostData::class.java)
        // A missing or empty host list is rejected, leaving the md5 unchanged.
        if (hostData.hosts.isNullOrEmpty()) {
            return false
        }
        val hosts = hostData.hosts!!.map { it.host }.toMutableList()
        val hyHostManager = HyHostManager()
        hyHostManager.setH5DynamicHosts(hosts)
        return true
    }

    /**
     * 按UPUP上报率抽样，存储是否上报
     */
    private fun storeH5OfflineRate(key: String, config: String): Boolean {
        // A non-integer value is rejected. Otherwise a number in 1..100 is drawn: rate 30 stores
        // true about 30% of the time, 0 or less always stores false, and 100 or more always stores
        // true.
        val rate = config.toIntOrNull() ?: return false
        LocalStorage.put(key, Random.nextInt(1, 101) <= rate)
        return true
    }

    /**
     * 解析并保存应用市场黑名单Host
     */
    private fun storeMarketBlackList(key: String, jsonStr: String): Boolean {
        val hostData = FdGson.get().fromJson(jsonStr, JumpOutData::class.java)
        // A missing or empty list is rejected, leaving the md5 unchanged.
        if (hostData.list.isNullOrEmpty()) {
            return false
        }
        val hosts = hostData.list!!.map { it.host }.toMutableList()
        HyHostManager().setMarketBlackListHosts(hosts)
        return true
    }

    /**
     * 保存需要外跳浏览器的Host
     */
    private fun storeOutBrowserList(key: String, jsonStr: String): Boolean {
        val hostData = FdGson.get().fromJson(jsonStr, JumpOutData::class.java)
        if (hostData.list.isNullOrEmpty()) {
            return false
        }
        val hosts = hostData.list!!.map { it.host }.toMutableList()
        HyHostManager().setOutBrowserHosts(hosts)
        return true
    }

    fun updateAllConfig() {
        // Returns at once; the keys are fetched one after another on an IO thread, not tied to any
        // lifecycle. FduiConfig.init and HyOfflineManager start only after every key has been
        // attempted, whether or not it succeeded.
        GlobalScope.launch(Dispatchers.IO) {
            // 动态 Host 配置
            fetchAndApplyConfig("HostMap.fordeal", this@ConfigRepository::storeH5DynamicHost)
            // UPUP 开关
            fetchAndApplyConfig("ADR.H5.UPUP.Switch", this@ConfigRepository::store2Sp)
            // Goods Wall 配置
            fetchAndApplyConfig("adr.fdui.goods.wall", this@ConfigRepository::store2Sp)
            // Market 黑名单
            fetchAndApplyConfig("appid.blacklist.adr", this@ConfigRepository::storeMarketBlackList)
            // 外跳浏览器配置
            fetchAndApplyConfig("host.browser.adr", this@ConfigRepository::storeOutBrowserList)
            // 分类之间的关系
            fetchAndApplyConfig("flex.index.cate.relation", this@ConfigRepository::storeCateRalation)
            // UPUP 上报率
            fetchAndApplyConfig("h5.upup.log.rate", this@ConfigRepository::storeH5OfflineRate)
            // 自定义客服配置
            fetchAndApplyConfig("app.customservice.entry", this@ConfigRepository::store2Sp)

            // 以上全部完成后
            // FDUI 配置
            FduiConfig.init()
            // Hy 离线数据更新
            HyOfflineManager().start()
        }
    }
}
