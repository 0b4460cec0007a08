package com.brimeto.android.postnote.service

import android.content.Context
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.rmconfig.RemoteConfig

/**
 * The publish task manager's concurrency settings: from the remote config "note.publish.config"
 * (JSON of PublishTaskConfig) when it holds a valid one, else the defaults. The value is kept until
 * the next load or reset.
 */
class DynamicConfigManager(private val context: Context) {

    private var current: PublishTaskConfig = readRemoteConfig() ?: PublishTaskConfig()

    fun loadConfig(): PublishTaskConfig {
        current = readRemoteConfig() ?: PublishTaskConfig()
        return current
    }

    fun getCurrentConfig(): PublishTaskConfig = current

    fun resetToDefaultConfig() {
        current = PublishTaskConfig()
    }

    private fun readRemoteConfig(): PublishTaskConfig? = try {
        val json = RemoteConfig.getConfigValue("note.publish.config")
        if (json.isNullOrEmpty()) null
        else GsonHolder.getGson().fromJson(json, PublishTaskConfig::class.java)
            ?.takeIf { it.maxConcurrentMediaProcess > 0 && it.maxConcurrentUploads > 0 }
    } catch (e: Exception) {
        null
    }
}
