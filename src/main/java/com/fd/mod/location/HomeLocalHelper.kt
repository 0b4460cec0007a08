/*
 * Helps the home screen deal with location: it checks location permission, opens the system
 * settings pages, and runs suspending lookups through LocationApiService on the IO dispatcher. It
 * turns a device position into a PlaceInfo through a chain of PlaceManager fallbacks, and the last
 * of these is gated by a remote-config switch. It also stores a chosen InternalAddress in two
 * places: as one JSON string in preferences, and as rows in an ObjectBox key-value history capped
 * at 30 entries. The switch value and the box are created lazily once and shared by every call.
 * saveCachedInternalAddress writes the preference first and then, only when asked, appends to the
 * history.
 */
package com.fd.mod.location

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.drabebex.android.base.netclient.util.GsonHolder
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.di.service.client.ServiceProvider
import com.brimeto.android.model.InternalAddress
import com.brimeto.android.model.KeyValueTable
import com.brimeto.android.model.KeyValueTable_
import com.brimeto.android.postnote.data.LocationAddress
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.AppContext
import unnamed.AppInfoUtils
import unnamed.BaseFragment
import unnamed.BoxStoreHolder
import unnamed.BridgeRegistry
import unnamed.ContextColorCompat
import unnamed.PreferenceStore
import unnamed.ProfileRefreshEvent
import unnamed.RemoteConfigHelper
import unnamed.Resource

object HomeLocalHelper {

    /**
     * Preference key holding the JSON of the last saved address; written by
     * saveCachedInternalAddress and read back by getCachedInternalAddress.
     */
    const val cachedAddressJsonKey = "KEY_HOME_CACHED_INTERNAL_ADDRESS_JSON"

    /**
     * Every history row uses this as its KeyValueTable key, and both history queries filter on it
     * with a case-sensitive match.
     */
    const val addressHistoryKey = "KEY_HOME_INTERNAL_ADDRESS_HISTORY"

    var locationDialogShown: Boolean = false

    var locationPermissionRequested: Boolean = false

    /**
     * Read once on first access. A missing or empty config value counts as on, so only a non-empty
     * value other than "1" turns it off: null gives true, "1" gives true, "0" gives false.
     */
    private val googlePlaceSwitchLazy = lazy {
        val value = RemoteConfigHelper.getConfigValue("home.local.use.google.place.switch")
        value.isNullOrEmpty() || value == "1"
    }

    /**
     * The box is opened from the application context on first use, so later calls reuse the same
     * store.
     */
    private val keyValueBoxLazy = lazy {
        BoxStoreHolder.getOrCreateStore(AppContext.getApplication()).boxFor(KeyValueTable::class.java)
    }

    /**
     * Returns true if either the coarse or the fine permission is granted; 0 is
     * PackageManager.PERMISSION_GRANTED.
     */
    fun hasLocationPermission(context: Context): Boolean {
        return ContextColorCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0 ||
            ContextColorCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
    }

