/*
 * Resolves a latitude/longitude into a PlaceInfo for the user's current city by trying, in turn,
 * server reverse geocoding, the Android system geocoder and Google Places lookups keyed by a place
 * id, gated by two remote-config switches that are read once, lazily. Results whose country code
 * passes validation are held in the volatile currentPlaceInfo and saved as JSON in PreferenceStore
 * under CURRENT_CITY_KEY, and getCurrentPlace falls back to that saved copy when live lookups give
 * nothing. getCurrentPlace, updateCurrentLocation and fetchCurrentPlaceList get coordinates, run
 * the fallback chain and pass any result on to updateCurrentCityPlaceInfo. Network calls run on
 * Dispatchers.IO, while currentPlaceInfo is written on Dispatchers.Main.
 */
package com.fd.mod.location

import android.app.Activity
import android.content.pm.PackageManager
import android.location.Address
import android.util.Log
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSONObject
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.lib.eventcenter.EventCenter
import com.fd.mod.address.model.GeoAddress
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.postnote.data.LocationAddress
import com.google.android.libraries.places.api.model.PlaceLikelihood
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LocationStatus
import unnamed.PreferenceStore
import unnamed.RemoteConfigHelper
import unnamed.Resource

object PlaceManager {

    private const val TAG = "PlaceManager"
    const val CURRENT_CITY_KEY = "KEY_CURRENT_CITY_PLACE_INFO"

    fun getTag(): String {
        return TAG
    }

    /**
     * Read on first access and kept for the life of the object. Only the exact string "1" turns
     * server reverse geocoding on; null or any other value leaves it off.
     */
    private val reverseGeocodingSwitchState: Boolean by lazy {
        RemoteConfigHelper.getConfigValue("server.reverse.geocoding.switch") == "1"
    }

    private val googleFetchSwitchState: Boolean by lazy {
        val value = RemoteConfigHelper.getConfigValue("google.fetch.place.switch")
        // Defaults to on: null, empty, or any value whose trimmed form is not "0" turns Google
        // fetching on. For example, " 0 " turns it off, while "false" leaves it on.
        value.isNullOrEmpty() || value.trim() != "0"
    }

    /**
     * Cached current city shared between coroutines. Once it is non-null, getCurrentPlace returns
     * it without locating the device again.
     */
    @Volatile
    var currentPlaceInfo: PlaceInfo? = null

    fun Address.toGeoAddress() = GeoAddress(
        featureName,
        if (maxAddressLineIndex > -1) getAddressLine(0) else "",
        thoroughfare,
        subThoroughfare,
        locality,
        subLocality,
        adminArea,
        subAdminArea,
        postalCode,
        countryName,
        countryCode,
        latitude, longitude
    )

    /**
     * Uses locality as the city name and gives every result the same fixed placeId that the Google
     * current-location paths also write.
     */
    fun Address.toPlaceInfo() = PlaceInfo(
        SourceType.ANDROID_SYSTEM.type,
        "FAKE_PLACE_ID_CURRENT_CITY",
        locality,
        countryName,
        countryCode = countryCode,
        geoAddress = this.toGeoAddress()
    )

    /**
     * 先通过 android 系统根据经纬度获取城市信息；
     * 获取不到、有 placeId 且开启 Google 获取开关时，通过 Google Places 获取城市信息。
     */
    suspend fun fetchPlaceInfo(
        latitude: Double,
        longitude: Double,
        placeId: String? = null,
        scene: String?
    ): PlaceInfo? {
        // The system geocoder goes first, and any non-null result returns at once, so Google is
        // queried only when no locality was found.
        var placeInfo = geoLocationForPlace(
            latitude,
            longitude,
        )
        Log.e(TAG, "geoLocationForPlace: $placeInfo")
        if (placeInfo != null) return placeInfo

        // Google is tried only when a placeId is given and the Google switch is on.
        // getCurrentPlace passes no placeId, so from there this method ends with the geocoder
        // result.
        if (!placeId.isNullOrEmpty()) {
            // 第一步 & 第二步
            if (isGoogleFetchEnabled()) {
                // The placeId is replaced with the fixed current-city id; a null result stays
                // null.
                placeInfo = GooglePlaceHelper.fetchCityPlaceInfo(placeId, scene, "current_place").also {
                    placeInfo = it
                }?.copy(
                    placeId = "FAKE_PLACE_ID_CURRENT_CITY"
                )
                // The event is logged on every Google attempt, even one that returns null, in
                // which case all three fields are null.
                val json = JSONObject().apply {
                    put("city", placeInfo?.name)
                    put("country", placeInfo?.addressLine)
                    put("countryCode", placeInfo?.countryCode)
                }

                EventCenter.getInstance()
                    .logEvent(null, "fetch_place_for_city", json.toJSONString())

                Log.e(TAG, "google fetchCityPlaceInfo: $placeInfo")
            }
        }
        return placeInfo
    }

