/*
 * Fetches suggested email domains from the trade config API and stores them as EmailSuffix rows in
 * an ObjectBox box, replacing the rows stored before. launchUpdate runs the load on a GlobalScope
 * coroutine on the IO dispatcher and logs any exception instead of throwing it.
 */
package com.fd.rmconfig.tradeconfig

import com.fd.rmconfig.model.CCCommonConfig
import com.brimeto.android.model.sign.EmailSuffix
import io.objectbox.Box
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppContext
import unnamed.BoxStoreHolder
import unnamed.Logger4
import unnamed.RemoteApis

/**
 * @description 邮箱补全
 */

object EmailSuffixUtils {

    /**
     * Kotlin's default lazy is synchronized, so the store is opened once, on the first access to
     * suffixBox.
     */
    private val boxLazy = lazy(::openEmailSuffixBox)

    private fun openEmailSuffixBox(): Box<EmailSuffix> {
        val store = BoxStoreHolder.factory.getOrCreateStore(AppContext.getContext())
        return store.boxFor(EmailSuffix::class.java)
    }

    private val suffixBox: Box<EmailSuffix>
        get() = boxLazy.value

    /**
     * 加载推荐邮箱后缀
     */
    private fun loadSuggestedSuffixes() {
        val tradeConfig = RemoteApis.tradeConfigApi.commonConfig()
        // A failed response leaves config null, which leads to the early return below, so the
        // stored rows are kept.
        val config = if (tradeConfig.isSuccess()) {
            tradeConfig.data as CCCommonConfig?
        } else {
            null
        }

        val domainList: Map<String, List<String>>? = config?.suggestEmailDomainList
        // Returning here comes before removeAll, so a null or empty list leaves the old suffixes
        // in place.
        if (domainList.isNullOrEmpty()) {
            return
        }
        val emailSuffixes = mutableListOf<EmailSuffix>()
        for (emailVendor in domainList.keys) {
            val domains = domainList[emailVendor]
            if (domains.isNullOrEmpty()) {
                continue
            }
            // Each domain becomes one row with id 0, which ObjectBox treats as new on put. For
            // example, vendor "x" with ["a.com"] gives (0, "x", "@a.com").
            emailSuffixes.addAll(domainList[emailVendor]!!.map { EmailSuffix(0, emailVendor, "@$it") })
        }
        // replace the stored suffixes with the freshly loaded ones
        suffixBox.removeAll()
        // If every vendor's list was empty, the list is empty here and the box ends up cleared.
        suffixBox.put(emailSuffixes)
    }

    fun launchUpdate() {
        // The coroutine is bound to no lifecycle, and repeated calls start separate loads that may
        // overlap.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    Logger4.debug("es_jdoe", "start load emailSuffix")
                    loadSuggestedSuffixes()
                } catch (e: Exception) {
                    Logger4.e("emailSuffix", "updateEmailSuffix", e)
                }
            }

        }
    }
}
