// A plain stand-in for the Airwallex Google Pay channel (code 98): a payment provider outside the
// project that can't be reached here. It opens no provider page, so every payment through it
// stays unpaid.
package com.fd.mod.trade.utils

import android.content.Context
import com.fd.mod.trade.model.pay.RedirectInfo
import org.json.JSONObject

object AirwallexGooglePayHelper {

    /** The provider's redirect payload can't be read without the provider: nothing to pay with. */
    fun decrypt(googleRedirectParam: String?): JSONObject? = null

    fun isValid(data: JSONObject): Boolean = data.length() > 0

    fun createRedirectInfo(data: JSONObject, payCode: Int): RedirectInfo =
        RedirectInfo("", RedirectInfo.METHOD_AIRWALLEX_GPAY, data.toString(), null, payCode)

    /** No provider page: the caller reports the failure. */
    fun buildHtml(context: Context, redirectParam: String?): String? = null

    /** The provider page sends no monitor events, so none maps to a tracking event. */
    fun mapPayMonitorEvent(
        detail: String?,
        payNo: String?,
        payCode: Int?,
        redirectMethod: String?
    ): Pair<String, String>? = null
}