    /**
     * Opens this app's details page. If the fragment is not attached, requireActivity throws; the
     * error is only printed, and no result with requestCode ever arrives.
     */
    fun openAppSettings(fragment: Fragment, requestCode: Int) {
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", fragment.requireActivity().packageName, null)
            intent.data = uri
            fragment.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same error handling as openAppSettings: a failure to start the system location settings
     * screen is printed and swallowed.
     */
    fun openLocationSettings(fragment: Fragment, requestCode: Int) {
        try {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            fragment.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun traceForceLocationPermission(fragment: BaseFragment, apar: String) {
        fragment.addTraceEvent("home_force_location_permission", apar)
    }

    fun traceShowGuideOpenLocationDialog(fragment: BaseFragment, apar: String) {
        fragment.addTraceEvent("show_guide_open_location_dialog", apar)
    }

    /**
     * Backed by the lazy above, so the switch stays fixed for the rest of the process even if the
     * remote config changes later.
     */
    private val googlePlaceSwitch by googlePlaceSwitchLazy
    private val keyValueBox by keyValueBoxLazy

    val isGooglePlaceSwitchOn: Boolean get() = googlePlaceSwitch

    /**
     * Nothing is caught here, so a service exception reaches the caller instead of coming back as
     * a Resource.
     */
    suspend fun searchAddressByText(searchText: String?): Resource<List<LocationAddress>> {
        return withContext(Dispatchers.IO) {
            ServiceProvider.createService(LocationApiService::class.java).textSearchAddress(searchText)
        }
    }

    suspend fun getPopularCities(selectedRegion: String?): Resource<List<InternalAddress>> {
        return withContext(Dispatchers.IO) {
            ServiceProvider.createService(LocationApiService::class.java)
                .getPopularCities(selectedRegion)
        }
    }

    suspend fun recognizeAddress(address: LocationAddress): Resource<InternalAddress> {
        return withContext(Dispatchers.IO) {
            ServiceProvider.createService(LocationApiService::class.java).recognizedAddress(address)
        }
    }

    /**
     * Builds a country-level address from the app's current region. It returns null when no region
     * info is found; the final field is set to "0".
     */
    suspend fun createAppCountryInternalAddress(): InternalAddress? {
        return withContext(Dispatchers.IO) {
            val placeCountry =
                BridgeRegistry.getInstance(ProfileRefreshEvent::class.java).getRegionInfo(AppInfoUtils.getRegion())
                    ?: return@withContext null
            return@withContext InternalAddress(placeCountry.region, null, placeCountry.name, null, null, "0")
        }
    }

    /**
     * A null sourceType or name becomes "". The raw origin JSON comes from geoAddress only for
     * ANDROID_SYSTEM sources, and from googleOriginAddress only for GOOGLE_API or
     * NOMINATIM_GOOGLE; any other source, or a missing object, sends a null origin.
     */
    fun toLocationAddress(placeInfo: PlaceInfo): LocationAddress {
        val sourceType = placeInfo.sourceType ?: ""
        val name = placeInfo.name ?: ""
        val countryCode = placeInfo.countryCode
        val addrJson = if (placeInfo.sourceType == SourceType.ANDROID_SYSTEM.type && placeInfo.geoAddress != null) {
            GsonHolder.getGson().toJsonTree(placeInfo.geoAddress).asJsonObject
        } else if (
            (placeInfo.sourceType == SourceType.GOOGLE_API.type || placeInfo.sourceType == SourceType.NOMINATIM_GOOGLE.type) &&
            placeInfo.googleOriginAddress != null
        ) {
            GsonHolder.getGson().toJsonTree(placeInfo.googleOriginAddress).asJsonObject
        } else {
            null
        }

        return LocationAddress(
            externalSource = sourceType,
            addressLine = name,
            externalOrigin = addrJson,
            selectedRegion = countryCode
        )
    }

    /**
     * Returns the place PlaceManager already holds, if any. Otherwise it tries a live place-list
     * fetch, but only when the switch is on, a location permission is granted and a provider is
     * enabled; each failed check returns null early.
     */
    suspend fun getCurrentPlaceInfo(activity: FordealBaseActivity): PlaceInfo? {
        return withContext(Dispatchers.Main) {
            var placeInfo: PlaceInfo? = null
            placeInfo = PlaceManager.getCurrentPlace(activity, "home")
            if (placeInfo != null) {
                return@withContext placeInfo
            }
            if (!isGooglePlaceSwitchOn) {
                return@withContext placeInfo
            }
            if (!hasLocationPermission(activity)) {
                return@withContext placeInfo
            }
            if (!LocationManagerUtils.isAnyProviderEnabled(LocationManagerUtils.locationManager)) {
                return@withContext placeInfo
            }

            // If the fetch takes longer than 5000 ms it is cancelled and the result is null;
            // otherwise the second element of the returned pair is used.
            placeInfo = withTimeoutOrNull(5000L) {
                val result = PlaceManager.fetchCurrentPlaceList(activity)
                result.second
            }

            return@withContext placeInfo
        }
    }

    /**
     * Returns null both when nothing has been saved and when the stored JSON cannot be parsed.
     */
    suspend fun getCachedInternalAddress(): InternalAddress? {
        return withContext(Dispatchers.IO) {
            val jsonStr =
                PreferenceStore.getPreferences().getString(cachedAddressJsonKey, null)
            val gson = com.google.gson.Gson()
            var internalAddress: InternalAddress? = null

            if (jsonStr != null) {
                try {
                    internalAddress = gson.fromJson(
                        jsonStr,
                        object : TypeToken<InternalAddress>() {}.type
                    )
                } catch (ignored: Exception) {
                    return@withContext null
                }
            }

            return@withContext internalAddress
        }
    }

    /**
     * Saves nothing unless the address has both a non-empty logistic id and a non-empty display
     * name, so the cache and the history only ever hold complete addresses.
     */
    suspend fun saveCachedInternalAddress(
        address: InternalAddress,
        saveToDb: Boolean
    ) {
        return withContext(Dispatchers.IO) {
            val locationId = address.homepageSearchLogisticId
            if (locationId.isNullOrEmpty()) {
                return@withContext
            }
            val logisticDisplayName = address.homepageLocalDisplayAddressName
            if (logisticDisplayName.isNullOrEmpty()) {
                return@withContext
            }
            val gson = com.google.gson.Gson()
            val json = gson.toJson(address)
            val preference = PreferenceStore.getPreferences()
            // commit writes synchronously, which is acceptable on IO and means a later
            // getCachedInternalAddress sees this value.
            preference.edit().putString(cachedAddressJsonKey, json).commit()

            if (saveToDb) {
                saveInternalAddressHistory(address, json)
            }
        }
    }

    /**
     * Fallback chain: reverse geocoding first; geoLocationForPlace if that gave null or reverse
     * geocoding is disabled; then the Google place list, limited to 5000 ms, if still null and the
     * switch, permission and provider checks pass. A non-null result is stored with
     * updateCurrentCityPlaceInfo. Invalid coordinates or any exception give null.
     */
    suspend fun getPlaceInfoByLocation(activity: FordealBaseActivity, location: android.location.Location): PlaceInfo? {
        return withContext(Dispatchers.Main) {
            var placeInfo: PlaceInfo? = null
            try {
                if (!LocationHelper.isValidCoordinate(location.latitude, location.longitude)) {
                    placeInfo = PlaceManager.getPlaceInfoFromLocation(
                        location.latitude, location.longitude, true
                    )
                    return@withContext null
                }
                placeInfo = PlaceManager.getPlaceInfoFromLocation(
                    location.latitude, location.longitude, true
                )
                if (placeInfo == null || !PlaceManager.isReverseGeocodingEnabled()) {
                    placeInfo = PlaceManager.geoLocationForPlace(
                        location.latitude, location.longitude
                    )
                }
                if (placeInfo == null && isGooglePlaceSwitchOn) {
                    if (hasLocationPermission(activity) && LocationManagerUtils.isAnyProviderEnabled(
                            LocationManagerUtils.locationManager
                        )
                    ) {
                        placeInfo = withTimeoutOrNull(5000L) {
                            val result = PlaceManager.fetchCurrentPlaceList(activity)
                            result.second
                        }
                    }
                }
                if (placeInfo != null) {
                    PlaceManager.updateCurrentCityPlaceInfo(placeInfo)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext null
            }
            return@withContext placeInfo
        }
    }

    /**
     * Gets a location with a 3000 ms limit, then resolves its place in a child coroutine for the
     * PlaceManager side effect. Because withContext waits for its children, the location is
     * returned only after that resolution finishes. A failure in getLocation gives null.
     */
    suspend fun getLatestLocation(activity: FordealBaseActivity): android.location.Location? {
        return withContext(Dispatchers.Main) {
            try {
                val location = LocationHelper.getLocation(activity, 3000L, "home")
                launch {
                    getPlaceInfoByLocation(activity, location)
                }
                return@withContext location
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext null
            }
        }
    }

    /**
     * Runs the same chain as getPlaceInfoByLocation but fetches the location itself, and returns
     * the resolved place instead of the location.
     */
    suspend fun getLatestPlaceInfo(activity: FordealBaseActivity): PlaceInfo? {
        return withContext(Dispatchers.Main) {
            var placeInfo: PlaceInfo? = null
            try {
                val location = LocationHelper.getLocation(activity, 3000L, "home")
                if (!LocationHelper.isValidCoordinate(location.latitude, location.longitude)) {
                    placeInfo = PlaceManager.getPlaceInfoFromLocation(
                        location.latitude, location.longitude, true
                    )
                    return@withContext null
                }
                placeInfo = PlaceManager.getPlaceInfoFromLocation(
                    location.latitude, location.longitude, true
                )
                if (placeInfo == null || !PlaceManager.isReverseGeocodingEnabled()) {
                    placeInfo = PlaceManager.geoLocationForPlace(
                        location.latitude, location.longitude
                    )
                }
                if (placeInfo == null && isGooglePlaceSwitchOn) {
                    if (hasLocationPermission(activity) && LocationManagerUtils.isAnyProviderEnabled(
                            LocationManagerUtils.locationManager
                        )
                    ) {
                        placeInfo = withTimeoutOrNull(5000L) {
                            val result = PlaceManager.fetchCurrentPlaceList(activity)
                            result.second
                        }
                    }
                }
                if (placeInfo != null) {
                    PlaceManager.updateCurrentCityPlaceInfo(placeInfo)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext null
            }
            return@withContext placeInfo
        }
    }

    /**
     * Reads history rows newest first, deletes everything past the 30th from the box, and parses
     * the JSON on the Default dispatcher. Rows that are null or unparsable are skipped, so the
     * list can hold fewer than 30 addresses.
     */
    suspend fun getInternalAddressHistory(): List<InternalAddress> {
        return withContext(Dispatchers.IO) {
            val query = keyValueBox.query()
                .equal(KeyValueTable_.key, addressHistoryKey, QueryBuilder.StringOrder.CASE_SENSITIVE)
                .orderDesc(KeyValueTable_.timestamp)
                .build()
            val kvList = query.find()
            query.close()

            // Only the first 30 entries are kept; older ones are removed from the table
            if (kvList.size > 30) {
                // With 35 rows, subList(30, 35) removes the five oldest.
                keyValueBox.remove(kvList.subList(30, kvList.size))
            }

            val addressList = withContext(Dispatchers.Default) {
                val addressList = mutableListOf<InternalAddress>()
                kvList.forEach {
                    val json = it.value
                    val address: InternalAddress? = if (json != null) {
                        try {
                            Gson().fromJson(json, object : TypeToken<InternalAddress>() {}.type)
                        } catch (e: Exception) {
                            null
                        }
                    } else null

                    if (address != null) {
                        addressList.add(address)
                    }
                }
                addressList
            }
            addressList.take(30)
        }
    }

    /**
     * Deduplicates by businessId, the logistic id joined to the display name (id "A1" and name
     * "Town" give "A1Town"). It deletes any row with that businessId and then inserts a fresh row
     * with the current time, so saving an address again moves it to the top of the history. Errors
     * are printed and swallowed.
     */
    suspend fun saveInternalAddressHistory(
        address: InternalAddress,
        json: String
    ) {
        return withContext(Dispatchers.IO) {
            try {
                val businessIdStr =
                    (address.homepageSearchLogisticId ?: "") + (address.homepageLocalDisplayAddressName ?: "")
                // The value is empty only when both parts are null or empty; when called from
                // saveCachedInternalAddress, neither part is empty.
                if (businessIdStr.isEmpty()) {
                    return@withContext
                }
                val query = keyValueBox.query()
                    .equal(KeyValueTable_.key, addressHistoryKey, QueryBuilder.StringOrder.CASE_SENSITIVE)
                    .equal(KeyValueTable_.businessId, businessIdStr, QueryBuilder.StringOrder.CASE_SENSITIVE)
                    .build()
                // remove deletes every row the query matches, which clears any duplicates left
                // over from earlier saves.
                if (query.count() > 0) {
                    query.remove()
                }
                query.close()
                val keyValue = KeyValueTable().also {
                    it.key = addressHistoryKey
                    it.value = json
                    it.timestamp = System.currentTimeMillis()
                    it.businessId = businessIdStr
                }
                keyValueBox.put(keyValue)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
