/*
 * Loads remote customer-service settings and applies them to contact buttons. Each fetch runs on a
 * shared IO coroutine scope. It first looks for a preloaded resource in Zebra.resourceCache under
 * its pid, waiting up to 500 ms for Zebra to finish loading, and removes that entry once read. If
 * nothing is cached it requests the same pid through ZebraApi. Gson then parses the JSON into a
 * CommonDataResult whose list holds the config. Results go into shared state: entryConfigs with
 * entryLoaded, quitConfirmConfig, switchLiveData and a stored SDK app id. bindContactUs reads
 * entryConfigs through findEntryConfig, and a click routes to WhatsApp, the in-app chat or a
 * router link.
 */
package com.fd.mod.customservice.config

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.lib.eventcenter.EventCenter
import com.fd.mod.customservice.R
import com.fd.mod.customservice.floatwindow.CsFloatApiService
import com.fd.zebra.Zebra
import com.fd.zebra.ZebraApi
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.CommonDataResult
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppContext
import unnamed.DeviceInfo2
import unnamed.ImageLoader2
import unnamed.PreferenceStore
import unnamed.Router
import androidx.lifecycle.MutableLiveData

object CustomerConfig {

    /**
     * SupervisorJob keeps one failed fetch from cancelling the other jobs launched in this scope;
     * none of these jobs are kept or cancelled here.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Every read and write goes through synchronized(entryConfigs), because fetches write it on IO
     * threads while views read it when binding.
     */
    private val entryConfigs = mutableListOf<CustomerEntryConfig>()
    /**
     * Written from an IO coroutine by fetchQuitConfirmConfig and read by isQuitConfirmEnabled; it
     * stays null until a fetch returns a first list item.
     */
    var quitConfirmConfig: QuitComfirmConfig? = null

    const val defaultType = "0"