    suspend fun fetchPlaceInfoBy(
        latitude: Double,
        longitude: Double,
        placeId: String? = null,
        canUseGoogle: Boolean = false,
        isCurrentLocation: Boolean,
        scene: String?
    ): PlaceInfo? {
        // Order: server reverse geocoding, then the system geocoder, then Google by placeId, and
        // finally server reverse geocoding again. Each step runs only while no PlaceInfo has been
        // found, except the geocoder step, which also runs when the switch is off.
        var placeInfo: PlaceInfo? = null
        if (LocationHelper.isValidCoordinate(latitude, longitude)) {
            placeInfo = getPlaceInfoFromLocation(latitude, longitude, isCurrentLocation)

            // With the switch off, the server call still runs, but its result is replaced by the
            // geocoder result, even when that is null.
            if (placeInfo == null || !isReverseGeocodingEnabled()) {
                // 获取不到地址信息时或者禁用逆地理编码开关，再从地址信息得到位置信息（from android system）
                placeInfo = geoLocationForPlace(
                    latitude,
                    longitude,
                )
            }
            // else 优先使用后台接取逆地理编码的地址
        }

        if (placeInfo == null && !placeId.isNullOrEmpty()) {
            // 第一步 & 第二步(Use Places Api or Google Api)
            if (isGoogleFetchEnabled() || canUseGoogle) {
                placeInfo = GooglePlaceHelper.fetchCityPlaceInfo(placeId, scene, "current_place")
                // Only current-location lookups get the fixed placeId; other lookups keep Google's
                // id.
                if (isCurrentLocation) {
                    placeInfo = placeInfo?.copy(
                        placeId = "FAKE_PLACE_ID_CURRENT_CITY"
                    )
                }
                val json = JSONObject().apply {
                    put("city", placeInfo?.name)
                    put("country", placeInfo?.addressLine)
                    put("countryCode", placeInfo?.countryCode)
                }

                EventCenter.getInstance()
                    .logEvent(null, "fetch_place_for_city", json.toJSONString())

                Log.e(TAG, "google fetchCityPlaceInfo: $placeInfo")
            }
        }

        // For example, with the switch off, no locality from the geocoder and no placeId, the
        // server result dropped earlier is fetched again and used here. For invalid coordinates,
        // this call only records the path and returns null.
        if (placeInfo == null) {
            placeInfo = getPlaceInfoFromLocation(latitude, longitude, isCurrentLocation)
        }

        return placeInfo
    }

    /**
     * 通过地区的经纬度获取到地区的名字， Locality is City
     * 纬度为 0 或者获取不到 locality 时返回 null
     */
    suspend fun geoLocationForPlace(
        latitude: Double,
        longitude: Double,
    ): PlaceInfo? {
        // Only latitude is checked, so a zero longitude with a non-zero latitude still reaches the
        // geocoder.
        if (latitude == 0.0) return null

        val address = GeocoderHelper
            .geocodeFromLocation(latitude, longitude)

        // An address without a locality counts as no result, because locality becomes the city
        // name.
        return if (address == null || address.locality.isNullOrEmpty()) null
        else address.toPlaceInfo()
    }

    /**
     * 获取位置信息
     *          逆地址编码
     */
    suspend fun getAddressDetailFromLocation(
        latitude: Double,
        longitude: Double
    ): Resource<LocationAddress> {
        // Longitude is passed before latitude, both as strings, and the request runs on the IO
        // dispatcher.
        return withContext(Dispatchers.IO) {
            ServiceProvider.createService(LocationApiService::class.java)
                .getAddressDetailFromLocation(
                    longitude.toString(),
                    latitude.toString(),
                )
        }

    }

