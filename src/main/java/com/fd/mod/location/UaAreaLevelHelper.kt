/*
 * Turns a LocationAddress whose externalOrigin holds Google-style geocoding JSON into a PlaceInfo,
 * working on the IO dispatcher. parseAddress parses the JSON with Gson and rejects it unless it
 * has address components and a valid country short name. It then picks one component per address
 * type through findComponent. For a current location it also stores the country and twelve area
 * names under fixed keys via savePreference, before building the result.
 */
package com.fd.mod.location

import android.text.TextUtils
import com.fd.mod.address.model.GoogleAddressComponent
import com.fd.mod.address.model.GoogleOriginAddress
import com.brimeto.android.postnote.data.LocationAddress
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.PreferenceStore
import unnamed.nonEmptyOrNull

object UaAreaLevelHelper {
    /**
     * Keys for the stored area hierarchy: level 0 holds the country code, levels 1–7
     * administrative areas, and levels 8–12 locality and sublocality names, as written by
     * parseAddress.
     */
    const val AREA_LEVEL_0 = "area_level_0"
    const val AREA_LEVEL_1 = "area_level_1"
    const val AREA_LEVEL_2 = "area_level_2"
    const val AREA_LEVEL_3 = "area_level_3"
    const val AREA_LEVEL_4 = "area_level_4"
    const val AREA_LEVEL_5 = "area_level_5"
    const val AREA_LEVEL_6 = "area_level_6"
    const val AREA_LEVEL_7 = "area_level_7"
    const val AREA_LEVEL_8 = "area_level_8"
    const val AREA_LEVEL_9 = "area_level_9"
    const val AREA_LEVEL_10 = "area_level_10"
    const val AREA_LEVEL_11 = "area_level_11"
    const val AREA_LEVEL_12 = "area_level_12"

