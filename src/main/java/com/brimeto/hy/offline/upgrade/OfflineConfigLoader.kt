/*
 * Fetches two remote config entries, "opm.main.sara" (main) and "opm.main.extra" (extra), each
 * sent with its stored md5, and merges their items into one OffConfigRes. fetchConfig turns each
 * response into a OneFetch, OfflineConfigSync.decide picks a plan from both kinds and whether a
 * cached extra exists, and mergeConfigs builds the result and writes md5s. PreferenceStore holds
 * the shared state: both md5s, the raw extra JSON, and a debug-only copy of the merged result;
 * IntPrefStore holds the last build version. downloadItem streams one item's url into a file on
 * its own.
 */
package com.brimeto.hy.offline.upgrade

import com.brimeto.android.model.hy.OfflineItem
import com.brimeto.android.model.FdUiConfigTmpl
import com.brimeto.hy.bean.OffConfigRes
import com.drabebex.android.base.netclient.util.GsonHolder
import java.io.File
import java.io.IOException
import okhttp3.ResponseBody
import unnamed.CartHelper
import unnamed.DeviceInfo
import unnamed.ExhaustiveGuard
import unnamed.IntPrefStore
import unnamed.Logger4
import unnamed.PreferenceStore

/** 拉取并合并离线打包配置：负责向 FDUI 拉取主/extra 两个配置项，合并 items，并把 md5/header 写入偏好存储。 */
internal class OfflineConfigLoader {

    /** 一次配置拉取的结果（合并流程产出的中间值，非状态）。 */
    internal data class OneFetch(
        val kind: OfflineConfigSync.KeyKind,
        val tmpl: FdUiConfigTmpl? = null,
        val parsed: OffConfigRes? = null,
        val rawJson: String? = null,
    )

    /** 拉取离线配置并在内存中合并 items，返回最终 OffConfigRes；无需更新或拉取失败时返回 null。 */
    fun loadOfflineConfig(env: String): OffConfigRes? {
        /**
         * Blanking both md5s makes the two fetches below send no md5, so the server returns full
         * content instead of a not-modified answer.
         */
        if (isBuildVersionChanged()) {
            Logger4.log("fd_config", "OfflineConfig: need clear")
            PreferenceStore.put(KEY_MAIN_MD5, "")
            PreferenceStore.put(KEY_EXTRA_MD5, "")
        }

        /**
         * A non-String stored value becomes null, which fetchConfig treats the same as an empty
         * md5.
         */
        val mainMd5 = PreferenceStore.get(KEY_MAIN_MD5, "") as? String
        val extraMd5 = PreferenceStore.get(KEY_EXTRA_MD5, "") as? String
        val storedExtraJson = PreferenceStore.get(KEY_EXTRA_JSON, "") as? String
        /**
         * cachedExtra is non-null only when the stored JSON parses, and that presence is one of
         * decide's inputs.
         */
        val cachedExtra = parseStoredExtra(storedExtraJson, env)

        CartHelper.logMessage("upup", "start load offline config, main md5:$mainMd5 extra md5:$extraMd5")

        /**
         * Both keys are always fetched, whatever the main outcome is.
         */
        val mainRes = fetchConfig("opm.main.sara", mainMd5, env)
        val extraRes = fetchConfig("opm.main.extra", extraMd5, env)

        CartHelper.logMessage("upup", "offline fetch main:${mainRes.kind} extra:${extraRes.kind}")

        val plan = OfflineConfigSync.decide(
            mainRes.kind, extraRes.kind, cachedExtra != null,
        )
        return when (plan) {
            // SKIP returns without writing any md5, so the next load asks with the same md5s.
            OfflineConfigSync.DualDecision.SKIP -> null

            OfflineConfigSync.DualDecision.MERGE_BOTH ->
                mergeConfigs(mainRes, extraRes, persistMainMd5 = true, persistExtra = true)

            // The cached extra is wrapped as NOT_MODIFIED with no tmpl. persistExtra is false
            // because persisting would overwrite the stored extra md5 with "".
            OfflineConfigSync.DualDecision.MERGE_MAIN_LOCAL_EXTRA ->
                mergeConfigs(
                    mainRes,
                    OneFetch(OfflineConfigSync.KeyKind.NOT_MODIFIED, null, cachedExtra, storedExtraJson),
                    persistMainMd5 = true,
                    persistExtra = false,
                )

            OfflineConfigSync.DualDecision.MERGE_MAIN_EMPTY_EXTRA -> {
                // The extra md5 is not persisted afterwards, so after a clear it stays "" and the
                // next extra fetch is unconditional.
                if (cachedExtra != null) clearExtraCache()
                mergeConfigs(mainRes, emptyResult(env), persistMainMd5 = true, persistExtra = false)
            }

            OfflineConfigSync.DualDecision.REFETCH_EXTRA -> {
                // A null md5 forces a full, unconditional fetch of the extra key.
                val fresh = fetchConfig("opm.main.extra", null, env)
                when (fresh.kind) {
                    OfflineConfigSync.KeyKind.UPDATED ->
                        mergeConfigs(mainRes, fresh, persistMainMd5 = true, persistExtra = true)
                    OfflineConfigSync.KeyKind.MISSING -> {
                        if (cachedExtra != null) clearExtraCache()
                        mergeConfigs(mainRes, emptyResult(env), persistMainMd5 = true, persistExtra = false)
                    }
                    else -> null
                }
            }

            OfflineConfigSync.DualDecision.REFETCH_MAIN -> {
                val fresh = fetchConfig("opm.main.sara", null, env)
                when (fresh.kind) {
                    OfflineConfigSync.KeyKind.UPDATED -> {
                        // Extra is persisted only when its own fetch returned new content; a
                        // NOT_MODIFIED extra keeps the stored md5 and JSON.
                        mergeConfigs(
                            fresh, extraRes,
                            persistMainMd5 = true,
                            persistExtra = extraRes.kind == OfflineConfigSync.KeyKind.UPDATED,
                        )
                    }
                    else -> null
                }
            }

            OfflineConfigSync.DualDecision.REFETCH_MAIN_THEN_EMPTY -> {
                val fresh = fetchConfig("opm.main.sara", null, env)
                when (fresh.kind) {
                    OfflineConfigSync.KeyKind.UPDATED -> {
                        // Unlike the branch at 67, this clear runs whether or not a cached extra
                        // parsed.
                        clearExtraCache()
                        mergeConfigs(fresh, emptyResult(env), persistMainMd5 = true, persistExtra = false)
                    }
                    else -> null
                }
            }

            else -> {
                // Any other decision value yields null after the guard call.
                ExhaustiveGuard.fail()
                null
            }
        }
    }