    fun isGoogleFetchEnabled() = googleFetchSwitchState

    suspend fun getCurrentPlace(
        activity: FordealBaseActivity,
        scene: String?
    ): PlaceInfo? {
        // The check and update of currentPlaceInfo both happen on Dispatchers.Main.
        return withContext(Dispatchers.Main) {
            if (currentPlaceInfo == null) {
                val location = LocationHelper.getLocation(
                    activity,
                    scene = scene
                )
                if (LocationHelper.isValidCoordinate(
                        location.latitude,
                        location.longitude
                    )
                ) {
                    // If the server result is null, or the reverse-geocoding switch is off, it is
                    // overwritten by fetchPlaceInfo. That call has no placeId here, so it only
                    // uses the system geocoder.
                    currentPlaceInfo = getPlaceInfoFromLocation(
                        location.latitude,
                        location.longitude,
                        true,
                    )
                    if (currentPlaceInfo == null || !isReverseGeocodingEnabled()) {
                        currentPlaceInfo = fetchPlaceInfo(
                            location.latitude,
                            location.longitude,
                            scene = scene
                        )
                    }
                    // currentPlaceInfo is already set at this point. updateCurrentCityPlaceInfo
                    // saves it only if its country code is valid, so an invalid one stays in
                    // memory but is not stored.
                    currentPlaceInfo?.run {
                        updateCurrentCityPlaceInfo(this)
                        Log.e(TAG, "Use geo placeInfo")
                    }
                } else {
                    // 记录无效的经纬度下的地理位置信息
                    getPlaceInfoFromLocation(
                        location.latitude,
                        location.longitude,
                        true
                    )
                }

            }

            // Reached with null when the coordinates were invalid or every lookup failed. The
            // stored city then becomes currentPlaceInfo, so later calls return it straight away.
            if (currentPlaceInfo != null) {
                return@withContext currentPlaceInfo
            }

            // 第三步，从缓存读取
            currentPlaceInfo = fetchPlaceFromStorage()
            currentPlaceInfo?.run {
                Log.e(TAG, "Use Storage placeInfo: $currentPlaceInfo")
            }
            currentPlaceInfo
        }
    }

