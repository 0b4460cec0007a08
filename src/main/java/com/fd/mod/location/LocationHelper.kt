/*
 * Gets the device location, trying Google's fused location client first and the platform
 * LocationManager second, then stores the coordinates and logs an analytics event. The public
 * entry points getCurrentLocation and getLocation follow one flow. They check for fine or coarse
 * permission, try the fused path, and fall back to the system providers when its latitude is 0.0.
 * The current-location helpers always ask for a fresh fix. The last-location helpers use a cached
 * fix first and ask for a fresh one only when the cached latitude is 0.0.
 */
package com.fd.mod.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import androidx.annotation.RequiresPermission
import com.alibaba.fastjson.JSONObject
import com.fd.lib.eventcenter.EventCenter
import com.brimeto.android.FordealBaseActivity
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppContext
import unnamed.ContextColorCompat
import unnamed.LocationStatus
import unnamed.LocationStore

object LocationHelper {
    val TAG: String = "LocationHelper"

    /**
     * 获取当前定位并上报埋点
     */

    suspend fun getCurrentLocation(activity: Activity, timeOut: Long = 2000L, scene: String?): Location {
        // The caller's scene is sent as the from field of every position_pop_click event that this
        // call logs, in both the granted and the denied branch.
        val params = JSONObject().apply {
            put("from", scene)
        }
        // Uses nanoTime, not wall-clock time, so that clock changes cannot distort the reported
        // duration.
        val beginTime = System.nanoTime()
        // Either permission is enough to take the location path. Having only coarse permission
        // still counts as granted, and the event reports type 1.
        if (ContextColorCompat.checkSelfPermission(
                activity, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextColorCompat.checkSelfPermission(
                activity, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            android.util.Log.d(TAG, "getCurrentLocation start")
            // Stays googleFused only when the fused client returns a non-zero latitude.
            var from = "googleFused"

            //优先调用google sdk定位
            var result: Location = getCurrentLocationByFusedLocationProviderClient(activity, timeOut)
            // Success is judged on latitude alone, so a fix with latitude 0.0 and any longitude
            // sends the call to the system providers.
            if (result.latitude == 0.0) {
                //调用system定位
                result = getCurrentLocationByLocationManager(timeOut)
                // The name of whichever system provider answered is logged, or system if it has no
                // provider name.
                from = result?.provider ?: "system"
            }
            android.util.Log.d(TAG, "getCurrentLocation:$result")
            // Both success and failure are written here, so readers of locationAvailable see the
            // result of the latest attempt.
            LocationStatus.locationAvailable.set(result.latitude != 0.0)
            saveLocation(result.latitude, result.longitude)
            // Converts nanoseconds to whole milliseconds. For example, a difference of
            // 1,534,000,000 ns is logged as 1534.
            params.put("duration", (System.nanoTime() - beginTime) / 1000000)
            params.put("result", if (result.latitude == 0.0) 0 else 1)
            params.put(
                "type", 1
            )//定位权限是否开启，1表示已开启，0表示已关闭
            params.put(
                "provider", from
            )//定位方式：googleFused 表示通过google获取到的定位，否则为系统定位的provider
            EventCenter.getInstance().logEvent(null, "position_pop_click", params.toJSONString())
            return result
        } else {
            // Without permission, the flag and the stored coordinates are reset to 0,0 so that an
            // old location is not reported later. The event_lbs_closed event is logged as well.
            LocationStatus.locationAvailable.set(false)
            saveLocation(0.0, 0.0)
            params.put(
                "type", 0
            )//定位权限是否开启
            EventCenter.getInstance().logEvent(null, "position_pop_click", params.toJSONString())
            EventCenter.getInstance().logEvent(
                null, "event_lbs_closed", null
            )
            return LocationManagerUtils.getDefaultLocation()
        }
    }

    /**
     * 使用 FusedLocationProviderClient 获取当前定位
     */
    @RequiresPermission(
        anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION]
    )
    /**
     * Always asks for a fresh fused fix and never uses the cached one.
     */
    private suspend fun getCurrentLocationByFusedLocationProviderClient(
        context: Activity, timeOut: Long = 2000L
    ): Location {
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
        // When the fused client is unavailable, returns the default location right away, without
        // switching threads.
        if (!FusedLocationProviderUtils.checkFusedLocationProviderAvailable(fusedLocationProviderClient)) return LocationManagerUtils.getDefaultLocation()
        // The fused request runs on the IO dispatcher, so the caller's thread is not held while it
        // waits up to timeOut.
        return withContext(Dispatchers.IO) {
            FusedLocationProviderUtils.getCurrentPosition(fusedLocationProviderClient, timeOut)
        }
    }

    /**
     * 使用 LocationManager 获取当前定位
     */

    @RequiresPermission(
        anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION]
    )
    /**
     * Tries the enabled providers in the order fused, then network, then GPS, and stops at the
     * first fix with a non-zero latitude. Each request gets its own timeOut, so the worst case is
     * about three times timeOut.
     */
    suspend fun getCurrentLocationByLocationManager(timeOut: Long = 2000L): Location {
        val locationManager =
            AppContext.getContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // When no provider is enabled, returns the default location without asking any provider.
        if (!LocationManagerUtils.isAnyProviderEnabled(locationManager)) return LocationManagerUtils.getDefaultLocation()
        var result: Location? = null
        var gpsFlag = false
        // 获取可用的位置提供器列表
        val providers: List<String> = locationManager.getProviders(true)
        // The platform FUSED_PROVIDER constant exists only from Android 12 (API 31), so this
        // provider is tried only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && providers.contains(LocationManager.FUSED_PROVIDER)) {
            //fuse google  sdk
            result = LocationManagerUtils.getCurrentPosition(
                LocationManager.FUSED_PROVIDER, locationManager, timeOut
            )
            // A null fix or one with latitude 0.0 leaves gpsFlag false, so the next provider is
            // tried.
            if (result != null && result.latitude != 0.0) gpsFlag = true
        }
        if (!gpsFlag && providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //网络定位结果
            result = LocationManagerUtils.getCurrentPosition(
                LocationManager.NETWORK_PROVIDER,
                locationManager, timeOut
            )
            if (result != null && result.latitude != 0.0) gpsFlag = true
        }

