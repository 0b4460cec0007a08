/*
 * Answers the hybrid web layer's calls to the native host. It handles sharing from a JSON payload,
 * deep-link tracking, fetching UI config templates, the default allowed host list and file
 * downloads. The class holds no state, and each call goes straight to a singleton service or
 * builds a new object.
 */
package com.brimeto.android.hy.patcher

import android.content.Context
import android.text.TextUtils
import com.drabebex.android.base.netclient.util.GsonHolder
import com.facebook.CallbackManager
import com.brimeto.android.model.ShareInfo
import com.brimeto.android.model.hy.AllowHost
import com.brimeto.android.model.FdUiConfigTmpl
import com.brimeto.hy.hy.FdUiConfigFetch
import com.google.gson.JsonObject
import okhttp3.ResponseBody
import unnamed.AnalyticsTracker
import unnamed.HttpCall
import unnamed.HybridHostApi
import unnamed.ServiceLocator
import unnamed.ShareChannelDialog

class HyPatcherImpl : HybridHostApi {

    override fun showShareDialog(context: Context, json: JsonObject, manager: CallbackManager) {
        val share = GsonHolder.getGson().fromJson<ShareInfo>(json, ShareInfo::class.java)
        val dialog = ShareChannelDialog(context, share)
        dialog.setShareListener(object : ShareChannelDialog.ShareListener {
            override fun getCallbackManager(): CallbackManager {
                return manager
            }

            override fun onShare() {
            }
        })
        // Only the exact string "1" counts, so a null, "0" or "true" value makes the share picker
        // show.
        val directOpenPlatform = !TextUtils.isEmpty(share.direct_open) && share.direct_open == "1"
        if (!directOpenPlatform) {
            dialog.show()
        } else {
            val channel_list = share.channel_list
            // For example, with direct_open "1" and channels [A, B], it shares straight to A. An
            // empty or null list falls back to the picker.
            if (channel_list != null && channel_list.size > 0) {
                dialog.shareTo(channel_list[0])
            } else {
                dialog.show()
            }
        }
    }

    override fun setF(deepLink: String?, dpSource: String?, f: String?) {
        AnalyticsTracker.getInstance().trackDeepLink(deepLink, dpSource, f)
    }

    /**
     * Always reports a non-debug build.
     */
    override fun DEBUG(): Boolean {
        return false
    }

    override fun getFDUIConfig(key: String, md5: String?): FdUiConfigTmpl? {
        // Drops the status code and returns only the template, which is null unless the fetch
        // succeeded.
        return fetchFDUIConfig(key, md5).tmpl
    }

    override fun fetchFDUIConfig(key: String, md5: String?): FdUiConfigFetch {
        val fduiConfig = ServiceLocator.getGwHorizon().getFDUIConfig(key, md5)
        return FdUiConfigFetch(
            tmpl = if (fduiConfig.isStatusSuccess) fduiConfig.data else null,
            code = fduiConfig.code
        )
    }

    override fun getDefaultAllowHost(): MutableList<AllowHost> {
        // A new mutable list is built on each call, so a caller that adds hosts does not change
        // what later calls get.
        val allowHostList = mutableListOf(
            AllowHost(host = "h5.shop.example"),
            AllowHost(host = "devh5.shop.example"),
            AllowHost(host = "m.shop.example"),
            AllowHost(host = "pre-m.shop.example"),
        )
        return allowHostList
    }

    override fun commonDownload(url: String): HttpCall<ResponseBody> {
        return ServiceLocator.getGwApi().commonDownload(url)
    }

    /**
     * Log messages from the hybrid layer are discarded here.
     */
    override fun tLog(tag: String, message: String) {
    }
}
