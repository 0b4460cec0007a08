/*
 * Fetches the common config from the sign API on an IO coroutine. It saves the two address-guide
 * flags to shared preferences, then replaces all stored EmailSuffix records in the ObjectBox box
 * with records built from the returned domain map. updateEmailSuffix is the entry point, and it
 * logs any exception instead of rethrowing it.
 */
package com.fd.mod.login.utils

import com.fd.lib.BaseApplication
import com.fd.lib.database.ObjectBoxManager
import com.fd.mod.login.net.getSignApi
import com.brimeto.android.component.Logger
import com.brimeto.android.model.sign.EmailSuffix
import com.brimeto.android.util.SharedPrefUtils
import io.objectbox.Box
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object EmailSuffixUtils {

    /**
     * Makes the request directly, so callers must keep it off the main thread, as
     * updateEmailSuffix does.
     */
    private fun loadEmailSuffixes() {
        val response = getSignApi().getCommonConfig()
        if (response.isSuccess) {
            val sp = SharedPrefUtils.getPublicSp()
            val edit = sp.edit()
            edit.putBoolean(
                "openAddressGuide",
                response.data?.openAddressGuide ?: false
            )
            edit.putBoolean(
                "openAddressGeoGuide",
                response.data?.openAddressGeoGuide ?: true
            )
            // commit writes synchronously, which is acceptable on this IO thread.
            edit.commit()
            val map = response.data!!.suggestEmailDomainList
            // A null or empty map returns before removeAll, so the earlier suffixes stay stored.
            if (map.isNullOrEmpty()) {
                return
            }
            val result = mutableListOf<EmailSuffix>()
            // A key mapped to the list ["a.com"] yields EmailSuffix(0, key, "@a.com"); keys with
            // null or empty lists add nothing.
            map.keys.forEach { key ->

                if (!map[key].isNullOrEmpty()) {
                    result.addAll(map[key]!!.map { suffix ->
                        EmailSuffix(0, key, "@" + suffix)
                    })
                }
            }
            // Replace all stored suffixes with the fresh list
            box.removeAll()
            box.put(result)
        }
    }

    fun updateEmailSuffix() {
        // GlobalScope ties this work to no screen, so it is not cancelled when a caller goes away.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    Logger.debug("es_dev", "start load emailSuffix")
                    loadEmailSuffixes()
                } catch (e: Exception) {
                    Logger.e("emailSuffix", "updateEmailSuffix", e)
                }
            }
        }
    }

    /**
     * Opened on first use from the application-wide ObjectBox instance.
     */
    val box: Box<EmailSuffix> by lazy {
        ObjectBoxManager.getInstance(BaseApplication.getInstance()).boxFor(EmailSuffix::class.java)
    }
}
