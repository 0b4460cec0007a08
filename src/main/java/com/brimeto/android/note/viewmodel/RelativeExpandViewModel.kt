/*
 * Loads pages of related items for one feed through NoteNetApi and publishes the outcome to
 * stateLiveData and itemsLiveData. Each load sends wallParam's page and cparam with feedId,
 * customerTrace and extraParams, then advances the page and stores the returned cparam for the
 * next call. reset starts paging over. shortCodeToLink is separate: it resolves a short code
 * through NotePostApi, merging extraParams and the client URL's query into the JSON body.
 */
package com.brimeto.android.note.viewmodel

import android.net.Uri
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.lib.wall.model.WallParam
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.note.model.InspiredDetailReleaseItems
import com.brimeto.android.note.net.NoteNetApi
import com.brimeto.android.postnote.data.ShortCodeToLinkRequest
import com.brimeto.android.postnote.data.ShortCodeToLinkResponse
import com.brimeto.android.postnote.net.NotePostApi
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DeviceInfo2
import unnamed.AppContext
import androidx.lifecycle.MutableLiveData
import unnamed.Resource
import unnamed.SealedState
import unnamed.BaseViewModel
import unnamed.ViewModelScopes

class RelativeExpandViewModel : BaseViewModel() {

    /**
     * Set true from the start of load until its response is handled; load itself does not check
     * it.
     */
    var isLoading = false
    var isEndReached = false
    var feedId = ""
    var customerTrace: String? = ""

    /**
     * Copied first into both requests, so keys those methods set afterwards replace entries of the
     * same name.
     */
    val extraParams = mutableMapOf<String?, String?>()

    var wallParam = WallParam()
    var page = 1

    val stateLiveData = MutableLiveData<SealedState>()
    val itemsLiveData = MutableLiveData<InspiredDetailReleaseItems?>()

    fun load() {
        isLoading = true
        stateLiveData.value = SealedState.Loading()
        ViewModelScopes.scopeOf(this).launch {
            val response = withContext(Dispatchers.IO) {
                requestRelativeExpandItems(wallParam)
            }
            if (response.isSuccess()) {
                // Example: requesting page 2 sets page to 2 and wallParam.page to 3, and the
                // response's cparam goes with the next request.
                page = wallParam.page
                itemsLiveData.value = response.data
                val items = response.data
                isEndReached = items?.isEnd ?: false
                wallParam.page = page + 1
                wallParam.cparam = response.data?.cparam
                if (isEndReached) {
                    stateLiveData.value = SealedState.Success()
                } else {
                    stateLiveData.value = SealedState.Failure()
                }
            } else {
                // Paging state is left as it was, so the next load asks for the same page and
                // cparam again.
                stateLiveData.value = SealedState.Idle()
                Toaster.show(response.message)
            }
            isLoading = false
        }
    }

    fun requestRelativeExpandItems(param: WallParam): Resource<InspiredDetailReleaseItems?> {
        return ServiceProvider.getService(NoteNetApi::class.java).run {
            val map = mutableMapOf<String?, String?>()
            map.putAll(extraParams)

            map["page"] = param.page.toString()
            map["feed_id"] = feedId
            map["cparam"] = param.cparam ?: ""
            map["customer_trace"] = customerTrace ?: ""
            // Null keys or values can only come from extraParams; filtering them out is what lets
            // the cast to non-null types hold.
            @Suppress("UNCHECKED_CAST")
            fetchRelativeExpandItems(map.filter { it.key != null && it.value != null } as Map<String, String>)
        }
    }
    fun reset(){
        // A fresh WallParam restarts page and cparam from its defaults, while page, isEndReached
        // and stateLiveData keep their values.
        wallParam = WallParam()
        itemsLiveData.value = null
    }


    suspend fun shortCodeToLink(
        shortCode: String?,
        link: String?,
        clientUrl: String?,
        ctm: String? = null
    ): Resource<ShortCodeToLinkResponse> = withContext(Dispatchers.IO) {
        val map = mutableMapOf<String?, String?>()

        map.putAll(extraParams)
        val uri = clientUrl?.let { runCatching { Uri.parse(it) }.getOrNull() }
        // Opaque URIs are skipped because Android's Uri throws on query access for them. Each
        // query parameter replaces an extraParams entry of the same name, and a missing value
        // becomes an empty string.
        uri?.takeIf { !it.isOpaque }?.run {
            queryParameterNames?.forEach {
                val value = getQueryParameter(it) ?: ""
                map[it] = value
            }
        }

        if (!ctm.isNullOrEmpty()) {
            map["customer_trace"] = ctm
        }

        val yepInstalled = DeviceInfo2.isPackageInstalled("com.yepexpress.android", AppContext.getContext())
        val supportLinkTypes = if (yepInstalled) {
            mutableListOf(7)
        } else {
            mutableListOf<Int>()
        }

        val request = ShortCodeToLinkRequest(
            shortCode, link, feedId, supportLinkTypes
        )

        val body = GsonHolder.gson().toJsonTree(request).asJsonObject
        // Each map entry becomes a top-level JSON property and replaces any request field that has
        // the same name.
        map.forEach {
            body.add(it.key, GsonHolder.gson().toJsonTree(it.value))
        }

        ServiceProvider.createService(NotePostApi::class.java).shortCodeToLink(body)
    }
}
