/*
 * Loads remote resources by numeric id and records hot-search click events. Force-update info
 * (619) and ad info (864) are fetched the same way. If the id is in `Zebra.pids`, the code waits
 * up to 500 ms for preloading to finish, then takes the cached JsonObject. With no cached entry it
 * calls `ZebraApi.fetchZebraResource` instead. Either source is parsed with Gson into a
 * `CommonDataResult`.
 */
package com.brimeto.android.task

import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.lib.eventcenter.v1.UserTraceHub
import com.fd.zebra.Zebra
import com.fd.zebra.ZebraApi
import com.brimeto.android.App
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.AdInfo
import com.brimeto.android.model.CommonDataResult
import com.brimeto.android.model.ForceUpdateInfo
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.DeviceInfo3
import unnamed.Logger4 as Logger

object Tasks {

    /**
     * SupervisorJob keeps one failing launch from cancelling the others, and the IO dispatcher
     * suits the blocking network and store calls made here.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * 获取强制更新信息
     */
    fun fetchForceUpdateInfo() {
        scope.launch {
            try {
                var isCache = false
                var result: CommonDataResult<Any, ForceUpdateInfo>? = null

                // The wait runs only while `loaded` is false and is capped at 500 ms; on timeout
                // the cache is still read, and a missing entry falls through to the network.
                if (Zebra.pids.contains(619)) {
                    if (!Zebra.loaded.get()) {
                        try {
                            Zebra.getReadyLatch().await(500, TimeUnit.MILLISECONDS)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                    // Removing the entry makes it one-shot, so any later fetch of 619 goes to the
                    // network.
                    val json = Zebra.resourceCache["619"] as JsonObject?
                    if (json != null) {
                        // 取过之后就删除
                        Zebra.resourceCache.remove("619")
                        // The anonymous TypeToken subclass keeps the generic arguments at runtime,
                        // which Gson needs to fill `list` with ForceUpdateInfo.
                        val type = object : TypeToken<CommonDataResult<Any, ForceUpdateInfo>>() {}.type
                        result = GsonHolder.getGson().fromJson(json, type)

                        isCache = true
                    }
                }

                // An unsuccessful network response leaves `result` null.
                if (!isCache) {
                    val res = ServiceProvider.getService(ZebraApi::class.java).fetchZebraResource(619)
                    if (res.isSuccess) {
                        val type = object : TypeToken<CommonDataResult<Any, ForceUpdateInfo>>() {}.type
                        result = GsonHolder.getGson().fromJson(res.data, type)
                    }
                }

                // Stored info is cleared before the result is checked, so a failed fetch or a
                // non-qualifying result leaves nothing stored.
                val box = App.getSharedBoxStore().boxFor(ForceUpdateInfo::class.java)

                // 清空本地已存的强制更新信息
                box.removeAll()

                result?.let {
                    val infoList = it.list ?: return@let
                    // Only the first list entry is considered.
                    val info = infoList.firstOrNull() ?: return@let
                    // 当前编译版本 <= 强制升级版本时，进行强制升级
                    if (info.android_build > 0 && DeviceInfo3.getVersionCode() <= info.android_build) {
                        // For example, app version code 120 and android_build 125 stores the info;
                        // android_build 0 never does.
                        box.put(info)
                    }
                }
            } catch (t: Throwable) {
                // Any exception is swallowed; depending on where it was thrown, the box may
                // already be cleared.
                t.printStackTrace()
            }
        }
    }

    /**
     * 获取广告信息
     */
    fun fetchAdInfo(): CommonDataResult<Any, AdInfo>? {
        // This runs on the caller's thread and can block for up to 500 ms plus the network call,
        // so it should not be called on the main thread.
        if (Zebra.pids.contains(864)) {
            if (!Zebra.loaded.get()) {
                try {
                    Zebra.getReadyLatch().await(500, TimeUnit.MILLISECONDS)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
            val json = Zebra.resourceCache["864"] as JsonObject?
            if (json != null) {
                // 取过之后就删除
                Zebra.resourceCache.remove("864")
                val type = object : TypeToken<CommonDataResult<Any, AdInfo>>() {}.type
                return GsonHolder.getGson().fromJson(json, type)
            }
        }

        val res = ServiceProvider.getService(ZebraApi::class.java).fetchZebraResource(864)
        if (res.isSuccess) {
            val type = object : TypeToken<CommonDataResult<Any, AdInfo>>() {}.type
            return GsonHolder.getGson().fromJson(res.data, type)
        }

        // Null means no cached entry and an unsuccessful network response.
        return null
    }

    /**
     * Fire-and-forget: the caller gets no result, and only a non-success status is logged.
     */
    fun logHotSearchClickEvent(word: String) {
        scope.launch {
            try {
                val hashMap = mutableMapOf<String, String>()
                hashMap["action"] = "click"
                hashMap["target_type"] = "search_hot"
                hashMap["target_item"] = word
                val res = UserTraceHub.getApi().logEvent(hashMap)
                if (!res.isStatusSuccess) {
                    Logger.log(res.message)
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }
}