    /**
     * packageId, version and updateTime come only from main; items come from mergeItems over both
     * lists, either of which may be null.
     */
    private fun mergeConfigs(
        main: OneFetch,
        extra: OneFetch,
        persistMainMd5: Boolean,
        persistExtra: Boolean,
    ): OffConfigRes {
        val merged = OfflineConfigSync.mergeItems(
            main.parsed?.items,
            extra.parsed?.items,
        )
        val result = OffConfigRes(main.parsed?.packageId, main.parsed?.version, main.parsed?.updateTime, merged)

        var persistedExtraMd5 = ""
        if (persistMainMd5) {
            // A null tmpl stores "", which makes the next main fetch unconditional.
            PreferenceStore.put(KEY_MAIN_MD5, main.tmpl?.md5 ?: "")
        }
        if (persistExtra) {
            persistedExtraMd5 = extra.tmpl?.md5 ?: ""
            PreferenceStore.put(KEY_EXTRA_MD5, persistedExtraMd5)
            // A null rawJson falls back to the default empty extra JSON, so parseStoredExtra can
            // still read it later.
            PreferenceStore.put(KEY_EXTRA_JSON, extra.rawJson ?: DEFAULT_EXTRA_JSON)
        }
        val ctx = CartHelper
        // The merged result is serialized for getHeaderKey only in debug builds.
        if (ctx.isDebug) {
            val json = GsonHolder.gson().toJson(result)
            PreferenceStore.put(KEY_HEADER, json)
        }
        ctx.logMessage("upup", "offline merged items:${merged.size} persistExtra:$persistExtra")
        return result
    }

    private fun fetchConfig(key: String, md5: String?, env: String): OneFetch {
        try {
            // Both null and "" md5 are sent as null.
            val out = CartHelper.patcher.fetchFDUIConfig(key, if (md5 != null && md5.isNotEmpty()) md5 else null)
            val verdict = OfflineConfigSync.classify(out.code, out.tmpl != null)
            return when (verdict) {
                // Content that classify calls UPDATED but that fails to parse is reported as
                // FAILED.
                OfflineConfigSync.KeyKind.UPDATED ->
                    parseConfigTmpl(out.tmpl, env) ?: OneFetch(OfflineConfigSync.KeyKind.FAILED, null, null, null)
                OfflineConfigSync.KeyKind.MISSING ->
                    emptyResult(env)
                OfflineConfigSync.KeyKind.NOT_MODIFIED ->
                    OneFetch(OfflineConfigSync.KeyKind.NOT_MODIFIED, null, null, null)
                OfflineConfigSync.KeyKind.FAILED ->
                    OneFetch(OfflineConfigSync.KeyKind.FAILED, null, null, null)
            }
        } catch (e: Exception) {
            Logger4.e("offline", "fetch $key", e)
            return OneFetch(OfflineConfigSync.KeyKind.FAILED, null, null, null)
        }
    }