        // GPS is the last option, so its result is taken without the latitude check. If GPS is not
        // enabled, the last provider's fix is kept even when its latitude is 0.0.
        if (!gpsFlag && providers.contains(LocationManager.GPS_PROVIDER)) {
            //GPS定位结果
            result = LocationManagerUtils.getCurrentPosition(
                LocationManager.GPS_PROVIDER,
                locationManager, timeOut
            )
        }
        // Only a null from every provider that was tried turns into the default location.
        return result ?: LocationManagerUtils.getDefaultLocation()
    }


    /**
     * 使用 FusedLocationProviderClient 获取最近一次定位，没有时再获取当前定位
     */

    @RequiresPermission(
        anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION]
    )
    /**
     * Uses the fused client's cached last position when its latitude is non-zero. Otherwise it
     * waits up to timeOut for a fresh fix.
     */
    private suspend fun getLastLocationByFusedLocationProviderClient(
        context: Activity, timeOut: Long = 2000L
    ): Location {
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
        if (!FusedLocationProviderUtils.checkFusedLocationProviderAvailable(fusedLocationProviderClient)) return LocationManagerUtils.getDefaultLocation()
        return withContext(Dispatchers.IO) {
            FusedLocationProviderUtils.getLastPosition(fusedLocationProviderClient).run {
                if (latitude != 0.0) this
                else FusedLocationProviderUtils.getCurrentPosition(fusedLocationProviderClient, timeOut)
            }
        }
    }


    @RequiresPermission(
        anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION]
    )
    /**
     * Uses the same provider order and latitude checks as getCurrentLocationByLocationManager.
     * Each provider goes through locationByProvider, so a cached fix is used before a fresh
     * request.
     */
    private suspend fun getLastLocationByLocationManager(timeOut: Long = 2000L): Location {
        val locationManager =
            AppContext.getContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!LocationManagerUtils.isAnyProviderEnabled(locationManager)) return LocationManagerUtils.getDefaultLocation()
        var result: Location? = null
        var gpsFlag = false
        // 获取可用的位置提供器列表
        val providers: List<String> = locationManager.getProviders(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && providers.contains(LocationManager.FUSED_PROVIDER)) {
            //fuse google  sdk
            result =
                locationByProvider(LocationManager.FUSED_PROVIDER, locationManager, timeOut)
            if (result != null && result.latitude != 0.0) gpsFlag = true
        }
        if (!gpsFlag && providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //网络定位结果
            result = locationByProvider(
                LocationManager.NETWORK_PROVIDER,
                locationManager, timeOut
            )
            if (result != null && result.latitude != 0.0) gpsFlag = true
        }

        if (!gpsFlag && providers.contains(LocationManager.GPS_PROVIDER)) {
            //GPS定位结果
            result = locationByProvider(
                LocationManager.GPS_PROVIDER,
                locationManager, timeOut
            )
        }
        return result ?: LocationManagerUtils.getDefaultLocation()
    }

    @RequiresPermission(
        anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION]
    )
    /**
     * Never returns null: a cached fix with a non-zero latitude, then a fresh fix, then the
     * default location.
     */
    private suspend fun locationByProvider(
        provider: String, locationManager: LocationManager, timeOut: Long
    ): Location {
        LocationManagerUtils.getLastKnownPosition(
            provider, locationManager
        ).run {
            if (latitude != 0.0) return this
            return LocationManagerUtils.getCurrentPosition(
                provider, locationManager, timeOut
            ) ?: LocationManagerUtils.getDefaultLocation()
        }
    }

    /**
     * True only when both values are exactly 0.0. For example, (0.0, 5.0) is not empty.
     */
    fun isEmptyCoordinate(latitude: Double, longitude: Double): Boolean =
        0.0 == latitude && 0.0 == longitude


    /**
     * Always the opposite of isEmptyCoordinate. For example, (0.0, 5.0) counts as valid.
     */
    fun isValidCoordinate(latitude: Double, longitude: Double): Boolean =
        0.0 != latitude || 0.0 != longitude

    /**
     * Writes to LocationStore on the IO dispatcher and suspends the caller until both values are
     * stored.
     */
    suspend fun saveLocation(
        latitude: Double, longitude: Double
    ) {

        /** 保存定位信息 */
        withContext(Dispatchers.IO) {
            LocationStore.setLongitude(longitude)
            LocationStore.setLatitude(latitude)
        }
    }


    /**
     * Works like getCurrentLocation, but both paths use cached fixes before fresh ones, so it
     * usually returns faster and the fix may be older. It logs the same events with the same
     * fields.
     */
    suspend fun getLocation(
        activity: FordealBaseActivity, timeOut: Long = 2000L, scene: String?
    ): Location {
        val params = JSONObject().apply {
            put("from", scene)
        }
        val beginTime = System.nanoTime()

        if (ContextColorCompat.checkSelfPermission(
                activity, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextColorCompat.checkSelfPermission(
                activity, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            android.util.Log.d(TAG, "getLocation start")
            var from = "googleFused"

            //优先调用google sdk定位
            var result: Location = getLastLocationByFusedLocationProviderClient(activity, timeOut)
            // Again only latitude decides whether to fall back. A cached fused fix with latitude
            // 0.0 moves the call to the system providers.
            if (result.latitude == 0.0) {
                //调用system定位
                result = getLastLocationByLocationManager(timeOut)
                from = result?.provider ?: "system"
            }
            android.util.Log.d(TAG, "getLocation:$result")
            LocationStatus.locationAvailable.set(result.latitude != 0.0)
            saveLocation(result.latitude, result.longitude)
            params.put("duration", (System.nanoTime() - beginTime) / 1000000)
            params.put("result", if (result.latitude == 0.0) 0 else 1)
            params.put(
                "type", 1
            )//定位权限是否开启，1表示已开启，0表示已关闭
            params.put(
                "provider", from
            )//定位方式：googleFused 表示通过google获取到的定位，否则为系统定位的provider
            EventCenter.getInstance().logEvent(null, "position_pop_click", params.toJSONString())
            return result
        } else {
            // Resets the stored state and logs the same two events as the denied branch of
            // getCurrentLocation.
            LocationStatus.locationAvailable.set(false)
            saveLocation(0.0, 0.0)
            params.put(
                "type", 0
            )//定位权限是否开启
            EventCenter.getInstance().logEvent(null, "position_pop_click", params.toJSONString())
            EventCenter.getInstance().logEvent(
                null, "event_lbs_closed", null
            )
            return LocationManagerUtils.getDefaultLocation()
        }
    }
}
