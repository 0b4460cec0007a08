/*
 * Holds a Klarna session's id, client token, raw category JSON and descriptor as a Parcelable, and
 * derives a readable category list from that JSON on first access.
 */
package com.fd.mod.trade.model.pay

import android.os.Parcelable

import com.drabebex.android.base.netclient.util.GsonHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.parcelize.Parcelize

@Parcelize
data class KlarnaSession(
    val session_id: String? = null,
    val client_token: String? = null,
    val payment_method_categories: String? = null,
    val descriptor: String? = null,  // 描述
) : Parcelable {
    // Identifiers of the JSON-encoded payment method categories, joined by ", "
    val paymentCateGory: String by lazy {
        val json = payment_method_categories
        val gson: Gson = GsonHolder.getGson()
        val paymentList: List<PaymentCateGory>? = if (json != null) {
            try {
                // Malformed JSON lands in the catch, so the property yields an empty string
                // instead of throwing.
                gson.fromJson<List<PaymentCateGory>>(json, object : TypeToken<List<PaymentCateGory>>() {}.type)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        // For example, [{"identifier":"a"},{"identifier":"b"}] gives "a, b", and an empty array
        // gives "".
        paymentList?.map {
            it.identifier
        }?.joinToString(", ") ?: ""
    }
}
