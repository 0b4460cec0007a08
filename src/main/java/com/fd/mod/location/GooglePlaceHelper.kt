/*
 * Wraps the Google Places SDK in one object. It initializes Places with the app's maps key and
 * builds a single client, then offers suspend functions for place details, autocomplete
 * predictions and places around the device. Each one turns a Places Task callback into a coroutine
 * on the main dispatcher and logs an EventCenter event with its duration and a result of 1 or 0.
 * Place details are kept in placeCache by place id, and a non-empty current-place result is kept
 * in currentPlaces, so repeated calls skip the network. Autocomplete and fetchPlace share one
 * session token, which is replaced after a successful fetch.
 */
package com.fd.mod.location

import android.Manifest
import android.util.Log
import androidx.annotation.RequiresPermission
import com.alibaba.fastjson.JSONObject
import com.fd.lib.common.CommonResources
import com.fd.lib.eventcenter.EventCenter
import com.fd.mod.address.model.Geometry
import com.fd.mod.address.model.GoogleAddressComponent
import com.fd.mod.address.model.GoogleLocation
import com.fd.mod.address.model.GoogleOriginAddress
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.CircularBounds
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.PlaceLikelihood
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.api.net.SearchNearbyRequest
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.AppContext
import unnamed.AppInfoUtils

object GooglePlaceHelper {
    /**
     * Placeholder ids that are not Google place ids; hiddenLocationPlaceInfo uses the
     * hide-location one to mark a choice not to share a location.
     */
    const val HIDE_LOCATION_PLACE_ID = "FAKE_PLACE_ID_HIDE_LOCATION"
    const val CURRENT_CITY_PLACE_ID = "FAKE_PLACE_ID_CURRENT_CITY"

    /**
     * fetchPlace adds an entry after each successful fetch and never removes one, so an id is
     * fetched from the network once. The cached Place holds only the fields that fetchPlace
     * requests.
     */
    val placeCache = mutableMapOf<String, com.google.android.libraries.places.api.model.Place>()

    private var placesClient: PlacesClient
    /**
     * The getter creates a token on first read and stores it. Autocomplete requests and fetchPlace
     * therefore reuse one token until a successful fetchPlace replaces it.
     */
    private var sessionToken: AutocompleteSessionToken? = null
        get() = field ?: AutocompleteSessionToken.newInstance().also {
            field = it
        }

    /**
     * Filled by findCurrentPlace. While it is non-empty, findCurrentPlace returns this same list
     * and makes no request.
     */
    var currentPlaces = mutableListOf<PlaceLikelihood>()

    /**
     * Places must be initialized before createClient is called, so these two steps cannot be
     * swapped.
     */
    init {
        initializePlaces()
        placesClient = Places.createClient(AppContext.getApplication())
    }

    private const val TAG = "GooglePlaceHelper"