    /**
     * Shows contactUs only when a config exists for pageName, so a call made before the entry list
     * has loaded hides the view, and nothing here binds it again once the list fills. The icon
     * goes into the R.id.iv_contact_us child for a ViewGroup or into the view itself for an
     * ImageView; other View types keep their own look. Both callbacks are passed on without being
     * run and are only invoked at click time.
     */
    fun bindContactUs(context: Context, pageName: String, contactUs: View, getCustomServiceEntry: (() -> JSONObject?)?, generateMessageFunc: (() -> String?)?) {
        val config = findEntryConfig(pageName)
        if (config == null) {
            contactUs.visibility = View.GONE
            return
        }
        contactUs.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(config.icon)) {
            if (contactUs is ViewGroup) {
                val iv = contactUs.findViewById<ImageView>(R.id.iv_contact_us)
                ImageLoader2.loadImageSimple(context, config.icon, iv)
            } else if (contactUs is ImageView) {
                ImageLoader2.loadImageSimple(context, config.icon, contactUs)
            }
        }
        // The listener captures the config found at bind time, so a later forced reload of
        // entryConfigs does not change what this button opens.
        contactUs.setOnClickListener {
            onCustomerEntryClick(getCustomServiceEntry, config, context, pageName, generateMessageFunc, it)
        }
    }

    /**
     * True when the first ConversationEntryConfig has switch "1"; false is posted only when no
     * config was found and no value is visible yet.
     */
    val switchLiveData = MutableLiveData<Boolean>()

    fun fetchConversationEntryConfig() {
        scope.launch {
            withContext(Dispatchers.IO) {
                // The cache path is used only when Zebra lists the pid. The latch wait bounds how
                // long this IO thread blocks while Zebra is still loading, and an interrupt just
                // falls through to reading the cache.
                val result = if (Zebra.pids.contains(123559)) {
                    if (!Zebra.loaded.get()) {
                        try {
                            Zebra.getReadyLatch().await(500, TimeUnit.MILLISECONDS)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                    Zebra.resourceCache[123559.toString()] as JsonObject?
                } else {
                    null
                }?.let {
                    // Removing the entry after reading it means a later call finds no cached value
                    // and goes to the network.
                    Zebra.resourceCache.remove(123559.toString())
                    GsonHolder.getGson().fromJson<CommonDataResult<Any, ConversationEntryConfig>>(it, object : TypeToken<CommonDataResult<Any, ConversationEntryConfig>>() {}.type)
                } ?: let {
                    ServiceProvider.getService(ZebraApi::class.java)
                        .fetchZebraResource(123559).let {
                            if (it.isSuccess) {
                                GsonHolder.getGson().fromJson<CommonDataResult<Any, ConversationEntryConfig>>(it.data, object : TypeToken<CommonDataResult<Any, ConversationEntryConfig>>() {}.type)
                            } else {
                                null
                            }
                        }
                }
                val config = result?.list
                    ?.firstOrNull()
                // postValue is asynchronous, so value can still read null right after a post.
                // Example: a first call that finds switch "1" posts true; a later call with an
                // empty result then leaves true in place.
                config?.let { switchLiveData.postValue(it.switch == "1") }
                if (config == null && switchLiveData.value == null) {
                    switchLiveData.postValue(false)
                }
            }
        }
    }

    fun fetchCustomerEntryConfig(force: Boolean = false) {
        // This check sits outside the lock, so two unforced calls can both fetch; the
        // compareAndSet below decides which of their results is kept.
        if (entryLoaded.get() && !force) return
        scope.launch {
            withContext(Dispatchers.IO) {
                val result = if (Zebra.pids.contains(121159)) {
                    if (!Zebra.loaded.get()) {
                        try {
                            Zebra.getReadyLatch().await(500, TimeUnit.MILLISECONDS)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                    Zebra.resourceCache[121159.toString()] as JsonObject?
                } else {
                    null
                }?.let {
                    Zebra.resourceCache.remove(121159.toString())
                    GsonHolder.getGson().fromJson<CommonDataResult<Any, CustomerEntryConfig>>(it, object : TypeToken<CommonDataResult<Any, CustomerEntryConfig>>() {}.type)
                } ?: let {
                    ServiceProvider.getService(ZebraApi::class.java)
                        .fetchZebraResource(121159).let {
                            if (it.isSuccess) {
                                GsonHolder.getGson().fromJson<CommonDataResult<Any, CustomerEntryConfig>>(it.data, object : TypeToken<CommonDataResult<Any, CustomerEntryConfig>>() {}.type)
                            } else {
                                null
                            }
                        }
                }
                // An empty or failed result leaves the earlier entryConfigs and the flag
                // unchanged.
                if (result?.list?.isNotEmpty() == true) {
                    synchronized(entryConfigs) {
                        // The flag and the list change together under this lock, so the list is
                        // filled only while entryLoaded is still false or when force is set. A
                        // result with an empty list never sets the flag.
                        if (entryLoaded.compareAndSet(false, true) || force) {
                            entryConfigs.clear()
                            entryConfigs.addAll(result.list!!)
                        }
                    }
                }
                // A null result (request failed or parse gave null) and an empty list log
                // different events; neither touches the list.
                if (result == null) {
                    // pid请求失败
                    EventCenter.getInstance().logEvent(null, "im_entry_pid_resp_fail", "")
                } else if (result.list.isNullOrEmpty()) {
                    //pid为空
                    EventCenter.getInstance().logEvent(null, "im_entry_pid_resp_null", "")
                }
            }
        }
    }

    /**
     * Set to true by the first fetch with a non-empty list; no code in this object sets it back to
     * false.
     */
    var entryLoaded = AtomicBoolean(false)

    fun isEntryLoaded(): Boolean {
        return entryLoaded.get()
    }

    fun fetchQuitConfirmConfig() {
        scope.launch {
            // The quit-confirm fetch starts about 2 seconds after the call; delay suspends the
            // coroutine without holding a thread.
            delay(2000L)
            withContext(Dispatchers.IO) {
                val result = if (Zebra.pids.contains(123819)) {
                    if (!Zebra.loaded.get()) {
                        try {
                            Zebra.getReadyLatch().await(500, TimeUnit.MILLISECONDS)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                    Zebra.resourceCache[123819.toString()] as JsonObject?
                } else {
                    null
                }?.let {
                    Zebra.resourceCache.remove(123819.toString())
                    GsonHolder.getGson().fromJson<CommonDataResult<Any, QuitComfirmConfig>>(it, object : TypeToken<CommonDataResult<Any, QuitComfirmConfig>>() {}.type)
                } ?: let {
                    ServiceProvider.getService(ZebraApi::class.java)
                        .fetchZebraResource(123819).let {
                            if (it.isSuccess) {
                                GsonHolder.getGson().fromJson<CommonDataResult<Any, QuitComfirmConfig>>(it.data, object : TypeToken<CommonDataResult<Any, QuitComfirmConfig>>() {}.type)
                            } else {
                                null
                            }
                        }
                }
                val config = result?.list
                    ?.firstOrNull()
                // Only a non-null first item replaces the value, so an empty or failed fetch keeps
                // the config loaded earlier.
                config?.let { quitConfirmConfig = it }
            }
        }
    }

    /**
     * Fetches the SDK app id with retries and logs an im_chat_fetch_sdk_app_id event describing
     * the outcome. apar gathers the event fields, starting with the stored old id, or 0 when none
     * is saved. Example: if the first two attempts find nothing and the third succeeds, retryCount
     * is 2 and the duration covers about 10 s of waiting plus request time.
     */
    fun fetchTxSdkAppIdConfig() {
        scope.launch {
            withContext(Dispatchers.IO) {
                val apar = JSONObject()
                apar.put("oldSdkAppId", PreferenceStore.get("TIM_SKD_APP_ID", 0))
                // nanoTime gives a monotonic start point; dividing the difference by 1,000,000
                // turns it into milliseconds for the duration field.
                val start = System.nanoTime()
                // return@run inside repeat leaves the whole retry loop after a success, while
                // return@repeat only ends the current attempt.
                run {
                    // up to 4 attempts, 5 seconds apart
                    repeat(4) { retryCount ->
                        val configList = if (Zebra.pids.contains(123921)) {
                            if (!Zebra.loaded.get()) {
                                try {
                                    Zebra.getReadyLatch().await(500, TimeUnit.MILLISECONDS)
                                } catch (e: InterruptedException) {
                                    e.printStackTrace()
                                }
                            }
                            Zebra.resourceCache[123921.toString()] as JsonObject?
                        } else {
                            null
                        }?.let {
                            // The entry is removed on the first read, so later attempts find no
                            // cached value and go through ZebraApi.
                            Zebra.resourceCache.remove(123921.toString())
                            GsonHolder.getGson().fromJson<CommonDataResult<Any, TxSdkAppIdEntryConfig>>(it, object : TypeToken<CommonDataResult<Any, TxSdkAppIdEntryConfig>>() {}.type)
                        } ?: let {
                            ServiceProvider.getService(ZebraApi::class.java)
                                .fetchZebraResource(123921).let {
                                    if (it.isSuccess) {
                                        GsonHolder.getGson().fromJson<CommonDataResult<Any, TxSdkAppIdEntryConfig>>(it.data, object : TypeToken<CommonDataResult<Any, TxSdkAppIdEntryConfig>>() {}.type)
                                    } else {
                                        null
                                    }
                                }
                        }
                        Log.d("CustomerConfig", "getTxSdkAppIdConfig: $retryCount")
                        // Both a failed request and an empty list count as a failed attempt and
                        // lead to the 5 second wait.
                        if (configList?.list?.isNotEmpty() != true) {
                            // pid请求失败
                            if (retryCount == 3) {
                                // The failure event, with errCode -1 and newSdkAppId 0, is sent
                                // only when the attempt with retryCount 3 fails.
                                apar.put("duration", (System.nanoTime() - start) / 1000000)
                                apar.put("errCode", -1)
                                apar.put("newSdkAppId", 0)
                                apar.put("retryCount", retryCount)
                                apar.put("errMsg", "")
                                EventCenter.getInstance().logEvent(null, "im_chat_fetch_sdk_app_id", apar.toJSONString())
                            }
                            delay(5 * 1000L)
                            return@repeat
                        }
                        val config = configList.list
                            ?.firstOrNull()
                        // A non-null first item saves its sdkappid; a null first item gives 0.
                        val newSdkAppId = config?.let {
                            PreferenceStore.put("TIM_SKD_APP_ID", it.sdkappid)
                            it.sdkappid
                        } ?: 0
                        // A zero id, whether it came from the config or from the fallback, removes
                        // the stored key, so 0 is never left saved.
                        if (newSdkAppId == 0) {
                            PreferenceStore.remove("TIM_SKD_APP_ID")
                        }
                        // The success event reports which attempt succeeded, the new id and the
                        // elapsed milliseconds since start.
                        apar.put("duration", (System.nanoTime() - start) / 1000000)
                        apar.put("errCode", 0)
                        apar.put("retryCount", retryCount)
                        apar.put("newSdkAppId", newSdkAppId)
                        EventCenter.getInstance().logEvent(null, "im_chat_fetch_sdk_app_id", apar.toJSONString())
                        return@run
                    }
                }
            }
        }
    }

    /**
     * Returns the first config whose pageKey matches, or null before loading or when none matches;
     * later duplicates are ignored.
     */
    fun findEntryConfig(pageKey: String): CustomerEntryConfig? {
        return synchronized(entryConfigs) { entryConfigs.find { pageKey == it.pageKey } }
    }

    @Suppress("unused")
    fun getEntryUrl(pageKey: String): String? {
        return findEntryConfig(pageKey)?.url
    }

    fun hasEntryConfig(pageKey: String): Boolean {
        return findEntryConfig(pageKey) != null
    }

    /**
     * True only after a quit config has loaded with switch "1"; false while quitConfirmConfig is
     * null.
     */
    val isQuitConfirmEnabled: Boolean
        get() = quitConfirmConfig?.switch == "1"

    private fun onCustomerEntryClick(getCustomServiceEntry: (() -> JSONObject?)?, config: CustomerEntryConfig, context: Context, pageName: String, generateMessageFunc: (() -> String?)?, view: View) {
        val businessParams = getCustomServiceEntry?.invoke()
        when {
            config.url?.startsWith("whatsapp://send") == true -> {
                if (DeviceInfo2.isPackageInstalled("com.whatsapp", AppContext.getContext())) {
                    jumpToWhatsApp(context, config, businessParams)
                } else {
                    openCustomerService(context, pageName, config, businessParams, true, generateMessageFunc)
                }
            }
            config.url?.startsWith("customservice/txchat") == true -> {
                openCustomerService(context, pageName, config, businessParams, false, generateMessageFunc)
            }
            else -> {
                config.url?.let { url ->
                    Router.build(if (url.indexOf("://") < 0) "zenvolia://${config.url}" else url).navigate(context)
                }
            }
        }
    }

    /**
     * With force set, the route is always customservice/txchat and config.params is never parsed.
     * That flag is only set from the WhatsApp branch, whose url and params do not describe the
     * chat.
     */
    private fun openCustomerService(context: Context, pageName: String, config: CustomerEntryConfig, customServiceEntry: JSONObject?, force: Boolean = false, generateMessageFunc: (() -> String?)?) {
        try {
            val builder = Uri.parse("zenvolia://${if (force) "customservice/txchat" else config.url}").buildUpon()
            val bundle = Bundle()
            // Text from the business entry wins when it is non-empty; otherwise config.text is
            // used.
            if (customServiceEntry?.getString("text").isNullOrEmpty()) {
                bundle.putString("text", config.text)
            } else {
                bundle.putString("text", customServiceEntry?.getString("text"))
            }
            // The start message comes from the entry's imChatStartMessage object when it is
            // non-empty, otherwise from generateMessageFunc; an empty generated string adds
            // nothing.
            val imChatStartMessage = customServiceEntry?.getJSONObject("imChatStartMessage")
            if (imChatStartMessage != null && imChatStartMessage.isNotEmpty()) {
                bundle.putString("imChatStartMessage", imChatStartMessage.toJSONString())
            } else {
                generateMessageFunc?.invoke()?.let {
                    if (it.isNotEmpty()) {
                        bundle.putString("imChatStartMessage", it)
                    }
                }
            }
            // The entry's imChatStartParams wins when it is non-empty; otherwise config.params is
            // parsed only when force is false, and with force set params is null.
            val params = customServiceEntry?.getJSONObject("imChatStartParams")?.takeIf {
                it.isNotEmpty()
            } ?: force.takeIf { !it }?.let { JSON.parseObject(config.params) }
            // Each param is copied as a string, so a key such as text or sceneKey overwrites the
            // value already in the bundle.
            params?.forEach {
                bundle.putString(it.key, params.getString(it.key))
            }
            if (bundle.getString("sceneKey").isNullOrEmpty()) {
                // The default key is built from the page. For example, pageName "cart" gives
                // "Zenvolia_IM_cart_TCloud".
                bundle.putString("sceneKey", "Zenvolia_IM_${pageName}_TCloud")
            }
            Router.build(builder.toString()).putExtras(bundle).navigate(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Params come from the entry's whatsAppStartParams first and from config.params second. A
     * parse failure is printed and leaves the entry's value, which is null or empty.
     */
    private fun jumpToWhatsApp(context: Context, config: CustomerEntryConfig, customServiceEntry: JSONObject?) {
        var requestParams = customServiceEntry?.getJSONObject("whatsAppStartParams")
        var textMessage = customServiceEntry?.getString("text")
        if (requestParams == null || requestParams.isEmpty()) {
            try {
                requestParams = JSON.parseObject(config.params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // With no params, config.url is opened with only config.text as the text query parameter.
        if (requestParams == null || requestParams.isEmpty()) {
            try {
                val builder = Uri.parse(config.url).buildUpon()
                builder.appendQueryParameter("text", config.text)
                Router.build(builder.build().toString()).navigate(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // type "0" carries the link directly; other types fetch it from the server
            if ("0" == requestParams.getString("type")) {
                // The message is the link on its own line followed by the entry text, or
                // config.text when that is empty; a link "u" with text "hi" gives "u\nhi". An
                // empty link leaves only the text.
                val url = requestParams.getString("url")
                try {
                    val sb = StringBuilder()
                    if (!url.isNullOrEmpty()) {
                        sb.append(url).append("\n")
                    }
                    if (!textMessage.isNullOrEmpty()) {
                        sb.append(textMessage)
                    } else {
                        sb.append(config.text)
                    }
                    val whatsAppText = sb.toString()
                    val builder = Uri.parse(config.url).buildUpon()
                    builder.appendQueryParameter("text", whatsAppText)
                    Router.build(builder.build().toString()).navigate(context)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // The link is requested from CsFloatApiService with requestParams on IO; a
                // response without success status opens nothing, and context stays referenced
                // until the request returns.
                scope.launch {
                    withContext(Dispatchers.IO) {
                        ServiceProvider.getService(CsFloatApiService::class.java)
                            .getOdysseyUrl(requestParams)
                            .takeIf {
                                it.isStatusSuccess
                            }?.let { resource ->
                                try {
                                    val content = StringBuilder()
                                    content.append(resource.data?.url).append("\n")
                                    if (!textMessage.isNullOrEmpty()) {
                                        content.append(textMessage)
                                    } else {
                                        content.append(config.text)
                                    }
                                    val text = content.toString()
                                    val builder = Uri.parse(config.url).buildUpon()
                                    builder.appendQueryParameter("text", text)
                                    // Navigation is switched to the main dispatcher, because the
                                    // request and message building run on IO.
                                    withContext(Dispatchers.Main) {
                                        Router.build(builder.build().toString()).navigate(context)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                    }
                }
            }
        }
    }
}