    /**
     * Returns null if the address, its externalOrigin, the parsed object or its component list is
     * missing or empty, or if the country check fails. isCurrentLocation only decides whether
     * preferences are written.
     */
    suspend fun parseAddress(address: LocationAddress?, isCurrentLocation: Boolean): PlaceInfo? =
        withContext(Dispatchers.IO) {
            var ret: PlaceInfo? = null

            if (address == null) return@withContext null

            var originGoogleAddress: GoogleOriginAddress? = null
            // Without the raw origin JSON there are no components to read, so the result is null.
            if (address.externalOrigin != null) {
                val gson = Gson()
                originGoogleAddress =
                    gson.fromJson<GoogleOriginAddress>(
                        address.externalOrigin,
                        object : TypeToken<GoogleOriginAddress?>() {}.getType()
                    )
                if (originGoogleAddress == null) return@withContext null
            } else {
                return@withContext null
            }

            val address_components = originGoogleAddress?.address_components
            if (address_components != null) {
                if (address_components.isEmpty()) return@withContext null
            } else {
                return@withContext null
            }

            // The first component typed country supplies the code. For example, "DE" passes, while
            // "DEU" (length 3), "12" (digits only) or a missing component make the function return
            // null.
            val countryComponent = findComponent(address_components, "country")

            // 检查 short_name 是否有效
            val country: String? = countryComponent?.short_name
            // 判断 short_name 是否为空、是纯数字，或者长度不为 2，则直接返回 null
            if (country.isNullOrEmpty() || TextUtils.isDigitsOnly(country)
                || country.length != 2
            ) {
                return@withContext null
            }

            // Each level is the long_name of the first component carrying that type, or null if
            // there is none. A component listing several types, such as sublocality and
            // sublocality_level_1, can fill more than one level.
            var levelOneComponent =
                findComponent(address_components, "administrative_area_level_1")
            var levelOne =
                levelOneComponent?.long_name

            var levelTwoComponent =
                findComponent(address_components, "administrative_area_level_2")
            var levelTwo =
                levelTwoComponent?.long_name

            var levelThreeComponent =
                findComponent(address_components, "administrative_area_level_3")
            var levelThree =
                levelThreeComponent?.long_name

            var levelFourComponent =
                findComponent(address_components, "administrative_area_level_4")
            var levelFour = levelFourComponent?.long_name

            var levelFiveComponent =
                findComponent(address_components, "administrative_area_level_5")
            var levelFive = levelFiveComponent?.long_name

            var levelSixComponent =
                findComponent(address_components, "administrative_area_level_6")
            var levelSix = levelSixComponent?.long_name

            var levelSevenComponent =
                findComponent(address_components, "administrative_area_level_7")
            var levelSeven =
                levelSevenComponent?.long_name

            // Levels 8 to 12 come from locality and sublocality types, not administrative areas.
            var levelEightComponent =
                findComponent(address_components, "locality")
            var levelEight =
                levelEightComponent?.long_name


            var levelNineComponent =
                findComponent(address_components, "sublocality")
            var levelNine =
                levelNineComponent?.long_name

            var levelTenComponent =
                findComponent(address_components, "sublocality_level_1")
            var levelTen =
                levelTenComponent?.long_name

            var levelElevenComponent =
                findComponent(address_components, "sublocality_level_2")
            var levelEleven =
                levelElevenComponent?.long_name

            var levelTwelveComponent =
                findComponent(address_components, "sublocality_level_3")
            var levelTwelve =
                levelTwelveComponent?.long_name


            // Every key is written even when its level is null. Each savePreference call commits
            // on its own, so this block makes 14 commits.
            if (isCurrentLocation) {
                savePreference("country_code", country)
                savePreference(AREA_LEVEL_0, country)
                savePreference(AREA_LEVEL_1, levelOne)
                savePreference(AREA_LEVEL_2, levelTwo)
                savePreference(AREA_LEVEL_3, levelThree)
                savePreference(AREA_LEVEL_4, levelFour)
                savePreference(AREA_LEVEL_5, levelFive)
                savePreference(AREA_LEVEL_6, levelSix)
                savePreference(AREA_LEVEL_7, levelSeven)
                savePreference(AREA_LEVEL_8, levelEight)
                savePreference(AREA_LEVEL_9, levelNine)
                savePreference(AREA_LEVEL_10, levelTen)
                savePreference(AREA_LEVEL_11, levelEleven)
                savePreference(AREA_LEVEL_12, levelTwelve)
            }



            // Used only as the middle fallback for name.
            val administrativeAreaLevel7 = findComponent(
                address_components,
                "postal_town"
            )?.long_name

            // name falls back: locality -> postal_town -> administrative_area_level_1
            val localityName = levelEight
            // With no locality component, levelEight is null and name comes from postal_town, then
            // from level 1. If all three give null, name is null.
            val name = localityName.nonEmptyOrNull()
                ?: administrativeAreaLevel7.nonEmptyOrNull()
                ?: levelOne.nonEmptyOrNull()

            // The country long and short names come from the component found above; the last two
            // arguments are fixed at 0.0.
            ret = PlaceInfo(
                address.externalSource,
                null,
                name,
                countryComponent?.long_name,
                false,
                countryComponent?.short_name,
                null, originGoogleAddress, null, 0.0, 0.0
            )


            return@withContext ret
        }

    /**
     * Matching is an exact string match in the types list. Components with null types never match,
     * and among several matches the earliest in list order wins.
     */
    private fun findComponent(
        components: List<GoogleAddressComponent>,
        type: String
    ): GoogleAddressComponent? {
        return components.firstOrNull { it.types?.contains(type) ?: false }
    }

    /**
     * Each call gets the store from PreferenceStore.getPreferences() and opens and commits its own
     * editor.
     */
    fun savePreference(key: String, value: String?) {
        val pref = PreferenceStore.getPreferences()

        val editor = pref.edit()
        editor.putString(key, value)
        editor.commit()

    }
}
