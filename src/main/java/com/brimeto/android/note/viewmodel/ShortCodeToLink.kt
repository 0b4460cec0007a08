/*
 * Posts a short code and link as one JSON body that also carries the model's query parameters and
 * an optional customer_trace entry.
 */
package com.brimeto.android.note.viewmodel

import com.drabebex.android.base.netclient.util.GsonHolder
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.postnote.data.ShortCodeToLinkRequest
import com.brimeto.android.postnote.data.ShortCodeToLinkResponse
import com.brimeto.android.postnote.net.NotePostApi
import unnamed.AppContext
import unnamed.DeviceInfo
import unnamed.Resource

internal suspend fun NoteViewModel.shortCodeToLink(
    ctm: String?,
    shortCode: String,
    link: String,
): Resource<ShortCodeToLinkResponse> {
    // A copy is made when ctm is present, so queryParams itself is never changed.
    val map = if (ctm.isNullOrEmpty()) {
        queryParams
    } else {
        queryParams.toMutableMap().apply {
            put("customer_trace", ctm)
        }
    }
    // installed holds a single code when the given package is on the device, and is empty
    // otherwise.
    val deepLinkType = if (DeviceInfo.isPackageInstalled("com.yepexpress.android", AppContext.getContext()))
        listOf(7) else listOf()
    val params: ShortCodeToLinkRequest = ShortCodeToLinkRequest(
        shortCode = shortCode,
        link = link,
        feedId = feedId,
        installed = deepLinkType.toMutableList()
    )
    // Query parameters are sent as extra top-level fields of the request body
    val json = GsonHolder.gson.toJsonTree(params).asJsonObject
    // A query key that matches a request field name replaces that field in the body.
    map.forEach {
        json.add(it.key, GsonHolder.gson.toJsonTree(it.value))
    }
    return ServiceProvider.getService(NotePostApi::class.java).shortCodeToLink(json)
}