    /** 把 FDUI 返回的模板解析为 OffConfigRes，并回填 env / version。 */
    private fun parseConfigTmpl(tmpl: FdUiConfigTmpl?, env: String): OneFetch? {
        val raw = tmpl?.conf_value
        // A missing tmpl or an empty conf_value returns null, which the caller turns into FAILED.
        if (raw.isNullOrEmpty()) return null
        return try {
            val config = GsonHolder.gson().fromJson(raw, OffConfigRes::class.java) ?: return null
            // A non-null list lets applyEnv and mergeItems iterate without null checks.
            if (config.items == null) config.items = ArrayList()
            applyEnv(config, env)
            // rawJson keeps the exact server string, which mergeConfigs may store as the extra
            // cache.
            OneFetch(OfflineConfigSync.KeyKind.UPDATED, tmpl, config, raw)
        } catch (e: Exception) {
            Logger4.e("offline", "parse config", e)
            null
        }
    }

    /** 解析本地缓存的 extra 配置；为空或任何异常都返回 null。 */
    private fun parseStoredExtra(json: String?, env: String): OffConfigRes? {
        // The stored value is either what mergeConfigs wrote or "" after clearExtraCache.
        if (json.isNullOrEmpty()) return null
        return try {
            val config = GsonHolder.gson().fromJson(json, OffConfigRes::class.java) ?: return null
            if (config.items == null) config.items = ArrayList()
            applyEnv(config, env)
            config
        } catch (e: Exception) {
            Logger4.e("offline", "parse stored extra", e)
            null
        }
    }

    private fun emptyResult(env: String): OneFetch {
        // Version 0, updateTime 0 and an empty list match the shape of DEFAULT_EXTRA_JSON, which
        // is attached as rawJson below.
        val config = OffConfigRes("opm.main.extra", 0, 0, ArrayList())
        applyEnv(config, env)
        return OneFetch(OfflineConfigSync.KeyKind.MISSING, null, config, DEFAULT_EXTRA_JSON)
    }

    private fun applyEnv(config: OffConfigRes, env: String) {
        // Each item gets the current env and its config's version. For example, a config with
        // version 5 gives every item confVersion 5. Cached extra items are re-stamped with the env
        // of each load.
        config.items?.forEach {
            it.envType = env
            it.confVersion = config.version
        }
    }

    /** 版本号与上次记录不同时返回 true，并记录当前版本号。 */
    private fun isBuildVersionChanged(): Boolean {
        // The default 0 makes a first run count as a change unless the version code is itself 0.
        val pre = IntPrefStore.getInt("oc_pre_build_version", 0)
        val now = DeviceInfo.getVersionCode()
        // The new version is recorded before the caller does anything else, so only the first call
        // after an upgrade reports a change.
        IntPrefStore.putInt("oc_pre_build_version", now)
        return pre != now
    }

    /**
     * Afterwards parseStoredExtra returns null and the next extra fetch sends no md5.
     */
    fun clearExtraCache() {
        PreferenceStore.put(KEY_EXTRA_MD5, "")
        PreferenceStore.put(KEY_EXTRA_JSON, "")
    }

    /**
     * execute() runs the request synchronously. IOExceptions from the request or the copy reach
     * the caller.
     */
    @Throws(IOException::class)
    fun downloadItem(dest: File, item: OfflineItem): Pair<Boolean, Int?> {
        val resp = CartHelper
            .patcher.commonDownload(item.url).execute()
        var code: Int?
        var ok: Boolean
        // A successful response with no body returns false together with its HTTP code.
        if (resp.isSuccessful()) {
            val body = resp.body() as ResponseBody?
            ok = body != null
            if (ok) {
                // use closes both the body and the file stream. Any existing content in dest is
                // replaced.
                body!!.use { b -> dest.outputStream().use { b.byteStream().copyTo(it) } }
            }
            code = resp.code()
        } else {
            // The error body is closed so the response's resources are released.
            resp.errorBody()?.close()
            ok = false
            code = resp.code()
        }
        return Pair(ok, code)
    }

    fun getHeaderKey(): String? {
        // Returns null if the stored value is not a String.
        return PreferenceStore.get(KEY_HEADER, "") as? String
    }

    companion object {
        const val KEY_MAIN_MD5 = "offlineConfiMD5"
        const val KEY_EXTRA_MD5 = "offlineExtraMd5"
        const val KEY_EXTRA_JSON = "offlineExtraJson"
        const val KEY_HEADER = "confHeaderKey"

        /**
         * Parses to packageId "opm.main.extra", version 0 and no items, the same content
         * emptyResult builds.
         */
        const val DEFAULT_EXTRA_JSON = """{"packageId":"opm.main.extra","version":0,"items":[]}"""
    }
}
