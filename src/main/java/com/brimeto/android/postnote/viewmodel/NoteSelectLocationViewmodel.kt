/*
 * Builds the rows for a location picker and publishes them as CommonItem lists through
 * resultItems. findCurrentPlaceList fills places once from the current-place lookup and then calls
 * refreshItems. refreshItems puts a hidden-location row first and flags the row that matches
 * selectedPlace. fetchAutocompletePredictions posts search results to the same LiveData and
 * cancels any earlier search, so only the newest query posts. Errors other than cancellation are
 * shown with Toaster.
 */
package com.brimeto.android.postnote.viewmodel

import com.fd.mod.location.GooglePlaceHelper
import com.fd.mod.location.PlaceInfo
import com.fd.mod.location.PlaceManager
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.model.CommonItem
import com.brimeto.android.view.Toaster
import com.google.android.libraries.places.api.model.PlaceLikelihood
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import unnamed.AppInfoUtils
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class NoteSelectLocationViewmodel : ViewModel() {

    val tag = "NoteSelectLocation"

    /**
     * 检索结果（地址）
     */
    val resultItems = MutableLiveData<List<CommonItem>>()

    /**
     * If a current place was returned it sits at index 0, followed by one entry per likelihood;
     * the list is only filled while empty, so repeated calls add nothing.
     */
    val places = mutableListOf<PlaceInfo>()

    /**
     * 选择项
     */
    var selectedPlace: PlaceInfo? = null

    /**
     * When this is 1, refreshItems shows only the entry at index 1 of places after the hidden row;
     * any other value shows all entries.
     */
    var limit: Int = Int.MAX_VALUE

    /**
     * Kept so the next search can cancel this one before starting.
     */
    private var searchJob: Job? = null

    /**
     * 刷新列表
     */
    fun refreshItems() {
        val items = mutableListOf<CommonItem>()
        // With no places, an empty list is posted, so not even the hidden row appears.
        if (places.isNotEmpty()) {
            val hidden = GooglePlaceHelper.hiddenLocationPlaceInfo()
            // The hidden row matches on placeId alone, while place rows need both placeId and name
            // to match selectedPlace.
            hidden.isSelect = selectedPlace?.placeId == hidden.placeId
            items.add(CommonItem(2, hidden))
            if (limit == 1) {
                // If places holds fewer than two entries, only the hidden row is posted.
                places.getOrNull(1)?.also {
                    it.isSelect = selectedPlace?.placeId == it.placeId && selectedPlace?.name == it.name
                    items.add(CommonItem(1, it))
                }
            } else {
                places.forEach {
                    it.isSelect = selectedPlace?.placeId == it.placeId && selectedPlace?.name == it.name
                    items.add(CommonItem(1, it))
                }
            }
        }
        // postValue lets this run from the coroutine's finally block as well as from callers.
        resultItems.postValue(items)
    }

    /**
     * Only the first likelihood (index 0) inherits sourceType, geoAddress and googleOriginAddress
     * from the current place; a place without a location gets 0.0 for both coordinates.
     */
    private fun createPlaceInfo(likelihood: PlaceLikelihood, index: Int, current: PlaceInfo?): PlaceInfo {
        return PlaceInfo(
            sourceType = if (index == 0 && current != null) current.sourceType else null,
            placeId = likelihood.place.id,
            name = likelihood.place.displayName,
            addressLine = likelihood.place.formattedAddress,
            isSelect = false,
            geoAddress = if (index == 0 && current != null) current.geoAddress else null,
            googleOriginAddress = if (index == 0 && current != null) current.googleOriginAddress else null,
            latitude = likelihood.place.location?.latitude ?: 0.toDouble(),
            longitude = likelihood.place.location?.longitude ?: 0.toDouble()
        )
    }

    fun fetchAutocompletePredictions(query: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            try {
                val regionCode = PlaceManager.currentPlaceInfo?.countryCode ?: AppInfoUtils.getRegion()
                val autocompletePredictions =
                    GooglePlaceHelper.findAutocompletePredictions(
                        query, regionCode, "note"
                    )
                val items = mutableListOf<CommonItem>()
                autocompletePredictions.forEach {
                    items.add(
                        CommonItem(
                            1, PlaceInfo(
                                placeId = it.placeId,
                                name = it.getPrimaryText(null).toString(),
                                addressLine = it.getSecondaryText(null).toString(),
                                isSelect = false
                            )
                        )
                    )
                }
                // Throws if a newer search cancelled this job, so stale results never overwrite
                // newer ones; the catch then skips the toast.
                ensureActive()
                resultItems.postValue(items)
            } catch (e: Exception) {
                e.printStackTrace()
                if (e !is CancellationException) {
                    Toaster.show(e.toString())
                }
            }
        }
    }

    fun findCurrentPlaceList(activity: FordealBaseActivity) {
        viewModelScope.launch {
            try {
                // The lookup runs only once per view model; later calls just rebuild the rows.
                if (places.isEmpty()) {
                    val result = PlaceManager.fetchCurrentPlaceList(activity)
                    result.second?.also { current ->
                        places.add(current)
                    }
                    result.first?.forEachIndexed { index, likelihood ->
                        places.add(createPlaceInfo(likelihood, index, result.second))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (e !is CancellationException) {
                    Toaster.show(e.toString())
                }
            } finally {
                // In finally so the list is rebuilt even after a failure or cancellation.
                refreshItems()
            }
        }
    }
}