    /**
     * 通过服务端逆地理编码获取位置信息，并记录位置路径；
     * 经纬度无效或请求失败时返回 null
     */
    suspend fun getPlaceInfoFromLocation(
        latitude: Double,
        longitude: Double,
        isCurrentLocation: Boolean,
    ): PlaceInfo? {
        return withContext(Dispatchers.Main) {
            try {
                val address = getAddressDetailFromLocation(latitude, longitude)
                // A non-success response is turned into an exception so that it ends in the same
                // null return as a network failure.
                if (!address.isStatusSuccess) {
                    throw Exception(address.message)
                }
                // The location path is recorded before the coordinate check, so invalid
                // coordinates are still recorded even though null is returned.
                address.data.apply {
                    UaLocationPathHelper.getLocationPath(
                        this,
                        latitude,
                        longitude,
                        isCurrentLocation
                    )
                }.run {
                    if (!LocationHelper.isValidCoordinate(latitude, longitude)) {
                        null
                    } else {
                        UaAreaLevelHelper.parseAddress(this, isCurrentLocation)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext null
            }
        }
    }

    fun isReverseGeocodingEnabled(): Boolean = reverseGeocodingSwitchState

    suspend fun updateCurrentCityPlaceInfo(
        placeInfo: PlaceInfo?
    ) {
        // Null input is ignored. A PlaceInfo with an invalid country code is dropped entirely:
        // neither memory nor storage is updated.
        if (placeInfo == null) return
        if (GeocoderHelper.isValidCountryCode(placeInfo.countryCode)) {
            withContext(Dispatchers.Main) {
                currentPlaceInfo = placeInfo
            }
            // Storage is written on IO after the in-memory value is published on Main.
            withContext(Dispatchers.IO) {
                Log.d(TAG, "updateCurrentCityPlaceInfo: $placeInfo")
                PreferenceStore.put(
                    CURRENT_CITY_KEY,
                    GsonHolder.getGson().toJson(placeInfo)
                )
            }
        }
    }

    suspend fun fetchPlaceFromStorage(): PlaceInfo? {
        return withContext(Dispatchers.IO) {
            // Any exception while reading or parsing, such as a stored value that is not a String
            // or malformed JSON, is caught and gives null.
            try {
                val placeInfoJson =
                    PreferenceStore.get(
                        CURRENT_CITY_KEY,
                        ""
                    ) as String
                val placeInfo = Gson().fromJson<PlaceInfo>(
                    placeInfoJson,
                    object : TypeToken<PlaceInfo?>() {}.type
                )
                return@withContext placeInfo
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return@withContext null
        }

    }

    /**
     * Fire-and-forget: it returns at once, and the launched coroutine runs the
     * server-then-geocoder chain without Google or a storage fallback. Its result takes effect
     * only through updateCurrentCityPlaceInfo, and any exception is swallowed.
     */
    fun updateCurrentLocation(activity: Activity) {
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            try {
                val currentLocation = LocationHelper.getCurrentLocation(
                    activity,
                    2000,
                    "start_up"
                )
                if (LocationHelper.isValidCoordinate(
                        currentLocation.latitude,
                        currentLocation.longitude
                    )
                ) {
                    var placeInfo = getPlaceInfoFromLocation(
                        currentLocation.latitude,
                        currentLocation.longitude,
                        true
                    )
                    if (placeInfo == null || !isReverseGeocodingEnabled()) {
                        placeInfo = geoLocationForPlace(
                            currentLocation.latitude,
                            currentLocation.longitude
                        )
                    }
                    placeInfo?.run {
                        updateCurrentCityPlaceInfo(this)
                    }
                } else {
                    // 记录无效的经纬度下的地理位置信息
                    getPlaceInfoFromLocation(
                        currentLocation.latitude,
                        currentLocation.longitude,
                        true
                    )
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取当前附近地点列表，并用第一个地点更新当前城市信息
     */
    suspend fun fetchCurrentPlaceList(
        activity: FordealBaseActivity
    ): Pair<List<PlaceLikelihood>?, PlaceInfo?> {
        var currentCityPlaceInfo: PlaceInfo? = null
        // Returns (null, null) only when both fine and coarse location are denied; either one
        // granted is enough to go on.
        if (ContextCompat.checkSelfPermission(
                activity,
                "android.permission.ACCESS_FINE_LOCATION"
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                activity,
                "android.permission.ACCESS_COARSE_LOCATION"
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return Pair(null, currentCityPlaceInfo)
        }
        val apar = JSONObject()
        apar.put("from", "note")
        val start = System.nanoTime()
        val placeLikelihoodList = GooglePlaceHelper.findCurrentPlace("note")
        // Elapsed nanoseconds are divided by 1,000,000 to give milliseconds; for example,
        // 1,500,000,000 ns is logged as 1500.
        apar.put("duration", (System.nanoTime() - start) / 1000000L)
        apar.put("result", if (placeLikelihoodList.isNotEmpty()) 1 else 0)
        apar.put("type", 1)
        apar.put("provider", "current_place")
        EventCenter.getInstance()
            .logEvent(null, "position_pop_click", apar.toJSONString())
        try {
            // Only the first likelihood is used, and only if its place has a location. It goes
            // through fetchPlaceInfoBy as a current-location lookup without forcing Google.
            placeLikelihoodList.firstOrNull()?.let {
                it.place.location?.let { latLng ->
                    currentCityPlaceInfo = fetchPlaceInfoBy(
                        latLng.latitude,
                        latLng.longitude,
                        it.place.id,
                        false,
                        true,
                        "note"
                    )
                    // The coordinates are saved and hasValidLocation is set whether or not a
                    // PlaceInfo was found. A latitude of exactly 0.0 sets the flag to false.
                    LocationHelper.saveLocation(latLng.latitude, latLng.longitude)
                    LocationStatus.hasValidLocation.set(latLng.latitude != 0.0)
                    updateCurrentCityPlaceInfo(currentCityPlaceInfo)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The place list is returned even if the lookup above threw; the PlaceInfo is then
        // whatever had been assigned before the exception, possibly null.
        return Pair(placeLikelihoodList, currentCityPlaceInfo)
    }
}
