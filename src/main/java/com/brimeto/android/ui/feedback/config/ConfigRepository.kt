package com.brimeto.android.ui.feedback.config

import com.brimeto.android.model.feedback.FeedbackConfig
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.rmconfig.RemoteConfig

/**
 * The screenshot feedback's remote setting (a FeedbackConfig as JSON under KEY, synced with the other remote
 * settings): the WhatsApp number that its contact dialog opens.
 */
object ConfigRepository {
    const val KEY = "app.feedback.screenshot"

    private fun config(): FeedbackConfig? = runCatching {
        GsonHolder.getGson().fromJson(RemoteConfig.getConfigValue(KEY), FeedbackConfig::class.java)
    }.getOrNull()

    fun getWaNumber(): String? = config()?.phone
}