    /**
     * The isInitialized check makes repeat calls do nothing. It uses the new Places API, which
     * searchNearby below needs.
     */
    fun initializePlaces() {
        val context = AppContext.getApplication()
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(context, context.getString(CommonResources.string.maps_api_key))
        }
    }

    /**
     * Maps each SDK component's name, short name and types into the app model. With no components
     * the list is null, and with no location the Geometry wraps null.
     */
    fun toOriginAddress(place: com.google.android.libraries.places.api.model.Place): GoogleOriginAddress {
        val addressComponents = place.addressComponents
            ?.asList()
            ?.map {
                GoogleAddressComponent(
                    long_name = it.name,
                    short_name = it.shortName,
                    types = it.types,
                )
            }
        val location = place.location?.run {
            GoogleLocation(latitude, longitude)
        }
        return GoogleOriginAddress(
            addressComponents,
            Geometry(location)
        )
    }

    /**
     * Picks the city from the address components in the order locality, postal town, first-level
     * area. An empty name counts as missing, just like a null one. Example: components with a
     * postal_town of "London" and no locality give a city of "London". The country component's
     * long name becomes addressLine and its short name becomes countryCode.
     */
    fun toPlaceInfo(place: com.google.android.libraries.places.api.model.Place): PlaceInfo {
        val addressComponents = place.addressComponents?.asList()

        var city = addressComponents?.firstOrNull {
            it.types.contains("locality")
        }?.name

        // Without a locality, fall back to the postal town, then to the first-level administrative area
        if (city.isNullOrEmpty()) {
            city = addressComponents?.firstOrNull {
                it.types.contains("postal_town")
            }?.name
        }

        if (city.isNullOrEmpty()) {
            city = addressComponents?.firstOrNull {
                it.types.contains("administrative_area_level_1")
            }?.name
        }

        val country = addressComponents?.firstOrNull {
            it.types.contains("country")
        }

        return PlaceInfo(
            name = city,
            addressLine = country?.name,
            countryCode = country?.shortName,
            googleOriginAddress = toOriginAddress(place),
            placeId = place.id,
            sourceType = SourceType.GOOGLE_API.type,
        )
    }

    /**
     * Only the placeholder id is set, and every other field keeps its default.
     */
    fun hiddenLocationPlaceInfo(): PlaceInfo {
        return PlaceInfo(
            placeId = HIDE_LOCATION_PLACE_ID,
        )
    }

    suspend fun fetchCityPlaceInfo(
        placeId: String,
        scene: String?,
        placeIdSource: String,
    ): PlaceInfo {
        // fetchPlace may return a cached Place. If it fails, its exception reaches the caller
        // unchanged.
        val place = fetchPlace(placeId, scene, placeIdSource)
        Log.e(TAG, "Place addressComponents: ${place}")
        return toPlaceInfo(place)
    }

    /**
     * Checks the cache on the main thread before any request. A cache hit resumes at once and logs
     * no event. A miss asks only for the id, address components and location, which covers
     * everything toOriginAddress and toPlaceInfo read.
     */
    suspend fun fetchPlace(
        placeId: String,
        scene: String?,
        placeIdSource: String? = "place_autocomplete",
    ): com.google.android.libraries.places.api.model.Place {
        return withContext(Dispatchers.Main) {
            suspendCancellableCoroutine { continuation ->
                val cachedPlace = if (placeCache.containsKey(placeId)) placeCache[placeId] else null
                if (cachedPlace != null) {
                    continuation.resume(cachedPlace)
                } else {
                    val jsonObject = JSONObject()
                    jsonObject["scene"] = scene
                    jsonObject["place_id_source"] = placeIdSource
                    val startTime = System.nanoTime()
                    val placeFields = listOf(Place.Field.ID, Place.Field.ADDRESS_COMPONENTS, Place.Field.LOCATION)
                    val request =
                        FetchPlaceRequest.builder(placeId, placeFields).setSessionToken(sessionToken).build()
                    val task = placesClient.fetchPlace(request)
                    task.addOnCompleteListener { task ->
                        if (task.isCanceled) {
                            continuation.resumeWithException(CancellationException())
                        } else {
                            if (task.isSuccessful) {
                                // A fresh token after a successful fetch ends the current
                                // autocomplete session, so the next autocomplete starts a new one.
                                sessionToken = AutocompleteSessionToken.newInstance()
                                // elapsed time in milliseconds
                                jsonObject["duration"] =
                                    (System.nanoTime() - startTime) / 1000000L
                                jsonObject["result"] = 1
                                EventCenter.getInstance()
                                    .logEvent(null, "place_details", jsonObject.toJSONString())
                                // The place is cached before resuming, so a call right after this
                                // one finds it.
                                task.result.place.also { place ->
                                    placeCache[placeId] = place
                                }
                                continuation.resume(task.result.place)
                            } else {
                                jsonObject["duration"] =
                                    (System.nanoTime() - startTime) / 1000000L
                                jsonObject["result"] = 0
                                EventCenter.getInstance()
                                    .logEvent(null, "place_details", jsonObject.toJSONString())
                                // Falls back to a generic exception when the task has none, so the
                                // continuation always resumes.
                                val exception = task.exception ?: Exception("Place not found")
                                Log.e(TAG, "fetchPlace Place not found: ${exception}")
                                continuation.resumeWithException(exception)
                            }
                        }
                    }
                }
            }
        }
    }

    suspend fun findAutocompletePredictions(
        query: String,
        selectedRegion: String? = null,
        scene: String?,
    ): List<AutocompletePrediction> {
        return withContext(Dispatchers.Main) {
            val jsonObject = JSONObject()
            jsonObject["scene"] = scene
            val startTime = System.nanoTime()
            // Uses selectedRegion only when GeocoderHelper accepts it as a country code. Otherwise
            // it uses the app's region, so predictions are always limited to one country.
            val region = if (GeocoderHelper.isValidCountryCode(selectedRegion)) {
                selectedRegion
            } else {
                AppInfoUtils.getRegion()
            }
            // The shared session token ties these predictions to the next fetchPlace call.
            val request = FindAutocompletePredictionsRequest.builder().setSessionToken(sessionToken)
                .setCountries(region)
                .setQuery(query)
                .build()
            suspendCancellableCoroutine { continuation ->
                val task = placesClient.findAutocompletePredictions(request)
                task.addOnCompleteListener { task ->
                    if (task.isCanceled) {
                        continuation.resumeWithException(CancellationException())
                    } else {
                        if (task.isSuccessful) {
                            jsonObject["duration"] =
                                (System.nanoTime() - startTime) / 1000000L
                            jsonObject["result"] = 1
                            EventCenter.getInstance()
                                .logEvent(null, "place_autocomplete", jsonObject.toJSONString())
                            // A successful response with no result gives an empty list rather than
                            // an error.
                            continuation.resume(task.result?.autocompletePredictions ?: emptyList())
                        } else {
                            jsonObject["duration"] =
                                (System.nanoTime() - startTime) / 1000000L
                            jsonObject["result"] = 0
                            EventCenter.getInstance()
                                .logEvent(null, "place_autocomplete", jsonObject.toJSONString())
                            val exception = task.exception ?: Exception("Place not found")
                            Log.e(
                                TAG,
                                "keyword:${query}, selectedRegion:${selectedRegion}, Autocomplete Place not found: ${exception}"
                            )
                            continuation.resumeWithException(exception)
                        }
                    }
                }
            }
        }
    }

    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE])
    suspend fun findCurrentPlace(scene: String?): List<PlaceLikelihood> {
        // The cache check runs before switching to the main dispatcher, so a cached answer never
        // suspends.
        if (currentPlaces.isNotEmpty()) {
            return currentPlaces
        } else {
            return withContext(Dispatchers.Main) {
                val jsonObject = JSONObject()
                jsonObject["scene"] = scene
                val startTime = System.nanoTime()
                // The only fields requested are the id, display name, formatted address and
                // location. The private overload forwards these fields to the nearby search.
                val placeFields = listOf(Place.Field.ID, Place.Field.DISPLAY_NAME, Place.Field.FORMATTED_ADDRESS, Place.Field.LOCATION)
                val request = FindCurrentPlaceRequest.newInstance(placeFields)
                suspendCancellableCoroutine { continuation ->
                    val task = findCurrentPlace(request)
                    task.addOnCompleteListener { task ->
                        if (task.isCanceled) {
                            continuation.resumeWithException(CancellationException())
                        } else {
                            if (task.isSuccessful) {
                                jsonObject["duration"] =
                                    (System.nanoTime() - startTime) / 1000000L
                                jsonObject["result"] = 1
                                EventCenter.getInstance()
                                    .logEvent(null, "current_place", jsonObject.toJSONString())
                                val resultInfo = task.result ?: emptyList()
                                // Replaces the cache rather than adding to it. An empty result
                                // leaves the cache empty, so the next call queries again.
                                currentPlaces.clear()
                                currentPlaces.addAll(resultInfo)
                                continuation.resume(resultInfo)
                            } else {
                                jsonObject["duration"] =
                                    (System.nanoTime() - startTime) / 1000000L
                                jsonObject["result"] = 0
                                EventCenter.getInstance()
                                    .logEvent(null, "current_place", jsonObject.toJSONString())
                                val exception = task.exception ?: Exception("Place not found")
                                Log.e(TAG, "findCurrentPlace Place not found: ${exception}")
                                continuation.resumeWithException(exception)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The places around the device: Places 6 has no current-place call, so the places near the
     * device's last known location are searched, nearest first, each one's likelihood falling with
     * its distance. Fails when the device has no location.
     */
    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    private fun findCurrentPlace(request: FindCurrentPlaceRequest): Task<List<PlaceLikelihood>> {
        // Starts at (0, 0) and is overwritten with the device position before the continueWith
        // block reads it.
        var center = LatLng(0.0, 0.0)
        return LocationServices.getFusedLocationProviderClient(AppContext.getApplication()).lastLocation
            .onSuccessTask { location ->
                if (location == null) throw Exception("No device location")
                center = LatLng(location.latitude, location.longitude)
                // Searches a circle of CURRENT_PLACE_RADIUS metres around the device, ranked by
                // distance, so the list comes back nearest first.
                val nearby = SearchNearbyRequest.builder(CircularBounds.newInstance(center, CURRENT_PLACE_RADIUS), request.placeFields)
                    .setRankPreference(SearchNearbyRequest.RankPreference.DISTANCE)
                    .build()
                placesClient.searchNearby(nearby)
            }
            .continueWith { task ->
                task.result.places.map { place ->
                    val distance = FloatArray(1)
                    place.location?.let {
                        android.location.Location.distanceBetween(center.latitude, center.longitude, it.latitude, it.longitude, distance)
                    }
                    // Likelihood falls linearly with distance. For example, 125 m gives 1 -
                    // 125/500 = 0.75, and anything at or beyond 500 m is clamped to 0.
                    PlaceLikelihood.newInstance(place, (1.0 - distance[0] / CURRENT_PLACE_RADIUS).coerceAtLeast(0.0))
                }
            }
    }

    /**
     * Radius in metres, used both for the search circle and to scale likelihood.
     */
    private const val CURRENT_PLACE_RADIUS = 500.0
}
