/*
 * Reverse-geocodes a coordinate pair on the IO dispatcher with a 3-second cap. When the
 * coordinates are the current place, it can also save a valid country code to preferences. It logs
 * a "system_geo_coder" event with the duration and outcome. The suspend method wraps the blocking
 * Geocoder in withTimeoutOrNull, so a slow lookup returns null. The validation helpers below
 * decide whether the country code is stored or the address is discarded.
 */
package com.fd.mod.location

import android.location.Address
import android.location.Geocoder
import android.util.Log
import com.alibaba.fastjson.JSONObject
import com.fd.lib.eventcenter.EventCenter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.AppContextHolder2
import unnamed.PreferenceStore

object GeocoderHelper {
    val tag: String
        get() = TAG

    suspend fun geocodeFromLocation(latitude: Double, longitude: Double, isCurrentPlace: Boolean = true, maxResult: Int = 1): Address? {
        // 0 = failed or no address, 1 = address with locality, 2 = address without locality
        var result = 0
        val apar = JSONObject()
        val start = System.nanoTime()
        val addressResult = withContext(Dispatchers.IO) {
            // On timeout the block's value is dropped and null is returned, but the event below is
            // still logged with whatever result was set.
            withTimeoutOrNull(3000L) {
                var address: Address? = null
                try {
                    val geocoder = Geocoder(AppContextHolder2.instance.context, Locale.getDefault())
                    var addresses = geocoder.getFromLocation(latitude, longitude, maxResult)
                    address = addresses?.firstOrNull<Address>()
                    // With maxResult 3, if the first address lacks a locality and the second has
                    // one, the second is kept and result becomes 1. If none has a locality,
                    // firstOrNull yields null and result stays 0.
                    if (address?.locality.isNullOrEmpty() && maxResult > 1) {
                        address = addresses?.firstOrNull { it.locality.isNullOrEmpty().not() }
                    }
                    if (address != null) {
                        result = if (address.locality.isNullOrEmpty()) 2 else 1
                    }
                    if (isCurrentPlace) {
                        val countryCode = address?.countryCode ?: ""
                        apar.put("countryCode", countryCode)
                        Log.e(tag, "geocodeFromLocation: Address: $address")
                        // An invalid code nulls the address after result was already set to 1 or
                        // 2.
                        if (isValidCountryCode(countryCode)) {
                            PreferenceStore.putString("country_code", countryCode)
                        } else {
                            address = null
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    result = 0
                    address = null
                }
                address
            }
        }
        // Nanoseconds divided by 1,000,000 gives whole milliseconds.
        apar.put("duration", (System.nanoTime() - start) / 1000000)
        apar.put("result", result)

        EventCenter.getInstance().logEvent(null, "system_geo_coder", apar.toJSONString())
        return addressResult
    }

    /**
     * An empty string returns true because the loop never runs.
     */
    fun isAllLetters(str: String): Boolean {
        for (i in str.indices) {
            if (!Character.isLetter(str[i])) {
                return false
            }
        }
        return true
    }

    /**
     * "US" passes, while "USA", "U1", null and "" fail; Character.isLetter also accepts non-ASCII
     * letters.
     */
    fun isValidCountryCode(countryCode: String?): Boolean {
        return !countryCode.isNullOrEmpty() && countryCode.length == 2 && isAllLetters(countryCode)
    }

    private const val TAG = "GeocoderHelper"
}
