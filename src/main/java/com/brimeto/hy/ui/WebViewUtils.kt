/*
 * The work runs on the activity's lifecycleScope, so it is cancelled when the activity is
 * destroyed; the extra is read on the main thread and serialized with Gson on Dispatchers.Default.
 */
package com.brimeto.hy.ui

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.fd.mod.refund.model.RefundCameraDeviceInfo
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.firebase.annotations.PublicApi

object WebViewUtils {

    /**
     * Reports the refund camera device info carried by [intent] as a trace event.
     */
    @JvmStatic
    @PublicApi
    fun WebViewActivity.reportRefundCameraDeviceInfo(intent: Intent) {
        lifecycleScope.launch {
            try {
                val deviceInfo = intent.getParcelableExtra<RefundCameraDeviceInfo>("refund_camera_device_info")
                    ?: return@launch
                val json = withContext(Dispatchers.Default) {
                    Gson().toJson(deviceInfo)
                }
                // After withContext returns, addTraceEvent runs back on the main-thread context of
                // lifecycleScope.
                addTraceEvent("refund_camera_device_info", json)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
